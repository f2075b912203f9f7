/*
 * Sorts the active network from ConnectivityManager into three int codes, which isNetworkConnected
 * reduces to a boolean.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_NONE = 2;

    /**
     * @return NETWORK_WIFI, NETWORK_MOBILE or NETWORK_NONE (2) when there is no connection
     */
    public static int getNetStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both yield NETWORK_NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than WIFI, such as ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetStatus(context) != NETWORK_NONE;
    }
}
