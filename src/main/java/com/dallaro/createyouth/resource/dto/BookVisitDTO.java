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
        JSONObject jsonParam = new JSONObject();
        JSONObject speaker = new JSONObject();
        try {
            // Any null getter value is omitted from the body rather than sent as null.
            speaker.put("contact", bookVisit.getContact());
            speaker.put("mobile", bookVisit.getMobile());
            speaker.put("corporation", bookVisit.getCorporation());
            speaker.put("parkId", bookVisit.getParkId());
            speaker.put("number", bookVisit.getNumber());
            if (isAppointmentTime) {
                speaker.put("visitorTime", bookVisit.getVisitorTime());
            } else {
                speaker.put("appointmentTime", bookVisit.getAppointmentTime());
            }
            speaker.put("remark", bookVisit.getRemark());
            jsonParam.put("data", speaker);
            // userToken sits at the top level beside "data", not inside it.
            jsonParam.put("userToken", bookVisit.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, jsonParam.toString());
        return body;
    }

}
