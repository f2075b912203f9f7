/*
 * Activity contract with two no-argument setup hooks, one for data and one for views.
 */
package com.dallaro.createyouth.common.interf;

public interface IBaseActivity {

     void initData();

     void initView();
}
