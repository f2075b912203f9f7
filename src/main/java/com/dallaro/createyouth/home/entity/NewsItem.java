/*
 * One news entry with id, title, flag, date and image path, all read-only strings; SquareResult
 * and NewsListResult carry lists of it.
 */
package com.dallaro.createyouth.home.entity;

public class NewsItem {
    private String id;
    private String title;
    private String flag;
    private String date;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFlag() {
        return flag;
    }

    public String getDate() {
        return date;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
