/*
 * Event carrying a single int, schoolNum, fixed when the event is constructed.
 */
package com.dallaro.createyouth.user.eventbus;

public class SchoolEvent {

    private int schoolNum;

    public SchoolEvent(int schoolNum) {
        this.schoolNum = schoolNum;
    }

    public int getSchoolNum() {
        return schoolNum;
    }
}
