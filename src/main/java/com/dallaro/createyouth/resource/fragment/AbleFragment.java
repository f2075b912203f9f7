/*
 * Shows a paged list of abilities, with a search box header that opens SearchAllActivity. Lazy
 * loading, pull-to-refresh, forced refresh and the load-more footer all lead to getNewData. That
 * method posts the current name filter and start offset, then fills the adapter from the result.
 * The adapter, the refresh flag and the paging counters are shared with BaseListFragment.
 */
package com.dallaro.createyouth.resource.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.dallaro.createyouth.user.ui.SearchAllActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class AbleFragment extends BaseListFragment {

    private List<AbleItem> ableItems;
    /**
     * The name filter read from the arguments and sent with each request; an absent argument
     * becomes an empty string.
     */
    private String content;

    /**
     * The fragment must be created here, because onLazyLoad reads getArguments() and would throw
     * NullPointerException if no arguments were set.
     */
    public static AbleFragment newInstance(String content) {

        AbleFragment fragment = new AbleFragment();

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onLazyLoad() {
        content = getArguments().getString("content", "");
        // When a search term is passed, the search header is removed, so the list shows results
        // only.
        if (!TextUtils.isEmpty(content)) {
            mAdapter.removeAllHeader();
        }
        // The first request runs on lazy load, not in initView, so the arguments have been read
        // before the request uses content.
        getNewData();
    }

    @Override
    public void initView() {
        super.initView();
        //改成适配器的需求
        if (mAdapter == null) {
            // The adapter is created once and kept. If the view is rebuilt, the same adapter, with
            // its items and header, is attached again.
            mAdapter = new AbleListAdapter(getActivity());
            // Passing this fragment as the load-more listener makes the footer call onMoreShow,
            // which requests the next page.
            mAdapter.setMore(R.layout.layout_load_more, this);
            // The no-more layout replaces the footer once stopMore is called after the last page.
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);

            //添加头部
            mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    // The header is inflated against the parent without attaching it, so the
                    // adapter adds it itself.
                    return LayoutInflater.from(getActivity()).inflate(R.layout.view_garden_header, parent, false);
                }

                @Override
                public void onBindView(View headerView) {

                    final TextView textView = headerView.findViewById(R.id.search);

                    textView.setHint("搜索能力名称");

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The current hint text and the "ability" key go to the search screen,
                            // so it searches the same category.
                            startActivity(SearchAllActivity.createIntent(getActivity(), "ability", textView.getHint().toString()));
                        }
                    });

                }
            });
        } else {
            // Reattaches the kept adapter to the new view; the header is not added again, so it is
            // never duplicated.
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }


        //item点击事件
        ((AbleListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {

                //说明点到的是头布局
                if (position == 0) {
                    // With a header, position 0 is the header, real items run from 1 to
                    // getCount(), and getCount() + 1 is the footer. For example, 5 items put the
                    // footer at 6.
                    return;
                }

                //说明点到尾布局或者底布局
                if (mAdapter.getHeaderCount() == 0) {//没有header
                    //最后一个条目
                    if (position == mAdapter.getCount()) {
                        // Without a header, items run from 0 to getCount() - 1, so getCount() is
                        // the footer position.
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
        // The base call runs first, so any page state it resets is in place before the request
        // reads start.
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
        // Triggered by the load-more footer; the offset set by the previous response decides which
        // page is fetched.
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
     * The host activity must be a BaseActivity, because its setThread transformer is cast from
     * getActivity(); any other host throws ClassCastException.
     */
    private void getNewData() {

        //请求数据
        RetrofitFactory.getInstance().API().ableList(AbleListDTO.params(content, start, 10))
                .compose(((BaseActivity) getActivity()).<BaseEntity<AbleListResult>>setThread())
                .subscribe(new BaseObserver<AbleListResult>() {

                    @Override
                    protected void onSuccess(BaseEntity<AbleListResult> baseResponse) throws Exception {
                        // Responses that fail isSuccess leave the list untouched.
                        if (baseResponse.isSuccess()) {
                            //加载的时候清空数据集合
                            if (isRefresh) {
                                // The list is cleared only on refresh, just before the new page is
                                // added, so a refresh replaces the rows and a load-more appends.
                                mAdapter.clear();
                            }

                            setDataResult(baseResponse.getData().getAbleItems());
                            // Computed after setDataResult, from the page counters as they stand
                            // after this result is applied. With pageNo 2 and pageSize 10, start
                            // becomes 10.
                            start = pageNo * pageSize - pageSize;

                            //是否还有下一页
                            if (!baseResponse.getData().isHasNextPage()) {
                                // On the last page, loading more stops and the no-more footer is
                                // shown.
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AbleListResult> baseResponse) throws Exception {
                        super.onCodeError(baseResponse);
                        // Adding "" turns the message into a String, so a null message shows as
                        // the text "null".
                        ToastUtils.showToast(getActivity(), baseResponse.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and parsing failures show the exception message without changing
                        // the list.
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }
}
