package com.dallaro.createyouth.home.ui;

/**
 * The main screen opened on 我的; login lands here.
 */
public class HomeToMineActivity extends HomeActivity {

    @Override
    protected int getStartTab() {
        return TAB_MINE;
    }
}
