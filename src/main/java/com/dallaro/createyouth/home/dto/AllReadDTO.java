/*
 * Builds a JSON request body carrying only a top-level userToken, with no data wrapper; a
 * JSONException from put is printed and the body is still built from whatever was added.
 */
package com.dallaro.createyouth.home.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述：全部已读
 */

public class AllReadDTO extends BaseDTO {
    public static RequestBody params(String userToken) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, obj.toString());
    }
}
