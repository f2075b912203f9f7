/*
 * Feeds a ViewPager from two lists matched by index: pages added one at a time and titles added in
 * bulk. The page count comes from the pages alone, and clear empties both lists.
 */
package com.dallaro.createyouth.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面与标签标题，标题按页面顺序给出
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addTitles(List<String> titles) {
        this.titles.addAll(titles);
    }

    public void clear() {
        fragments.clear();
        titles.clear();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives null rather than an index error, e.g. position 3 when only three
        // titles were added.
        return position < titles.size() ? titles.get(position) : null;
    }
}
