/*
 * Root of the region tree: a province id and name plus its cities. cityList starts empty and is
 * returned live, and XmlParserHandler relies on that to append cities.
 */
package com.dallaro.createyouth.user.entity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceModel {
    private String id;
    private String name;
    private List<CityModel> cityList = new ArrayList<CityModel>();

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

    public List<CityModel> getCityList() {
        return cityList;
    }
}
