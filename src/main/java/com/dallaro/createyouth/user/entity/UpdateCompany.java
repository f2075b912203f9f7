/*
 * Extends Company with org_id, an image url, brief, financing and position. Everything inherited
 * from Company, userToken included, travels on the same object.
 */
package com.dallaro.createyouth.user.entity;

public class UpdateCompany extends Company {
    private String org_id;
    /**
     * imgUrl is separate from the inherited logoUrl, and the two are set independently.
     */
    private String imgUrl;
    private String brief;
    private String financing;
    private String position;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
