/*
 * Shows date and time pickers that write the chosen value into a TextView and report it through a
 * callback. The date pickers differ only in the check applied to the pick: none, not before the
 * given calendar, or not after now. A rejected pick shows a toast and leaves both the TextView and
 * the callback untouched. The time picker accepts 8:00 through 22:00. The passed Calendar only
 * seeds the initial selection and is only read.
 */
package com.dallaro.createyouth.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dallaro.createyouth.common.interf.OnDateEnsureCallBack;
import com.dallaro.createyouth.common.interf.OnTimeEnsureCallBack;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeUtils {
    //开始结束时间
    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, final Calendar calendar, final String inFormat, final OnDateEnsureCallBack onDateEnsureCallBack) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(
                // 绑定监听器
                activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                // set(year, month, day) replaces only the date fields, so picked keeps the clock
                // time at which it was created.
                Calendar picked = new GregorianCalendar();
                picked.set(year, monthOfYear, dayOfMonth);
                // DatePicker months are zero-based, so monthOfYear 2 is displayed as 3.
                int month = monthOfYear + 1;
                // The format string only chooses the separator, and fields are not zero-padded:
                // month 3, day 5 with "yyyy-MM-dd" shows year-3-5. Any other format falls back to
                // the 年月日 form.
                if (inFormat.equals("yyyy/MM/dd")) {
                    tv.setText(year + "/" + month + "/" + dayOfMonth);
                } else if (inFormat.equals("yyyy-MM-dd")) {
                    tv.setText(year + "-" + month + "-" + dayOfMonth);
                } else {
                    tv.setText(year + "" + "年" + month + "月" + dayOfMonth + "日");
                }
                onDateEnsureCallBack.onDateCallBack(picked);
            }
            // 设置初始日期
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH)).show();
    }

    //服务失效时间
    public static void showDatePickerDialog(final Activity activity, final TextView tv, final Calendar calendar, final String inFormat, final OnDateEnsureCallBack onDateEnsureCallBack) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(
                // 绑定监听器
                activity, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                Calendar picked = new GregorianCalendar();
                picked.set(year, monthOfYear, dayOfMonth);
                // The comparison is in milliseconds, including time of day. Because picked carries
                // the current clock time, choosing calendar's own date passes only if calendar's
                // time is not later than the moment of the pick.
                if (calendar.getTimeInMillis() > picked.getTimeInMillis()) {
                    ToastUtils.showToast(activity, "不能选择过去的时间段");
                } else {
                    int month = monthOfYear + 1;
                    if (inFormat.equals("yyyy/MM/dd")) {
                        tv.setText(year + "/" + month + "/" + dayOfMonth);
                    } else if (inFormat.equals("yyyy-MM-dd")) {
                        tv.setText(year + "-" + month + "-" + dayOfMonth);
                    } else {
                        tv.setText(year + "" + "年" + month + "月" + dayOfMonth + "日");
                    }
                    onDateEnsureCallBack.onDateCallBack(picked);
                }
            }
            // 设置初始日期
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH)).show();
    }

    //生日
    public static void showDateBirthDayDialog(final Activity activity, int themeResId, final TextView tv, final Calendar calendar, final String inFormat, final OnDateEnsureCallBack onDateEnsureCallBack) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(
                // 绑定监听器
                activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                Calendar picked = new GregorianCalendar();
                picked.set(year, monthOfYear, dayOfMonth);
                // picked was created before this new instance, so its millis are not greater, and
                // choosing today's date passes; any later date is rejected.
                if (new GregorianCalendar().getTimeInMillis() < picked.getTimeInMillis()) {
                    ToastUtils.showToast(activity, "不能选择未来的时间段");
                } else {
                    int month = monthOfYear + 1;
                    if (inFormat.equals("yyyy/MM/dd")) {
                        tv.setText(year + "/" + month + "/" + dayOfMonth);
                    } else if (inFormat.equals("yyyy-MM-dd")) {
                        tv.setText(year + "-" + month + "-" + dayOfMonth);
                    } else {
                        tv.setText(year + "" + "年" + month + "月" + dayOfMonth + "日");
                    }
                    onDateEnsureCallBack.onDateCallBack(picked);
                }
            }
            // 设置初始日期
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * The picker is seeded from calendar's hour and minute and uses 12-hour mode because the last
     * argument is false; the listener still receives 24-hour values.
     */
    public static void showTimePickerDialog(final Activity activity, final TextView textView, final Calendar calendar, final OnTimeEnsureCallBack timeEnsureCallBack) {
        new TimePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                // The accepted window is 8:00 to 22:00 inclusive. 22:00 passes, 22:01 gets the
                // "within 22" toast, and 7:59 or 23:15 get the range toast.
                if (hourOfDay >= 8 && hourOfDay <= 22) {
                    if (hourOfDay == 22 && minute > 0) {
                        ToastUtils.showToast(activity, "请选择22点之内的时间段");
                    } else {
                        // Only minutes are padded: 8:05 shows "8:05" and 14:30 shows "14:30";
                        // hours keep one digit below 10.
                        if (minute < 10) {
                            textView.setText(hourOfDay + ":0" + minute);
                        } else {
                            textView.setText(hourOfDay + ":" + minute);
                        }
                        timeEnsureCallBack.onTimeCallBack(hourOfDay, minute);
                    }
                } else {
                    ToastUtils.showToast(activity, "请选择8-22点时间段");
                }


            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }


}
