/*
 * Gson target for a list of CtdItem entries and a count.
 */
package com.dallaro.createyouth.resource.result;

import com.dallaro.createyouth.resource.entity.CtdItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyListResult {

    private int count;

    /**
     * Filled from the JSON key "orgs"; it stays null when the key is absent.
     */
    @SerializedName("orgs")
    private List<CtdItem> ctdItemList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CtdItem> getCtdItemList() {
        return ctdItemList;
    }

    public void setCtdItemList(List<CtdItem> ctdItemList) {
        this.ctdItemList = ctdItemList;
    }
}
