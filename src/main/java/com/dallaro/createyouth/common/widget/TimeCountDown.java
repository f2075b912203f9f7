/*
 * Counts down on a view that shows a verification-code timer. Each tick shows the whole intervals
 * left plus the progress text and makes the view unclickable. When it finishes, it restores the
 * finish text and makes the view clickable again. Only a TextView gets these changes; for other
 * views the timer only updates isFinish.
 */
package com.dallaro.createyouth.common.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * @说明
 *         用户获取验证码的倒计时
 */
public class TimeCountDown extends CountDownTimer {

    private View mCountView;
    /**
     * The default runs for 120 seconds, with one tick per second.
     */
    private static final long MILLIS_IN_FUTURE = 120 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private static final String FINISH_TEXT = "获取验证码";
    private static final String PROGRESS_TEXT = "倒计时";
    private String finishText;
    private String progressText;
    private long countDownInterval;
    private boolean isFinish;//判断倒计时是否结束
    private boolean isMobile;

    public void setIsMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public TimeCountDown(View view, String finishText, String progressText) {
        this(view, MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL, finishText, progressText);
    }

    public TimeCountDown(View view) {
        this(view, MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL, FINISH_TEXT, PROGRESS_TEXT);
    }

    /**
     * The countDownInterval is also kept here, because onTick divides the remaining time by it.
     */
    public TimeCountDown(View view, long millisInFuture, long countDownInterval, String finishText, String progressText) {
        super(millisInFuture, countDownInterval);
        this.mCountView = view;
        this.finishText = finishText;
        this.progressText = progressText;
        this.countDownInterval = countDownInterval;
        // Starts true so the timer reads as idle before start() is called.
        this.isFinish = true;
    }


    @Override
    public void onFinish() {
        isFinish = true;
        if (mCountView instanceof TextView) {
            ((TextView) mCountView).setText(finishText);
            if (isMobile) {
                mCountView.setClickable(true);
            } else {
                mCountView.setClickable(true);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isFinish = false;
        if (mCountView instanceof TextView) {
            ((TextView) mCountView).setText(millisUntilFinished / countDownInterval + progressText);
            mCountView.setClickable(false);
        }
    }
}
