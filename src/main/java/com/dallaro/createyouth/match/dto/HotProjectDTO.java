/*
 * Builds the OkHttp JSON body for a paged hot-project query. It nests start, a fixed page size,
 * and the province and city ids under a "data" key.
 */
package com.dallaro.createyouth.match.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HotProjectDTO extends BaseDTO {

    public static RequestBody params(String start,String provinceId,String cityId){
        JSONObject finalData=new JSONObject();
        JSONObject data=new JSONObject();
        try {
            data.put("start",start);
            // Size is sent as the string "10", so each request asks for ten rows.
            data.put("size","10");
            data.put("provinceId",provinceId);
            data.put("cityId",cityId);
            finalData.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(JSON,finalData.toString());
    }

}
