/*
 * Base fragment for paged lists shown in an EasyRecyclerView with pull-to-refresh and load-more.
 * onCreateView inflates and binds the layout. onActivityCreated then runs initView and initData
 * and marks the fragment prepared, so lazyLoad fires onLazyLoad once, the first time the fragment
 * is both prepared and visible. Subclasses fetch pages with setThread and report results through
 * setDataResult, handlerDataResult and handlerNetResult, which share pageNo, start and isRefresh
 * with the refresh and load-more callbacks. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, logging each ErrorEvent it receives in between.
 */
package com.dallaro.createyouth.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.event.ErrorEvent;
import com.dallaro.createyouth.common.interf.IFragment;
import com.dallaro.createyouth.common.utils.NetUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseListFragment<T> extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnMoreListener, View.OnClickListener, IFragment {

    /**
     * Page number to request next, where 1 is the first page. onRefresh and onForceRefresh reset
     * it, and setDataResult advances it after each non-empty page.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;
    /**
     * Offset that onRefresh resets to 0; nothing in this class advances it.
     */
    protected int start = 0;

    /**
     * Adapter supplied by the subclass. setDataResult dereferences it for non-empty pages and for
     * empty later pages, so it must be set before results arrive.
     */
    public RecyclerArrayAdapter mAdapter;

    Unbinder unbinder;
    @BindView(R.id.recycler_view_home_check)
    protected EasyRecyclerView recyclerViewHomeCheck;
    @BindView(R.id.base_loading_failed_refresh)
    Button btnRefresh;

    /**
     * Becomes true only after initView and initData have run, so onLazyLoad never sees
     * unconfigured views.
     */
    private boolean isPrepared;
    /**
     * Stops onLazyLoad from running a second time once it has fired.
     */
    private boolean isLazyLoaded;
    /**
     * True while the current load began as a refresh; load-more and the more footer set it back to
     * false.
     */
    protected boolean isRefresh = false;

    /**
     * Returns a transformer that subscribes upstream on the IO scheduler and delivers on the
     * Android main thread, so requests run off the UI thread and observers can touch views. Apply
     * it with compose().
     */
    public <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any view exists, so ErrorEvents posted while the view is
        // built still reach onEventMainThread.
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.base_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists; lazyLoad ignores it until isPrepared is true,
        // and onActivityCreated retries then.
        lazyLoad();
    }

    private void lazyLoad() {
        // All three conditions must hold. Example: a pager page created off-screen gets isPrepared
        // true but a false hint, so loading waits until it is swiped into view.
        if (this.getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            onLazyLoad();
            isLazyLoaded = true;
        }
    }

    @UiThread
    public abstract void onLazyLoad();

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        start = 0;

        // When connected, this method only resets the paging state. Offline, it stops the spinner,
        // shows the error view and toasts the NETWORK_ERROR message from Config's error codes.
        if (!NetUtils.isNetworkConnected(getActivity())) {
            recyclerViewHomeCheck.setRefreshing(false);
            recyclerViewHomeCheck.showError();

            ToastUtils.showToast(getActivity(), Config.initErrorCodes().get(BaseObserver.NETWORK_ERROR));
        }
    }

    @Override
    public void onClick(View v) {
        // Both retry buttons, the loading-failed one and the IO-error one, restart from page 1 the
        // same way.
        switch (v.getId()) {
            case R.id.base_loading_failed_refresh:
                onForceRefresh();
                break;

            case R.id.base_io_failed_refresh:
                onForceRefresh();
                break;
        }
    }

    /**
     * Unlike onRefresh, this leaves start unchanged and does not check connectivity.
     */
    public void onForceRefresh() {
        isRefresh = true;
        pageNo = 1;
        recyclerViewHomeCheck.showProgress();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
    }

    @Override
    public void onMoreShow() {
        isRefresh = false;
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the view bindings and the EventBus registration are released here.
        unbinder.unbind();
        unRegisterEventBus();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewHomeCheck.setLayoutManager(linearLayoutManager);
        recyclerViewHomeCheck.setRefreshingColorResources(R.color.colorPrimary,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light,
                android.R.color.holo_green_light);
        recyclerViewHomeCheck.setRefreshListener(this);

        // The button's clicks go to onClick, which restarts loading.
        btnRefresh.setOnClickListener(this);
    }

    public void initData() {
        // The empty view is shown only when an adapter exists and holds no items; a null adapter
        // is skipped.
        if (mAdapter != null && mAdapter.getCount() == 0) {
            recyclerViewHomeCheck.showEmpty();
        }
    }

    protected void setDataResult(List<T> result) {
        // Null and empty lists are treated alike. On page 1 this means there is no data, so the
        // no-data layout is shown. On a later page it means the list is exhausted, so the no-more
        // footer is set instead.
        if (result == null || result.size() == 0) {
            if (pageNo == 1) {
                recyclerViewHomeCheck.setEmptyView(R.layout.layout_no_data);
                recyclerViewHomeCheck.showEmpty();
            } else {
                mAdapter.add(null);
                mAdapter.setNoMore(R.layout.layout_no_more);
            }
        } else {
            mAdapter.addAll(result);

            // A full redraw is forced only for the first page.
            if (pageNo == 1) {
                mAdapter.notifyDataSetChanged();
            }
            recyclerViewHomeCheck.setRefreshing(false);

            // Example: after a first page of 10 items, pageNo goes from 1 to 2, so the next
            // load-more asks for page 2. An empty page leaves pageNo unchanged.
            pageNo += 1;
        }
    }

    protected void handlerDataResult(int status, String msg) {
        // Any status other than SUCCESS_CODE swaps in the IO error layout, toasts msg and wires
        // that layout's retry button to onClick. The button lookup must follow setErrorView,
        // because getErrorView returns the layout just set.
        if (status != BaseEntity.SUCCESS_CODE) {
            recyclerViewHomeCheck.setErrorView(R.layout.llayout_io_error);
            recyclerViewHomeCheck.showError();

            ToastUtils.showToast(getActivity(), msg);
            ((Button) recyclerViewHomeCheck.getErrorView().findViewById(R.id.base_io_failed_refresh))
                    .setOnClickListener(this);
        }
    }

    protected void handlerNetResult(int status, String msg) {
        // Only NETWORK_ERROR is handled here. It uses the same error layout as handlerDataResult
        // but looks up the base_loading_failed_refresh button inside it.
        if (status == BaseObserver.NETWORK_ERROR) {
            recyclerViewHomeCheck.setErrorView(R.layout.llayout_io_error);
            recyclerViewHomeCheck.showError();
            ToastUtils.showToast(getActivity(), msg);
            ((Button) recyclerViewHomeCheck.getErrorView().findViewById(R.id.base_loading_failed_refresh))
                    .setOnClickListener(this);
        }
    }

    //注册事件
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    //反注册事件
    protected void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    //接受错误码回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent error) {
        // Only logs the status and message; no view state changes.
        int errorStatus = error.getStatus();
        String errorMsg = error.getMsg();

        Log.i("errorStatus:", "error_status:" + errorStatus);
        Log.i("errorMsg:", "error_msg:" + errorMsg);
    }
}
