/*
 * Callback that receives one Calendar value from its caller.
 */
package com.dallaro.createyouth.common.interf;

import java.util.Calendar;

public interface OnDateEnsureCallBack {
    void onDateCallBack(Calendar calender);
}
