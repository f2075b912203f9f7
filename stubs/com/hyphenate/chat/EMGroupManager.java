/*
 * Stand-in for the Hyphenate IM SDK's group manager. The in-memory stand-in keeps no groups.
 */
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
