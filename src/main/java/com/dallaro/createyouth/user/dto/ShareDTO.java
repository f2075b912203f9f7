/*
 * Builds the JSON body for a share record. shareSource and shareId go into a nested data object,
 * and no userToken is included.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享-DTO
 */
public class ShareDTO extends BaseDTO {

    public static RequestBody params(String shareSource, String shareId) {

        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.put("shareSource", shareSource);
            data.put("shareId", shareId);

            json.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(JSON, json.toString());
    }

}
