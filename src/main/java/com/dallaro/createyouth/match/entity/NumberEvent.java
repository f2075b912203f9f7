/*
 * Event object holding one int value set at construction.
 */
package com.dallaro.createyouth.match.entity;

public class NumberEvent {

    private int value;

    public NumberEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
