/*
 * Lists the organisations tied to the saved user token, filtered by a search key from the
 * arguments and fetched whole in one request whose rows replace the list on refresh. Tapping a row
 * opens CtdDetailsActivity with a detail-page URL built from the host, the row id and, when logged
 * in, the token. It also passes the row's id, admin flag and adoption flag. The list reloads
 * through onRefresh when a RefreshEvent names COMPANY_LIST with its flag set, or when a LoginEvent
 * reports a login. Both handlers run on the main thread.
 */
package com.dallaro.createyouth.user.fragment;

import android.os.Bundle;
import android.util.Log;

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
import com.dallaro.createyouth.user.adapter.CompanyListAdapter;
import com.dallaro.createyouth.user.dto.MyCompanyDTO;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.eventbus.RefreshEvent;
import com.dallaro.createyouth.user.ui.CtdDetailsActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构列表
 */
public class JoinCompanyListFragment extends BaseListFragment {


    /**
     * url is rebuilt on every tap, and token is re-read from preferences on every request.
     */
    private String key, url, token;

    public static JoinCompanyListFragment newInstance(String key) {
        JoinCompanyListFragment fragment = new JoinCompanyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // An absent key becomes the empty string; before this runs key is null, so an earlier
        // refresh sends null.
        key = getArguments().getString("key", "");
        getMyData();
    }

    @Override
    public void initView() {
        super.initView();

        if (mAdapter != null) {
            // A reused adapter keeps its rows and is attached again to the rebuilt view.
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            mAdapter = new CompanyListAdapter(getActivity());
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }


        ((CompanyListAdapter) mAdapter)
                .setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
                    @Override
                    public void onItemClick(int position, BaseViewHolder holder) {
                        // A position equal to the item count has no data row, so the tap is
                        // ignored before getItem is called.
                        if (mAdapter.getCount() == position) {
                            return;
                        }
                        // With id 42 and token t, the logged-in URL is BASE_HOST_URL + orgDetail +
                        // "42&userToken=t"; when logged out it ends at "42".
                        if (PrefUtils.getInstance(getActivity()).isLogin()) {
                            url = Config.BASE_HOST_URL + H5Url.orgDetail + ((CompanyListAdapter) mAdapter).getItem(position).getId() + "&userToken=" + PrefUtils.getInstance(getActivity()).getToken();
                        } else {
                            url = Config.BASE_HOST_URL + H5Url.orgDetail + ((CompanyListAdapter) mAdapter).getItem(position).getId();
                        }
                        // These three row values go to the detail screen along with the fixed
                        // title.
                        String orgId = ((CompanyListAdapter) mAdapter).getItem(position).getId();
                        String isAdmin = ((CompanyListAdapter) mAdapter).getItem(position).getIsAdmin();
                        String isAdopt = ((CompanyListAdapter) mAdapter).getItem(position).getIsAdopt();
                        startActivity(CtdDetailsActivity.createIntent(getActivity(),
                                url, "企业详情", orgId, isAdmin, isAdopt));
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

        // Read per request, so a login or logout takes effect on the next refresh.
        token = PrefUtils.getInstance(getActivity()).getToken();
        RetrofitFactory.getInstance()
                .API()
                .myJoinedOrgList(MyCompanyDTO.params(token, key))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<List<CompanyItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<CompanyItem>> baseEntity)
                            throws Exception {
                        // A response whose isSuccess is false leaves the list untouched. Otherwise
                        // a refresh clears the old rows before setDataResult adds the new ones.
                        if (baseEntity.isSuccess()) {
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<CompanyItem>> baseEntity)
                            throws Exception {
                        super.onCodeError(baseEntity);
                        // Stops the pull spinner, then lets LoginErrorUtils act on the status code
                        // and message.
                        recyclerViewHomeCheck.setRefreshing(false);
                        LoginErrorUtils
                                .accountLoginError(getActivity(), baseEntity.getStatus(),
                                        baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Ends the first load's progress view and, as in onCodeError, the refresh
                        // spinner.
                        recyclerViewHomeCheck.showRecycler();
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Only COMPANY_LIST events with the refresh flag set trigger a reload. COMPANY_LIST2 and
        // SCHOOL_LIST are ignored, and a null event name throws.
        if (refreshEvent.isSuccess(RefreshEvent.COMPANY_LIST)) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Logs a fixed tag at error level for every LoginEvent, before isLogin is checked.
        Log.e("60111901", "ok");
        // Only an event whose isLogin is true triggers a reload.
        if (loginEvent.isLogin()) {
            onRefresh();
        }
    }

}
