/*
 * Builds the feedback request body. The feedback content and contact phone go into a nested data
 * object, and the token is added beside it as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionDTO extends BaseDTO {

    /**
     * @description：意见反馈
     * @params userToken 令牌，content：意见描述，phone：手机号码
     * @return json
     */
    public static RequestBody params(String userToken, String content, String phone) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.put("content", content);
            data.put("phone", phone);
            json.put("data", data);
            json.put("userToken", userToken);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // A failed put is only printed, so the body can be sent without the keys that would have
        // followed it.
        return RequestBody.create(JSON, json.toString());
    }
}
