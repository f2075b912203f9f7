/*
 * Shows the companies returned by myCreatedOrgList for the saved login token and a key taken from
 * the arguments, in a MyCompanyListAdapter. The key is read in onLazyLoad, and the token is read
 * again on each request, so refreshes use the current login state. Tapping a row opens
 * CtdDetailsActivity with a detail page address built from the company id. An empty result posts a
 * MyComEvent(0), and EventBus subscriber methods on the main thread call onRefresh when a
 * RefreshEvent for COMPANY_LIST, a LoginEvent reporting login or a CtdEvent asking for a refresh
 * arrives.
 */
package com.dallaro.createyouth.user.fragment;

import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.user.adapter.MyCompanyListAdapter;
import com.dallaro.createyouth.user.dto.MyCompanyDTO;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.dallaro.createyouth.user.eventbus.CtdEvent;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.eventbus.MyComEvent;
import com.dallaro.createyouth.user.eventbus.RefreshEvent;
import com.dallaro.createyouth.user.ui.CtdDetailsActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCompanyListFragment extends BaseListFragment {
    /**
     * Set on each row click and then handed to the detail activity.
     */
    private String url;
    private String key;
    /**
     * Refreshed from PrefUtils at the start of every request rather than kept from an earlier one.
     */
    private String token;

    public static MyCompanyListFragment newInstance(String key) {
        MyCompanyListFragment fragment = new MyCompanyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // The empty-string default gives an empty key, not null, when the argument is missing; it
        // is read here, so onRefresh and onForceRefresh reuse the value from the first lazy load.
        key=getArguments().getString("key","");
        getMyData();
    }

    @Override
    public void initView() {
        super.initView();

        // setAdapterWithProgress shows the progress view while attaching, which is why onLazyLoad
        // does not call showProgress; an existing adapter is reattached with its rows.
        if (mAdapter != null) {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            mAdapter = new MyCompanyListAdapter(getActivity());
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((MyCompanyListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                LogUtils.v("position", position + "");
                LogUtils.v("position2", mAdapter.getAllData().size() + "");
                // With 3 companies, the rows are at positions 0 to 2, so a click at position 3,
                // equal to the data size, returns early.
                if (mAdapter.getAllData().size() == position) {
                    return;
                }
                // logged-in users get their token appended to the detail page URL
                if (PrefUtils.getInstance(getActivity()).isLogin()) {
                    // For a company id of 42 and a token abc, the address ends in
                    // 42&userToken=abc, so the path in orgDetail must already end in a query that
                    // this parameter can follow.
                    url = Config.BASE_HOST_URL + H5Url.orgDetail + ( (MyCompanyListAdapter) mAdapter).getItem(position).getId()+"&userToken="+ PrefUtils.getInstance(getActivity()).getToken();
                } else {
                    url = Config.BASE_HOST_URL + H5Url.orgDetail + ( (MyCompanyListAdapter) mAdapter).getItem(position).getId();
                }
                // The id is fetched again for the intent, separately from its use in the address.
                String orgId= ( (MyCompanyListAdapter) mAdapter).getItem(position).getId();

                startActivity(CtdDetailsActivity.createIntent(
                        getActivity(), url, "企业详情",orgId,"1","1"));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
        getMyData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        mAdapter.stopMore();
    }

    private void getMyData() {
        // Reading the token here means a refresh after the login event sends the new token.
        token=PrefUtils.getInstance(getActivity()).getToken();
        RetrofitFactory.getInstance().API().myCreatedOrgList(MyCompanyDTO.params(token,key))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<List<CompanyItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<CompanyItem>> entity) throws Exception {
                        if (entity.isSuccess()) {
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            // The event is posted whether the data is null or empty, and before
                            // setDataResult runs.
                            if(entity.getData()==null||entity.getData().size()==0){
                                EventBus.getDefault().post(new MyComEvent(0));
                            }
                            setDataResult(entity.getData());
                        }
                    }
                    @Override
                    protected void onCodeError(BaseEntity<List<CompanyItem>> entity) throws Exception {
                        super.onCodeError(entity);
                        // Only the refresh spinner is stopped here, and the status and message go
                        // to LoginErrorUtils to handle account errors.
                        recyclerViewHomeCheck.setRefreshing(false);
                        LoginErrorUtils.accountLoginError(getActivity(), entity.getStatus(),entity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Ends the first load's progress view and the refresh spinner.
                        recyclerViewHomeCheck.showRecycler();
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }


    /**
     * EventBus delivers on the main thread because of ThreadMode.MAIN, which makes it safe to call
     * onRefresh and touch the list views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event){
        Log.e("9090","ok");
        // Only refresh events flagged for COMPANY_LIST reload this list; others are ignored.
        if(event.isSuccess(RefreshEvent.COMPANY_LIST)){
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        Log.e("9011190","ok");
        // A login event reloads the list only when it reports a login, and the reload then picks
        // up the new token.
        if(event.isLogin()){
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCtdEvent(CtdEvent event) {
        Log.e("9001", "ok");
        // A CtdEvent reloads the list only when its refresh flag is set.
        if (event.isRefresh()) {
            onRefresh();
        }
    }
}
