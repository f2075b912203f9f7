/*
 * Stand-in for the old Weibo share SDK. The Weibo app is a host that can't be had: a request goes
 * to it by its launch intent (extras "weibo.req.*") only when it is installed, and its answer is
 * read back from the extras named in BaseResponse.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public final class WeiboShareSDK {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new Api(context.getApplicationContext(), appKey);
    }

    private static final class Api implements IWeiboShareAPI {
        private final Context context;
        private final String appKey;
        private boolean registered;

        Api(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = !TextUtils.isEmpty(appKey);
            return registered;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return context.getPackageManager().getLaunchIntentForPackage(WEIBO_PACKAGE) != null;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
            Intent weibo = activity.getPackageManager().getLaunchIntentForPackage(WEIBO_PACKAGE);
            if (!registered || weibo == null) {
                return false;
            }
            WeiboMultiMessage message = request.multiMessage;
            weibo.putExtra("weibo.req.appKey", appKey).putExtra("weibo.req.transaction", request.transaction);
            if (message.textObject != null) {
                weibo.putExtra("weibo.req.text", message.textObject.text);
            }
            if (message.imageObject != null) {
                weibo.putExtra("weibo.req.image", message.imageObject.image);
            }
            BaseMediaObject media = message.mediaObject;
            if (media != null) {
                weibo.putExtra("weibo.req.mediaId", media.identify).putExtra("weibo.req.mediaTitle", media.title)
                        .putExtra("weibo.req.mediaDescription", media.description)
                        .putExtra("weibo.req.mediaUrl", media.actionUrl)
                        .putExtra("weibo.req.mediaThumb", media.thumbImage);
            }
            // This stub opens Weibo's launch screen with its own extras. The Weibo SDK instead
            // starts Weibo's dedicated share activity, so a real Weibo client does not read these
            // extras.
            activity.startActivity(weibo);
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || !intent.hasExtra(BaseResponse.EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse resp = new BaseResponse();
            resp.errCode = intent.getIntExtra(BaseResponse.EXTRA_ERR_CODE, -1);
            String msg = intent.getStringExtra(BaseResponse.EXTRA_ERR_MSG);
            resp.errMsg = msg == null ? "" : msg;
            response.onResponse(resp);
            return true;
        }
    }
}
