/*
 * Event object with one mutable flag that tells a receiver whether to jump to the user's
 * application list.
 */
package com.dallaro.createyouth.match.eventbus;

public class ApplyEvent {

    private boolean isJumpMyApply;

    public ApplyEvent(boolean isJumpMyApply) {
        this.isJumpMyApply = isJumpMyApply;
    }

    public boolean isJumpMyApply() {
        return isJumpMyApply;
    }

    public void setJumpMyApply(boolean jumpMyApply) {
        isJumpMyApply = jumpMyApply;
    }
}
