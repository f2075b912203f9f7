/*
 * Shows a paged list of parks from the listPark API, optionally filtered by a park name passed in
 * through newInstance. The first lazy load, refresh, forced refresh and load-more all call
 * getNewData, which requests the page at the shared start offset and hands the rows to
 * setDataResult. The server's hasNextPage flag ends further load-more. Tapping a park builds its
 * detail URL and opens the shared web screen. No header is added here, so positions map to rows
 * without an offset unless a header is present.
 */
package com.dallaro.createyouth.resource.fragment;

import android.os.Bundle;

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
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class Garden2Fragment extends BaseListFragment {

    private List<YuanItem> yuanItems;
    private String url;
    /**
     * Park name filter read from the arguments; an empty value means no filter.
     */
    private String parkName;

    /**
     * Same as the parkName overload with an empty name: no name filter.
     */
    public static Garden2Fragment newInstance() {
        return newInstance("");
    }


    /**
     * Stores the name under "parkName", the key onLazyLoad reads back.
     */
    public static Garden2Fragment newInstance(String parkName) {
        Garden2Fragment garden2Fragment = new Garden2Fragment();
        Bundle args = new Bundle();
        args.putString("parkName", parkName);
        garden2Fragment.setArguments(args);
        return garden2Fragment;
    }

    @Override
    public void onLazyLoad() {

        // A missing key yields an empty string, so parkName is never null when sent.
        parkName = getArguments().getString("parkName", "");
        getNewData();

    }

    @Override
    public void initView() {
        super.initView();


        // On first creation this sets up the adapter with load-more and no-more footers; a
        // recreated view reattaches the same adapter.
        if (mAdapter == null) {
            mAdapter = new GardenListAdapter(getActivity());
            mAdapter.setMore(R.layout.layout_load_more, this);  //显示“加载更多”视图，auto loadmore
            mAdapter.setNoMore(R.layout.layout_no_more);  //到底后的提示

            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);

        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }


        ((GardenListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {

                if (mAdapter.getHeaderCount() == 0) {
                    if (position == mAdapter.getCount()) {
                        return;
                    }
                } else {
                    if (position == mAdapter.getCount() + 1) {
                        return;
                    }
                }

                // The URL comes out the same whether or not the user is logged in; only the header
                // offset changes the index, so with a header a tap at 4 reads item 3.
                if (PrefUtils.getInstance(getActivity()).isLogin()) {

                    if (mAdapter.getHeaderCount() > 0) {

                        url = Config.BASE_HOST_URL + H5Url.parkDetail + ((GardenListAdapter) mAdapter).getItem(position - 1).getParkId();

                    } else {

                        url = Config.BASE_HOST_URL + H5Url.parkDetail + ((GardenListAdapter) mAdapter).getItem(position).getParkId();

                    }
                } else {
                    if (mAdapter.getHeaderCount() > 0) {

                        url = Config.BASE_HOST_URL + H5Url.parkDetail + ((GardenListAdapter) mAdapter).getItem(position - 1).getParkId();

                    } else {

                        url = Config.BASE_HOST_URL + H5Url.parkDetail + ((GardenListAdapter) mAdapter).getItem(position).getParkId();

                    }

                }


                // Opens the shared web screen titled with the resource_yuan_details string and
                // passes along the park id.
                startActivity(CommonShareActivity.createIntent(getActivity(), url, getString(R.string.resource_yuan_details), ((GardenListAdapter) mAdapter).getItem(position).getParkId()));


            }
        });


    }


    @Override
    public void onForceRefresh() {
        // The base call runs first, so getNewData sees the paging fields as the base class leaves
        // them.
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
        // Load-more sends start as last set in onSuccess.
        getNewData();
    }


    private void getData() {

        yuanItems = new ArrayList<>();

        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRefresh) {
                    mAdapter.clear();
                }
                for (int i = 0; i < 5; i++) {
                    YuanItem yuanItem = new YuanItem();
                    yuanItem.setImgUrl("https://img-my.csdn.net/uploads/201407/26/1406383291_6518.jpg");
                    yuanItem.setCity("北京" + i);
                    yuanItem.setGardenName("示范孵化园");
                    yuanItem.setSite("某地创业路1号");
                    yuanItem.setSurplus("剩余工位：50个");
                    yuanItems.add(yuanItem);

                }

                mAdapter.addAll(yuanItems);


            }
        }, 1000);
    }


    /**
     * Sends only the name filter and the start offset; page size is not part of this request. The
     * host activity must be a BaseActivity for the setThread cast.
     */
    private void getNewData() {
        //请求接口
        RetrofitFactory.getInstance()
                .API()
                .listPark(YuanListDTO.params(parkName,  start))
                .compose(((BaseActivity) getActivity()).<BaseEntity<GardenResult>>setThread())
                .subscribe(new BaseObserver<GardenResult>() {
                    @Override

                    protected void onSuccess(BaseEntity<GardenResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // Refresh clears the old rows so the new page replaces them.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData().getYuanItems());
                            // start = (pageNo - 1) * pageSize, using the values setDataResult
                            // leaves; pageNo 2 and pageSize 10 give 10.
                            start = pageNo * pageSize - pageSize;

                            // When the server reports no next page, stopMore ends load-more, so
                            // the no-more view set in initView shows instead of another request
                            // being made.
                            if(!baseEntity.getData().isHasNextPage()){
                                mAdapter.stopMore();
                            }

                            // Logs the adapter's row count at verbose level under the "yuanNumber"
                            // tag.
                            LogUtils.v("yuanNumber",""+mAdapter.getCount());


                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<GardenResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null to the toast.
                        ToastUtils.showToast(getActivity(), baseEntity.getMsg() + "");

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures only show the exception message in a toast; the rows and start
                        // are left unchanged.
                        ToastUtils.showToast(getActivity(), e.getMessage());


                    }
                });
    }


}
