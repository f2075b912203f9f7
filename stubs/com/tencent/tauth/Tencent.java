/*
 * Stand-in for the QQ open SDK entry. The QQ app is a host that can't be had: a share request is
 * checked (app id, title and target url of a link share) and handed to the QQ app by its launch
 * intent when it is installed; otherwise the listener gets onError. It never reports a share
 * as done: that answer can only come from QQ.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int ERROR_PARAM = -1;
    public static final int ERROR_QQ_NOT_INSTALLED = -2;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onError(new UiError(ERROR_PARAM, "appId不能为空"));
            return;
        }
        if (params.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT) == QQShare.SHARE_TO_QQ_TYPE_DEFAULT
                && (TextUtils.isEmpty(params.getString(QQShare.SHARE_TO_QQ_TITLE))
                || TextUtils.isEmpty(params.getString(QQShare.SHARE_TO_QQ_TARGET_URL)))) {
            listener.onError(new UiError(ERROR_PARAM, "标题和链接不能为空"));
            return;
        }
        Intent qq = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (qq == null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ客户端"));
            return;
        }
        activity.startActivity(qq.putExtras(params).putExtra("appId", appId));
    }
}
