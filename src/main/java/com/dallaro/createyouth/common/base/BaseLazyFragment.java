package com.dallaro.createyouth.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.event.ErrorEvent;
import com.dallaro.createyouth.common.interf.IBaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLazyFragment extends android.support.v4.app.Fragment
        implements View.OnClickListener, IBaseFragment {

    private Unbinder unbinder;
    private View contentView;
    private View failedView;
    private boolean isPrepared;
    private boolean isLazyLoaded;

    protected abstract int getLayoutResId();

    @UiThread
    public abstract void onLazyLoad();

    public <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_fragment, container, false);
        FrameLayout content = root.findViewById(R.id.base_fragment_content);
        contentView = inflater.inflate(getLayoutResId(), content, false);
        content.addView(contentView);
        failedView = root.findViewById(R.id.base_failed_layout);
        root.findViewById(R.id.base_loading_failed_refresh).setOnClickListener(this);
        unbinder = ButterKnife.bind(this, contentView);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(contentView);
        initData();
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

    /**
     * Shows the failure state with its retry button in place of the content.
     */
    protected void onShowFailed() {
        contentView.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
    }

    /**
     * Retry: shows the content again; subclasses reload after calling this.
     */
    protected void onForceRefresh() {
        failedView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    protected void onErrorMsg(int errorCode, String msg) {
        Log.i("errorStatus:", "error_status:" + errorCode + " error_msg:" + msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.base_loading_failed_refresh) {
            onForceRefresh();
        }
    }

    //接受错误码回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent error) {
        onErrorMsg(error.getStatus(), error.getMsg());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
