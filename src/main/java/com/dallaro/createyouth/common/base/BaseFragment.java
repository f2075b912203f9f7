/*
 * Base for fragments that wraps each subclass layout in a shared frame with a load-failure view
 * and a retry button. onCreateView builds the frame, and onViewCreated registers for EventBus,
 * then calls initView with the subclass layout root and then initData. onDestroyView unregisters
 * and unbinds, so registration follows the view's lifetime rather than the fragment's.
 * onShowFailed and onForceRefresh swap which of the two views is visible.
 */
package com.dallaro.createyouth.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, IBaseFragment {

    private Unbinder unbinder;
    private View contentView;
    private View failedView;

    protected abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_fragment, container, false);
        FrameLayout content = root.findViewById(R.id.base_fragment_content);
        // The frame is passed as parent only to supply layout params; because attachToRoot is
        // false, the view is added by hand on the next line.
        contentView = inflater.inflate(getLayoutResId(), content, false);
        content.addView(contentView);
        failedView = root.findViewById(R.id.base_failed_layout);
        root.findViewById(R.id.base_loading_failed_refresh).setOnClickListener(this);
        // Bound to contentView, so only views from the subclass layout are injected, not those of
        // the shared frame.
        unbinder = ButterKnife.bind(this, contentView);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(contentView);
        initData();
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

    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick must call super or handle this id itself, or the retry
        // button stops working.
        if (v.getId() == R.id.base_loading_failed_refresh) {
            onForceRefresh();
        }
    }

    //接受错误码回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent error) {
        Log.i("errorStatus:", "error_status:" + error.getStatus() + " error_msg:" + error.getMsg());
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
