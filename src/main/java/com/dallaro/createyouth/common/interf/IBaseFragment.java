/*
 * Fragment contract: view setup receives the fragment's View, and data setup takes nothing.
 */
package com.dallaro.createyouth.common.interf;

import android.view.View;

public interface IBaseFragment {
    void initView(View view);
    void initData();
}
