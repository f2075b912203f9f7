/*
 * Gson model for one page of MyApplyItem entries, read from the JSON key "projectList", plus a
 * flag for whether a further page exists.
 */
package com.dallaro.createyouth.match.result;

import com.dallaro.createyouth.match.entity.MyApplyItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectListResult {

    private boolean hasNextPage;
    /**
     * Same JSON key as ProListResult uses, but the elements here are parsed as MyApplyItem.
     */
    @SerializedName("projectList")
    private List<MyApplyItem> projectItems;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<MyApplyItem> getProjectItems() {
        return projectItems;
    }

    public void setProjectItems(List<MyApplyItem> projectItems) {
        this.projectItems = projectItems;
    }
}
