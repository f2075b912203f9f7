/*
 * Shows the member list of one organisation, fetched in a single request filtered by organisation
 * id and adoption flag with no user name. initView reads both filters from the arguments and
 * builds or reuses the adapter. onLazyLoad then shows progress and starts the first fetch, and
 * onRefresh and onForceRefresh repeat it. A successful response clears the list when isRefresh is
 * set before setDataResult runs. A server error or a failed request shows a toast and the error
 * view.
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
import com.dallaro.createyouth.user.adapter.MemberCtd2ListAdapter;
import com.dallaro.createyouth.user.dto.MemberDTO;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MemberCtd2ListFragment extends BaseListFragment {

    private String orgId, isAdopt;
    /**
     * Both values go into the arguments bundle and are read back with null defaults in initView.
     */
    public static MemberCtd2ListFragment newInstance(String orgId, String isAdopt) {
        MemberCtd2ListFragment fragment = new MemberCtd2ListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putString("isAdopt", isAdopt);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // Relies on initView having already stored orgId and isAdopt; otherwise the request sends
        // nulls.
        recyclerViewHomeCheck.showProgress();//显示进度条
        getMyData(orgId,isAdopt);//获取数据
        LogUtils.i("orgId", orgId);
    }

    @Override
    public void initView() {
        super.initView();
        // Read before the adapter is built because MemberCtd2ListAdapter takes the organisation
        // id.
        isAdopt = getArguments().getString("isAdopt", null);
        orgId = getArguments().getString("orgId", null);
        if (mAdapter != null) {
            // A reused adapter keeps its rows and load-more setup and is simply attached to the
            // new view.
            recyclerViewHomeCheck.setAdapter(mAdapter);
        } else {
            mAdapter = new MemberCtd2ListAdapter(getActivity(),orgId);
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapter(mAdapter);
        }
        ((MemberCtd2ListAdapter) mAdapter)
                .setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {

                    @Override
                    public void onItemClick(int position, BaseViewHolder holder) {
                        // A position equal to the item count has no data row, so nothing is read
                        // for it.
                        if (position== mAdapter.getCount()) {
                            return;
                        }
                        String url=Config.BASE_HOST_URL+H5Url.userDetail+((MemberCtd2ListAdapter) mAdapter).getItem(position).getUserId();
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
        // Load-more stops at once because the request has no page argument and returns the full
        // list.
        mAdapter.stopMore();
    }

    private void getMyData(String orgId,String isAdopt) {
        RetrofitFactory.getInstance()
                .API()
                .getUserListOrg(MemberDTO.params(orgId,isAdopt,null))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<List<MemberItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MemberItem>> baseEntity)
                            throws Exception {
                        // A response whose isSuccess is false changes nothing here. Otherwise a
                        // refresh clears the old rows first so the new ones replace them.
                        if (baseEntity.isSuccess()) {
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<MemberItem>> baseEntity)
                            throws Exception {
                        super.onCodeError(baseEntity);
                        // The empty-string concatenation turns a null message into the text
                        // "null".
                        ToastUtils.showToast(getActivity(), baseEntity.getMsg() + "");
                        recyclerViewHomeCheck.showError();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failed request ends in the same error view as a server error code.
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        recyclerViewHomeCheck.showError();
                    }



                });
    }

}
