/*
 * Builds JSON request bodies for a paged expert search, each with its fields nested under a data
 * object and sent as the inherited JSON media type.
 */
package com.dallaro.createyouth.home.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述：搜索专家
 */

public class ExpertPageNumDTO  extends BaseDTO {
    /**
     * Offset form: params("20", name) yields data with start "20", size fixed at "10" and
     * expertName; a null expertName leaves that key out.
     */
    public static RequestBody params(String start,String expertName) {
        JSONObject obj = new JSONObject();
        JSONObject objData = new JSONObject();
        try {
            objData.put("start", start);
            objData.put("size", "10");
            objData.put("expertName", expertName);
            obj.put("data", objData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, obj.toString());
    }
    /**
     * Page-number form sends pageNumber and expertName only, with no size field.
     */
    public static RequestBody paramsWithPageNumber(String pageNumber, String expertName) {
        JSONObject obj = new JSONObject();
        JSONObject objData = new JSONObject();
        try {
            objData.put("pageNumber", pageNumber);
            objData.put("expertName", expertName);
            obj.put("data", objData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, obj.toString());
    }
}
