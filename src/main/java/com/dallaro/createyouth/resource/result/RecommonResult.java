/*
 * Gson target for a single response that holds one CompanyItem and four lists, each read from its
 * own JSON key. Any key missing from the response leaves its field null.
 */
package com.dallaro.createyouth.resource.result;

import com.dallaro.createyouth.resource.entity.Able2Item;
import com.dallaro.createyouth.resource.entity.CtdItem;
import com.dallaro.createyouth.resource.entity.RequestItem;
import com.dallaro.createyouth.resource.entity.YuanItem;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommonResult {

    /**
     * The single organisation under "myOrg", kept apart from the orgList entries.
     */
    @SerializedName("myOrg")
    private CompanyItem myOrg;

    /**
     * Elements of "tenantReleaseList" are read as Able2Item here, while ResourceHomeResult reads
     * the same key as AbleItem. Changing either element type changes only how that one class
     * parses the key.
     */
    @SerializedName("tenantReleaseList")
    private List<Able2Item> ableItems;

    @SerializedName("orgList")
    private List<CtdItem> ctdItems;

    @SerializedName("parkList")
    private List<YuanItem> yuanItems;

    /**
     * Entries under "buyerInquiryList" become RequestItem objects.
     */
    @SerializedName("buyerInquiryList")
    private List<RequestItem> requestItems;

    public CompanyItem getMyOrg() {
        return myOrg;
    }

    public void setMyOrg(CompanyItem myOrg) {
        this.myOrg = myOrg;
    }

    public List<Able2Item> getAbleItems() {
        return ableItems;
    }

    public void setAbleItems(List<Able2Item> ableItems) {
        this.ableItems = ableItems;
    }

    public List<CtdItem> getCtdItems() {
        return ctdItems;
    }

    public void setCtdItems(List<CtdItem> ctdItems) {
        this.ctdItems = ctdItems;
    }

    public List<YuanItem> getYuanItems() {
        return yuanItems;
    }

    public void setYuanItems(List<YuanItem> yuanItems) {
        this.yuanItems = yuanItems;
    }

    public List<RequestItem> getRequestItems() {
        return requestItems;
    }

    public void setRequestItems(List<RequestItem> requestItems) {
        this.requestItems = requestItems;
    }
}
