/*
 * Shows the paged ability list for one organization. The name filter and organization id come from
 * the arguments, and getNewData sends both with the current start offset. Lazy loading,
 * pull-to-refresh, forced refresh and load-more all go through getNewData. The adapter, the
 * refresh flag and the paging counters are shared with BaseListFragment.
 */
package com.dallaro.createyouth.resource.fragment;

import android.os.Bundle;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.resource.adapter.AbleListAdapter;
import com.dallaro.createyouth.resource.dto.AbleListDTO;
import com.dallaro.createyouth.resource.entity.AbleItem;
import com.dallaro.createyouth.resource.result.AbleListResult;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AbleListFragment extends BaseListFragment {

    private List<AbleItem> ableItems;
    private String content;
    /**
     * The organization id sent as trentalId in each request; an absent argument becomes an empty
     * string.
     */
    private String orgId;

    /**
     * Create the fragment only through this method, since onLazyLoad reads both values from
     * getArguments().
     */
    public static AbleListFragment newInstance(String content,String orgId) {

        AbleListFragment fragment = new AbleListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("orgId",orgId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onLazyLoad() {
        content = getArguments().getString("content", "");
        // Both values must be read before getNewData, because the request body is built from these
        // fields.
        orgId = getArguments().getString("orgId", "");
        getNewData();
    }

    @Override
    public void initView() {
        super.initView();
        //改成适配器的需求
        if (mAdapter == null) {
            // Unlike AbleFragment, no header is added, so list positions start directly with
            // items.
            mAdapter = new AbleListAdapter(getActivity());
            mAdapter.setMore(R.layout.layout_load_more, this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            // Reattaches the kept adapter after the view is rebuilt, keeping its items.
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }


        //item点击事件
        ((AbleListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {

                //说明点到的是头布局
                if (position == 0) {
                    return;
                }

                //说明点到尾布局或者底布局
                if (mAdapter.getHeaderCount() == 0) {//没有header
                    //最后一个条目
                    if (position == mAdapter.getCount()) {
                        return;
                    }
                } else {
                    //最后一个条目
                    if (position == mAdapter.getCount() + 1) {
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
        // The base call runs before the request, so any reset of the paging state takes effect
        // first.
        getNewData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getNewData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getNewData();
    }

    private void getData() {

        //加载数据
        ableItems = new ArrayList<>();

        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载的时候清空数据集合
                if (isRefresh) {
                    mAdapter.clear();
                }

                for (int i = 0; i < 5; i++) {
                    AbleItem allItem = new AbleItem();
                    allItem.setTitle("研究和试验发展");
                    allItem.setCompany("示例制造企业");
                    allItem.setStyle("截止时间：2019-3-1");
                    ableItems.add(allItem);
                }

                mAdapter.addAll(ableItems);
            }
        }, 1000);
    }

    /**
     * The host must be a BaseActivity for the setThread cast; the request uses a fixed size of 10
     * and the current start.
     */
    private void getNewData() {

        //请求数据
        RetrofitFactory.getInstance().API().ableList(AbleListDTO.params(content,orgId,start, 10))
                .compose(((BaseActivity) getActivity()).<BaseEntity<AbleListResult>>setThread())
                .subscribe(new BaseObserver<AbleListResult>() {

                    @Override
                    protected void onSuccess(BaseEntity<AbleListResult> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            //加载的时候清空数据集合
                            if (isRefresh) {
                                // Clearing happens only when refreshing, so load-more appends to
                                // the current rows.
                                mAdapter.clear();
                            }

                            setDataResult(baseResponse.getData().getAbleItems());
                            // Worked example: after page 3 with pageSize 10, start becomes 20 for
                            // the next request.
                            start = pageNo * pageSize - pageSize;

                            //是否还有下一页
                            if (!baseResponse.getData().isHasNextPage()) {
                                // With no next page, loading more stops and the no-more layout is
                                // shown.
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AbleListResult> baseResponse) throws Exception {
                        super.onCodeError(baseResponse);
                        ToastUtils.showToast(getActivity(), baseResponse.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }
}
