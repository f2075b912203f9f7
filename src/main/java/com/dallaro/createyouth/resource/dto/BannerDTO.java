/*
 * Builds the request body for a rotation banner query, sending one rotationType value inside
 * "data". The two constants are values callers can pass.
 */
package com.dallaro.createyouth.resource.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerDTO extends BaseDTO {
    /**
     * These Chinese labels are sent as they stand, so editing the text changes the value the
     * server receives.
     */
    public static final String ROTATION_TYPE_NEWS = "新闻";
    public static final String ROTATION_TYPE_MATCH = "大赛";
    public static RequestBody params(String rotationType){
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("rotationType", rotationType);

            jsonParam.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }
}
