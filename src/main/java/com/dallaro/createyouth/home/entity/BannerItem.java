/*
 * One banner's image path, joined to the static base URL on display, and its link.
 */
package com.dallaro.createyouth.home.entity;

public class BannerItem {
    private String imgUrl;
    private String link;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }
}
