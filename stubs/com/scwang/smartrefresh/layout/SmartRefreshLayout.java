/*
 * Stand-in for SmartRefreshLayout 1.x, built on SwipeRefreshLayout (pull down to refresh).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // SwipeRefreshLayout's own spinner is the material header.
    public void setRefreshHeader(MaterialHeader header) {
    }

    /**
     * Returns nothing, while SmartRefreshLayout 1.x returns the layout so calls can be chained.
     */
    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }
}
