/*
 * Builds the JSON body for querying an organisation's members by org_id and isAdopt, with an
 * optional userName. No userToken is sent.
 */
package com.dallaro.createyouth.user.dto;

import android.text.TextUtils;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberDTO extends BaseDTO {

    public static RequestBody params(String org_id, String isAdopt, String userName) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("org_id", org_id);
            data.put("isAdopt", isAdopt);
            // TextUtils.isEmpty is true for both null and "", so either value leaves userName out
            // of data entirely.
            if (!TextUtils.isEmpty(userName)) {
                data.put("userName", userName);
            }

            json.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
