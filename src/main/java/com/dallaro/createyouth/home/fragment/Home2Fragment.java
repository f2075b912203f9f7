/*
 * Builds a home screen with a message icon in the header and a tab strip over a ViewPager that
 * holds a single news page. initView takes the pager from the inflated view and stores it in a
 * static field. initData then checks connectivity and, when online, fills the adapter, points the
 * ScrollableLayout helper at the first page and links the tabs to the pager. Tapping the icon
 * opens the notification screen for a logged-in user and the mobile login screen otherwise. A
 * forced refresh runs initData again.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.DemoApplication;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseFragment;
import com.dallaro.createyouth.common.utils.NetUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.common.widget.ScrollableLayout;
import com.dallaro.createyouth.home.adapter.FragmentTabAdapter;
import com.dallaro.createyouth.home.ui.NotifyActivity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;

import java.util.ArrayList;
import java.util.List;

public class Home2Fragment extends BaseFragment {
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tabs)
    XTabLayout tabLayout;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    /**
     * Static, so it is shared by every instance; it is set in initView, and initData dereferences
     * it, so it is only usable once initView has run for the current view.
     */
    public static ViewPager viewpager;
    private List<String> titles = new ArrayList<>();
    /**
     * Parallel to titles: entry 0 of each list describes the same tab, and the adapter receives
     * them in that order.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    public static Home2Fragment newInstance() {
        return new Home2Fragment();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_home;
    }
    @Override
    public void initView(View view) {
        viewpager = view.findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        // When offline, shows the mapped network error message, switches to the failed state and
        // returns before any pager setup, so the pager has no pages until a later retry.
        if (NetUtils.getNetStatus(DemoApplication.getInstance()) == NetUtils.NETWORK_NONE) {//无网络
            ToastUtils.showToast(DemoApplication.getInstance(),
                    Config.initErrorCodes().get(BaseObserver.NETWORK_ERROR));
            onShowFailed();
            return;
        }
        fragmentList.add(NewsFragment.newInstance());
        titles.add("新闻");
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        adapter.addFragment(fragmentList.get(0));
        adapter.addTitles(titles);
        viewpager.setAdapter(adapter);
        // The cast requires the first page to implement ScrollableContainer; a page that does not
        // would throw ClassCastException here.
        scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
        // Runs after setAdapter so the tab strip can build its tabs from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // The icon is wired only on the online path; the offline return above skips this line.
        imgMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_msg) {
            // Login state is read from preferences on every tap, so it reflects logins made after
            // the screen was built.
            if (PrefUtils.getInstance(getActivity()).isLogin()){
                startActivity(NotifyActivity.createIntent(getActivity()));
            }else{
                startActivity(LoginMobileActivity.createIntent(getActivity()));
            }


        }
    }


    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        initData();
    }
}
