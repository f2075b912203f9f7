/*
 * Builds a paged list request body, with name, start and size inside "data" and the user token at
 * the top level.
 */
package com.dallaro.createyouth.resource.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonListDTO extends BaseDTO {
    /**
     * 通用列表
     */
    public static RequestBody params( String userToken, String name, int start, int size) {
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {

            // A null name drops the key, and the request then carries only the paging values.
            data.put("name", name);
            data.put("start", start);
            data.put("size", size);
            jsonParam.put("data", data);
            // The token sits beside "data", not inside it.
            jsonParam.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }
}
