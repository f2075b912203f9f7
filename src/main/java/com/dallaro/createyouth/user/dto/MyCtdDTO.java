/*
 * Builds the JSON body that sends one organisation id, with the token at top level as userToken.
 * The id goes into data under the camel-case key orgId, unlike the org_id key used by AdminDTO and
 * CheckDTO.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCtdDTO extends BaseDTO {
    public static RequestBody params(String userToken, String orgId) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("orgId", orgId);

            json.put("data", data);

            json.put("userToken", userToken);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
