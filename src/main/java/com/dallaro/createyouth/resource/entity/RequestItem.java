/*
 * One request entry with title, company, send and over dates, tenant name, and create and end
 * times, all strings. The first four have getters and setters, while tenantName, createTime and
 * endTime are read-only. Nothing here links sendDate to createTime or overDate to endTime.
 */
package com.dallaro.createyouth.resource.entity;

public class RequestItem {
    private String title;
    private String company;
    private String sendDate;
    private String overDate;
    private String tenantName;
    private String createTime;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getOverDate() {
        return overDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
