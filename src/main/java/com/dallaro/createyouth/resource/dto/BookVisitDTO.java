/*
 * Turns a BookVisit entity into a JSON request body. Its fields go inside "data", and its user
 * token goes beside "data" at the top level.
 */
package com.dallaro.createyouth.resource.dto;

import com.dallaro.createyouth.http.base.BaseDTO;
import com.dallaro.createyouth.resource.entity.BookVisit;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BookVisitDTO extends BaseDTO {

    /**
     * isAppointmentTime 为 true 时提交来访时间，否则提交预约日期
     */
    public static RequestBody params(BookVisit bookVisit, boolean isAppointmentTime) {
        // bookVisit must be non-null; a null throws NullPointerException, which the JSONException
        // catch does not handle.
        JSONObject jsonParam = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("contact", bookVisit.getContact());
            data.put("mobile", bookVisit.getMobile());
            data.put("corporation", bookVisit.getCorporation());
            data.put("parkId", bookVisit.getParkId());
            data.put("number", bookVisit.getNumber());
            // Exactly one time key is sent: true sends visitorTime, false sends appointmentTime,
            // and the other field of the entity is ignored.
            if (isAppointmentTime) {
                data.put("visitorTime", bookVisit.getVisitorTime());
            } else {
                data.put("appointmentTime", bookVisit.getAppointmentTime());
            }
            // A null remark, like any null field here, is left out of "data" rather than sent as
            // null.
            data.put("remark", bookVisit.getRemark());
            jsonParam.put("data", data);
            // userToken sits at the top level, not inside "data".
            jsonParam.put("userToken", bookVisit.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, jsonParam.toString());
    }

}
