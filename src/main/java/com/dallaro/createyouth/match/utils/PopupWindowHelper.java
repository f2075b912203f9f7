/*
 * Wraps a PopupWindow around a view given by the caller. initPopupWindow builds the window,
 * showAsDropDown places it under an anchor, and dismiss closes it if it is showing.
 * initPopupWindow must run before showAsDropDown, which uses the window without a null check.
 */
package com.dallaro.createyouth.match.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 在筛选条下方弹出的下拉窗口，内容视图由调用方提供
 */
public class PopupWindowHelper {
    private final View contentView;
    private PopupWindow popupWindow;

    public PopupWindowHelper(Activity activity, View contentView) {
        this.contentView = contentView;
    }

    /**
     * type 1：铺满锚点下方的屏幕（内容里的透明区域点击即关闭）；其他：高度随内容
     */
    public void initPopupWindow(int type) {
        int height = type == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window is focusable, with a transparent background and outside touches enabled, so a
        // touch outside it or Back closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(TextView anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
