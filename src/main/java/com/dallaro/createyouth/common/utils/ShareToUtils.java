/*
 * Shows a bottom-anchored share sheet and sends the content supplied by an IWbInterf to QQ, WeChat
 * chat, WeChat Moments or Weibo. On first use, shareDialog creates the three SDK clients into
 * static fields and keeps reusing them; each call inflates a new sheet into the shared static
 * myDialog and routes each button to a per-platform sender. The WeChat branches load the thumbnail
 * on a new background thread before building the request, while the QQ sender posts to the main
 * handler before calling the SDK. Because myDialog is replaced on every shareDialog call, the QQ
 * result callbacks dismiss whichever sheet was shown last.
 */
package com.dallaro.createyouth.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.interf.IWbInterf;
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
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareToUtils {

    /**
     * Holds the sheet from the most recent shareDialog call; the click handler and the QQ result
     * callbacks both dismiss it.
     */
    static Dialog myDialog;
    /**
     * Created and registered only on the first shareDialog call; share2Wx uses it directly, so
     * shareDialog must run before any WeChat share.
     */
    static IWXAPI iwxapi;
    /**
     * Written by whichever WeChat background thread ran last; both WeChat buttons share this one
     * field.
     */
    static Bitmap wxBitmap;
    /**
     * Created lazily on first shareDialog; doShareToQQ sends nothing if it is still null.
     */
    static Tencent mTencent;
    /**
     * Created on the first shareDialog call; shareToWb dereferences it directly, so shareDialog
     * must have run before shareToWb is called.
     */
    public static IWeiboShareAPI mWeiboShareAPI;
    public static final String org = "org";
    public static final String user = "user";
    public static final String project = "project";
    public static final String expert = "expert";
    public static final String match = "match";
    public static final String news = "news";
    public static final String park="park";

    /**
     * Each SDK client is built only when its static field is null, so later calls reuse clients
     * made with the first Activity passed in. The IWbInterf is queried for title, content, URL and
     * image URL only when a button is pressed, not when the sheet opens.
     */
    public static void shareDialog(final Activity activity, final IWbInterf iWbInterf) {
        if (mTencent == null) {
            mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", activity);
        }
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER", false);
            iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        if (mWeiboShareAPI == null) {
            mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "WEIBO_APP_KEY_PLACEHOLDER");
            mWeiboShareAPI.registerApp();
        }
        // Inflated with a null parent, so the layout root's own size params are dropped; the size
        // comes from the window attributes set below.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_share, null);
        myDialog = new Dialog(activity, R.style.CustomDialog);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.setContentView(view);
        //获取对话框所在的窗体
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimationBottomInBottomOut);
        //设置Dialog从窗体底部弹出
        //设置窗体高度和宽度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Full width, content height and docked to the bottom, which together with the bottom-in
        // animation gives the sheet its slide-up look.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;


        // One listener serves all four buttons by switching on the clicked view's id; every branch
        // dismisses the sheet right after starting its share, without waiting for the platform's
        // result.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_share_wb:
                        shareToWb(activity, iWbInterf);
                        myDialog.dismiss();
                        break;
                    case R.id.btn_share_qq:
                        shareQQ(activity, iWbInterf);
                        myDialog.dismiss();
                        break;
                    case R.id.btn_share_wx:
                        // Loading the avatar may hit the network, so it runs off the main thread;
                        // if it yields null the bundled logo is decoded instead, so share2Wx
                        // always receives a bitmap. Passing true sends to a chat.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String avatar = iWbInterf.wbAvatarUrl();
                                wxBitmap = PictureUtils.getLocalOrNetBitmap(avatar);
                                if (wxBitmap == null) {
                                    Log.d("chong2", "空的");
                                    wxBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_white_logo);
                                } else {
                                    Log.d("chong2", "有的");
                                }
                                share2Wx(activity, true, iWbInterf, wxBitmap);


                            }
                        }).start();
                        myDialog.dismiss();
                        break;
                    // Same as the chat branch but passes false, which sends to the Moments
                    // timeline and leaves out the description.
                    case R.id.btn_share_friend:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String avatar = iWbInterf.wbAvatarUrl();
                                wxBitmap = PictureUtils.getLocalOrNetBitmap(avatar);
                                if (wxBitmap == null) {
                                    Log.d("chong2", "空的");
                                    wxBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_white_logo);
                                } else {
                                    Log.d("chong2", "有的");
                                }
                                share2Wx(activity, false, iWbInterf, wxBitmap);

                            }
                        }).start();
                        myDialog.dismiss();
                        break;
                    default:
                        break;
                }

            }
        };

        // The four ids are cast to RelativeLayout, so the layout must declare each of them with
        // that type or the assignment fails at runtime.
        RelativeLayout qqRl = view.findViewById(R.id.btn_share_qq);
        RelativeLayout wxRl = view.findViewById(R.id.btn_share_wx);
        RelativeLayout wxfriendRl = view.findViewById(R.id.btn_share_friend);
        RelativeLayout wbRl = view.findViewById(R.id.btn_share_wb);
        qqRl.setOnClickListener(listener);
        wxRl.setOnClickListener(listener);
        wbRl.setOnClickListener(listener);
        wxfriendRl.setOnClickListener(listener);
        myDialog.show();
    }

    /**
     * Puts title, summary, target link and image URL under the QQ SDK's bundle keys, using the
     * default share type. The image is passed as a URL string, not as a downloaded bitmap, so no
     * background thread is needed here.
     */
    private static void shareQQ(final Activity activity, final IWbInterf iWbInterf) {
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, iWbInterf.wbTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, iWbInterf.wbContent());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, iWbInterf.wbUrl());
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, iWbInterf.wbAvatarUrl());
        LogUtils.v("isShare", iWbInterf.wbUrl());
        doShareToQQ(activity, params);
    }

    /**
     * Posting to the main handler makes the SDK call run on the UI thread, whatever thread calls
     * this method. Success and cancel show a toast and dismiss the shared dialog; an error only
     * toasts the SDK's error message.
     */
    private static void doShareToQQ(final Activity activity, final Bundle params) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            ToastUtils.showToast(activity, "分享成功");
                            myDialog.dismiss();
                        }

                        @Override
                        public void onError(UiError e) {
                            ToastUtils.showToast(activity, e.errorMessage);
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToast(activity, "分享取消");
                            myDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a web page message whose link is wbUrl. Chat shares carry both title and description,
     * while timeline shares carry only the title. The bitmap is scaled to exactly 150x150 without
     * keeping its aspect ratio, so a 640x480 avatar is squashed to a square. It is then turned
     * into bytes by BitMapUtils with its flag set to true. Callers always pass a non-null bitmap,
     * which createScaledBitmap requires.
     */
    private static void share2Wx(final Activity activity, boolean isSession, final IWbInterf iWbInterf, Bitmap bmp) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = iWbInterf.wbUrl();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        if (isSession) {
            msg.title = iWbInterf.wbTitle();
            msg.description = iWbInterf.wbContent();
        } else {
            msg.title = iWbInterf.wbTitle();

        }
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        if (null != bmp) {
            bmp.isRecycled();
        }
        msg.thumbData = BitMapUtils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("url");
        req.message = msg;
        // true selects WXSceneSession (a chat) and false selects WXSceneTimeline (Moments).
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    /**
     * Prefixes the current millisecond time with the type, so "url" at millis 12345 gives
     * "url12345"; a null type gives only the digits.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns after a toast when the Weibo app is absent. Otherwise it sends a text object plus a
     * web page card. hasImage is false, so the imgRes argument is never read.
     */
    public static void shareToWb(Activity activity, IWbInterf iWbInterf) {
        if (!mWeiboShareAPI.isWeiboAppInstalled()) {
            ToastUtils.showToast(activity, "未安装微博客户端");
            return;
        }
        sendMultiMessageToWeibo(activity, true, false, true, iWbInterf.wbTitle(), iWbInterf.wbContent(), R.mipmap.icon_white_logo, iWbInterf.wbUrl());

    }

    /**
     * Each flag decides whether its object is attached to the multi-message. The text object holds
     * only the title, while the web page card gets title, description, link and the logo
     * thumbnail.
     */
    private static void sendMultiMessageToWeibo(Activity activity, boolean hasText, boolean hasImage, boolean hasWebpage,
                                                String title, String des, int imgRes, String url) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = getTextObj(title);
        }
        if (hasImage) {
            weiboMessage.imageObject = getImageObj(BitMapUtils.compressRGB565(activity, imgRes));
        }
        if (hasWebpage) {
            weiboMessage.mediaObject = getWebpageObj(activity, title, des, url);
        }


        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(activity, request);

    }

    /**
     * Reads Weibo's reply from the given Activity's current intent and maps its code to a toast
     * for OK, cancel or fail. Other codes and a null response show nothing, so it only has effect
     * when that intent carries a Weibo response.
     */
    private static void shareSuccessOrFailed(final Activity activity) {
        // 通过 IWeiboShareAPI#handleWeiboResponse 接收微博客户端返回的数据，
        // 结果回调到 IWeiboHandler.Response#onResponse
        IWeiboHandler.Response onResponse = new IWeiboHandler.Response() {

            @Override
            public void onResponse(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    switch (baseResponse.errCode) {
                        case WBConstants.ErrorCode.ERR_OK:
                            ToastUtils.showToast(activity, "分享成功");
                            break;
                        case WBConstants.ErrorCode.ERR_CANCEL:
                            ToastUtils.showToast(activity, "分享取消");
                            break;
                        case WBConstants.ErrorCode.ERR_FAIL:
                            ToastUtils.showToast(activity, "分享失败");
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        mWeiboShareAPI.handleWeiboResponse(activity.getIntent(), onResponse);
    }

    private static TextObject getTextObj(String title) {
        TextObject textObject = new TextObject();
        textObject.text = title;
        return textObject;
    }

    private static ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 创建多媒体（网页）消息对象。
     *
     * @return 多媒体（网页）消息对象。
     */
    private static BaseMediaObject getWebpageObj(Activity activity, String title, String des, String url) {
        WebpageObject mediaObject = new WebpageObject();
        // Each card gets a freshly generated GUID as its identifier, so repeated shares of the
        // same link are distinct objects.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = des;

        //设置缩略图
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_white_logo);
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = url;
        return mediaObject;
    }


}
