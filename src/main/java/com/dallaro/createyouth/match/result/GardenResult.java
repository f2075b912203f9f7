/*
 * Gson model for one page of items: the JSON key "parkList" fills the YuanItem list, and
 * hasNextPage tells the caller whether another page can be requested.
 */
package com.dallaro.createyouth.match.result;

import com.dallaro.createyouth.resource.entity.YuanItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GardenResult {

    private boolean hasNextPage;
    @SerializedName("parkList")
    private List<YuanItem> yuanItems;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<YuanItem> getYuanItems() {
        return yuanItems;
    }

    public void setYuanItems(List<YuanItem> yuanItems) {
        this.yuanItems = yuanItems;
    }
}
