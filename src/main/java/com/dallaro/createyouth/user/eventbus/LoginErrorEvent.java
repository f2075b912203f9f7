/*
 * Event object carrying one error message string, fixed at construction.
 */
package com.dallaro.createyouth.user.eventbus;

public class LoginErrorEvent {
    private String error;

    public LoginErrorEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
