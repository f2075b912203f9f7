/*
 * Opens a one-to-one chat with an expert. onCreate reads the expert id, name and image URL from
 * the intent and adds an EaseNewChatFragment built from them. The back key is intercepted to log
 * out of EMClient, and the screen finishes only when that logout succeeds. initRegister first
 * tries createAccount on a background thread, then calls startLogin whether registration worked or
 * not, so an existing account still gets logged in.
 */
package com.dallaro.createyouth.user.ui.emchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseNewChatFragment;
import com.hyphenate.exceptions.HyphenateException;

public class EaseNewActivity extends AppCompatActivity {

    private boolean isRegister=false;
    private String username;
    private String password = "123456";
    private String userid;
    private String imgUrl;
    /**
     * @param context    上下文
     * @param expertId   专家id
     * @param expertName 专家名称
     * @return
     */
    public static Intent createIntent(Context context, String expertId, String expertName) {
        // Only expertId and expertName are set here. The expertImgUrl extra read in onCreate comes
        // out null unless the caller adds it.
        Intent intent = new Intent();
        intent.putExtra("expertId", expertId);
        intent.putExtra("expertName", expertName);
        intent.setClass(context, EaseNewActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_chat);

        //userid
        userid = getIntent().getStringExtra("expertId");
        //username
        username = getIntent().getStringExtra("expertName");
        //头像
        imgUrl = getIntent().getStringExtra("expertImgUrl");

        loadFragment(username, userid, imgUrl);
    }

    /**
     * 注册
     * @param account
     * @param pwd
     */
    private void initRegister(String account, String pwd) {
        Log.e("userid",account);
        Log.e("userName",pwd);
        //注册失败会抛出HyphenateException
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().createAccount(account, pwd);//同步方法
                    Log.e("TalkFragment", "注册成功");

                    startLogin(account, pwd);
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    Log.e("TalkFragment", "注册失败" + e.getMessage());
                    Log.e("TalkFragment", "注册失败" + e.getErrorCode());
                    //调用登录
                    startLogin(account, pwd);
                }
            }
        }).start();
    }

    public void initView() {
        // Passes the activity's own extras unchanged as the fragment's arguments, whereas
        // loadFragment builds a separate bundle with different keys.
        EaseChatFragment easeChatFragment = new EaseChatFragment();
        //传入参数
        easeChatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_container, easeChatFragment).commit();
    }

    /**
     * 加载聊天页面
     *
     * @param name
     * @param userId
     * @param imgUrl
     */
    public void loadFragment(String name, String userId, String imgUrl) {
        PrefUtils.getInstance(this).getUserLogo();
        EaseNewChatFragment easeNewChatFragment = new EaseNewChatFragment();
        // Arguments for the chat: the peer id, a single-chat type, the peer's logo URL and the
        // title shown for the chat.
        Bundle bundle=new Bundle();
        bundle.putString("userId",userId);
        bundle.putSerializable("chatType", EMMessage.ChatType.Chat);
        bundle.putString("logoUrl",imgUrl);
        bundle.putString("title",name);
        easeNewChatFragment.setArguments(bundle);
        // add, not replace: each call puts another fragment into the same container.
        getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_container, easeNewChatFragment).commit();
    }

    public void myOnClick() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not closed here. It finishes
        // only in the logout success callback; on a logout error it stays open and logs the
        // message.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            httpOutLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 退出登录
     */
    private void httpOutLogin() {
        //退出
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError(int code, String message) {
                Log.e("退出登录失败", message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * 开始登录
     */
    private void startLogin(final String account, final String pwd) {
        // A successful login only logs and loads conversations and groups; it does not navigate
        // anywhere.
        EMClient.getInstance().login(account, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("登录", "登录成功");
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();

            }

            @Override
            public void onError(int code, String message) {
                Log.e("TalkFragment", code + " " + message.toString());

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


}
