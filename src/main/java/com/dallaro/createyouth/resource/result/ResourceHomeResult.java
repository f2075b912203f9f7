/*
 * Gson target for a response that carries four lists under the same keys as RecommonResult, with
 * no "myOrg" field. Here the "tenantReleaseList" elements are parsed as AbleItem instead of
 * Able2Item. Each list stays null when its key is missing.
 */
package com.dallaro.createyouth.resource.result;

import com.dallaro.createyouth.resource.entity.AbleItem;
import com.dallaro.createyouth.resource.entity.CtdItem;
import com.dallaro.createyouth.resource.entity.RequestItem;
import com.dallaro.createyouth.resource.entity.YuanItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceHomeResult {

    /**
     * The element type decides which fields Gson copies from each entry of "tenantReleaseList".
     */
    @SerializedName("tenantReleaseList")
    private List<AbleItem> ableItems;

    @SerializedName("orgList")
    private List<CtdItem> ctdItems;

    @SerializedName("parkList")
    private List<YuanItem> yuanItems;

    @SerializedName("buyerInquiryList")
    private List<RequestItem> requestItems;

    public List<YuanItem> getYuanItems() {
        return yuanItems;
    }

    public void setYuanItems(List<YuanItem> yuanItems) {
        this.yuanItems = yuanItems;
    }

    public List<CtdItem> getCtdItems() {
        return ctdItems;
    }

    public void setCtdItems(List<CtdItem> ctdItems) {
        this.ctdItems = ctdItems;
    }

    public List<AbleItem> getAbleItems() {
        return ableItems;
    }

    public void setAbleItems(List<AbleItem> ableItems) {
        this.ableItems = ableItems;
    }

    public List<RequestItem> getRequestItems() {
        return requestItems;
    }

    public void setRequestItems(List<RequestItem> requestItems) {
        this.requestItems = requestItems;
    }
}
