/*
 * Event object carrying one int value fixed at construction.
 */
package com.dallaro.createyouth.home.event;

public class MsgEvent {

    private int value;

    public MsgEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
