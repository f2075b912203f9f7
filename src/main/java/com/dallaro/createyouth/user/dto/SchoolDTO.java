/*
 * Builds the JSON body for fetching the schools of one province. provinceId goes into a nested
 * data object, and no userToken is sent.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolDTO extends BaseDTO {

    /**
     * 获取学校-参数
     */
    public static RequestBody params(String provinceId) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("provinceId", provinceId );

            json.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }




}
