/*
 * Base for the app's activities: onCreate sets the layout, runs the subclass hook, binds
 * ButterKnife views, registers for EventBus, then calls initView and initData in that order.
 * onDestroy undoes the registration and the binding before calling super. ErrorEvent posts arrive
 * in onEventMainThread on the main thread, where by default they are only logged. Subclasses
 * override that method or onClick when they need more. setThread returns HXIMUtils.setThread() for
 * subscribers.
 */
package com.dallaro.createyouth.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallaro.createyouth.common.event.ErrorEvent;
import com.dallaro.createyouth.common.interf.IBaseActivity;
import com.dallaro.createyouth.common.utils.HXIMUtils;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, IBaseActivity {

    private Unbinder unbinder;

    /**
     * The screen's layout; 0 for a screen without one, such as a callback screen.
     */
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Runs after setContentView and before the views are bound; title bases add their content here.
     */
    protected void onAfterSetContentLayout() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        onAfterSetContentLayout();
        // Binding comes after setContentView and the hook, so views added by either exist when
        // ButterKnife looks them up.
        unbinder = ButterKnife.bind(this);
        // Guarded because EventBus throws when the same object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    public <T> ObservableTransformer<T, T> setThread() {
        return HXIMUtils.setThread();
    }

    @Override
    public void onClick(View v) {
    }

    //接受错误码回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent error) {
        Log.i("errorStatus:", "error_status:" + error.getStatus() + " error_msg:" + error.getMsg());
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
