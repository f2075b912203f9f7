/*
 * Hosts the announcement list inside a header-and-container layout: initView sets the header title
 * and initData places a fresh AnnounceFragment into the container through the child fragment
 * manager. The list's lifecycle is therefore tied to this fragment, and the view fields are filled
 * by the generated binding class before initView uses titleName.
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
 * @描述：首页-通知
 */

public class AnnounceContentFragment extends BaseFragment {
    public static AnnounceContentFragment newInstance() {
        return new AnnounceContentFragment();
    }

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


    @Override
    public void initView(View view) {
        titleName.setText(R.string.tab_home);
    }

    @Override
    public void initData() {
        initFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_content;
    }

    private void initFragment() {
        addFragment(AnnounceFragment.newInstance());
    }

    /**
     * replace removes whatever fragment is in the container first, so a repeated initData swaps in
     * a new AnnounceFragment instead of stacking another; commit schedules the change rather than
     * running it immediately.
     */
    private void addFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

}
