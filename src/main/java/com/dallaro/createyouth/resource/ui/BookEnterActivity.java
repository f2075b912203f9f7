/*
 * Collects a move-in booking for one park and posts it to the server. createIntent puts the park
 * name and id into the Intent, and initData reads them back. initData also fills the name and
 * phone from stored preferences, locks the phone field and hides the time row. Tapping the date
 * row opens a picker that records a timestamp in dateTime. Tapping submit runs submitData, which
 * checks the fields in order, builds a BookVisit and sends it. On a successful response the screen
 * shows the server message and closes.
 */
package com.dallaro.createyouth.resource.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.interf.OnDateEnsureCallBack;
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
 * 预约入驻页面
 */

public class BookEnterActivity extends BaseTitleActivity{


    @BindView(R.id.layout_who)
    RelativeLayout layoutWho;
    @BindView(R.id.layout_tel)
    RelativeLayout layoutTel;
    @BindView(R.id.layout_ctd)
    RelativeLayout layoutCtd;
    @BindView(R.id.layout_garden)
    RelativeLayout layoutGarden;
    @BindView(R.id.layout_date)
    RelativeLayout layoutDate;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.layout_persons)
    RelativeLayout layoutPersons;
    @BindView(R.id.layout_remark)
    RelativeLayout layoutRemark;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.who_f)
    TextView whoF;
    @BindView(R.id.who_is)
    EditText whoIs;
    @BindView(R.id.tel_f)
    TextView telF;
    @BindView(R.id.tel_is)
    EditText telIs;
    @BindView(R.id.ctd_f)
    TextView ctdF;
    @BindView(R.id.ctd_is)
    EditText ctdIs;
    @BindView(R.id.garden_f)
    TextView gardenF;
    @BindView(R.id.garden_is)
    TextView gardenIs;
    @BindView(R.id.date_f)
    TextView dateF;
    @BindView(R.id.date_is)
    TextView dateIs;
    @BindView(R.id.time_f)
    TextView timeF;
    @BindView(R.id.time_is)
    TextView timeIs;
    @BindView(R.id.persons_f)
    TextView personsF;
    @BindView(R.id.persons_is)
    EditText personsIs;
    @BindView(R.id.remark_f)
    TextView remarkF;
    @BindView(R.id.remark_is)
    EditText remarkIs;

    @BindView(R.id.right1)
    ImageView right1;
    @BindView(R.id.right8)
    ImageView right8;

    /**
     * Set to this activity in initView. The text watcher and the network callbacks use it to show
     * toasts.
     */
    private Context context;

    /**
     * Park name read from the Intent and shown in gardenIs; it is null if the extra is absent.
     */
    private String garden;


    /**
     * Park id read from the Intent. It is sent as the park id of the booking and is never shown.
     */
    private String gardenId;

    /**
     * Set only by the date picker callback, to the chosen day formatted with hours, minutes and
     * seconds. It stays null until a date is picked.
     */
    private String dateTime;


    /**
     * Builds the explicit Intent for this screen. The extra keys "garden" and "gardenId" must
     * match the keys that initData reads.
     */
    public static Intent createIntent(Context context, String garden, String gardenId) {

        Intent intent = new Intent();
        intent.putExtra("garden", garden);
        intent.putExtra("gardenId", gardenId);
        intent.setClass(context, BookEnterActivity.class);
        return intent;

    }


    @Override
    public void initView() {

        // Stored before anything else so that later toasts have a Context.
        context = this;

        setTitleText("预约入驻");



        setTextWord();
    }

    /**
     * Sets the labels of the park, date and headcount rows from string resources.
     */
    private void setTextWord() {

        gardenF.setText(getString(R.string.enter_community));
        dateF.setText(getString(R.string.enter_date));
        personsF.setText(getString(R.string.enter_persons));

    }

    @Override
    public void initData() {
        initClick();

        // With the time row hidden, the booking carries only a date from the picker.
        layoutTime.setVisibility(View.GONE);

        garden = getIntent().getStringExtra("garden");
        gardenId = getIntent().getStringExtra("gardenId");
        whoIs.setText(PrefUtils.getInstance(this).getUserName());
        telIs.setText(PrefUtils.getInstance(this).getMobilePhone());
        gardenIs.setText(garden);
        // The phone number comes only from stored preferences. submitData still rejects an empty
        // value if nothing was stored.
        telIs.setEnabled(false);
        // Checks the headcount on every edit and clears values outside 1 to 1,000,000.
        personsIs.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Clearing the field fires this watcher again with empty text, and this check lets
                // that pass. For example, typing 0 or 1000001 shows the limit toast and empties
                // the field, while 25 is kept.
                if (!TextUtils.isEmpty(s)) {
                    if (Integer.valueOf(s.toString()) > 1000000) {
                        ToastUtils.showToast(context, "入驻人数限制是1—100万");
                        personsIs.setText("");
                    } else if (Integer.valueOf(s.toString()) == 0) {
                        ToastUtils.showToast(context, "入驻人数限制是1—100万");
                        personsIs.setText("");
                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initClick() {

        layoutDate.setOnClickListener(this);
        submit.setOnClickListener(this);

    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_book_visit;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has returned.
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. initClick registers only the date row and the
        // submit button here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.layout_date:

                // dateIs and the yyyy-MM-dd pattern go to the picker for the shown date. The
                // callback separately keeps the full timestamp in dateTime, which is the value the
                // request sends.
                TimeUtils.showDatePickerDialog(BookEnterActivity.this, dateIs, new GregorianCalendar(), "yyyy-MM-dd", new OnDateEnsureCallBack() {
                    @Override
                    public void onDateCallBack(Calendar calendar) {
                        try {
                            // If formatting throws, the error is only printed and dateTime keeps
                            // its previous value.
                            dateTime = DateUtils.getStringByFormat(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                            Log.e("dateTime", dateTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.submit:
                submitData();

                break;
            default:
                break;

        }
    }


    /**
     * The checks stop at the first failure and show one toast each, in this order: name, phone,
     * company, date, empty headcount, zero headcount. The remark and the park id are not checked.
     */
    private void submitData() {
        if (TextUtils.isEmpty(whoIs.getText().toString())) {
            ToastUtils.showToast(this, "请输入预约人姓名");
        } else if (TextUtils.isEmpty(telIs.getText().toString())) {
            ToastUtils.showToast(this, "请输入联系电话");
        } else if (TextUtils.isEmpty(ctdIs.getText().toString())) {
            ToastUtils.showToast(this, "请输入公司名称");
        } else if (TextUtils.isEmpty(dateIs.getText().toString())) {
            ToastUtils.showToast(this, "请选择预约日期");
        } else if (TextUtils.isEmpty(personsIs.getText().toString())) {
            ToastUtils.showToast(this, "请输入入驻人数");
        } else if (Integer.valueOf(personsIs.getText().toString()) == 0) {
            ToastUtils.showToast(this, "入驻人数不能为0");
        } else {

            BookVisit bookVisit = new BookVisit();
            bookVisit.setContact(whoIs.getText().toString());
            bookVisit.setMobile(telIs.getText().toString());
            bookVisit.setCorporation(ctdIs.getText().toString());
            bookVisit.setParkId(gardenId);
            // The stored login token is sent along with the booking.
            bookVisit.setUserToken(PrefUtils.getInstance(this).getToken());
            // The headcount is sent as the raw text, not as the parsed number.
            bookVisit.setNumber(personsIs.getText().toString());
            bookVisit.setAppointmentTime(dateTime);
            bookVisit.setRemark(remarkIs.getText().toString());
            // Posts the booking through the shared Retrofit API. The three callbacks below handle
            // success, a server error code and a failed request.
            RetrofitFactory.getInstance().API()
                    .parkForAppointment(BookVisitDTO.params(bookVisit, false))
                    .compose(this.setThread())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                            // When isSuccess is false nothing is shown and the screen stays open.
                            if (baseEntity.isSuccess()) {

                                ToastUtils.showToast(context, baseEntity.getMsg());

                                BookEnterActivity.this.finish();

                            }

                        }

                        @Override
                        protected void onCodeError(BaseEntity<Result> baseEntity) throws Exception {
                            super.onCodeError(baseEntity);
                            // Prefixing an empty string turns a null message into the text "null"
                            // instead of failing.
                            ToastUtils.showToast(context, "" + baseEntity.getMsg());

                        }

                        @Override
                        protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                            // The throwable's message is shown whether or not the failure was a
                            // network error.
                            ToastUtils.showToast(context, t.getMessage());
                        }
                    });
        }
    }
}
