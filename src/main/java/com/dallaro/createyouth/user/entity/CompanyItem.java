package com.dallaro.createyouth.user.entity;

/**
 * Read-only company list entry: it has getters only, so this class gives no way to change an entry
 * once it is filled.
 */
public class CompanyItem {
    private String id;
    private String name;
    private String orgName;
    private String profession;
    /**
     * isAdmin and isAdopt are Strings, not booleans, so any flag test has to compare text.
     */
    private String isAdmin;
    private String isAdopt;
    /**
     * logoUrl and logo_url are separate fields with separate getters, and a value in one says
     * nothing about the other.
     */
    private String logoUrl;
    private String logo_url;
    private String img_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProfession() {
        return profession;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsAdopt() {
        return isAdopt;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
