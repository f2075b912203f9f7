/*
 * Gson target for one page of RequestItem entries, with a next-page flag and a count. Gson leaves
 * hasNextPage false and count 0 when the response omits them.
 */
package com.dallaro.createyouth.resource.result;

import com.dallaro.createyouth.resource.entity.RequestItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestListResult {

    private boolean hasNextPage;

    /**
     * Filled from the JSON key "list"; it stays null when the key is absent.
     */
    @SerializedName("list")
    private List<RequestItem> requestItems;

    private int count;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<RequestItem> getRequestItems() {
        return requestItems;
    }

    public void setRequestItems(List<RequestItem> requestItems) {
        this.requestItems = requestItems;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
