/*
 * A settings screen with entries for user info, login password, cache clearing and logout.
 * `initView` shows the cache size from `DataCleanUtils` and shows logout only when `PrefUtils`
 * reports a login. `onClick` gates the user info and password entries behind `isLogin()`, which
 * redirects to `LoginMobileActivity` when logged out. Cache clearing and logout both ask for
 * confirmation in a `DialogUtils` dialog before acting.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.DataCleanUtils;
import com.dallaro.createyouth.common.utils.DialogUtils;
import com.dallaro.createyouth.common.utils.HXIMUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.user.eventbus.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseTitleActivity {
    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.login_pwd)
    RelativeLayout loginPwd;
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.exit_login)
    TextView exitLogin;
    @BindView(R.id.cache)
    TextView cache;

    /**
     * This activity, used inside the dialog listeners, where `this` would be the listener.
     */
    private Context context;


    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingsActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        context = this;
        setTitleText("设置");
        try {
            // A failure while computing the cache size is caught and printed, leaving the cache
            // label with whatever the layout gave it.
            cache.setText(DataCleanUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (PrefUtils.getInstance(this).isLogin()) {
            exitLogin.setVisibility(View.VISIBLE);
        } else {
            // `INVISIBLE` hides the logout button but keeps its space in the layout.
            exitLogin.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void initData() {
        userInfo.setOnClickListener(this);
        loginPwd.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        exitLogin.setOnClickListener(this);


    }

    /**
     * More than a check: when logged out it toasts, opens `LoginMobileActivity` and returns false
     * so the caller stops; the settings screen stays below the login screen.
     */
    private boolean isLogin() {
        if (!PrefUtils.getInstance(this)
                .isLogin()) {
            ToastUtils.showToast(this, "请先登录");
            startActivity(LoginMobileActivity.createIntent(this));
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.user_info:
                if (!isLogin()) {
                    return;
                }
                startActivity(UserInfoActivity.createIntent(this));
                break;
            case R.id.login_pwd:
                if (!isLogin()) {
                    return;
                }
                startActivity(GetPwdBackActivity.createIntent(this));
                break;
            case R.id.clear_cache:
                // An empty label means there is nothing to clear; the confirm branch below sets it
                // to empty after clearing, so a second tap lands here.
                if (TextUtils.isEmpty(cache.getText().toString())) {
                    ToastUtils.showToast(this, "没有缓存可以清理");

                } else {

                    DialogUtils.dialogUp(this, "确定要清除这些缓存吗?", "确定",
                            "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.v("which", which + "");
                                    // Only the positive button clears; any other button leaves the
                                    // cache and label untouched.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        DataCleanUtils.clearAllCache(SettingsActivity.this);
                                        cache.setText("");
                                        ToastUtils.showToast(context, "缓存清理成功");
                                    }
                                }
                            });
                }
                break;
            case R.id.exit_login:
                DialogUtils.dialogUp(this, "确定要退出登录吗?", "确定",
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.v("which", which + "");
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Logout order: the remote logout call, then wiping every
                                    // stored preference (token, phone, login flag), then a
                                    // logged-out `LoginEvent` with an empty phone, then closing
                                    // the screen.
                                    HXIMUtils.httpOutLogin();
                                    PrefUtils.getInstance(context).clear();
                                    EventBus.getDefault().post(new LoginEvent("",false));

                                    finish();
                                }

                            }
                        });

                break;

        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_settings;
    }
}
