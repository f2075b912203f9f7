/*
 * Top level of the industry tree: a name and its sub-industries.
 */
package com.dallaro.createyouth.user.entity;

import java.util.List;

public class SuperIndustryModel {
    private String id;
    private String name;
    /**
     * Unlike the region models, this list starts null until setSubModelList runs. The id can be
     * set here but not read back.
     */
    private List<SubIndustryModel> subModelList;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubIndustryModel> getSubModelList() {
        return subModelList;
    }

    public void setSubModelList(List<SubIndustryModel> subModelList) {
        this.subModelList = subModelList;
    }
}
