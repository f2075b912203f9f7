/*
 * Event carrying a refresh flag and a list name; the static constants name the lists a receiver
 * can match against.
 */
package com.dallaro.createyouth.user.eventbus;

public class RefreshEvent {


    public static String COMPANY_LIST = "company";
    public static String COMPANY_LIST2 = "company2";
    public static String SCHOOL_LIST = "school";

    private boolean isRefresh;
    private String name;

    public RefreshEvent(boolean isRefresh, String name) {
        this.isRefresh = isRefresh;
        this.name = name;
    }

    /**
     * True only when the names match and the flag is set. For example, new RefreshEvent(true,
     * COMPANY_LIST) passes for COMPANY_LIST but not for SCHOOL_LIST. A null event name throws
     * NullPointerException.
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
