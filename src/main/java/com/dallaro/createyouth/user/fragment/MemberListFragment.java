/*
 * Loads one organization's members for the given orgId and isAdopt and binds them to a
 * MemberListAdapter. newInstance keeps both values as arguments, and initView copies them to
 * fields before it builds or reattaches the adapter. The lazy load, a pull-to-refresh and a forced
 * refresh all call getMyData with those fields. That method either replaces or sets the adapter
 * data, or it toasts the error and shows the error view.
 */
package com.dallaro.createyouth.user.fragment;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.adapter.MemberListAdapter;
import com.dallaro.createyouth.user.dto.MemberDTO;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MemberListFragment extends BaseListFragment {

    private String isAdopt;
    private String orgId;


    public static MemberListFragment newInstance(String orgId, String isAdopt) {
        MemberListFragment fragment = new MemberListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putString("isAdopt", isAdopt);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // The progress view comes first, so the list shows a loading state until the response or
        // an error callback changes it.
        recyclerViewHomeCheck.showProgress();
        getMyData(orgId, isAdopt);
        LogUtils.i("orgId", orgId);
    }

    @Override
    public void initView() {
        super.initView();

       // Arguments are read before the adapter is created because orgId is passed to its
       // constructor; a missing key gives null.
       isAdopt = getArguments().getString("isAdopt", null);
       orgId = getArguments().getString("orgId", null);

        // Reattaching an existing adapter keeps its rows; only a new adapter gets the load-more
        // listener and the load-more and no-more footer layouts.
        if (mAdapter != null) {
            recyclerViewHomeCheck.setAdapter(mAdapter);
        } else {
            mAdapter = new MemberListAdapter(getActivity(), orgId);
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapter(mAdapter);
        }

        ((MemberListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                // Data rows occupy positions 0 to count-1, so with 5 members a click reported at
                // position 5 is dropped.
                if (position == mAdapter.getCount()) {
                    return;
                }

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
        // Forced and ordinary refreshes send the same query as the first load, built from the
        // fields set in initView.
        getMyData(orgId, isAdopt);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyData(orgId, isAdopt);
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        // No next page is fetched here; stopping the footer right away leaves the list with a
        // single response.
        mAdapter.stopMore();
    }

    private void getMyData(String orgId, String isAdopt) {
        // The BaseActivity cast fails with a ClassCastException under any other host activity.
        RetrofitFactory.getInstance().API().getUserListOrg(MemberDTO.params(orgId, isAdopt, null))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<List<MemberItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MemberItem>> entity) throws Exception {
                        if (entity.isSuccess()) {
                            // Clearing before a refresh makes the new response replace the list
                            // instead of following the earlier rows.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(entity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<MemberItem>> entity) throws Exception {
                        super.onCodeError(entity);
                        // Prefixing an empty string makes a null message show as the text null.
                        ToastUtils.showToast(getActivity(), "" + entity.getMsg());
                        recyclerViewHomeCheck.showError();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // Both error callbacks end the same way: a toast and the error view.
                        recyclerViewHomeCheck.showError();
                    }
                });
    }
}
