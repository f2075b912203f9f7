/*
 * Shows notification messages fetched in one request with the stored login token, with no page
 * parameter sent. Lazy load, refresh and the load-more footer all call getMsgData. getMsgData
 * replaces the rows on refresh and appends them otherwise. It always ends load-more and broadcasts
 * the unread count as a MsgEvent over EventBus. Tapping an unread row sends a mark-read request to
 * the same messageOperate endpoint with different parameters.
 */
package com.dallaro.createyouth.home.fragment;

import android.content.DialogInterface;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.DialogUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.MsgsListAdapter;
import com.dallaro.createyouth.home.dto.MsgDTO;
import com.dallaro.createyouth.home.dto.MsgReadDTO;
import com.dallaro.createyouth.home.entity.MsgItem;
import com.dallaro.createyouth.home.event.MsgEvent;
import com.dallaro.createyouth.home.result.MsgListResult;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotifyMsgFragment extends BaseListFragment {

    public static NotifyMsgFragment newInstance() {
        return new NotifyMsgFragment();
    }

    @Override
    public void onLazyLoad() {
        getMsgData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMsgData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getMsgData();
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
    }


    @Override
    public void initView() {
        super.initView();

        // The adapter is built once with footers and this fragment as the load-more listener. A
        // surviving adapter is only attached to the new recycler view.
        if (mAdapter == null) {
            mAdapter = new MsgsListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);    //默认数据加载完成的布局
            mAdapter.setMore(R.layout.layout_load_more, this);    //数据加载更多
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }
        ((MsgsListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                // There is no header here, so rows sit at 0..count-1 and position count is the
                // footer. With 5 rows, a tap at 5 is ignored.
                if (mAdapter.getCount() == position) {
                    return;
                }

                // Only rows whose status is "0" send a read request, and the row itself is not
                // changed locally. getMsgStatus must return non-null, or equals throws.
                if (((MsgsListAdapter) mAdapter).getItem(position).getMsgStatus().equals("0")){
                    readSingleMsg(((MsgsListAdapter) mAdapter).getItem(position).getMsgId());
                }
            }
        });
        ((MsgsListAdapter) mAdapter).setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final int position) {

                DialogUtils.dialogUp(getActivity(), "删除了?", "确定", "no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showToast(getActivity(), position + "");
                    }
                });
                return false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    private List<MsgItem> msgItems = new ArrayList<>();

    private void getData() {
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < 10; i++) {
                    MsgItem item = new MsgItem();
                    item.setContent("来自00000000");
                    item.setName("我是谁");
                    item.setDate("10y20h");
                    item.setImgUrl("http://i.imgur.com/1opCuAV.jpg");
                    msgItems.add(item);
                }

                if (mAdapter.getCount() > 21) {
                    mAdapter.stopMore();
                } else {
                    if (mAdapter != null) {
                        mAdapter.addAll(msgItems);
                    }
                }
            }
        }, 1000);
    }


    private void getMsgData() {
        // The token is read from preferences on every call, so it reflects the current stored
        // login.
        String token = PrefUtils.getInstance(getActivity()).getToken();
        RetrofitFactory.getInstance()
                .API()
                .messageOperate(MsgDTO.params(token))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<MsgListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<MsgListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // A refresh clears the old rows first; otherwise the response is
                            // appended to what is shown.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            List<MsgItem> items = baseEntity.getData().getMsgItems();
                            setDataResult(items);
                            // The whole set arrives in one response, so load-more is ended after
                            // every successful load.
                            mAdapter.setNoMore(R.layout.layout_no_more);    //默认数据加载完成的布局
                            mAdapter.stopMore();

                            // Subscribers get the unread count from this response, posted on every
                            // success whether or not it was a refresh.
                            EventBus.getDefault().post(new MsgEvent(baseEntity.getData().getUnReadCount()));

                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<MsgListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Stops the refresh spinner, then hands status and message to
                        // LoginErrorUtils.
                        recyclerViewHomeCheck.setRefreshing(false);
                        LoginErrorUtils.accountLoginError(getActivity(), baseEntity.getStatus(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // A failure toasts and stops the spinner but leaves the footer state
                        // unchanged.
                        recyclerViewHomeCheck.setRefreshing(false);
                    }
                });

    }


    /**
     * Marks message id as read using the current token. Success and code errors both toast the
     * server's message, and the list is not reloaded.
     */
    private void readSingleMsg(String id){
        String token = PrefUtils.getInstance(getActivity()).getToken();
        RetrofitFactory.getInstance()
                .API()
                .messageOperate(MsgReadDTO.params(token,id))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<MsgListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<MsgListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showToast(getActivity(),baseEntity.getMsg());
                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<MsgListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(getActivity(),baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });

    }


}
