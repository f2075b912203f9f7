/*
 * Lists the matches the signed-in user has applied to, fetched by getTrueData in one token-only
 * request and shown through MyApplyListAdapter. Lazy load, refresh, forced refresh and load-more
 * all call getTrueData. Its observer clears rows on refresh, shows a no-data view for an empty
 * reply and stops load-more after each success. An error status of 100 also broadcasts a
 * LoginErrorEvent and opens the mobile login screen, and an ApplyEvent delivered on the main
 * thread can trigger a refresh.
 */
package com.dallaro.createyouth.match.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.match.adapter.MyApplyListAdapter;
import com.dallaro.createyouth.match.entity.MyApplyItem;
import com.dallaro.createyouth.match.eventbus.ApplyEvent;
import com.dallaro.createyouth.match.result.ProjectListResult;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.eventbus.LoginErrorEvent;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:我的报名
 */
public class MyApplyFragment extends BaseListFragment {

    private List<MyApplyItem> myApplyItems;

    public static MyApplyFragment newInstance() {
        return new MyApplyFragment();
    }

    @Override
    public void onLazyLoad() {
        getTrueData();
    }

    private void getData() {
        myApplyItems = new ArrayList<>();
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {
                    MyApplyItem item = new MyApplyItem();
                    item.setTitle("标题特别长标题特别长标题特别长标题特别长标题特别长标题特别长标题特别长标题特别长");
                    item.setImgUrl(("https://pic1.zhimg.com/80/v2-ef38633e25fe7d5824b3c077a8fb34d8_hd.jpg"));
                    item.setApplyName("参赛项目名称：秀豹旅行手机-智慧酒店营销与服");
                    item.setApplyTime("参  赛  时  间：2018年10月1日00:00-2019年5月31日24:00");
                    myApplyItems.add(item);
                }
                mAdapter.addAll(myApplyItems);
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getTrueData();
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
        getTrueData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getTrueData();
    }

    @Override
    public void initView() {
        super.initView();
        // Created once and re-attached on later view rebuilds; attaching with progress shows a
        // loading state until the first reply. Casting this to OnMoreListener requires the base
        // fragment to implement that interface.
        if (mAdapter == null) {
            mAdapter = new MyApplyListAdapter(getActivity());
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((MyApplyListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Sets the no-data view in advance while the adapter is empty, using the same text as the
        // empty-reply path.
        if (mAdapter.getCount() == 0) {
            View emptyView = View.inflate(getActivity(), R.layout.layout_no_data, null);
            TextView tv = emptyView.findViewById(R.id.title);
            tv.setText("您还未报名任何大赛!");
            recyclerViewHomeCheck.setEmptyView(emptyView);
        }
    }

    /**
     * 获取真数据
     */
    private void getTrueData() {

        // The token is read from preferences on each call, so a refresh after signing in sends the
        // new token.
        String token = PrefUtils.getInstance(getActivity()).getToken();
        RetrofitFactory.getInstance().API().myProjects(UserTokenDTO.params(token))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<ProjectListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ProjectListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // Clearing only after a successful reply keeps the old rows on screen
                            // through a failed refresh.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            // Null and empty item lists both lead to the empty view, so
                            // setDataResult is called only when there is at least one item.
                            if (baseEntity.getData().getProjectItems() == null || baseEntity.getData().getProjectItems().size() == 0) {
                                View emptyView = View.inflate(getActivity(), R.layout.layout_no_data, null);
                                TextView tv = emptyView.findViewById(R.id.title);
                                tv.setText("您还未报名任何大赛!");
                                recyclerViewHomeCheck.setEmptyView(emptyView);
                            } else {
                                setDataResult(baseEntity.getData().getProjectItems());
                            }
                            // Runs after every success, and the request has no paging parameters,
                            // so the footer turns to the no-more layout after a single reply.
                            mAdapter.stopMore();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ProjectListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Stops the refresh spinner before the shared login-error handling, so a
                        // code error does not leave it spinning.
                        recyclerViewHomeCheck.setRefreshing(false);
                        LoginErrorUtils.accountLoginError(getActivity(), baseEntity.getStatus(), baseEntity.getMsg());
                        // Only status 100 gets this extra step. The login-error event is posted
                        // first, then the login screen is started with NEW_TASK and CLEAR_TOP,
                        // which close activities above an existing login instance in its task.
                        if (baseEntity.getStatus() == 100) {
                            EventBus.getDefault().post(new LoginErrorEvent(LoginErrorUtils.LOGINERROR));
                            startActivity(LoginMobileActivity.createIntent(getActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        recyclerViewHomeCheck.setRefreshing(false);
                        // pauseMore halts the load-more footer after a failure instead of leaving
                        // it loading.
                        mAdapter.pauseMore();
                    }
                });
    }

    /**
     * Runs on the main thread as ThreadMode.MAIN requires, so calling onRefresh, which touches
     * views, is allowed; events whose isJumpMyApply is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyEvent(ApplyEvent applyEvent) {
        Log.e("999911122233", "ok");
        if (applyEvent.isJumpMyApply()) onRefresh();
    }
}
