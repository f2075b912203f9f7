/*
 * Shows the projects inside a match page by page, filtered by the province, city, group and match
 * id passed as fragment arguments, with the match stage carried into detail links. onLazyLoad
 * copies those arguments into fields before the first request. Every refresh or load-more then
 * calls getBackData, which asks for 10 rows from offset start. Each successful reply appends rows,
 * recomputes start, stops load-more when the server reports no next page, and posts the total
 * project count as a NumberEvent. Tapping a row opens the project detail page in
 * CommonShareActivity.
 */
package com.dallaro.createyouth.match.fragment;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.adapter.ProListAdapter;
import com.dallaro.createyouth.match.dto.ProjectDTO;
import com.dallaro.createyouth.match.entity.NumberEvent;
import com.dallaro.createyouth.match.result.ProListResult;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:大赛详情内部的项目列表
 */
public class ProjectListFragment extends BaseListFragment {

    private String provinceId;
    private String cityId;
    private String groupName;
    private String matchId;
    private String matchStage;

    /**
     * All five values go into the arguments Bundle rather than into fields, so onLazyLoad can read
     * them back later.
     */
    public static ProjectListFragment newInstance(String provinceId, String cityId, String groupName, String matchId, String matchStage) {
        ProjectListFragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("provinceId", provinceId);
        bundle.putString("cityId", cityId);
        bundle.putString("groupName", groupName);
        bundle.putString("matchId", matchId);
        bundle.putString("matchStage", matchStage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // getString with a default returns that default when the key is absent or maps to null, so
        // a null groupName becomes an empty string while the other filters stay null. These fields
        // must be filled here before getBackData runs, and later refreshes reuse them.
        provinceId = getArguments().getString("provinceId", null);
        cityId = getArguments().getString("cityId", null);
        groupName = getArguments().getString("groupName", "");
        matchId = getArguments().getString("matchId", null);
        matchStage = getArguments().getString("matchStage", null);
        LogUtils.i("provinceId", provinceId);
        LogUtils.i("cityId", cityId);
        LogUtils.i("groupName", groupName);
        LogUtils.i("matchId", matchId);
        getBackData();
    }

    @Override
    public void initView() {
        super.initView();
        if (mAdapter == null) {
            mAdapter = new ProListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((ProListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                // A position equal to the count falls past the last data row, for instance on the
                // footer, where getItem has no item, so the tap is dropped.
                if (position == mAdapter.getCount()) return;
                startActivity(CommonShareActivity.createIntent(getActivity(),
                        getUrl(((ProListAdapter) mAdapter).getItem(position).getProjectId(), matchStage),
                        "项目详情",
                        ((ProListAdapter) mAdapter).getItem(position).getProjectId()
                ));
            }
        });
    }

    //拼接项目详情url，登录时附带userToken
    private String getUrl(String id, String matchStage) {
        //id：项目id
        String url = Config.BASE_HOST_URL + H5Url.projectDetail + id + "&matchStage=" + matchStage;
        // The token is appended only for a logged-in user. With id 7 and stage 2, a signed-in URL
        // ends with 7&matchStage=2&userToken= followed by the token.
        if (PrefUtils.getInstance(getActivity()).isLogin()) {
            url+="&userToken="+PrefUtils.getInstance(getActivity()).getToken();
        }
        return url;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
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

    private void getBackData() {
        // Sends start, the offset kept by the base fragment, together with a fixed page size of 10
        // and the filters read in onLazyLoad.
        RetrofitFactory.getInstance().API()
                .projectList(ProjectDTO.params(PrefUtils.getInstance(getActivity()).getToken(), start + "", "10", matchId, provinceId, cityId, groupName))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<ProListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ProListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // Clearing only after a successful reply keeps the old rows visible if
                            // a refresh fails.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData().getProItems());
                            // Recomputes the offset from the base fragment's paging fields after
                            // setDataResult has run. For example, pageNo 3 and pageSize 10 give
                            // start 20, the offset of the third page's first row.
                            start = pageNo * pageSize - pageSize;
                            // Load-more stays active until the server reports hasNextPage as
                            // false; a short page by itself does not stop it.
                            if (!baseEntity.getData().isHasNextPage()) {
                                mAdapter.stopMore();
                            }

                            // Posted on every successful page, so subscribers receive the server's
                            // total count, not the number of rows loaded so far.
                            EventBus.getDefault().post(new NumberEvent(baseEntity.getData().getProjectCount()));
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ProListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Passes the reply's status and message to the shared login-error handler.
                        LoginErrorUtils.accountLoginError(getActivity(),baseEntity.getStatus(),baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // Stops the refresh spinner and pauses load-more, so neither indicator
                        // stays active after a failed request.
                        recyclerViewHomeCheck.setRefreshing(false);
                        mAdapter.pauseMore();
                    }
                });
    }
}
