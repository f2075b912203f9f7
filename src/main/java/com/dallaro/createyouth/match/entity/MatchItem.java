/*
 * One match entry with id, title, location, sign-up status, begin time, date and image path, all
 * strings. Id, sign-up status and begin time are read-only, date has a setter but no getter, and
 * title, location and image path are read-write. MatchHomeResult and MatchListResult carry lists
 * of it.
 */
package com.dallaro.createyouth.match.entity;

public class MatchItem {
    private String matchId;
    private String title;
    private String location;
    private String signUpStatus;
    private String beginTime;
    private String date;
    private String imgUrl;

    public String getMatchId() {
        return matchId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSignUpStatus() {
        return signUpStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
