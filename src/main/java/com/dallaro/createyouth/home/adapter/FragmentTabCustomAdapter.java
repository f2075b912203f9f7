/*
 * Supplies ViewPager tab pages from a list of strings: each page is a freshly inflated
 * view_tab_item added to the container and used as its own key, and its title is the string at its
 * position.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;

import java.util.List;

/**
 * 自定义PagerAdapter
 */
public class FragmentTabCustomAdapter extends PagerAdapter {
    private final LayoutInflater layoutInflater;
    private List<String> data;

    /**
     * Reassigned on every instantiateItem, so it refers to the text view of the page built last.
     */
    public TextView tabText;

    public FragmentTabCustomAdapter(Context context, List<String> mData) {
        layoutInflater = LayoutInflater.from(context);
        this.data = mData;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = layoutInflater.inflate(R.layout.view_tab_item, container, false);
        tabText = itemView.findViewById(R.id.text);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the view itself as the key.
        return view == object;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position);
    }
}
