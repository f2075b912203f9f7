/*
 * Shows a competition screen: a tab strip over a ViewPager with three fixed pages, plus a
 * management page when the user's role id is "1", "2" or "3". initData checks connectivity and
 * rebuilds the adapter and the parallel title and fragment lists. It then takes the role from
 * preferences, or, for a logged-in user with no stored role, from a network request whose success
 * callback finishes the same pager setup and stores the role. A user who is not logged in and has
 * no stored role gets the three pages. isNetError makes onResume retry after an offline start, and
 * an ApplyEvent asking to jump moves the pager to the third page.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseFragment;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.NetUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.common.widget.ScrollableLayout;
import com.dallaro.createyouth.home.adapter.FragmentTabAdapter;
import com.dallaro.createyouth.home.ui.NotifyActivity;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.match.eventbus.ApplyEvent;
import com.dallaro.createyouth.match.fragment.HotProjectFragment;
import com.dallaro.createyouth.match.fragment.MatchBigImgFragment;
import com.dallaro.createyouth.match.fragment.MatchManagerFragment;
import com.dallaro.createyouth.match.fragment.MyApplyFragment;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.result.UserRoleResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchFragment extends BaseFragment {
   @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    XTabLayout tabLayout;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    private List<String> titles = new ArrayList<>();
    private String userRole;
    private FragmentTabAdapter adapter;
    /**
     * Starts true, so onResume calls initData until one run gets past the network check and sets
     * it to false.
     */
    private boolean isNetError = true;
    /**
     * Mirrors the adapter's pages in order: index 0 must be a ScrollableContainer, and index 3
     * exists only for the roles that get the management page.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    public static MatchFragment newInstance() {
       return new MatchFragment();
    }

    @Override
    protected int getLayoutResId() {
       return R.layout.fragment_match;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        if (NetUtils.getNetStatus(getActivity()) == NetUtils.NETWORK_NONE) {//无网络
            ToastUtils.showToast(getActivity(), Config.initErrorCodes().get(BaseObserver.NETWORK_ERROR));
            isNetError = true;
            onShowFailed();
            return;
        }
        isNetError = false;
        // Clearing both lists and creating a new adapter lets repeated runs (resume retry, forced
        // refresh) start again from three pages instead of appending to the old ones.
        fragmentList.clear();
        titles.clear();
        adapter = null;
        adapter = new FragmentTabAdapter(getChildFragmentManager());
        adapter.clear();
        adapter.addFragment(MatchBigImgFragment.newInstance());
        adapter.addFragment(HotProjectFragment.newInstance());
        adapter.addFragment(MyApplyFragment.newInstance());
        // The pages are read back from the adapter, so fragmentList holds the same instances the
        // pager shows.
        fragmentList.add(adapter.getItem(0));
        fragmentList.add(adapter.getItem(1));
        fragmentList.add(adapter.getItem(2));
        titles.add("赛事");
        titles.add("往届项目");
        titles.add("我的报名");
        userRole = PrefUtils.getInstance(getActivity()).getUserRole();
        // Three paths: no stored role and logged in fetches the role first; no stored role and not
        // logged in shows three pages now; a stored role decides about the fourth page now.
        if (TextUtils.isEmpty(userRole)){
            if (PrefUtils.getInstance(getActivity()).isLogin()){
                // Pager setup happens later in the request callback; until it succeeds, the pager
                // has no adapter.
                getUserRole(PrefUtils.getInstance(getActivity()).getToken());
            }else{
                adapter.addTitles(titles);
                viewpager.setAdapter(adapter);
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
                tabLayout.setupWithViewPager(viewpager);
                viewpager.setCurrentItem(0);
            }
        }else{
            // Example: a stored role "2" gives four titles and four pages, with the management
            // page at index 3; role "5" leaves three.
            if (userRole.equals("3")||userRole.equals("1")||userRole.equals("2")){
                titles.add("大赛管理");
                fragmentList.add(MatchManagerFragment.newInstance());
                adapter.addFragment(fragmentList.get(3));
            }
            // The same setup sequence as the not-logged-in branch, run after the optional fourth
            // page is added.
            adapter.addTitles(titles);
            viewpager.setAdapter(adapter);
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
            tabLayout.setupWithViewPager(viewpager);
            viewpager.setCurrentItem(0);
        }
        // Reached on every online path, including before the asynchronous role request finishes.
        imgMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_msg) {
            startActivity(NotifyActivity.createIntent(getActivity()));

        }

    }
    /**
     * Fetches the role for the given token, using the thread scheduling from the host activity's
     * setThread; the cast requires the host to be a BaseActivity. On success it repeats the
     * role-based tab setup and stores the role, so later runs of initData read it from preferences
     * and skip the request.
     */
    private void getUserRole(String token) {
        RetrofitFactory.getInstance()
                .API()
                .getUserRole(UserTokenDTO.params(token))
                .compose(((BaseActivity)getActivity()).setThread())
                .subscribe(new BaseObserver<UserRoleResult>(){

                    @Override
                    protected void onSuccess(BaseEntity<UserRoleResult> userEntity) throws Exception {
                        // A response that is not a success falls through without touching the
                        // pager.
                        if (userEntity.isSuccess()) {
                            userRole = userEntity.getData().getRoleId();
                            LogUtils.v("userRole",userRole);
                            if (userRole.equals("3")||userRole.equals("1")||userRole.equals("2")){
                                titles.add("大赛管理");
                                fragmentList.add(MatchManagerFragment.newInstance());
                                adapter.addFragment(fragmentList.get(3));
                            }
                            adapter.addTitles(titles);
                            viewpager.setAdapter(adapter);
                            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
                            tabLayout.setupWithViewPager(viewpager);
                            viewpager.setCurrentItem(0);
                            // The role is saved only after the pager is set up from it.
                            PrefUtils.getInstance(getActivity()).setUserRole(userEntity.getData().getRoleId());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserRoleResult> userEntity) throws Exception {
                        super.onCodeError(userEntity);
                        // Server-side error codes are passed to LoginErrorUtils with the response
                        // status and message.
                        LoginErrorUtils.accountLoginError(getActivity(), userEntity.getStatus(), userEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        // A transport failure only shows a toast; isNetError is already false, so
                        // onResume does not retry.
                        ToastUtils.showToast(getActivity(), throwable.getMessage());
                    }

                });
    }


    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only after an offline start; once a load has passed the network check, resuming
        // leaves the pages as they are.
        if (isNetError) {
            initData();
        }
    }

    /**
     * 申请赛事
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyEvent(ApplyEvent event) {
        Log.e("987654321","ok");
        // The 100 ms post delays the page switch; index 2 is the third page added in initData,
        // MyApplyFragment.
        if (event.isJumpMyApply()){
            viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewpager.setCurrentItem(2);
                }
            }, 100);
        }
    }
}
