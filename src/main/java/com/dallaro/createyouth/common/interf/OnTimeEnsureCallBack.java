/*
 * Callback that receives two ints, an index and a position.
 */
package com.dallaro.createyouth.common.interf;

public interface OnTimeEnsureCallBack {
    void onTimeCallBack(int index,int position);
}
