/*
 * Shows a form for booking a visit to a park. The park name and id arrive as intent extras, and
 * the contact name and phone are prefilled from PrefUtils. Picking a date stores a Calendar, and
 * picking a time writes hour and minute into that same Calendar and formats it into choiceTime.
 * For that reason a time can only be chosen after a date. On submit, the fields are checked in a
 * fixed order, a BookVisit is built, and it is sent through the parkForVisiting API. The screen
 * finishes when the server reports success.
 */
package com.dallaro.createyouth.resource.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.interf.OnDateEnsureCallBack;
import com.dallaro.createyouth.common.interf.OnTimeEnsureCallBack;
import com.dallaro.createyouth.common.utils.DateUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.TimeUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.resource.dto.BookVisitDTO;
import com.dallaro.createyouth.resource.entity.BookVisit;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 预约参观
 */
public class BookVisitActivity extends BaseTitleActivity {

    /**
     * The *Is views hold the form values that submitData reads. layoutDate and layoutTime are the
     * rows whose clicks open the pickers.
     */
    @BindView(R.id.who_is)
    EditText whoIs;
    @BindView(R.id.layout_who)
    RelativeLayout layoutWho;

    @BindView(R.id.tel_is)
    EditText telIs;
    @BindView(R.id.layout_tel)
    RelativeLayout layoutTel;

    @BindView(R.id.ctd_is)
    EditText ctdIs;
    @BindView(R.id.layout_ctd)
    RelativeLayout layoutCtd;

    @BindView(R.id.garden_is)
    TextView gardenIs;
    @BindView(R.id.layout_garden)
    RelativeLayout layoutGarden;

    @BindView(R.id.right8)
    ImageView right8;
    @BindView(R.id.date_is)
    TextView dateIs;
    @BindView(R.id.layout_date)
    RelativeLayout layoutDate;

    @BindView(R.id.right1)
    ImageView right1;
    @BindView(R.id.time_is)
    TextView timeIs;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;

    @BindView(R.id.persons_is)
    EditText personsIs;
    @BindView(R.id.layout_persons)
    RelativeLayout layoutPersons;

    @BindView(R.id.remark_is)
    EditText remarkIs;
    @BindView(R.id.layout_remark)
    RelativeLayout layoutRemark;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Set to this in initView. Code inside the anonymous listeners and callbacks uses it for
     * toasts, because there this would mean the listener.
     */
    private Context context;
    /**
     * The park name from the intent, shown in gardenIs.
     */
    private String garden;
    /**
     * The park id from the intent, sent as the park id of the booking.
     */
    private String gardenId;
    //参观时间戳
    private long visitTime;
    //选择参观日期时间
    private String choiceTime;
    /**
     * The Calendar passed back by the date picker. The time callback mutates this same object, so
     * after both pickers it holds the full visit moment. It stays null until a date is chosen.
     */
    private Calendar myCalendar;

