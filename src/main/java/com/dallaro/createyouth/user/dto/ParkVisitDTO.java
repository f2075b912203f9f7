/*
 * Builds the JSON body for a park lookup by type and id. queryType and queryId go into the nested
 * data object, and the caller's token sits beside it as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 园区-DTO对象
 */
public class ParkVisitDTO extends BaseDTO {

    public static RequestBody params(String userToken, String queryType, String queryId) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("queryType", queryType);
            data.put("queryId", queryId);

            json.put("data", data);

            json.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
