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
        JSONObject speaker = new JSONObject();
        try {
            speaker.put("parkName", parkName);
            speaker.put("start", start);
            // Page size is fixed at 10, so callers must step start in tens: page 2 sends start 10.
            speaker.put("size", 10);
            jsonParam.put("data", speaker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, jsonParam.toString());
        return body;
    }
}
