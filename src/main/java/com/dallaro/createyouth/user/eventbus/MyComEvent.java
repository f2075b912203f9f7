/*
 * Event carrying one int count, fixed at construction and changeable through its setter.
 */
package com.dallaro.createyouth.user.eventbus;

public class MyComEvent {

    private int ctdNum;

    public MyComEvent(int ctdNum) {
        this.ctdNum = ctdNum;
    }

    public int getCtdNum() {
        return ctdNum;
    }

    public void setCtdNum(int ctdNum) {
        this.ctdNum = ctdNum;
    }
}
