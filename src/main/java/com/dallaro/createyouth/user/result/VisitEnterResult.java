/*
 * Read-only holder of eight String fields for a visit entry: contacts, mobile, corporation,
 * parkName, day, hour, number and remark. day, hour and number stay Strings, so any date or count
 * parsing happens outside this class.
 */
package com.dallaro.createyouth.user.result;

public class VisitEnterResult {
    private String contacts;
    private String mobile;
    private String corporation;
    private String parkName;
    private String day;
    private String hour;
    private String number;
    private String remark;

    public String getContacts() {
        return contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCorporation() {
        return corporation;
    }

    public String getParkName() {
        return parkName;
    }

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }
}
