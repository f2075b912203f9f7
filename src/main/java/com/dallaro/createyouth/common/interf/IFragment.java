/*
 * Fragment contract with no-argument view and data setup hooks.
 */
package com.dallaro.createyouth.common.interf;

public interface IFragment {
    void initView();
    void initData();
}
