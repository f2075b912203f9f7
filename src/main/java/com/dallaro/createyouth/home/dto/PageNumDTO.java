/*
 * Builds an offset-paged request body: data holds start as given and size fixed at "10", both sent
 * as JSON strings; a JSONException is printed and the body is built from what was added.
 */
package com.dallaro.createyouth.home.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PageNumDTO  extends BaseDTO {
    public static RequestBody params(String start) {
        JSONObject obj = new JSONObject();
        JSONObject objData = new JSONObject();
        try {
            objData.put("start", start);
            objData.put("size", "10");
            obj.put("data", objData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, obj.toString());
    }
}
