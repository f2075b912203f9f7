/*
 * Builds a JSON body holding a phone number and password in a nested data object, with no
 * userToken. It matches LoginDTO except that the number's key is phone rather than mobile.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneDTO extends BaseDTO {

    public static RequestBody params(String phone, String password) {

        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("phone", phone);
            data.put("password", password);
            json.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(JSON, json.toString());
    }
}
