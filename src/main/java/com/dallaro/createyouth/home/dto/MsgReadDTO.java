/*
 * Builds the body that marks one message read: data holds operateType "1", msgStatus and msgId,
 * while userToken sits at the top level. readSingleMsg in AnnounceFragment supplies the token from
 * stored preferences.
 */
package com.dallaro.createyouth.home.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述：消息未读标记已读
 */

public class MsgReadDTO  extends BaseDTO {
    public static RequestBody params(String userToken,String msgId) {
        JSONObject obj = new JSONObject();
        JSONObject objData = new JSONObject();
        try {
            objData.put("operateType", "1");
            objData.put("msgStatus", "1 ");
            objData.put("msgId", msgId);
            obj.put("data", objData);

            obj.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, obj.toString());
    }
}
