/*
 * Shows a paged list of hot projects, optionally filtered by province and city ids, and loads each
 * page from the server through the project's Retrofit API. newInstance stores the ids in the
 * arguments bundle, and onLazyLoad copies them into fields before it requests data. Refresh,
 * forced refresh and load-more all call the same getBackData request, which sends the inherited
 * start offset. On success it hands the rows to setDataResult, recomputes start from pageNo and
 * pageSize, and stops load-more once the server reports no next page. Tapping a row opens
 * CommonShareActivity on a project detail URL built by getUrl.
 */
package com.dallaro.createyouth.match.fragment;

import android.os.Bundle;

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
import com.dallaro.createyouth.match.adapter.HotProjectListAdapter;
import com.dallaro.createyouth.match.dto.HotProjectDTO;
import com.dallaro.createyouth.match.entity.ProjectItem;
import com.dallaro.createyouth.match.result.HotProjectsResult;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门项目列表
 */

public class HotProjectListFragment extends BaseListFragment {

    private List<ProjectItem> itemList=new ArrayList<>();

    /**
     * Both ids stay null when the arguments lack them and are then sent as null to
     * HotProjectDTO.params.
     */
    private String provinceId;
    private String cityId;
    /**
     * Stores both ids, which may be null, under the keys "provinceId" and "cityId". onLazyLoad
     * reads these exact keys back.
     */
    public static HotProjectListFragment newInstance(String provinceId, String cityId) {
        HotProjectListFragment fragment = new HotProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("provinceId", provinceId);
        bundle.putString("cityId", cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // Expects the fragment to have been built by newInstance; with no arguments set,
        // getArguments() returns null and this call throws.
        if (getArguments().getString("provinceId",null)!=null){
            provinceId = getArguments().getString("provinceId",null);
        }
        if (getArguments().getString("cityId",null)!=null){
            cityId = getArguments().getString("cityId");
        }
        // The ids must be copied before the request, because getBackData reads the fields when it
        // builds its parameters.
        getBackData();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is kept when the view is recreated, so loaded rows survive; the no-more and
        // load-more footers are registered only on first creation, with this fragment as the
        // load-more listener.
        if (mAdapter==null){
            mAdapter=new HotProjectListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);
            mAdapter.setMore(R.layout.layout_load_more,this);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((HotProjectListAdapter)mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder viewHolder) {
                // A position equal to getCount() is one past the last data row, so no item exists
                // to open.
                if (position==mAdapter.getCount()){
                    return;
                }
                // The item id goes both into the URL and in as the last argument of createIntent,
                // while matchStage goes only into the URL.
                startActivity(CommonShareActivity.createIntent(getActivity(),getUrl(((HotProjectListAdapter)mAdapter).getItem(position).getId()
                        ,((HotProjectListAdapter)mAdapter).getItem(position).getMatchStage())
                        ,"项目详情",((HotProjectListAdapter)mAdapter).getItem(position).getId()));
            }
        });
    }

    /**
     * Example: id "12" and stage "2" give BASE_HOST_URL + projectDetail + "12&matchStage=2". When
     * PrefUtils reports a login, "&userToken=" plus the stored token is appended.
     */
    private String getUrl(String projectId,String matchStage){
        String url= Config.BASE_HOST_URL+ H5Url.projectDetail+projectId+"&matchStage="+matchStage;
        if (PrefUtils.getInstance(getActivity()).isLogin()){
            return url+"&userToken="+PrefUtils.getInstance(getActivity()).getToken();
        }else {
            return url;
        }

    }
    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh, forced refresh and load-more share one request, so the page returned depends on
        // the inherited start value at the time of the call.
        getBackData();
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
        getBackData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getBackData();
    }



    private void getData(){
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                itemList=new ArrayList<>();
                for (int i=0;i<5;i++){
                    ProjectItem item=new ProjectItem();
                    item.setInfo("减肥垃圾发链接啊老骥伏枥今年价格和国家机关及国际机构监管机构积极");
                    item.setTitle("五棵松0000五棵松");
                    item.setStar("3");
                    item.setProjectName("请问和减肥垃圾阿里攻击力能不能把男男女女");
                    item.setImg("http://s2.nuomi.bdimg.com/upload/deal/2014/1/V_L/623682-1391756281052.jpg");
                    itemList.add(item);
                }
                mAdapter.addAll(itemList);
            }
        },1000);

    }

    private void getBackData(){
        // The offset is sent as a string. setThread comes from the host activity, so the host must
        // be a BaseActivity or the cast throws.
        RetrofitFactory.getInstance().API()
                .hotProjects(HotProjectDTO.params(start+"",provinceId,cityId))
                .compose(((BaseActivity)getActivity()).setThread())
                .subscribe(new BaseObserver<HotProjectsResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<HotProjectsResult> t) throws Exception {
                        // A response that is not a success changes nothing here: no rows, no
                        // paging update.
                        if (t.isSuccess()){
                            // On refresh the old rows are cleared first, so new data replaces the
                            // list instead of appending to it.
                            if (isRefresh){
                                mAdapter.clear();
                            }
                            setDataResult(t.getData().getProjectItems());
                            // Example: pageNo 2 and pageSize 10 give start = 20 - 10 = 10.
                            start=pageNo * pageSize - pageSize;
                            // Stopping load-more when there is no next page keeps onMoreShow from
                            // firing another request.
                            if (!t.getData().isHasNextPage()){
                                mAdapter.stopMore();
                            }

                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<HotProjectsResult> t) throws Exception {
                        super.onCodeError(t);
                        ToastUtils.showToast(getActivity(),t.getMsg()+"");
                        // A code error swaps the list for the error view. A network failure below
                        // keeps the list and only ends the loading.
                        recyclerViewHomeCheck.showError();
                        return;
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(),e.getMessage());
                        // Ends the pull-to-refresh spinner. pauseMore then halts load-more without
                        // marking the data as finished.
                        recyclerViewHomeCheck.setRefreshing(false);
                        mAdapter.pauseMore();
                    }
                });
    }
}
