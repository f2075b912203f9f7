/*
 * Builds the JSON body that saves either a user's need text or ability text. The type argument
 * chooses the data key, and the token is added at top level.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestOrAbleDTO extends BaseDTO {

    public static String TYPE_ABLE = "userAbilityInfo";
    public static String TYPE_REQUEST = "userNeedInfo";

    public static RequestBody params(String type, String userToken, String content) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            // A type that matches neither constant leaves data empty. A null type throws
            // NullPointerException, which the JSONException catch does not handle.
            if (type.equals(TYPE_REQUEST)) {
                data.put(TYPE_REQUEST, content);
            } else if (type.equals(TYPE_ABLE)) {
                data.put(TYPE_ABLE, content);
            }
            json.put("data", data);
            json.put("userToken", userToken);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(JSON, json.toString());
    }
}
