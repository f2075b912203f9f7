/*
 * Titled screen that shows the fund list. initData adds a new MoneyListFragment into the base
 * layout's common_content container, and createIntent builds the Intent that starts this screen.
 */
package com.dallaro.createyouth.home.ui;

import android.content.Context;
import android.content.Intent;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.home.fragment.MoneyListFragment;

/**
 * 基金列表
 */
public class MoneyListActivity extends BaseTitleActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, MoneyListActivity.class);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_ui_rz_list;
    }

    @Override
    public void initView() {
        setTitleText("基金列表");
    }

    @Override
    public void initData() {
        getSupportFragmentManager().beginTransaction().add(R.id.common_content, MoneyListFragment.newInstance()).commit();
    }
}
