/*
 * Event carrying a single refresh flag, set at construction and changeable through its setter.
 */
package com.dallaro.createyouth.user.eventbus;

public class CtdEvent {

    private boolean isRefresh;

    public CtdEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
