/*
 * Gson-mapped page of rz items, read from the same rzqyList key that CTResult uses, with a
 * hasNextPage flag that stays false when absent.
 */
package com.dallaro.createyouth.home.result;

import com.dallaro.createyouth.home.entity.RzItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RzListResult {
    @SerializedName("rzqyList")
    private List<RzItem> rzItems;
    private boolean hasNextPage;

    public List<RzItem> getRzItems() {
        return rzItems;
    }

    public void setRzItems(List<RzItem> rzItems) {
        this.rzItems = rzItems;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
