/*
 * Gson-mapped page of mentors: the JSON array expertList fills mentorItems, and hasNextPage is
 * matched by its field name and stays false when absent.
 */
package com.dallaro.createyouth.home.result;

import com.dallaro.createyouth.home.entity.MentorItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpertListResult {
    @SerializedName("expertList")
    private List<MentorItem> mentorItems;
    private boolean hasNextPage;

    public List<MentorItem> getMentorItems() {
        return mentorItems;
    }

    public void setMentorItems(List<MentorItem> mentorItems) {
        this.mentorItems = mentorItems;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
