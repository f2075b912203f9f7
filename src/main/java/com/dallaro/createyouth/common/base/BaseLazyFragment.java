/*
 * lazyLoad is the single gate, called from both onViewCreated and setUserVisibleHint because
 * either event may arrive last. ErrorEvent posts are routed to onErrorMsg, so subclasses override
 * that rather than the subscriber.
 */
package com.dallaro.createyouth.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import com.dallaro.createyouth.common.event.ErrorEvent;
import com.dallaro.createyouth.common.utils.HXIMUtils;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A BaseFragment that calls onLazyLoad once, when its view is ready and it is visible to the user.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isPrepared;
    /**
     * Never reset, so onLazyLoad runs at most once per fragment instance, even if its view is
     * destroyed and created again.
     */
    private boolean isLazyLoaded;

    @UiThread
    public abstract void onLazyLoad();

    public <T> ObservableTransformer<T, T> setThread() {
        return HXIMUtils.setThread();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super.onViewCreated, so initView and initData have already run when onLazyLoad
        // fires.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            onLazyLoad();
            isLazyLoaded = true;
        }
    }

    protected void onErrorMsg(int errorCode, String msg) {
        Log.i("errorStatus:", "error_status:" + errorCode + " error_msg:" + msg);
    }

    //接受错误码回调
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent error) {
        onErrorMsg(error.getStatus(), error.getMsg());
    }
}
