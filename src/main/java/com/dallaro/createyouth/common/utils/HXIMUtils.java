/*
 * Registers and logs the given user id into the Hyphenate chat client with the shared password in
 * pwd, and offers logout and unread-count helpers. initRegister checks a flag kept by PrefUtils.
 * When the flag is false it creates the account on a background thread, sets the flag and then
 * logs in. When the flag is true it logs in directly. Each login runs on its own new thread and
 * only writes the outcome to the log, so callers get no result back.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.exceptions.HyphenateException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HXIMUtils {

    private static String pwd = "<HX_PASSWORD>";


    private EaseConversationListFragment fragment;
    private static final String TAG = "EMClient";


    /**
     * 让Observable线程切换在io线程中执行，observer在主线程中执行。
     */
    public static <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Returns at once in both branches, because every piece of network work is handed to a
     * background thread.
     */
    public static void initRegister(final Context context, final String id) {

        if (!PrefUtils.getInstance(context).isHuanXinRegister()) {//第一次安装，调用注册的方法，注册成功以后直接进行登录即可
            new Thread(new Runnable() {
                public void run() {
                    // createAccount blocks until the server answers, which is why this runs on a
                    // new thread. The flag is set only after it returns, so a failed attempt
                    // leaves it false and the next call tries registration again.
                    try {
                        // 同步方法
                        EMClient.getInstance().createAccount(id, pwd);
                        Log.e("TalkFragment", "注册成功");
                        PrefUtils.getInstance(context).setHuanXinRegister(true);
                        startLogin(id);

                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        Log.e("TalkFragment", "注册失败" + e.getMessage());
                        Log.e("TalkFragment", "注册失败" + e.getErrorCode());
                        // Error code 203 still leads to a login attempt. Any other failure ends
                        // here without logging in.
                        if (e.getErrorCode() == 203) {
                            startLogin(id);
                        }
                    }
                }
            }).start();

        } else {//如果之前已经注册过了，那就直接登录
            startLogin(id);
        }
    }

    private static void startLogin(final String id) {
        new Thread(new Runnable() {
            public void run() {

                // The callback only writes to the log, and none of its methods change state, so
                // nothing in this class records whether login worked.
                EMClient.getInstance().login(id, pwd, new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "登录成功");
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e(TAG, code + " " + message);
                    }
                });
            }
        }).start();
    }


    /**
     * 退出环信的登录
     */
    public static void httpOutLogin() {
        EMClient.getInstance().logout(true);
    }

    /**
     * True when the unread total across all conversations is at least 1; for example, 0 gives
     * false and 3 gives true.
     */
    public static boolean isHaveIMMsg() {
        //获取所有未读消息数
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        return count > 0;
    }
}
