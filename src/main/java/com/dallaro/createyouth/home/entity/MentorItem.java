/*
 * One mentor, listed in SquareResult: id, name, description text, image path and phone number. Id
 * and phone have getters but no setters, while name, content and image path can be changed after
 * loading.
 */
package com.dallaro.createyouth.home.entity;

public class MentorItem {
    private String id;
    private String name;
    private String content;
    private String imgUrl;
    private String expertPhone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getExpertPhone() {
        return expertPhone;
    }
}
