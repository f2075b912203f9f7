/*
 * Shows financing projects as a paged list that loads on first display, on pull-to-refresh, on
 * forced refresh and when the load-more footer appears. Each of these triggers runs getMyData,
 * which requests the page at offset start and replaces the rows on a refresh or appends them
 * otherwise. It then recomputes start from the base class's pageNo and pageSize, and stops
 * load-more when the server reports no next page. The adapter, the paging fields and the recycler
 * view come from BaseListFragment.
 */
package com.dallaro.createyouth.home.fragment;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.RzListAdapter;
import com.dallaro.createyouth.home.dto.PageNumDTO;
import com.dallaro.createyouth.home.entity.RzItem;
import com.dallaro.createyouth.home.result.RzListResult;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资项目列表
 */
public class RzListFragment extends BaseListFragment {

    private List<RzItem> items = new ArrayList<>();

    public static RzListFragment newInstance() {
        return new RzListFragment();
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
                for(int i = 0; i < 5; i++){
                    RzItem item = new RzItem();
                    item.setImgUrl("https://pic2.zhimg.com/80/v2-50eebad7bc926562a513d9ba5720fdc3_hd.jpg");
                    item.setInfo("是噢基督教法拉克扩大开放分类啦啦啦啦啦啦");
                    item.setTitle("棍子攻击力乐郊乐郊");
                    items.add(item);
                }

                mAdapter.addAll(items);
            }
        },1000);
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is kept when the view is rebuilt, so rows already loaded are reattached
        // instead of fetched again; the no-more and load-more footers are set up only the first
        // time. The cast requires this fragment to implement RecyclerArrayAdapter.OnMoreListener,
        // whose onMoreShow is overridden below.
        if (mAdapter == null) {

            mAdapter = new RzListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((RzListAdapter)mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder baseViewHolder) {

            }
        });
    }

    @Override
    public void onForceRefresh() {
        // Each trigger calls super first, so the request reads start and isRefresh after the base
        // class has handled the event.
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
        // The offset is sent as a string, and the thread scheduling comes from the host activity,
        // which must be a BaseActivity or the cast fails.
        RetrofitFactory.getInstance().API().rzqyList(PageNumDTO.params(""+start))
                .compose(((BaseActivity)getActivity()).setThread())
                .subscribe(new BaseObserver<RzListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<RzListResult> t) throws Exception {
                        if(t.isSuccess()) {
                            // On a refresh the old rows are cleared, so the first page replaces
                            // them instead of being appended.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(t.getData().getRzItems());
                            // start becomes (pageNo - 1) * pageSize; with pageNo 3 and pageSize 10
                            // the next request starts at 20.
                            start = pageNo * pageSize - pageSize;
                            if (!t.getData().isHasNextPage()) {
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<RzListResult> t) throws Exception {
                        super.onCodeError(t);
                        ToastUtils.showToast(getActivity(), ""+t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // On failure the spinner is stopped and load-more is paused, so the list
                        // does not stay in the refreshing state or keep asking for the page that
                        // failed.
                        recyclerViewHomeCheck.setRefreshing(false);
                        mAdapter.pauseMore();
                    }
                });
    }
}
