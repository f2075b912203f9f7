/*
 * Serves as the screen reached after login: the user enters a peer id and chooses to chat or to
 * log out. onCreate removes the title bar, sets the layout, finds the views, then attaches the
 * click listeners. The chat button opens EaseChatActivity with the id and a single-chat type. The
 * logout button signs out of EMClient and, on success, goes back to EaseMainActivity and finishes.
 */
package com.dallaro.createyouth.user.ui.emchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class EaseTalkActivity extends AppCompatActivity {
    /**
     * 对方id
     */
    private EditText etName;
    /**
     * 跳转聊天
     */
    private Button btnChat;
    /**退出登录*/
    private Button btnOutLogin;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them after the
        // content is set makes Android throw.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_contact);
        //初始化布局
        initView();
        //按钮点击事件
        myOnClick();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        etName = findViewById(R.id.etName);
        btnChat = findViewById(R.id.btnChat);
        btnOutLogin = findViewById(R.id.btnOutLogin);
    }

    /**
     * 点击事件
     */
    public void myOnClick() {
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChat();
            }
        });

        btnOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpOutLogin();
            }
        });
    }


    /**
     * 开始聊天
     */
    private void startChat() {
        // The typed text is passed as the peer id without any check.
        String userid = etName.getText().toString();

        Intent intent = new Intent();
        intent.setClass(this, EaseChatActivity.class);
        intent.putExtra("userId", userid);
        // The enum is passed as a Serializable extra next to the user id.
        intent.putExtra("chatType", EMMessage.ChatType.Chat);
        startActivity(intent);
    }


    /**
     * 退出登录
     */
    private void httpOutLogin() {
        //退出
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Returns to the login screen and finishes this one only after the SDK confirms
                // logout; on error only a debug log is written.
                startActivity(new Intent(getBaseContext(), EaseMainActivity.class));
                finish();
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.d("退出登录失败" + code + ">>>" + message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }
}
