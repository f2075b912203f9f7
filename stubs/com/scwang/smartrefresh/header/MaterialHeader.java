/*
 * Stand-in for SmartRefreshLayout 1.x's MaterialHeader: names the material spinner that the
 * stand-in SmartRefreshLayout (a SwipeRefreshLayout) draws itself.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
