/*
 * Builds the JSON body that sends a phone number as the only field of the nested data object, with
 * no userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsMsgDTO extends BaseDTO {

    public static RequestBody params(String phone) {

        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("phone", phone);

            json.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(JSON, json.toString());
    }
}
