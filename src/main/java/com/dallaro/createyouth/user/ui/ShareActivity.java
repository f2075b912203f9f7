/*
 * Shares the app to QQ, WeChat chat, WeChat moments or Weibo, each through that service's SDK,
 * from a dialog pinned to the bottom of the screen. The QQ client is created in onCreate and the
 * WeChat API in initData. Pressing the title bar's confirm action (baseGoEnsure) builds the
 * dialog, and one click listener routes each button by its id. QQ results arrive in
 * qqShareListener, and Weibo results arrive in onNewIntent, where handleWeiboResponse turns them
 * into toasts. The Weibo API object exists only after the Weibo button has been tapped.
 */
package com.dallaro.createyouth.user.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.BitMapUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.user.widget.ThreadManager;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareActivity extends BaseTitleActivity {

    /**
     * WeChat API, created and registered in initShare; share2Wx sends every WeChat request through
     * it.
     */
    private IWXAPI api;
    /**
     * QQ client, created in onCreate only while still null; doShareToQQ skips the share when this
     * is null.
     */
    private Tencent mTencent;
    /**
     * Share dialog, built anew on each shareToQQWx call; the QQ listener callbacks also dismiss
     * it.
     */
    private Dialog myDialog = null;
    //分享到微博
    private IWeiboShareAPI mWeiboShareAPI;
    /**
     * Set in initData and used by the Weibo response handler as the context for its toasts.
     */
    private Context context;

    /**
     * Explicit intent for this activity, carrying no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShareActivity.class);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == mTencent) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
    }

    @Override
    public void initView() {
        setTitleText("分享创青春");
    }

    @Override
    public void initData() {
        initShare();
        context = this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Gives the first item of the share menu the selector icon; returning true lets the menu
        // be shown.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        MenuItem menuItem = menu.getItem(0);
        menuItem.setIcon(R.drawable.selector_share);
        return true;
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        shareToQQWx();
    }

    private void initShare() {
        // The third argument turns off the SDK's signature check; the same app id is then
        // registered so later requests can be sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    private void shareToQQWx() {
        // Inflated without a parent, so size and placement come from the window layout parameters
        // set below.
        View view = LayoutInflater.from(this).inflate(R.layout.view_share, null);
        myDialog = new Dialog(this, R.style.CustomDialog);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.setContentView(view);
        Window window = myDialog.getWindow();
        window.setWindowAnimations(R.style.AnimationBottomInBottomOut);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width, content height and bottom gravity make the dialog a sheet along the screen's
        // lower edge, edited on the window attributes before show().
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        myDialog.show();

        // One listener serves all four buttons; each case starts its share and then dismisses the
        // dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_share_qq:
                        shareQQ();
                        myDialog.dismiss();
                        break;
                    case R.id.btn_share_wx:
                        // true picks the chat scene, and the friend button passes false for the
                        // moments timeline; see share2Wx.
                        share2Wx(true);
                        myDialog.dismiss();
                        break;
                    case R.id.btn_share_friend:
                        share2Wx(false);
                        myDialog.dismiss();
                        break;
                    case R.id.btn_share_wb:
                        shareToWb();
                        myDialog.dismiss();
                        break;
                }
            }
        };

        RelativeLayout btn_share_qq = view.findViewById(R.id.btn_share_qq);
        RelativeLayout btn_share_wx = view.findViewById(R.id.btn_share_wx);
        RelativeLayout btn_share_friend = view.findViewById(R.id.btn_share_friend);
        RelativeLayout btn_share_wb = view.findViewById(R.id.btn_share_wb);

        btn_share_qq.setOnClickListener(listener);
        btn_share_wx.setOnClickListener(listener);
        btn_share_wb.setOnClickListener(listener);
        btn_share_friend.setOnClickListener(listener);
    }

    private void share2Wx(boolean isSession) {
        // Only the app logo image is sent, with no text or link.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tags the request with the prefix plus the millisecond clock, for example
        // "Req1234" at 1234 ms.
        req.transaction = buildTransaction("Req");
        req.message = msg;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond digits; otherwise the type is prefixed to them.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareQQ() {
        Bundle bundle = new Bundle();
        // The default type sends a title, a summary, an image from a URL and a target link
        // together.
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, getString(R.string.app_name));
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, getString(R.string.about_us_content));
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, Config.SHARE_DOWNLOAD_URL);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://images.example/image/logo/logo-red-backwhite.png");
        doShareToQQ(bundle);
    }

    private void doShareToQQ(final Bundle params) {
        // The QQ call runs on the handler from ThreadManager.getMainHandler; if mTencent is null,
        // nothing is shared and no toast appears.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(ShareActivity.this, params, qqShareListener);
                }
            }
        });
    }

    /**
     * Receives the QQ share result: cancel only shows a toast, while complete and error also call
     * dismiss on the dialog.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtils.showToast(ShareActivity.this, "分享取消");
        }

        @Override
        public void onComplete(Object response) {
            ToastUtils.showToast(ShareActivity.this, "分享成功");
            myDialog.dismiss();
        }

        @Override
        public void onError(UiError e) {
            // The toast shows the SDK's own error message text.
            ToastUtils.showToast(ShareActivity.this, e.errorMessage);
            myDialog.dismiss();
        }
    };

    private void shareToWb() {
        // The Weibo API is created and registered again on every tap; if the Weibo app is not
        // installed, only a toast is shown.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
        boolean isInstall = mWeiboShareAPI.isWeiboAppInstalled();
        if (isInstall) {
            // Sends text and a web page card; hasImage is false, so no bitmap is built.
            sendMultiMessageToWeibo(this, true, false, true, "cqcapp", 1, "https://www.baidu.com/");
        } else {
            ToastUtils.showToast(this, "未安装微博客户端");
        }
    }

    /**
     * Fills in only the message parts whose flag is set, then sends them with the current
     * milliseconds as transaction id; context is used only for the image bitmap.
     */
    private void sendMultiMessageToWeibo(Context context, boolean hasText, boolean hasImage, boolean hasWebpage, String text, int resId, String actionUrl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = getTextObj(text);
        }
        if (hasImage) {
            weiboMessage.imageObject = getImageObj(BitMapUtils.compressRGB565(context, resId));
        }
        if (hasWebpage) {
            weiboMessage.mediaObject = getWebpageObj(actionUrl);
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // The outcome of this request is read in onNewIntent.
        mWeiboShareAPI.sendRequest(this, request);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the returned intent to the Weibo SDK, which calls onResponse; error codes other
        // than OK, cancel and fail show no toast.
        mWeiboShareAPI.handleWeiboResponse(intent, new IWeiboHandler.Response() {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                switch (baseResponse.errCode) {
                    case WBConstants.ErrorCode.ERR_OK:
                        ToastUtils.showToast(context, "分享成功");
                        break;
                    case WBConstants.ErrorCode.ERR_CANCEL:
                        ToastUtils.showToast(context, "分享取消");
                        break;
                    case WBConstants.ErrorCode.ERR_FAIL:
                        ToastUtils.showToast(context, "分享失败");
                        break;
                }
            }
        });
    }

    private TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    private ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    private BaseMediaObject getWebpageObj(String actionUrl) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies each web page object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = Config.APP_NAME;
        mediaObject.description = getString(R.string.about_us_content);
        // The logo is decoded again here as the link's thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = actionUrl;
        return mediaObject;
    }

    @Override
    protected int getContentResId() {
        // Body layout that the base title activity puts into place.
        return R.layout.activity_share;
    }
}
