/*
 * Shows a private-message list filled locally rather than from a request. First load, refresh and
 * load-more all call getData. getData waits 1000 ms, builds ten fixed MsgItem entries and appends
 * them. It keeps doing so until the adapter holds more than 21 rows, and then ends load-more.
 */
package com.dallaro.createyouth.home.fragment;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.PrivateListAdapter;
import com.dallaro.createyouth.home.entity.MsgItem;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrivateMsgFragment extends BaseListFragment {

    public static PrivateMsgFragment newInstance() {
        return new PrivateMsgFragment();
    }

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getData();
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
            mAdapter = new PrivateListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);    //默认数据加载完成的布局
            mAdapter.setMore(R.layout.layout_load_more, this);    //数据加载更多
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }
        ((PrivateListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                ToastUtils.showToast(getActivity(), position + "");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Reusable batch buffer, refilled with ten entries on each getData run.
     */
    private List<MsgItem> msgItems = new ArrayList<>();

    /**
     * Runs on the recycler view's message queue after 1000 ms. msgItems is cleared first, so each
     * run contributes exactly ten new rows rather than the whole history.
     */
    private void getData() {
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                msgItems.clear();
                for (int i = 0; i < 10; i++) {
                    MsgItem item = new MsgItem();
                    item.setContent("内容是。。。。");
                    item.setName("张三");
                    item.setDate("2019-1-1");
                    item.setImgUrl("http://pic17.nipic.com/20111101/8730615_113658400143_2.jpg");
                    msgItems.add(item);
                }

                // Growth trace: the count goes 0, 10, 20, 30. The run that finds 30 rows, above
                // 21, stops load-more instead of adding, so three batches are shown in total.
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


    private void getChatList(){
        //加载所有会话
        EMClient.getInstance().chatManager().loadAllConversations();

        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get("user01");
        //获取此会话的所有消息
        conversation.getAllMessages();
    }

}
