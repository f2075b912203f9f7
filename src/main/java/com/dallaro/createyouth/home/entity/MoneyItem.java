/*
 * One fund entry with title, info, description and image path, all strings that are read-only
 * through getters.
 */
package com.dallaro.createyouth.home.entity;

public class MoneyItem {
    private String title;
    private String info;
    private String desc;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
