/*
 * Fetches one organization's members for the isAdopt filter given to newInstance and shows them
 * through a MemberList2Adapter. The arguments bundle carries orgId and isAdopt into the fields set
 * by initView, and every load path ends in getMyData. The lazy first load, a pull-to-refresh and a
 * forced refresh all send the same request with the same two values. Only one request's rows are
 * ever shown, because the load-more footer is stopped without fetching more.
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
import com.dallaro.createyouth.user.adapter.MemberList2Adapter;
import com.dallaro.createyouth.user.dto.MemberDTO;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * Member list for one organization, filtered by isAdopt. A server error code or a network failure
 * switches the list to its error view.
 */
public class MemberList2Fragment extends BaseListFragment {


    private String isAdopt;
    private String orgId;
    private String isAdmin;

    /**
     * Both values go into the arguments bundle under the same keys initView uses to read them
     * back.
     */
    public static MemberList2Fragment newInstance(String orgId,String isAdopt) {
        MemberList2Fragment fragment = new MemberList2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgId",orgId);
        bundle.putString("isAdopt",isAdopt);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // The progress view is shown before the request starts, and the list or the error view
        // later replaces it.
        recyclerViewHomeCheck.showProgress();
        getMyData(orgId,isAdopt);
        LogUtils.i("orgId",orgId);
    }

    @Override
    public void initView() {
        super.initView();
        // The null default means a missing argument leaves the field null, and null is then passed
        // to the adapter and to the request parameters.
        isAdopt=getArguments().getString("isAdopt",null);
        orgId=getArguments().getString("orgId",null);

        // If the adapter outlived an earlier view it is only reattached, which keeps its data;
        // footers and the load-more listener are set only when it is first created.
        if (mAdapter != null) {
            recyclerViewHomeCheck.setAdapter(mAdapter);
        } else {
            mAdapter = new MemberList2Adapter(getActivity(),orgId);
            mAdapter.setMore(R.layout.layout_load_more,(RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapter(mAdapter);
        }

        ((MemberList2Adapter)mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                // With n members, the data rows take positions 0 to n-1, so a click at position n,
                // which lies past the last row, is ignored.
                if(position==mAdapter.getCount()){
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
        // The filter comes from the fields, so a forced refresh repeats the first query exactly.
        getMyData(orgId,isAdopt);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyData(orgId,isAdopt);
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        // The footer is stopped at once, so reaching the end of the list never starts a second
        // request.
        mAdapter.stopMore();
    }

    private void getMyData(String orgId,String isAdopt) {
        // The activity cast requires a BaseActivity host; the request takes the two filters, with
        // null as the third params argument.
        RetrofitFactory.getInstance().API().getUserListOrg(MemberDTO.params(orgId,isAdopt,null))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<List<MemberItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MemberItem>> entity) throws Exception {
                        if (entity.isSuccess()) {
                            // A refresh clears the adapter before the result is set, so old rows
                            // do not stay above the new ones.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(entity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<MemberItem>> entity) throws Exception {
                        super.onCodeError(entity);
                        // Concatenating with an empty string turns a null message into the text
                        // null.
                        ToastUtils.showToast(getActivity(),""+ entity.getMsg());
                        // A server error code shows the error view, and so does a network
                        // failure in onFailure; either ends the progress view and the refresh.
                        recyclerViewHomeCheck.showError();
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        recyclerViewHomeCheck.showError();
                    }
                });

    }
}
