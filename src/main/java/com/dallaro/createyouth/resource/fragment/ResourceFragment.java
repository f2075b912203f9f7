/*
 * Hosts the resource screen: a header with a message icon and a tab strip over a ViewPager with
 * five list tabs. initView looks up the pager and sets the title. initData, which a forced refresh
 * reruns, checks the network first and then rebuilds the tab titles and pages from scratch. The
 * pager is held in a public static field and set to null when the view is destroyed.
 */
package com.dallaro.createyouth.resource.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.DemoApplication;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseFragment;
import com.dallaro.createyouth.common.utils.NetUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.common.widget.ScrollableLayout;
import com.dallaro.createyouth.home.adapter.FragmentTabAdapter;
import com.dallaro.createyouth.home.ui.NotifyActivity;
import com.dallaro.createyouth.http.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class ResourceFragment extends BaseFragment {

    @BindView(R.id.resource_title)
    TextView title;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tabs)
    XTabLayout tabLayout;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    @Override
    public void initView(View view) {
        // initData uses this field, so initView must run before it.
        viewpager = view.findViewById(R.id.viewpager);
        title.setText("新闻");
    }

    /**
     * Static, so it is shared by every instance and reads as null after onDestroyView.
     */
    public static ViewPager viewpager;
    private FragmentTabAdapter adapter;
    private List<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    public static ResourceFragment newInstance() {
        return new ResourceFragment();
    }
    @Override
    public void initData() {
        // With no network, no tabs are built and the failure view is shown instead.
        if (NetUtils.getNetStatus(DemoApplication.getInstance()) == NetUtils.NETWORK_NONE) {
            ToastUtils.showToast(DemoApplication.getInstance(), Config.initErrorCodes().get(BaseObserver.NETWORK_ERROR));
            onShowFailed();
            return;
        }
        // Both lists are cleared first so that repeated calls from onForceRefresh do not add
        // duplicate titles or pages.
        fragmentList.clear();
        titles.clear();
        imgMsg.setOnClickListener(this);
        fragmentList.add(ResourceRecomFragment.newInstance());
        fragmentList.add(GardenFragment.newInstance(""));
        fragmentList.add(EnterpriseFragment.newInstance(""));
        fragmentList.add(RequestFragment.newInstance(""));
        fragmentList.add(AbleFragment.newInstance(""));
        titles.add("推荐");
        titles.add("基地");
        titles.add("企业");
        titles.add("需求");
        titles.add("能力");
        // The adapter uses the child fragment manager and is created only once; it is cleared on
        // every call so pages are not added twice.
        if(adapter==null){
            adapter = new FragmentTabAdapter(getChildFragmentManager());
        }
        adapter.clear();
        adapter.addFragment(ResourceRecomFragment.newInstance());
        adapter.addFragment(GardenFragment.newInstance(""));
        adapter.addFragment(EnterpriseFragment.newInstance(""));
        adapter.addFragment(RequestFragment.newInstance(""));
        adapter.addFragment(AbleFragment.newInstance(""));
        // Titles follow the same order as the pages added above, so title i labels page i.
        adapter.addTitles(titles);
        viewpager.setAdapter(adapter);
        // The first page must implement ScrollableHelper.ScrollableContainer or this cast throws;
        // it becomes the layout's current scrollable container.
        scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) adapter.getItem(0));
        // Called after the adapter is set so the tabs are built from its pages and titles.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_match;
    }

    @Override
    public void onClick(View v) {
        // Only the message icon is handled here; it opens the notification screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_msg:
                startActivity(NotifyActivity.createIntent(getActivity()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference so it does not keep pointing at the destroyed view.
        viewpager = null;
    }
}
