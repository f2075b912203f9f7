/*
 * Builds a request body that carries only the user token at the top level, with no "data" object.
 */
package com.dallaro.createyouth.resource.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReRecomDTO extends BaseDTO {
    /**
     * @param userToken 用户登录标识token
     */
    public static RequestBody params(String userToken) {
        JSONObject jsonParam = new JSONObject();
        try {
            // A null token removes the key, so the body becomes an empty JSON object.
            jsonParam.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }
}
