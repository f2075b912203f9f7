/*
 * Event holding four strings: name, info, duty and money. Each is null until its setter is called,
 * and with only the default constructor, a sender fills the event field by field before use.
 */
package com.dallaro.createyouth.user.eventbus;

public class CtdInfoEvent {
    private String ctdName;
    private String ctdInfo;
    private String ctdDuty;
    private String ctdMoney;

    public String getCtdDuty() {
        return ctdDuty;
    }

    public void setCtdDuty(String ctdDuty) {
        this.ctdDuty = ctdDuty;
    }

    public String getCtdName() {
        return ctdName;
    }

    public void setCtdName(String ctdName) {
        this.ctdName = ctdName;
    }

    public String getCtdInfo() {
        return ctdInfo;
    }

    public void setCtdInfo(String ctdInfo) {
        this.ctdInfo = ctdInfo;
    }

    public String getCtdMoney() {
        return ctdMoney;
    }

    public void setCtdMoney(String ctdMoney) {
        this.ctdMoney = ctdMoney;
    }
}
