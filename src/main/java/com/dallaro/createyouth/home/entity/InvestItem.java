/*
 * One investment entry with title, content, mark, tags, money and image path, all held as strings;
 * SquareResult and ShowListResult carry lists of it. Mark and money have getters but no setters,
 * while the other four can be read and written.
 */
package com.dallaro.createyouth.home.entity;

public class InvestItem {
    private String title;
    private String content;
    private String mark;
    private String tags;
    private String money;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMark() {
        return mark;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getMoney() {
        return money;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
