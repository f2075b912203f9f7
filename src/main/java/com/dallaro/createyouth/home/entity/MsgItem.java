/*
 * One message with id, status, content, date, sender name and image path. Id and status are
 * read-only, content and date are read-write, and name and image path have setters but no getters.
 */
package com.dallaro.createyouth.home.entity;

public class MsgItem {
    private String msgId;
    private String msgStatus;
    private String content;
    private String date;
    private String name;
    private String imgUrl;

    public String getMsgId() {
        return msgId;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
