/*
 * BaseFragment subclass whose layout id is 0 and whose initView and initData both do nothing.
 */
package com.dallaro.createyouth.user.fragment;

import android.view.View;

import com.dallaro.createyouth.common.base.BaseFragment;

public class IndustrySecondFragment extends BaseFragment {


    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }
}
