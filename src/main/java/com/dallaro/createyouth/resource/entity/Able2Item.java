/*
 * One entry with company, title, style and an int field jiage, all read-only through getters; in
 * AbleItem, jiage is a String instead.
 */
package com.dallaro.createyouth.resource.entity;

public class Able2Item {
    private String company;
    private String title;
    private int jiage;
    private String style;

    public String getCompany() {
        return company;
    }

    public String getTitle() {
        return title;
    }

    public int getJiage() {
        return jiage;
    }

    public String getStyle() {
        return style;
    }
}
