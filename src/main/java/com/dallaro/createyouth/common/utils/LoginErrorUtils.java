/*
 * Turns a server status and message into user feedback. Status 300 posts a LoginErrorEvent and
 * opens the login screen, and every other status only shows msg as a toast.
 */
package com.dallaro.createyouth.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.dallaro.createyouth.DemoApplication;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.user.eventbus.LoginErrorEvent;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginErrorUtils {

    public static final String LOGINERROR = "loginError";

    /**
     * 账号异地登录
     *
     * @param activity
     * @param status
     * @param msg
     */
    public static void accountLoginError(Activity activity, int status, String msg) {
        // Subscribers to LoginErrorEvent are notified before the login screen starts. The NEW_TASK
        // and CLEAR_TOP flags remove activities stacked above an existing login screen instead of
        // adding a second one.
        if (status == 300) {
            //账号异地登录
            EventBus.getDefault().post(new LoginErrorEvent(LOGINERROR));
            ToastUtils.showToast(DemoApplication.getInstance(), activity.getString(R.string.login_error_hint));
            activity.startActivity(LoginMobileActivity.createIntent(activity,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (status == 100) {
            // Status 100 and every other status behave the same way; the toast uses the
            // application context, so it does not depend on the activity.
            ToastUtils.showToast(DemoApplication.getInstance(), msg);
        } else {
            ToastUtils.showToast(DemoApplication.getInstance(), msg);
        }
    }
}
