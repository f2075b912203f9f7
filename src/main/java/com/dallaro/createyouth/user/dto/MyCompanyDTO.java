/*
 * Builds the JSON body that sends an organisation name. orgName sits in a nested data object, and
 * the caller's token is added at top level as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的企业-DTO
 */
public class MyCompanyDTO extends BaseDTO {

    public static RequestBody params(String userToken, String orgName) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("orgName", orgName);

            json.put("data", data);

            json.put("userToken", userToken);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
