/*
 * Lists showcased projects page by page, loading the same way as the financing list: first
 * display, pull-to-refresh, forced refresh and the load-more footer all call getMyData. The
 * response's InvestItem rows replace the list on a refresh and are appended otherwise. start then
 * moves on from pageNo and pageSize, and load-more stops once the server says there is no next
 * page. The paging fields, mAdapter and the recycler view belong to BaseListFragment.
 */
package com.dallaro.createyouth.home.fragment;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.ShowListAdapter;
import com.dallaro.createyouth.home.dto.PageNumDTO;
import com.dallaro.createyouth.home.entity.InvestItem;
import com.dallaro.createyouth.home.result.ShowListResult;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目展示列表
 */
public class ShowListFragment extends BaseListFragment {

    private List<InvestItem> items = new ArrayList<>();

    public static ShowListFragment newInstance() {
        return new ShowListFragment();
    }

    @Override
    public void onLazyLoad() {
        this.getMyData();
    }

    private void getData(){
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                items = new ArrayList<>();
                for(int i = 0; i < 3; i++){
                    InvestItem item = new InvestItem();
                    item.setTitle("基于冷聚合覆膜技术的PVC基");
                    item.setContent("首次采用冷聚合覆膜技术在 PVC 及石塑复合基材表面覆 PMMA 膜,其核心技术-PMMA 冷聚合。");
                    item.setTags("行业：制造业\n（P00225）");
                    item.setImgUrl("http://pic17.nipic.com/20111101/8730615_113658400143_2.jpg");
                    items.add(item);
                }

                mAdapter.addAll(items);
            }
        },1000);
    }

    @Override
    public void initView() {
        super.initView();
        // An existing adapter survives view recreation and is simply attached again with its rows;
        // a new one gets its footers set once. Passing this as OnMoreListener depends on the
        // fragment implementing that interface, which onMoreShow answers.
        if (mAdapter == null) {

            mAdapter = new ShowListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((ShowListAdapter)mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder baseViewHolder) {

            }
        });
    }

    @Override
    public void onForceRefresh() {
        // super runs before the request in all three handlers, so the paging state is updated
        // first.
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


    private void getMyData(){
        // PageNumDTO receives start as text, and the scheduling is applied by the hosting
        // BaseActivity.
        RetrofitFactory.getInstance().API().zsxmList(PageNumDTO.params(""+start))
                .compose(((BaseActivity)getActivity()).setThread())
                .subscribe(new BaseObserver<ShowListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShowListResult> t) throws Exception {
                        if(t.isSuccess()) {
                            // Refresh results replace the current rows instead of being added
                            // after them.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(t.getData().getInvestItems());
                            // Equivalent to (pageNo - 1) * pageSize: pageNo 2 with pageSize 10
                            // gives 10.
                            start = pageNo * pageSize - pageSize;
                            // Without a next page the footer switches to the no-more layout set in
                            // initView.
                            if (!t.getData().isHasNextPage()) {
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShowListResult> t) throws Exception {
                        super.onCodeError(t);
                        ToastUtils.showToast(getActivity(), ""+t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // A failed request ends the refresh animation and pauses load-more, so no
                        // further page is requested automatically.
                        recyclerViewHomeCheck.setRefreshing(false);
                        mAdapter.pauseMore();
                    }
                });
    }
}
