/*
 * Shows a paged list of fund items from the ctjjList API, with no search filter and no header.
 * onLazyLoad, onRefresh, onForceRefresh and onMoreShow all lead to getMyData, which sends the
 * inherited start offset. On success, getMyData clears the adapter if refreshing, hands the page
 * to the base class, recomputes start, and stops load-more when the server reports no next page.
 * Failures show a toast, end the spinner and pause load-more.
 */
package com.dallaro.createyouth.home.fragment;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.MoneyListAdapter;
import com.dallaro.createyouth.home.dto.ExpertPageNumDTO;
import com.dallaro.createyouth.home.result.BaseMoneyListResult;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * @desc: 资金
 */

public class MoneyListFragment extends BaseListFragment {
    /**
     * Takes no arguments, so no Bundle is set.
     */
    public static MoneyListFragment newInstance() {
        return new MoneyListFragment();
    }

    @Override
    public void onLazyLoad() {
        getData();

    }

    /**
     * Only forwards to getMyData, so every load path uses the same request.
     */
    private void getData() {
        getMyData();
    }

    @Override
    public void initView() {
        super.initView();

        // An adapter kept from an earlier view is attached again instead of being rebuilt.
        if (mAdapter == null) {
            mAdapter = new MoneyListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);
            // Passing this as the listener is what makes onMoreShow run when the footer appears.
            mAdapter.setMore(R.layout.layout_load_more, this);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }
        ((MoneyListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            // Clicks are received but do nothing.
            @Override
            public void onItemClick(int position, BaseViewHolder baseViewHolder) {
            }
        });

    }


    /**
     * A forced refresh reloads from the server just like a pull-to-refresh.
     */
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
        getMyData();
    }


    /**
     * The empty second parameter means no search filter.
     */
    private void getMyData() {
        RetrofitFactory.getInstance().API()
                .ctjjList(ExpertPageNumDTO.params("" + start, ""))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<BaseMoneyListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<BaseMoneyListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // A refresh replaces the list instead of appending to it.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData().getMoneyItems());
                            // start becomes (pageNo - 1) * pageSize; for example, pageNo 2 with
                            // pageSize 10 gives 10.
                            start = pageNo * pageSize - pageSize;
                            // With no next page, load-more stops, so onMoreShow stops requesting.
                            if (!baseEntity.getData().isHasNextPage()) {
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<BaseMoneyListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(getActivity(), "" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Ends the spinner and pauses load-more so that a later scroll can retry.
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        recyclerViewHomeCheck.setRefreshing(false);
                        mAdapter.pauseMore();
                    }
                });

    }
}
