/*
 * One application record with project and match ids, applicant name, title, begin, end and apply
 * times, image path and canEdit, all strings. The ids, begin and end times and canEdit are
 * read-only, applyTime can be set but not read, and name, title and image path are read-write.
 */
package com.dallaro.createyouth.match.entity;

public class MyApplyItem {
    private String projectId;
    private String matchId;
    private String applyName;
    private String title;
    private String beginTime;
    private String endTime;
    private String applyTime;
    private String imgUrl;
    private String canEdit;

    public String getProjectId() {
        return projectId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCanEdit() {
        return canEdit;
    }
}
