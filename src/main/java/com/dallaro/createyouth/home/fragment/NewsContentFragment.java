/*
 * Shows the fragment_news_content layout with its title set and places one NewsFragment in
 * fragment_container through the child fragment manager. initView sets the title and creates the
 * child; initData then puts it in the container. This relies on initView running first, since
 * otherwise newsFragment would still be null.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseFragment;
import com.dallaro.createyouth.common.widget.ScrollableLayout;

/**
 * @desc: 主页 -> 最新碎片
 */

public class NewsContentFragment extends BaseFragment {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    private NewsFragment newsFragment;

    public static NewsContentFragment newInstance() {
        return new NewsContentFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_content;

    }

    @Override
    public void initView(View view) {
        titleName.setText(R.string.tab_select_car);
        // Created once per view setup and held until initData places it.
        newsFragment = NewsFragment.newInstance();
    }

    @Override
    public void initData() {
        initFragment();
    }

    private void initFragment() {
        addFragment(newsFragment);
    }

    private void addFragment(Fragment fragment) {
        // replace removes any fragment already in the container, so repeated calls leave only one
        // child instead of stacking several.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }


}
