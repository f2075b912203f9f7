/*
 * One city of a region file with its districts. The district list starts empty and is returned
 * live, so callers append to it directly.
 */
package com.dallaro.createyouth.user.entity;

import java.util.ArrayList;
import java.util.List;

public class CityModel {
    private String id;
    private String name;
    private List<DistrictModel> districtList = new ArrayList<DistrictModel>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
