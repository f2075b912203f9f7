/*
 * Lists an organization's members in a list fragment, with the organization and filter given by
 * orgId and isAdopt. newInstance stores both values as arguments, and initView reads them into
 * fields and builds the MemberCtdListAdapter or reattaches it. onLazyLoad, onRefresh and
 * onForceRefresh each call getMyData, which sends the getUserListOrg request. A good response
 * fills the adapter, and a server error code or a failed call shows a toast and the error view.
 * Loads depend on initView having run first, because the two fields stay null until it reads the
 * arguments.
 */
package com.dallaro.createyouth.user.fragment;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.user.adapter.MemberCtdListAdapter;
import com.dallaro.createyouth.user.dto.MemberDTO;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MemberCtdListFragment extends BaseListFragment {


    private String isAdopt;
    private String orgId;

    /**
     * The keys "orgId" and "isAdopt" must match the ones initView reads back; a null argument is
     * stored as null.
     */
    public static MemberCtdListFragment newInstance(String orgId,String isAdopt) {
        MemberCtdListFragment fragment = new MemberCtdListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putString("isAdopt", isAdopt);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // The progress view stays up until the response fills the list or an error callback swaps
        // it for the error view.
        recyclerViewHomeCheck.showProgress();
        getMyData(orgId, isAdopt);
        LogUtils.i("orgId", orgId);
    }

    @Override
    public void initView() {
        super.initView();
        // These are read before the adapter is built because the adapter's constructor takes
        // orgId; with the null default, a missing key leaves the field null.
        isAdopt = getArguments().getString("isAdopt", null);
        orgId = getArguments().getString("orgId", null);

        // A surviving adapter is only reattached, so it keeps its rows and footers; the first pass
        // creates it, passes this fragment as the load-more listener and sets both footer layouts.
        if (mAdapter != null) {
            recyclerViewHomeCheck.setAdapter(mAdapter);
        } else {
            mAdapter = new MemberCtdListAdapter(getActivity(),orgId);
            mAdapter.setMore(R.layout.layout_load_more,(RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapter(mAdapter);
        }


        ((MemberCtdListAdapter)mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                // the "load more" footer sits after the last item
                if(position==mAdapter.getCount()){
                    return;
                }
                // The detail address is the host, then the path, then the clicked member's user
                // id, all joined with no separator.
                String url = Config.BASE_HOST_URL + H5Url.userDetail + ((MemberCtdListAdapter)mAdapter).getItem(position).getUserId();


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
        // The load-more footer is stopped as soon as it shows and no further request is made, so
        // the list holds only what one request returned.
        mAdapter.stopMore();
    }

    private void getMyData(String orgId, String isAdopt) {
        // The cast means the host activity must be a BaseActivity, or a ClassCastException is
        // thrown; the third argument to params is null.
        RetrofitFactory.getInstance().API().getUserListOrg(MemberDTO.params(orgId, isAdopt,null))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<List<MemberItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MemberItem>> entity) throws Exception {
                        if (entity.isSuccess()) {
                            // On a refresh the old rows are cleared first, so the response
                            // replaces them instead of being added after them.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(entity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<MemberItem>> entity) throws Exception {
                        super.onCodeError(entity);
                        // Adding the message to an empty string means a null message shows as the
                        // text null rather than passing null to the toast.
                        ToastUtils.showToast(getActivity(), "" + entity.getMsg());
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
