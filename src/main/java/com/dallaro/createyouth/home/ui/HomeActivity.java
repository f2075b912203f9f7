/*
 * Switches four tab fragments inside one container. The RadioGroup's checked id maps through
 * TAB_IDS to an index, and showTab hides the shown fragment and then shows or creates the chosen
 * one. Fragments carry the tag "tab" plus their index, so a revisited tab is shown again instead
 * of rebuilt. Subclasses pick the first tab through getStartTab and may swap pages through
 * createTabFragment.
 */
package com.dallaro.createyouth.home.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.utils.UpdateAppNetUtils;
import com.dallaro.createyouth.home.fragment.Home2Fragment;
import com.dallaro.createyouth.home.fragment.MatchFragment;
import com.dallaro.createyouth.resource.fragment.ResourceFragment;
import com.dallaro.createyouth.user.fragment.UserFragment;

/**
 * The main screen: a bottom bar of four tabs, 首页, 大赛, 资源 and 我的.
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab indexes double as positions in TAB_IDS and in fragments, so they must follow the order
     * of TAB_IDS.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MATCH = 1;
    public static final int TAB_RESOURCE = 2;
    public static final int TAB_MINE = 3;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_match, R.id.tab_resource, R.id.tab_mine};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means nothing is shown yet, so the first showTab hides nothing.
     */
    private int currentTab = -1;

    public static Intent createIntent(Context context, int flags) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(flags);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    /**
     * The tab that is shown first.
     */
    protected int getStartTab() {
        return TAB_HOME;
    }

    @Override
    public void initView() {
        RadioGroup tabs = findViewById(R.id.home_tabs);
        tabs.setOnCheckedChangeListener(this);
        // Checking after the listener is set lets onCheckedChanged show the start tab; for
        // example, TAB_MINE gives index 3 and the tag tab3.
        tabs.check(TAB_IDS[getStartTab()]);
    }

    @Override
    public void initData() {
        UpdateAppNetUtils.updateAppVersion(this);
    }

    protected Fragment createTabFragment(int tab) {
        switch (tab) {
            case TAB_MATCH:
                return MatchFragment.newInstance();
            case TAB_RESOURCE:
                return ResourceFragment.newInstance();
            case TAB_MINE:
                return UserFragment.newInstance();
            // Any index not matched above, including TAB_HOME, gets the home fragment.
            default:
                return Home2Fragment.newInstance();
        }
    }

    public void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // After recreation the fragments array is empty, but the manager may still hold tagged
        // fragments; the tag lookup reuses them.
        Fragment fragment = manager.findFragmentByTag("tab" + tab);
        if (fragment == null) {
            fragment = createTabFragment(tab);
            transaction.add(R.id.home_container, fragment, "tab" + tab);
        } else {
            transaction.show(fragment);
        }
        fragments[tab] = fragment;
        // Allowing state loss lets a switch go through after state has been saved, though such a
        // change may not survive a restore.
        transaction.commitAllowingStateLoss();
        currentTab = tab;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }
}
