/*
 * Update details: version string, install URL and change log text, all read-only through getters.
 */
package com.dallaro.createyouth.http.bean;

public class UpdateBean2Result {
    private String version;
    private String installUrl;
    private String changeLog;

    public String getVersion() {
        return version;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public String getChangeLog() {
        return changeLog;
    }
}
