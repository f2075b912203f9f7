/*
 * Event carrying one boolean flag, set at construction and changeable through its setter.
 */
package com.dallaro.createyouth.user.eventbus;

public class MyHomeEvent {

    private boolean isMyhome;

    public MyHomeEvent(boolean isMyhome) {
        this.isMyhome = isMyhome;
    }

    public boolean isMyhome() {
        return isMyhome;
    }

    public void setMyhome(boolean myhome) {
        isMyhome = myhome;
    }
}
