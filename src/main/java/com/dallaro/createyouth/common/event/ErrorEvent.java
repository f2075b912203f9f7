/*
 * Immutable pair of status code and message; the base activity and fragments subscribe to it on
 * EventBus.
 */
package com.dallaro.createyouth.common.event;

public class ErrorEvent {
    private int status;
    private String msg;

    public ErrorEvent(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
