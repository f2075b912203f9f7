/*
 * Stand-in for QiNiu's fixed storage region: the upload host of the region.
 */
package com.qiniu.android.common;

public final class FixedZone {
    public static final FixedZone zone1 = new FixedZone("http://upload-z1.qiniup.com/");

    public final String upHost;

    public FixedZone(String upHost) {
        this.upHost = upHost;
    }
}
