/*
 * Event object with a single mutable isResume flag, set at construction and readable or changeable
 * later.
 */
package com.dallaro.createyouth.match.eventbus;

public class MatchFragmentEvent {
    private boolean isResume;

    public MatchFragmentEvent(boolean isResume) {
        this.isResume = isResume;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }
}
