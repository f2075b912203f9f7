/*
 * Builds the smallest body of these DTOs: a JSON object with only the userToken key and no nested
 * data object.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：根据发送过来的userToken
 */
public class UserTokenDTO extends BaseDTO {

    /**
     * @description：根据userToken
     * @params userToken 令牌
     * @return json
     */
    public static RequestBody params(String userToken) {
        JSONObject json = new JSONObject();

        try {

            // With a null token, org.json drops the key and the body is just {}.
            json.put("userToken", userToken);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
