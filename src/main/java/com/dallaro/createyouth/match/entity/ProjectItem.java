/*
 * One project with id, match stage, project name, title, info, star and image, all strings. Id and
 * match stage are read-only, star can be set but not read, and name, title, info and img are
 * read-write. Unlike the other item classes, the image field is named img, not imgUrl.
 */
package com.dallaro.createyouth.match.entity;

public class ProjectItem {
    private String id;
    private String matchStage;
    private String projectName;
    private String title;
    private String info;
    private String star;
    private String img;

    public String getId() {
        return id;
    }

    public String getMatchStage() {
        return matchStage;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
