/*
 * Builds the JSON body for a paged park query. queryType, isPersonal and parkName describe the
 * query, start and count set the page, and the token is added at top level as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 园区-DTO对象
 */
public class ParkOrVisitorDTO extends BaseDTO {
    public static RequestBody params(String userToken, String queryType, String isPersonal, String parkName, int start, int count) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("queryType", queryType);
            data.put("start", start);
            // The count argument is sent under the key size, not count.
            data.put("size", count);
            data.put("isPersonal", isPersonal);
            data.put("parkName", parkName);
            json.put("userToken", userToken);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
