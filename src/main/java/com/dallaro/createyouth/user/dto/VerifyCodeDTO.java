/*
 * Builds the JSON body for checking a verification code. The phone, the code and its identifyType
 * go into a nested data object, and no userToken is sent.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证验证码-DTO
 */
public class VerifyCodeDTO extends BaseDTO {

    public static RequestBody params(String phone, String verifyCode, String identifyType) {

        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("phone", phone);
            // The verifyCode argument is sent under the key identifyCode.
            data.put("identifyCode", verifyCode);
            data.put("identifyType", identifyType);
            json.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(JSON, json.toString());
    }
}
