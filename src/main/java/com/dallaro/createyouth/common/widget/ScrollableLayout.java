/*
 * Measurement sizes the last child and records how far the header can scroll. Touch handling
 * intercepts vertical drags that the header can absorb and moves the layout with scrollBy, which
 * scrollTo clamps. ScrollableHelper reports whether the page below is at its top.
 */
package com.dallaro.createyouth.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 纵向布局：第一个子视图是可滚出屏幕的头部，中间的（如标签栏）随后吸顶，最后一个（如 ViewPager）
 * 占满标签栏下方的高度。上滑先收起头部；头部收起后，只有当前页的列表滚到顶部时下拉才展开头部。
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();
    private int touchSlop;
    private int maxY;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count < 2 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // maxY is the header height, the farthest the layout may scroll; a GONE header makes it 0
        // and disables scrolling.
        maxY = getChildAt(0).getVisibility() == GONE ? 0 : getChildAt(0).getMeasuredHeight();
        int rest = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < count - 1; i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                rest -= getChildAt(i).getMeasuredHeight();
            }
        }
        View last = getChildAt(count - 1);
        // E.g. height 1920, no padding, header 600 and tab bar 120: maxY is 600 and the last child
        // gets 1800. After scrolling 600, the tab bar sits at the top and the last child fills the
        // 1800 below it.
        last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(rest, 0), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && canScroll(dy)) {
                    dragging = true;
                    // Resetting lastY here keeps the first scroll step from jumping by the slop
                    // already travelled.
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Reached when no child took the down event, as on the header; claiming it sends
                // the whole gesture here, where MOVE scrolls without the slop or isTop checks.
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scrollBy passes through here, so scrollY stays within 0..maxY; e.g. 630 with maxY
        // 600 becomes 600.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    private boolean canScroll(float dy) {
        // A finger moving up (dy < 0) collapses the header while it is not fully hidden; moving
        // down expands it only if the layout is scrolled and the page is at its top.
        return dy < 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
    }
}
