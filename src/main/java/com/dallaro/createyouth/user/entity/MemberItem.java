/*
 * One member row: id, name, organisation, logo, position and two text flags. isAdopt is the only
 * value this class lets you change after the item is filled.
 */
package com.dallaro.createyouth.user.entity;

public class MemberItem {
    private String userId;
    private String userName;
    private String orgName;
    private String logoUrl;
    /**
     * isAdmin and isAdopt are Strings, so flag checks compare text.
     */
    private String isAdmin;
    private String isAdopt;
    private String position;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsAdopt() {
        return isAdopt;
    }

    public void setIsAdopt(String isAdopt) {
        this.isAdopt = isAdopt;
    }

    public String getPosition() {
        return position;
    }
}
