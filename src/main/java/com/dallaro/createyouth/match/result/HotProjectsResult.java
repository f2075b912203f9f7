/*
 * One page of ProjectItem entries with a hasNextPage flag telling whether another page exists.
 */
package com.dallaro.createyouth.match.result;

import com.dallaro.createyouth.match.entity.ProjectItem;

import java.util.List;

public class HotProjectsResult {
    private List<ProjectItem> projectItems;
    private boolean hasNextPage;

    public List<ProjectItem> getProjectItems() {
        return projectItems;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
