/*
 * Builds the four boxes in init. Each box's text watcher moves focus forward and calls
 * checkComplete, and its key listener handles delete on an empty box. Neighbours are found with
 * getChildAt, so box i is child i.
 */
package com.dallaro.createyouth.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 4 位验证码输入：每格一位数字，输入后焦点移到下一格，删除空格时回到上一格；4 格填满时回调 onComplete
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int SIZE = 4;
    private Listener listener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context) {
        super(context);
        init(context);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SIZE; i++) {
            final int index = i;
            final EditText editText = new EditText(context);
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) rejects a second digit, so a full box must be cleared before it
            // takes another.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box arrives here with an empty editable, and neither moves focus
                    // nor checks completion.
                    if (s.length() == 0) {
                        return;
                    }
                    // The last box keeps focus after it is filled.
                    if (index < SIZE - 1) {
                        getChildAt(index + 1).requestFocus();
                    }
                    checkComplete();
                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete counts, so one press steps back once; it acts
                    // only when the current box is already empty and is not the first.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && editText.length() == 0 && index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        // Clearing the previous box first means one press both moves back and
                        // erases the digit before the cursor.
                        previous.setText("");
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < SIZE; i++) {
            EditText editText = (EditText) getChildAt(i);
            // Stops at the first empty box, so the listener fires only when all four boxes hold a
            // digit, e.g. 1, 2, 3, 4 gives 1234. It fires again whenever a box is refilled while
            // the others are full.
            if (editText.length() == 0) {
                return;
            }
            code.append(editText.getText());
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }
}
