/*
 * Lists the matches the signed-in user administers, fetched in one request with the stored token,
 * and opens a match's detail page in MatchShareActivity on tap. Lazy load, pull-to-refresh, forced
 * refresh and load-more all lead to getMyData. Its observer clears the adapter on refresh, shows
 * an empty view when no items come back, and stops load-more after every successful reply. The
 * host activity must be a BaseActivity, since the request borrows its thread scheduling through a
 * cast.
 */
package com.dallaro.createyouth.match.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dallaro.createyouth.Config;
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
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.adapter.MatchManagerListAdapter;
import com.dallaro.createyouth.match.result.MatchListResult;
import com.dallaro.createyouth.match.ui.MatchShareActivity;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 赛事管理
 */
public class MatchManagerFragment extends BaseListFragment {


    public static MatchManagerFragment newInstance() {
        return new MatchManagerFragment();
    }

    @Override
    public void onLazyLoad() {
        getMyData();
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter is created once and reused when the view is rebuilt. Both branches attach it
        // with a progress view, so the list shows a loading state until data arrives. Casting this
        // to OnMoreListener requires the base fragment to implement that interface, or it throws
        // ClassCastException.
        if (mAdapter == null) {
            mAdapter = new MatchManagerListAdapter(getActivity());
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((MatchManagerListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                // A position equal to the item count lies past the last data item, such as the
                // load-more footer, so getItem has nothing to return there and the tap is ignored.
                if (position == mAdapter.getCount()) return;
                // The match id serves twice: it is appended into the detail URL and also passed on
                // as its own extra.
                startActivity(MatchShareActivity.createIntent(getActivity(), getUrl(((MatchManagerListAdapter) mAdapter).getItem(position).getMatchId()), "赛事详情", ((MatchManagerListAdapter) mAdapter).getItem(position).getMatchId()));
                Log.e("TAG", getUrl(((MatchManagerListAdapter) mAdapter).getItem(position).getMatchId()));
            }
        });
    }

    private String getUrl(String matchId){
        // Appends the id straight after the detail path and then adds pageFlag=manage, so
        // H5Url.matchDetail must end where a match id value belongs; for id 42 the URL ends with
        // 42&pageFlag=manage.
        return Config.BASE_HOST_URL + H5Url.matchDetail + matchId + "&pageFlag=manage";
    }

    @Override
    public void initData() {
        super.initData();

        // Installs the no-data view in advance while the adapter is still empty, so a first load
        // that returns nothing already has it in place.
        if (mAdapter.getCount() == 0) {
            View emptyView = View.inflate(getActivity(), R.layout.layout_no_data, null);
            TextView tv = emptyView.findViewById(R.id.title);
            tv.setText("您还未发布任何大赛!");
            recyclerViewHomeCheck.setEmptyView(emptyView);
        }
    }

    @Override
    public void onForceRefresh() {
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

    /**
     * 获取数据
     */
    private void getMyData() {
        // The request carries only the user token and no page parameters, so a refresh and a
        // load-more both ask for the same whole list.
        RetrofitFactory.getInstance().API()
                .adminMatchList(UserTokenDTO.params(PrefUtils.getInstance(getActivity()).getToken()))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<MatchListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<MatchListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // isRefresh comes from the base fragment; clearing inside the reply
                            // keeps the old rows visible until a successful response arrives.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            // A null list and an empty list are treated alike, and neither one
                            // reaches setDataResult.
                            if (baseEntity.getData().getMatchItems() == null || baseEntity.getData().getMatchItems().size() == 0) {
                                View emptyView = View.inflate(getActivity(), R.layout.layout_no_data, null);
                                TextView tv = emptyView.findViewById(R.id.title);
                                tv.setText("您还未发布任何大赛!");
                                recyclerViewHomeCheck.setEmptyView(emptyView);
                            } else {
                                setDataResult(baseEntity.getData().getMatchItems());
                            }
                            // Called on every successful reply, so the footer switches to the
                            // no-more layout after a single response.
                            mAdapter.stopMore();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<MatchListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Hands the reply's status and message to the shared login-error handler.
                        LoginErrorUtils.accountLoginError(getActivity(),baseEntity.getStatus(),baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // Stops the refresh spinner and pauses load-more, so a failed request does
                        // not leave either indicator running.
                        recyclerViewHomeCheck.setRefreshing(false);
                        mAdapter.pauseMore();
                    }
                });
    }
}
