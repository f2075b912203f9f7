/*
 * Gson model for one page of the project list, holding the page's ProItem entries, a has-next-page
 * flag and the project count.
 */
package com.dallaro.createyouth.match.result;

import com.dallaro.createyouth.match.entity.ProItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProListResult {

    private boolean hasNextPage;
    /**
     * Read by MatchProjectActivity, which shows this number in its count label.
     */
    private int projectCount;
  /**
   * Without this annotation Gson would look for the key "proItems", so the list would stay null.
   */
  @SerializedName("projectList")
    List<ProItem> proItems;

    public List<ProItem> getProItems() {
        return proItems;
    }

    public void setProItems(List<ProItem> proItems) {
        this.proItems = proItems;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

}
