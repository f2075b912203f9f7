package com.hyphenate.easeui.entity;

//聊天消息里带的用户信息
public class UserCacheInfo {
    /**
     * userId can only be read, while nickName and logoUrl can be replaced through their setters.
     */
    private String userId;
    private String nickName;
    private String logoUrl;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
