/*
 * Shows a paged list of parks fetched from the server, with an optional name filter taken from the
 * fragment arguments. initView builds the adapter once, with load-more and no-more footers and a
 * search header. onLazyLoad then reads the filter, drops the header when a filter is set, and asks
 * for the first page. Refresh, forced refresh and the load-more footer all go through getNewData,
 * which adds each page and moves the start offset. Tapping a row builds a detail address from the
 * park id and opens it in a share screen.
 */
package com.dallaro.createyouth.resource.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.result.GardenResult;
import com.dallaro.createyouth.resource.adapter.GardenListAdapter;
import com.dallaro.createyouth.resource.dto.YuanListDTO;
import com.dallaro.createyouth.resource.entity.YuanItem;
import com.dallaro.createyouth.user.ui.SearchAllActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class GardenFragment extends BaseListFragment {

    /**
     * Same as newInstance with an empty name, which leaves the list unfiltered and keeps its
     * search header.
     */
    public static  GardenFragment newInstance() {
        return newInstance("");
    }

    /**
     * The name is stored under the key parkName, which onLazyLoad reads back; an empty string
     * means no filter.
     */
    public static  GardenFragment newInstance(String name) {
        GardenFragment fragment = new GardenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parkName",name);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<YuanItem> yuanItems;

    /**
     * Detail address and id of the last tapped park, overwritten on each click just before
     * CommonShareActivity is started.
     */
    private String url;
    /**
     * Filter read from the arguments in onLazyLoad; it is sent with every list request and also
     * decides how tap positions map to list items.
     */
    private String parkName;
    private String parkId;

    @Override
    public void onLazyLoad() {
        // Arguments are read here, so parkName stays null until lazy loading runs; getNewData
        // sends whatever value the field holds when it is called.
        parkName = getArguments().getString("parkName","");
        if(!TextUtils.isEmpty(parkName)){
           // A filtered list shows no search header; the click handler relies on this when it uses
           // the tap position as the item index without subtracting one.
           mAdapter.removeAllHeader();
        }
        getNewData();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter survives view recreation: it and its header are built only on the first
        // call, and later calls just attach the existing adapter to the new RecyclerView.
        if (mAdapter == null) {
            mAdapter = new GardenListAdapter(getActivity());
            // Passing this as the listener makes the footer call onMoreShow when it comes into
            // view, which loads the next page.
            mAdapter.setMore(R.layout.layout_load_more, this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
            // Search header: tapping it opens the global search with the jidi type and the
            // header's hint text as the prompt.
            mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    return LayoutInflater.from(getActivity()).inflate(R.layout.view_garden_header, parent, false);
                }

                @Override
                public void onBindView(View headerView) {
                    final TextView textView = headerView.findViewById(R.id.search);
                    textView.setHint(getString(R.string.hint_search_key));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(SearchAllActivity.createIntent(getActivity(),"jidi",textView.getHint().toString()));
                        }
                    });
                }
            });

        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((GardenListAdapter)mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {

                // Taps on the header row are ignored.
                if(position<mAdapter.getHeaderCount()) return ;

                // Taps on the footer are ignored too: with no header the footer sits at position
                // getCount(), with one header at getCount() + 1; e.g. 10 items and one header put
                // the footer at 11.
                if (mAdapter.getHeaderCount() == 0) {
                    if (position == mAdapter.getCount())
                        return;
                }else {
                    if (position == mAdapter.getCount() + 1)
                        return;
                }

                // Logged-in and logged-out users get the same id and address here.
                if(PrefUtils.getInstance(getActivity()).isLogin()) {

                    // Without a filter the header is present, so adapter position 1 is item 0 and
                    // one is subtracted; with a filter the header was removed in onLazyLoad and
                    // the position is already the item index.
                    if(TextUtils.isEmpty(parkName)){
                        parkId = ((GardenListAdapter)mAdapter).getItem(position-1).getParkId();
                        url = Config.BASE_HOST_URL+ H5Url.parkDetail+((GardenListAdapter)mAdapter).getItem(position-1).getParkId();
                    }else {
                        parkId = ((GardenListAdapter)mAdapter).getItem(position).getParkId();
                        url = Config.BASE_HOST_URL+H5Url.parkDetail+((GardenListAdapter)mAdapter).getItem(position).getParkId();
                    }

                }else{
                    if(TextUtils.isEmpty(parkName)) {
                        parkId = ((GardenListAdapter) mAdapter).getItem(position - 1).getParkId();
                        url = Config.BASE_HOST_URL + H5Url.parkDetail + ((GardenListAdapter) mAdapter).getItem(position - 1).getParkId();
                    }else {
                        parkId = ((GardenListAdapter)mAdapter).getItem(position).getParkId();
                        url = Config.BASE_HOST_URL+H5Url.parkDetail+((GardenListAdapter)mAdapter).getItem(position).getParkId();
                    }

                }

                // Opens the detail page under the park details title, passing the park id along
                // with the address.
                startActivity(CommonShareActivity.createIntent(getActivity(),url,getString(R.string.resource_yuan_details),parkId));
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
        yuanItems = new ArrayList<>();
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRefresh)
                    mAdapter.clear();
                for (int i =0;i<5;i++){
                    YuanItem item = new YuanItem();
                    item.setImgUrl("https://img-my.csdn.net/uploads/201407/26/1406383291_6518.jpg");
                    item.setCity("北京"+i);
                    item.setGardenName("南昌线下空间");
                    item.setSite("示例省示例市示例区示例大厦1层");
                    item.setSurplus("剩余工位：50个");
                    yuanItems.add(item);
                }
                mAdapter.addAll(yuanItems);
            }
        }, 1000);
    }

    /**
     * Requests one page of parks for parkName from offset start; the cast requires the host
     * activity to be a BaseActivity, whose setThread transformer is applied to the request.
     */
    private void getNewData() {
        RetrofitFactory.getInstance().API().listPark(YuanListDTO.params(parkName,start))
                .compose(((BaseActivity) getActivity()).<BaseEntity<GardenResult>>setThread())
                .subscribe(new BaseObserver<GardenResult>() {
                    @Override
                    protected void onSuccess( BaseEntity<GardenResult> baseEntity) throws Exception {
                        // A response whose success flag is false changes nothing in the list.
                        if (baseEntity.isSuccess()) {
                            // On a refresh the old rows are cleared before the new page is added,
                            // so the list is replaced rather than extended.
                            if (isRefresh)
                                mAdapter.clear();
                            setDataResult(baseEntity.getData().getYuanItems());
                            // Offset for the next request, (pageNo - 1) * pageSize; e.g. pageNo 3
                            // and pageSize 10 give 20.
                            start = (pageNo * pageSize - pageSize);
                            // When the server reports no further page, load-more is stopped on the
                            // adapter.
                            if(!baseEntity.getData().isHasNextPage()){
                                mAdapter.stopMore();
                            }

                            LogUtils.v("yuanNumber",mAdapter.getCount()+"");

                        }
                    }

                    @Override
                    protected void onCodeError( BaseEntity<GardenResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Server-side error: its message is shown; appending "" turns a null
                        // message into the text "null" rather than passing null.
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
