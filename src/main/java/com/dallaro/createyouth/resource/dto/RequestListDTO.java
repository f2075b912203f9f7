package com.dallaro.createyouth.resource.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overloads differ only in which keys they add under "data". Keys not passed are absent, not
 * empty.
 */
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
        JSONObject speaker = new JSONObject();
        try {
            // A null inquiryTheme leaves its key out.
            speaker.put("inquiryTheme", inquiryTheme);
            speaker.put("orgId", orgId);
            speaker.put("start", start);
            speaker.put("size", size);
            jsonParam.put("data", speaker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, jsonParam.toString());
        return body;
    }

    /**
     * Same as the four-argument form but with no orgId key.
     */
    public static RequestBody params(String inquiryTheme, int start, int size) {
        JSONObject jsonParam = new JSONObject();
        JSONObject speaker = new JSONObject();
        try {
            speaker.put("inquiryTheme", inquiryTheme);
            speaker.put("start", start);
            speaker.put("size", size);
            jsonParam.put("data", speaker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, jsonParam.toString());
        return body;
    }

    /**
     * Sends only the theme, with no start or size.
     */
    public static RequestBody params(String inquiryTheme) {
        JSONObject jsonParam = new JSONObject();
        JSONObject speaker = new JSONObject();
        try {
            speaker.put("inquiryTheme", inquiryTheme);
            jsonParam.put("data", speaker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, jsonParam.toString());
        return body;
    }
}
