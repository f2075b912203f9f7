/*
 * Recolours parts of a TextView's text or an EditText's hint. The two setForeRedColor overloads
 * paint only the first character red, and setTextViewColor colours characters start through end-1
 * using a colour resource.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dallaro.createyouth.R;

public class TextRedPointUtils {

    public static void setForeRedColor(TextView textView) {
        String text = textView.getText().toString();
        Spannable mSpannable = new SpannableString(text);
        // The span covers 0 to 1, so the text needs at least one character; setSpan rejects an
        // empty string. Rebuilding from toString also drops any spans that were already on the
        // text.
        mSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(mSpannable);

    }

    public static void setForeRedColor(EditText etext) {
        String hint = etext.getHint().toString();
        Spannable mSpannable = new SpannableString(hint);
        mSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etext.setHint(mSpannable);

    }

    public static void setTextViewColor(Context context, int color, TextView text, final int start, final int end) {
        String content = text.getText().toString();
        Spannable mSpannable = new SpannableString(content);
        mSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(mSpannable);

    }


}
