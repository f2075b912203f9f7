/*
 * One entry with a title, project name, project date and image path. Each is a string with both a
 * getter and a setter, so the entry can be filled field by field.
 */
package com.dallaro.createyouth.match.entity;

public class PointItem {
    private String title;
    private String projectName;
    private String projectDate;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectDate() {
        return projectDate;
    }

    public void setProjectDate(String projectDate) {
        this.projectDate = projectDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
