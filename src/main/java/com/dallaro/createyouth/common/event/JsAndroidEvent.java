/*
 * Holds one string, fixed at construction, with a getter and no setter.
 */
package com.dallaro.createyouth.common.event;

public class JsAndroidEvent {
    private String content;

    public JsAndroidEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
