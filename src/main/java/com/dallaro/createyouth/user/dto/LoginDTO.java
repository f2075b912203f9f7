/*
 * Builds the login request body. Mobile and password go into a nested data object, and no
 * userToken is added at top level.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDTO extends BaseDTO {

    public static RequestBody params(String mobile, String password) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("mobile", mobile);
            data.put("password", password);
            json.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is created with the JSON constant inherited from BaseDTO, so it carries that
        // media type.
        return RequestBody.create(JSON, json.toString());
    }
}
