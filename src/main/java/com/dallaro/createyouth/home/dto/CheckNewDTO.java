/*
 * Builds a JSON request body shaped as {"data": {"newsId": ...}} for the news existence check; a
 * JSONException is printed and the body is built from whatever was added.
 */
package com.dallaro.createyouth.home.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckNewDTO extends BaseDTO {
    public static RequestBody params(String newsId) {
        JSONObject obj = new JSONObject();
        JSONObject objData = new JSONObject();
        try {
            objData.put("newsId", newsId);

            obj.put("data", objData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, obj.toString());
    }
}
