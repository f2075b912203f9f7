/*
 * Builds the JSON body for updating a user's area. Province and city are written into a nested
 * data object under userProvince, userCity and userDestrict, and the token is added at top level
 * as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaDTO extends BaseDTO {

    public static RequestBody params(String userToken, String province, String city) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.put("userProvince", province);
            data.put("userCity", city);
            data.put("userDestrict", city);

            json.put("userToken", userToken);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
