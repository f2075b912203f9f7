/*
 * Event carrying a refresh flag and a list name, with static name constants for receivers to match
 * against.
 */
package com.dallaro.createyouth.user.eventbus;

public class CompanyEvent {

    public static String COMPANY_LIST = "company";
    public static String COMPANY_LIST2 = "company2";
    public static String SCHOOL_LIST = "school";

    private boolean isRefresh;
    private String name;

    public CompanyEvent(boolean isRefresh, String name) {
        this.isRefresh = isRefresh;
        this.name = name;
    }

    /**
     * True only when this event's name equals the given one and the refresh flag is set; a null
     * event name throws NullPointerException.
     */
    public boolean isSuccess(String name) {
        return (getName().equals(name) && isRefresh());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
