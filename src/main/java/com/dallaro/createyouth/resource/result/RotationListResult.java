/*
 * Gson target for a list of BannerItem entries read from the JSON key "rotationList".
 */
package com.dallaro.createyouth.resource.result;

import com.dallaro.createyouth.home.entity.BannerItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 轮播图Result
 */
public class RotationListResult {

    /**
     * Stays null when the response has no "rotationList" key.
     */
    @SerializedName("rotationList")
    private List<BannerItem> rotationItems;

    public List<BannerItem> getRotationItems() {
        return rotationItems;
    }

    public void setRotationItems(List<BannerItem> rotationItems) {
        this.rotationItems = rotationItems;
    }

}
