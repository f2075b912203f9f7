/*
 * Builds the park list request body: the park name and the start offset go inside "data", and the
 * page size is fixed.
 */
package com.dallaro.createyouth.resource.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class YuanListDTO extends BaseDTO {
    /**
     * 园区列表
     */
    public static RequestBody params(String parkName,int start) {
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("parkName", parkName);
            data.put("start", start);
            // The size is hard-coded to 10, so callers choose only start and name.
            data.put("size", 10);
            jsonParam.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }
}
