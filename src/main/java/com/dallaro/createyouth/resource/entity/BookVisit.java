/*
 * Holds the form values for a visit booking as plain strings, one field with a getter and setter
 * each. BookVisitDTO reads every field, sending all but the user token inside "data". Only one of
 * appointmentTime and visitorTime reaches the request, chosen by the flag passed to BookVisitDTO.
 */
package com.dallaro.createyouth.resource.entity;

public class BookVisit {
    /**
     * Sent only when BookVisitDTO is called with isAppointmentTime false.
     */
    private String appointmentTime;
    private String contact;
    private String corporation;
    private String mobile;
    private String parkId;
    /**
     * Kept as a String, so no numeric check happens here.
     */
    private String number;
    private String remark;
    /**
     * Sent at the top level of the request rather than inside "data".
     */
    private String userToken;
    /**
     * Sent only when BookVisitDTO is called with isAppointmentTime true.
     */
    private String visitorTime;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(String visitorTime) {
        this.visitorTime = visitorTime;
    }
}
