package com.dallaro.createyouth.home.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.interf.IStringCallback;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.FragmentTabAdapter;
import com.dallaro.createyouth.home.dto.AllReadDTO;
import com.dallaro.createyouth.home.event.MsgEvent;
import com.dallaro.createyouth.home.fragment.NotifyMsgFragment;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.ui.emchat.EaseNewActivity;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Two-tab screen: notifications first, private conversations second. A "mark all read" action
 * clears the notification tab's badge.
 */
public class NotifyActivity extends BaseActivity {
    @BindView(R.id.img_back_item)
    ImageView imgBackItem;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.notify_msg_read_item)
    TextView notifyMsgReadItem;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private Context context;
    private IStringCallback callback;
    private List<String> titles = new ArrayList<String>();
    /**
     * Index 0 belongs to the notification tab and index 1 to the conversation tab. The list is
     * filled by setUpTabBadge.
     */
    private List<QBadgeView> mBadgeViews;
    private EMConnectionListener connectionListener;


    public static Intent createIntent(Context context) {
        return new Intent(context, NotifyActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notify;
    }

    @Override
    public void initView() {
        context = this;
        // Titles are added in the same order as the fragments below, notifications first, so each
        // tab label lines up with its page.
        titles.add("通知");
        titles.add("私信");
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        NotifyMsgFragment notifyFragment = NotifyMsgFragment.newInstance();
        adapter.addFragment(notifyFragment);
        EaseConversationListFragment easeFragment = new EaseConversationListFragment();
        adapter.addFragment(easeFragment);

        EMClient.getInstance().addConnectionListener(connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
            }
        });
        easeFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                Log.e("conversation", conversation.getLastMessage().getUserName());
                Log.e("conversation_MsgCount", conversation.getUnreadMsgCount() + "");
                Intent intent = new Intent(context, EaseNewActivity.class);

                // The last message's user name is passed on as the chat partner id.
                intent.putExtra("expertId", conversation.getLastMessage().getUserName());
                intent.putExtra("expertName", "专家名称XXX");
                intent.putExtra("chatType", 1);
                startActivity(intent);

            }
        });
        adapter.addTitles(titles);
        viewPager.setAdapter(adapter);
        // The adapter must be set before this call so the tabs are built from its titles.
        tabLayout.setupWithViewPager(viewPager);
        //未读消息数提醒
        setUpTabBadge();
    }

    /**
     * Both badges get padding 4 and text size 29. The false flags pass these as raw pixels, not
     * dp/sp.
     */
    private void setUpTabBadge() {
        mBadgeViews = new ArrayList<>();
        QBadgeView badgeView1 = new QBadgeView(this);
        QBadgeView badgeView2 = new QBadgeView(this);
        badgeView1.setBadgePadding(4, false);
        badgeView2.setBadgePadding(4, false);
        badgeView1.setBadgeTextSize(29, false);
        badgeView2.setBadgeTextSize(29, false);
        mBadgeViews.add(badgeView1);
        mBadgeViews.add(badgeView2);
        badgeView1.bindTarget(tabLayout.getTabAt(0).view);
    }

    @Override
    public void initData() {
        // Both clicks are dispatched through onClick below.
        notifyMsgReadItem.setOnClickListener(this);
        imgBackItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the ids handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back_item:
                finish();
                break;
            case R.id.notify_msg_read_item:
                allReadMsg();
                break;
        }
    }

    /**
     * Sends the stored user token to mark every notification read. Only a success response
     * clears the badge and disables the button.
     */
    private void allReadMsg() {
        String token = PrefUtils.getInstance(this).getToken();
        RetrofitFactory.getInstance().API().setAllRead(AllReadDTO.params(token))
                .compose(setThread())
                .subscribe(new BaseObserver<Result>() {

                    @Override
                    protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // Index 0 is the notification tab's badge.
                            mBadgeViews.get(0).setBadgeNumber(0);
                            ToastUtils.showToast(context, baseEntity.getMsg());
                            notifyMsgReadItem.setEnabled(false);
                            notifyMsgReadItem.setTextColor(getResources().getColor(R.color.gray_ee));
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // The status and message are forwarded so login-related error codes get
                        // their own handling.
                        LoginErrorUtils.accountLoginError(NotifyActivity.this, baseEntity.getStatus(), baseEntity.getMsg());
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });

    }

    /**
     * The event value is taken as the unread count. A positive value darkens the button text; zero
     * or below greys it and disables it. Nothing here re-enables it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        LogUtils.i("MsgEvent", event.getValue() + "");
        mBadgeViews.get(0).setBadgeNumber(event.getValue());
        if (event.getValue() > 0) {
            notifyMsgReadItem.setTextColor(getResources().getColor(R.color.gray_3e));
        } else {
            notifyMsgReadItem.setTextColor(getResources().getColor(R.color.gray_82));
            notifyMsgReadItem.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
    }

}
