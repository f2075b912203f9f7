/*
 * Holds one park entry in seven String fields, including rank and surplus, so no number parsing
 * happens here.
 */
package com.dallaro.createyouth.resource.entity;

public class YuanItem {
    /**
     * parkId and rank have getters but no setters in this class, while site has a setter but no
     * getter, so site can be written here but not read back.
     */
    private String parkId;
    private String gardenName;
    private String rank;
    private String city;
    private String site;
    private String surplus;
    private String imgUrl;

    public String getParkId() {
        return parkId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getRank() {
        return rank;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
