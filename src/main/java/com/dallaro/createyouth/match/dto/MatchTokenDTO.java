/*
 * Wraps the user token in a flat JSON object under the key "userToken". It returns that object as
 * a request body using the JSON media type from BaseDTO.
 */
package com.dallaro.createyouth.match.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchTokenDTO extends BaseDTO {

    public static RequestBody params(String userToken){
        JSONObject finalData=new JSONObject();
        try {
            finalData.put("userToken",userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON,finalData.toString());
    }

}
