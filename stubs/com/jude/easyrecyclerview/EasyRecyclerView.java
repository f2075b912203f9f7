/*
 * Stand-in for EasyRecyclerView: a RecyclerView under a SwipeRefreshLayout that shows, in its
 * place, a progress, empty or error view.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final FrameLayout content;
    private final RecyclerView recycler;
    private final ProgressBar progress;
    private final FrameLayout empty;
    private final FrameLayout error;
    private RecyclerArrayAdapter adapter;

    // Whatever the adapter's data does, the list shows its items or, with none, the empty view.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (adapter.getCount() > 0) {
                showRecycler();
            } else {
                showEmpty();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to the FrameLayout: this stub reads none of the library's own attributes,
     * such as layout_empty, layout_progress and layout_error, which EasyRecyclerView uses to
     * inflate those views.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        content = new FrameLayout(context);
        recycler = new RecyclerView(context);
        progress = new ProgressBar(context);
        empty = new FrameLayout(context);
        error = new FrameLayout(context);
        content.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.addView(content);
        swipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return recycler.getVisibility() == VISIBLE && recycler.canScrollVertically(-1);
            }
        });
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showRecycler();
    }

    // Views declared inside it in XML make its error view.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 1) {
            View child = getChildAt(1);
            removeViewAt(1);
            error.addView(child);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerArrayAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        recycler.setAdapter(adapter);
        showRecycler();
    }

    public void setAdapterWithProgress(RecyclerArrayAdapter adapter) {
        setAdapter(adapter);
        if (adapter.getCount() == 0) {
            showProgress();
        }
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        swipe.setColorSchemeResources(colorResIds);
    }

    public void setRefreshing(boolean refreshing) {
        swipe.setRefreshing(refreshing);
    }

    public void setEmptyView(int layoutRes) {
        empty.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, empty);
    }

    public void setEmptyView(View view) {
        empty.removeAllViews();
        empty.addView(view);
    }

    public void setErrorView(int layoutRes) {
        error.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, error);
    }

    public View getErrorView() {
        return error;
    }

    public void showRecycler() {
        show(recycler);
    }

    public void showProgress() {
        show(progress);
    }

    public void showEmpty() {
        show(empty);
    }

    public void showError() {
        show(error);
    }

    // Showing anything but the progress ends a refresh.
    private void show(View view) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
        if (view != progress) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return recycler.canScrollVertically(direction);
    }
}
