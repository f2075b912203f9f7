/*
 * Tells ScrollableLayout whether the current page can still scroll up, using the container that
 * was set most recently.
 */
package com.dallaro.createyouth.common.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * 记录 ScrollableLayout 当前页里可滚动的视图，判断它是否已滚到顶部
 */
public class ScrollableHelper {
    private ScrollableContainer container;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        // With no container or no view, the page counts as at the top, so pulling down may expand
        // the header.
        return view == null || !canScrollUp(view);
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Visible children are searched depth-first, so a list nested inside a wrapper
                // layout still keeps the header from expanding.
                if (child.getVisibility() == View.VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }
}
