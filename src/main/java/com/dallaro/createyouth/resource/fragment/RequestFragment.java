/*
 * Shows a paged list of requirements fetched from the server, filtered by a keyword from the
 * fragment arguments. initView builds the adapter once with load-more and no-more footers and a
 * search header. onLazyLoad reads the keyword, removes the header when one is set, and requests
 * the first page. Refresh, forced refresh and the load-more footer all call getNewData, which asks
 * for ten items from the current offset, adds them and advances the offset.
 */
package com.dallaro.createyouth.resource.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.dallaro.createyouth.user.ui.SearchAllActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class RequestFragment extends BaseListFragment {

    /**
     * The keyword is stored under the key content; an empty string gives the unfiltered list with
     * its search header.
     */
    public static  RequestFragment newInstance(String content) {
        RequestFragment fragment =  new RequestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<RequestItem> requestItems;
    /**
     * Keyword sent with each request; it starts empty, so a request made before onLazyLoad still
     * sends a non-null value.
     */
    private String content="";

    @Override
    public void onLazyLoad() {
        // A non-empty keyword removes the search header, leaving only the rows and the footer.
        content = getArguments().getString("content","");
        if(!TextUtils.isEmpty(content)){
            mAdapter.removeAllHeader();
        }
        getNewData();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter and header are built only on the first call; after view recreation the
        // existing adapter is simply attached to the new RecyclerView.
        if (mAdapter == null) {
            mAdapter = new RequestListAdapter(getActivity());
            // Passing this makes the load-more footer call onMoreShow when shown, which fetches
            // the next page.
            mAdapter.setMore(R.layout.layout_load_more, this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
            // Search header sharing the park list's layout; tapping it opens the global search
            // with the requirement type and the hint text as prompt.
            mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    return LayoutInflater.from(getActivity()).inflate(R.layout.view_garden_header, parent, false);
                }

                @Override
                public void onBindView(View headerView) {
                    final TextView textView = headerView.findViewById(R.id.search);
                    textView.setHint("搜索需求名称");
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(SearchAllActivity.createIntent(getActivity(),"requirement",textView.getHint().toString()));
                        }
                    });
                }
            });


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
        // Requests ten items starting at start for the keyword; the cast requires the host
        // activity to be a BaseActivity, whose setThread transformer is applied.
        RetrofitFactory.getInstance().API().requestList(RequestListDTO.params(content,start,10))
                .compose(((BaseActivity) getActivity()).<BaseEntity<RequestListResult>>setThread())
                .subscribe(new BaseObserver<RequestListResult>() {
                    @Override
                    protected void onSuccess( BaseEntity<RequestListResult> baseEntity) throws Exception {
                        // A response whose success flag is false leaves the list unchanged.
                        if (baseEntity.isSuccess()) {
                            // A refresh clears existing rows first, so the new page replaces the
                            // list instead of being added to it.
                            if (isRefresh)
                                mAdapter.clear();
                            setDataResult(baseEntity.getData().getRequestItems());
                            // Next offset is (pageNo - 1) * pageSize, the value the next
                            // getNewData call sends; e.g. pageNo 2 and pageSize 10 give 10.
                            start =(pageNo * pageSize - pageSize);
                            LogUtils.v("Number",mAdapter.getCount()+"");
                            // No further page on the server stops load-more on the adapter.
                            if(!baseEntity.getData().isHasNextPage()){
                                mAdapter.stopMore();
                            }
                            }
                    }

                    @Override
                    protected void onCodeError( BaseEntity<RequestListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null to the toast.
                        ToastUtils.showToast(getActivity(),baseEntity.getMsg()+"");

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network or other failure: the exception message is shown.
                        ToastUtils.showToast(getActivity(),e.getMessage());

                    }
                });
    }


}