    /**
     * The extra keys "garden" and "gardenId" must match the ones read back in initData.
     */
    public static Intent createIntent(Context context, String garden, String gardenId) {
        Intent intent = new Intent();
        intent.putExtra("garden", garden);
        intent.putExtra("gardenId", gardenId);
        intent.setClass(context, BookVisitActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        // Assigned before any listener can fire, so the toasts in the callbacks have a context.
        context = this;
        setTitleText("预约参观");
        initClick();
    }

    @Override
    public void initData() {
        garden = getIntent().getStringExtra("garden");
        gardenId = getIntent().getStringExtra("gardenId");
        // Prefills the contact name and phone from the stored user profile.
        whoIs.setText(PrefUtils.getInstance(this).getUserName());
        telIs.setText(PrefUtils.getInstance(this).getMobilePhone());
        gardenIs.setText(garden);

        // The phone field is not editable, so the stored number is the one submitted. submitData
        // still rejects an empty value.
        telIs.setEnabled(false);

        // Limits the number of visitors as the user types.
        personsIs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The isEmpty check also covers the re-entry caused by setText("") below: clearing
                // the text calls afterTextChanged again with empty text, and this check skips it.
                if (!TextUtils.isEmpty(s)) {
                    // Example: typing "150" parses to 150, which is above 100, so the field is
                    // cleared and a toast is shown. "100" is kept.
                    if (Integer.valueOf(s.toString()) > 100) {
                        personsIs.setText("");
                        ToastUtils.showToast(context, "参观人数最多只能输入100人");
                    }
                }
            }
        });

    }

    private void initClick() {
        // Registers the activity itself as the click listener; onClick dispatches on the view id.
        layoutDate.setOnClickListener(this);
        layoutTime.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BookVisitActivity's own ids are handled after the base class has seen the click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_date:
                // Opens the date picker starting from the current date, with dateIs as its display
                // view and yyyy-MM-dd as the format.
                TimeUtils.showDatePickerDialog(this, dateIs, new GregorianCalendar(), "yyyy-MM-dd", new OnDateEnsureCallBack() {
                    @Override
                    public void onDateCallBack(Calendar time) {
                        visitTime = time.getTimeInMillis();
                        myCalendar = time;
                        // A new date clears any time picked earlier, so the time has to be chosen
                        // again and is written into the new Calendar.
                        timeIs.setText("");
                    }
                });
                break;
            case R.id.layout_time:
                // myCalendar is only set by the date callback, so this check keeps the time picker
                // from opening before a date exists.
                if (TextUtils.isEmpty(dateIs.getText().toString())) {
                    ToastUtils.showToast(context, "请先选择日期");
                    return;
                }
                TimeUtils.showTimePickerDialog(this, timeIs, myCalendar, new OnTimeEnsureCallBack() {

                    @Override
                    public void onTimeCallBack(int hourOfDay, int minute) {
                        // Writes the chosen hour and minute into the date's Calendar, combining
                        // both pickers into one moment.
                        myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        myCalendar.set(Calendar.MINUTE, minute);
                        try {
                            // If formatting throws, the trace is printed and choiceTime keeps
                            // whatever value it had before.
                            choiceTime = DateUtils.getStringByFormat(myCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Rejects moments already passed. Example: at 14:00 today, choosing 10:30
                        // today is earlier than the current millis, so timeIs is cleared and a
                        // toast is shown. Any time on a later date passes.
                        if (myCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                            timeIs.setText("");
                            ToastUtils.showToast(context, "不能选择今天过去的时间段");
                        }
                        LogUtils.e("hour", hourOfDay);
                        LogUtils.e("minute", minute);
                        LogUtils.e("time", choiceTime);
                    }
                });
                break;
            case R.id.submit:
                submitData();
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first problem with a matching toast. Remark is
     * the only field that may be empty. The request is sent only when every check passes.
     */
    private void submitData() {

        if (TextUtils.isEmpty(whoIs.getText().toString())) {
            ToastUtils.showToast(this, "请输入预约人姓名");
            return;
        } else if (TextUtils.isEmpty(telIs.getText().toString())) {
            ToastUtils.showToast(this, "请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(ctdIs.getText().toString())) {
            ToastUtils.showToast(this, "请输入公司名称");
            return;
        } else if (TextUtils.isEmpty(dateIs.getText().toString())) {
            ToastUtils.showToast(this, "请选择参观日期");
            return;
        } else if (TextUtils.isEmpty(timeIs.getText().toString())) {
            ToastUtils.showToast(this, "请选择参观时间");
            return;
        } else if (TextUtils.isEmpty(personsIs.getText().toString())) {
            ToastUtils.showToast(this, "请输入参观人数");
            return;
        } else if (Integer.valueOf(personsIs.getText().toString()) == 0) {
            ToastUtils.showToast(this, "参观人数不能为0");
            return;
        } else {
            BookVisit bookVisit = new BookVisit();
            bookVisit.setContact(whoIs.getText().toString());
            bookVisit.setMobile(telIs.getText().toString());
            bookVisit.setCorporation(ctdIs.getText().toString());
            bookVisit.setParkId(gardenId);
            bookVisit.setRemark(remarkIs.getText().toString());
            bookVisit.setUserToken(PrefUtils.getInstance(this).getToken());
            bookVisit.setNumber(personsIs.getText().toString());
            // The date and time formatted by the time callback.
            bookVisit.setVisitorTime(choiceTime);

            // Sends the booking through parkForVisiting and passes the stream through the
            // activity's setThread transformer before subscribing.
            RetrofitFactory.getInstance().API()
                    .parkForVisiting(BookVisitDTO.params(bookVisit, true))
                    .compose(BookVisitActivity.this.<BaseEntity<Result>>setThread())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        protected void onSuccess(BaseEntity<Result> info) throws Exception {
                            // On success, shows the server message and closes the screen. When
                            // isSuccess is false, nothing more happens in this callback.
                            if (info.isSuccess()) {
                                ToastUtils.showToast(context, info.getMsg());
                                finish();
                            }

                        }

                        @Override
                        protected void onCodeError(BaseEntity<Result> info) throws Exception {
                            super.onCodeError(info);
                            // The empty-string concatenation makes the toast show "null" when the
                            // message is null.
                            ToastUtils.showToast(context, "" + info.getMsg());
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // On network or other failures, shows the exception message.
                            ToastUtils.showToast(context, e.getMessage());
                        }
                    });
        }
    }


    @Override
    protected int getContentResId() {
        // The layout that holds every id bound for this activity.
        return R.layout.activity_book_visit;
    }
}
