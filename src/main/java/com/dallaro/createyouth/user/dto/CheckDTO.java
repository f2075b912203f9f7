/*
 * Builds the JSON body that identifies a user within an organisation. userId and org_id go into a
 * nested data object, and the caller's token is placed next to it as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckDTO extends BaseDTO {

    public static RequestBody params(String userToken, String userId, String org_id) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.put("userId", userId);
            data.put("org_id", org_id);

            json.put("userToken", userToken);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
