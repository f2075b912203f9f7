/*
 * Builds request bodies for inquiry list queries, always filtering by inquiryTheme inside "data".
 * The three overloads add, in turn, an organization id with paging, paging alone, or nothing more.
 * None of them sends a user token.
 */
package com.dallaro.createyouth.resource.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestListDTO extends BaseDTO {
    /**
     * 诉求列表
     * @param inquiryTheme 诉求主题
     * @param orgId 组织ID
     * @param start 起始位置
     * @param size 每页条数
     */
    public static RequestBody params(String inquiryTheme, String orgId, int start, int size) {
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("inquiryTheme", inquiryTheme);
            // A null orgId drops the key, leaving the same body the three-argument overload
            // builds.
            data.put("orgId", orgId);
            data.put("start", start);
            data.put("size", size);
            jsonParam.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }

    /**
     * Same as the first overload without orgId; for ("x", 10, 10) the data object holds
     * inquiryTheme "x", start 10 and size 10.
     */
    public static RequestBody params(String inquiryTheme, int start, int size) {
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("inquiryTheme", inquiryTheme);
            data.put("start", start);
            data.put("size", size);
            jsonParam.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }

    /**
     * Sends no start or size, so no paging values go to the server.
     */
    public static RequestBody params(String inquiryTheme) {
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("inquiryTheme", inquiryTheme);
            jsonParam.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }
}
