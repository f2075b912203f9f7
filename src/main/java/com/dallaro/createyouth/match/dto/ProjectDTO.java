/*
 * Builds the JSON body for a paged project list within one match. start, size and matchId always
 * go into a nested "data" object, and the region and group filters are added only when they are
 * non-empty. The user token sits beside "data" at the top level.
 */
package com.dallaro.createyouth.match.dto;

import android.text.TextUtils;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDTO extends BaseDTO {

    public static RequestBody params(String userToken, String start, String size, String matchId, String provinceId, String city, String groupName) {
        JSONObject finalData = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("start", start);
            data.put("size", size);
            data.put("matchId", matchId);
            // Null or empty filters are left out of the body entirely, not sent as empty strings.
            if (!TextUtils.isEmpty(provinceId)) {
                data.put("provinceId", provinceId);
            }
            if (!TextUtils.isEmpty(city)) {
                // The city argument is sent under the key cityId.
                data.put("cityId", city);
            }
            if (!TextUtils.isEmpty(groupName)) {
                data.put("groupName", groupName);
            }
            finalData.put("data", data);
            finalData.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, finalData.toString());
    }
}
