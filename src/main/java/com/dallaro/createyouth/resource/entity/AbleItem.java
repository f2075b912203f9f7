/*
 * One entry with trentalName, company, ableTitle, title, jiage and style, all strings. Company and
 * title have setters but no getters, trentalName, ableTitle and jiage have getters only, and style
 * is both read and written.
 */
package com.dallaro.createyouth.resource.entity;

public class AbleItem {
    private String trentalName;
    private String company;
    private String ableTitle;
    private String title;
    private String jiage;
    private String style;

    public String getTrentalName() {
        return trentalName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAbleTitle() {
        return ableTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJiage() {
        return jiage;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
