/*
 * Applies one cached sans-serif-medium typeface to TextViews; it is created on the first call and
 * reused afterwards.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 标题字体
 */
public class FontsUtils {
    private static Typeface typeface;

    public static void changeFonts(Context context, TextView textView) {
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        textView.setTypeface(typeface);
    }
}
