/*
 * Builds a message request body with operateType "3" nested under data and userToken at the top
 * level beside it; a JSONException is printed and the partly filled body is still returned.
 */
package com.dallaro.createyouth.home.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgDTO  extends BaseDTO{
    public static RequestBody params(String userToken) {
        JSONObject obj = new JSONObject();
        JSONObject objData = new JSONObject();
        try {
            objData.put("operateType", "3");
            obj.put("data", objData);
            obj.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, obj.toString());
    }
}
