/*
 * Shows a paged list of requirements narrowed by a keyword and an organisation id taken from the
 * fragment arguments. No header is added, so rows start at adapter position 0. initView attaches
 * an adapter with load-more and no-more footers, and onLazyLoad reads both arguments and loads the
 * first page. Refresh and load-more go through getNewData, which fetches ten items from the
 * current offset and advances it.
 */
package com.dallaro.createyouth.resource.fragment;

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
import com.dallaro.createyouth.resource.adapter.RequestListAdapter;
import com.dallaro.createyouth.resource.dto.RequestListDTO;
import com.dallaro.createyouth.resource.entity.RequestItem;
import com.dallaro.createyouth.resource.result.RequestListResult;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class RequestListFragment extends BaseListFragment {

    /**
     * Both values are stored under content and orgId and sent unchanged with every request; empty
     * strings are passed as they are.
     */
    public static RequestListFragment newInstance(String content,String orgId) {
        RequestListFragment fragment = new RequestListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        bundle.putString("orgId",orgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<RequestItem> requestItems;
    /**
     * Filter values stay empty until onLazyLoad reads them from the arguments.
     */
    private String content="";
    private String orgId = "";

    @Override
    public void onLazyLoad() {
        content = getArguments().getString("content","");
        orgId = getArguments().getString("orgId","");
        getNewData();
    }


    @Override
    public void initView() {
        super.initView();
        // The adapter is created once; after the view is recreated the same adapter, with its
        // loaded rows, is attached again.
        if (mAdapter == null) {
            mAdapter = new RequestListAdapter(getActivity());
            // Passing this makes the footer call onMoreShow when it appears, which requests the
            // next page.
            mAdapter.setMore(R.layout.layout_load_more, this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((RequestListAdapter)mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {

                if(position==0) return ;

                if (mAdapter.getHeaderCount() == 0) {
                    if (position == mAdapter.getCount())
                        return;
                }else {
                    if (position == mAdapter.getCount() + 1)
                        return;
                }
            }
        });
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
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

    private void getData(){
        requestItems = new ArrayList<>();
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRefresh)
                    mAdapter.clear();
                for (int i =0;i<5;i++){
                    RequestItem item = new RequestItem();
                    item.setTitle("https://img-my.csdn.net/uploads/201407/26/1406383291_6518.jpg");
                    item.setCompany("南昌线下空间");
                    item.setSendDate("发布时间：2019-1-1");
                    item.setOverDate("截止时间：2019-3-1");
                    requestItems.add(item);
                }
                mAdapter.addAll(requestItems);
            }
        }, 1000);
    }


    private void getNewData() {
        // Requests ten items from offset start, filtered by keyword and organisation id; the host
        // activity must be a BaseActivity for the cast and setThread transformer.
        RetrofitFactory.getInstance().API().requestList(RequestListDTO.params(content,orgId,start,10))
                .compose(((BaseActivity) getActivity()).<BaseEntity<RequestListResult>>setThread())
                .subscribe(new BaseObserver<RequestListResult>() {
                    @Override
                    protected void onSuccess( BaseEntity<RequestListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // On a refresh the rows are cleared so the new page replaces them;
                            // otherwise it is added after them.
                            if (isRefresh)
                                mAdapter.clear();
                            setDataResult(baseEntity.getData().getRequestItems());
                            // Next offset is (pageNo - 1) * pageSize; e.g. pageNo 3 with pageSize
                            // 10 gives 20.
                            start =(pageNo * pageSize - pageSize);
                            LogUtils.v("Number",mAdapter.getCount()+"");
                            // The server's no-next-page flag stops load-more on the adapter.
                            if(!baseEntity.getData().isHasNextPage()){
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError( BaseEntity<RequestListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // A null server message is shown as the text "null", because "" is
                        // appended.
                        ToastUtils.showToast(getActivity(),baseEntity.getMsg()+"");

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(),e.getMessage());

                    }
                });
    }
}
