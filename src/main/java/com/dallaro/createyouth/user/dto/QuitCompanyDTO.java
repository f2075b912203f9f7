/*
 * Builds the JSON body for a user leaving a company. org_id and userId go into the nested data
 * object, and the token is added at top level as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出企业-DTO
 */
public class QuitCompanyDTO extends BaseDTO {

    public static RequestBody params(String userToken, String org_id, String userId) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("org_id", org_id);
            data.put("userId", userId);

            json.put("data", data);

            json.put("userToken", userToken);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
