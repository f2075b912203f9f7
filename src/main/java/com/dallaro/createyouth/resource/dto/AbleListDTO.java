/*
 * Builds OkHttp JSON request bodies for ability list queries. Each overload wraps its arguments in
 * a nested "data" object and encodes the text with the JSON media type inherited from BaseDTO. The
 * overloads differ only in which of the name filter, rental id and paging keys they send.
 */
package com.dallaro.createyouth.resource.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AbleListDTO extends BaseDTO {
    /**
     * 能力列表
     *
     * @param  trentalId 租赁信息id
     */
    public static RequestBody params(String trentalId) {
        // The outer object holds only "data"; none of these overloads sends a user token.
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null trentalId leaves "data" as an
            // empty object.
            data.put("trentalId", trentalId);
            jsonParam.put("data", data);
        } catch (JSONException e) {
            // A JSONException is only logged, and the body is still built from whatever keys were
            // put before it.
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }

    public static RequestBody params(String capAndProName, int start, int size) {
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // For ("abc", 0, 10) the data object holds capandproname "abc", start 0 and size 10.
            data.put("capandproname", capAndProName);
            data.put("start", start);
            data.put("size", size);
            jsonParam.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }

    public static RequestBody params(String capAndProName, String trentalId, int start, int size) {
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("capandproname", capAndProName);
            // This overload adds trentalId beside the name and paging keys; a null trentalId drops
            // it, leaving the same body as the three-argument overload.
            data.put("trentalId", trentalId);
            data.put("start", start);
            data.put("size", size);
            jsonParam.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }
    /**
     * Sends paging keys only, with no name or rental filter.
     */
    public static RequestBody params(int start, int size) {
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("start", start);
            data.put("size", size);
            jsonParam.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }
}
