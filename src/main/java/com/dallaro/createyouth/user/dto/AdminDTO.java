/*
 * Builds the JSON body for setting a user's admin flag in an organisation. isAdmin, userId and
 * org_id go into a nested data object, and the token sits beside that object as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置管理员-DTO对象
 */
public class AdminDTO extends BaseDTO {

    public static RequestBody params(String myToken, String isAdmin, String userId, String org_id) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.put("isAdmin", isAdmin);
            data.put("userId", userId);
            data.put("org_id", org_id);

            json.put("userToken", myToken);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(JSON, json.toString());
    }
}
