/*
 * Gson target for one page of AbleItem entries, with a next-page flag and a count.
 */
package com.dallaro.createyouth.resource.result;

import com.dallaro.createyouth.resource.entity.AbleItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbleListResult {

    /**
     * The JSON key "list" fills this field. It stays null when the key is absent, while
     * hasNextPage defaults to false and count to 0.
     */
    @SerializedName("list")
    private List<AbleItem> ableItems;

    private boolean hasNextPage;

    private int count;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<AbleItem> getAbleItems() {
        return ableItems;
    }

    public void setAbleItems(List<AbleItem> ableItems) {
        this.ableItems = ableItems;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
