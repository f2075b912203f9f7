/*
 * Serves as a test screen for logging in to and registering with the Hyphenate (EMClient) chat
 * service. The account and password fields feed two buttons. Each button rejects empty input with
 * a toast, then btn1 calls login and btn2 calls register. Registration runs the SDK's blocking
 * createAccount on a new thread and only logs the outcome. Login is asynchronous, and its success
 * callback opens EaseTalkActivity and loads conversations and groups. logout starts this screen
 * again and finishes the current one.
 */
package com.dallaro.createyouth.user.ui.emchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dallaro.createyouth.R;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * <p/>
 * 说明：
 * 环信IM对接Activity
 */
public class EaseMainActivity extends AppCompatActivity {

    /**
     * et1 holds the account and et2 the password, as read by both click listeners.
     */
    EditText et1, et2;
    Button btn1;
    Button btn2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        et1 = findViewById(R.id.et1);
        et2 = findViewById(R.id.et2);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);

        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String account = et1.getText().toString();
                String password = et2.getText().toString();

                // Empty input stops here with a toast, so the SDK is never called with a blank
                // account or password.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getBaseContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getBaseContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(account, password);
            }
        });
        // The register button repeats the same two empty checks before calling register.
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String account = et1.getText().toString();
                String password = et2.getText().toString();

                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getBaseContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getBaseContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                register(account, password);
            }
        });
    }

    /**
     * @param account
     * @param password 注册方法
     */
    private void register(final String account, final String password) {
        // createAccount blocks and throws HyphenateException on failure, so it runs on a separate
        // thread. Success or failure is only logged; the user sees no message either way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(account, password);
                    Log.e("TalkFragment", "注册成功");
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    Log.e("TalkFragment", "注册失败" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * @param account
     * @param password
     */
    private void login(final String account, final String password) {
        // login reports through the callback instead of returning a result. On success the contact
        // screen is opened, then all conversations and groups are loaded into the SDK.
        EMClient.getInstance().login(account, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // 登陆成功，跳转
                startActivity(new Intent(getBaseContext(), EaseTalkActivity.class));
                Log.e("登录", "登录成功");
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
            }

            @Override
            public void onError(int code, String message) {
                // A failed login is only logged with its code and message; the screen stays as it
                // is.
                Log.d("TalkFragment", code + " " + message.toString());
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void logout() {
        // On success this screen is started again and the current instance is finished; failures
        // are ignored.
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(getBaseContext(), EaseMainActivity.class));
                finish();
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

}
