/*
 * Shows a read-only view of one existing park appointment in one of two modes, chosen by a type
 * string. A caller builds the launch Intent with createIntent, and initView reads the same two
 * extras back. initView then sets the title, labels and time row for the mode and starts the
 * request in initParkDetails. A successful result fills the form and disables its editable fields,
 * and errors are shown as toasts. initData hides the submit button, so the screen offers no way to
 * send changes.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.ParkVisitDTO;
import com.dallaro.createyouth.user.result.VisitEnterResult;

public class BookVisitEnterDetailsActivity extends BaseTitleActivity {

    @BindView(R.id.who_f)
    TextView whoF;
    @BindView(R.id.who_is)
    EditText whoIs;
    @BindView(R.id.layout_who)
    RelativeLayout layoutWho;
    @BindView(R.id.tel_f)
    TextView telF;
    @BindView(R.id.tel_is)
    EditText telIs;
    @BindView(R.id.layout_tel)
    RelativeLayout layoutTel;
    @BindView(R.id.ctd_f)
    TextView ctdF;
    @BindView(R.id.ctd_is)
    EditText ctdIs;
    @BindView(R.id.layout_ctd)
    RelativeLayout layoutCtd;
    @BindView(R.id.garden_f)
    TextView gardenF;
    @BindView(R.id.garden_is)
    TextView gardenIs;
    @BindView(R.id.layout_garden)
    RelativeLayout layoutGarden;
    @BindView(R.id.date_f)
    TextView dateF;
    @BindView(R.id.right8)
    ImageView right8;
    @BindView(R.id.date_is)
    TextView dateIs;
    @BindView(R.id.layout_date)
    RelativeLayout layoutDate;
    @BindView(R.id.time_f)
    TextView timeF;
    @BindView(R.id.right1)
    ImageView right1;
    @BindView(R.id.time_is)
    TextView timeIs;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.persons_f)
    TextView personsF;
    @BindView(R.id.persons_is)
    EditText personsIs;
    @BindView(R.id.layout_persons)
    RelativeLayout layoutPersons;
    @BindView(R.id.remark_f)
    TextView remarkF;
    @BindView(R.id.remark_is)
    EditText remarkIs;
    @BindView(R.id.layout_remark)
    RelativeLayout layoutRemark;
    @BindView(R.id.submit)
    TextView submit;

    private String type;
    private String parkId;
    /**
     * Lets the anonymous observer's toast calls reach this activity as a Context; it is set in
     * initView before the request starts.
     */
    private Context context;

    /**
     * The extra keys "type" and "parkId" must match the keys initView reads back. type is compared
     * against the strings "0" and "1" later, so callers pass one of those.
     */
    public static Intent createIntent(Context context, String parkId, String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("parkId", parkId);
        intent.setClass(context, BookVisitEnterDetailsActivity.class);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_book_visit;
    }

    @Override
    public void initView() {
        context = this;
        type = getIntent().getStringExtra("type");//0 入驻   1  参观
        parkId = getIntent().getStringExtra("parkId");
        // Only "0" hides the time row and swaps the three labels. Any other value keeps the
        // layout's default labels and leaves the time row visible.
        if (type.equals("0")) {
            setTitleText("入驻详情");
            layoutTime.setVisibility(View.GONE);
            gardenF.setText(getString(R.string.enter_community));
            dateF.setText(getString(R.string.enter_date));
            personsF.setText(getString(R.string.enter_persons));
        } else {
            setTitleText("参观详情");
        }
        // The request is asynchronous, so the fields stay empty until onSuccess runs.
        initParkDetails(type, parkId);
    }

    @Override
    public void initData() {
        // INVISIBLE rather than GONE hides the button but keeps its space in the layout.
        submit.setVisibility(View.INVISIBLE);
    }


    /**
     * The parameters shadow the fields of the same names, and the observer below reads the
     * parameter type. The stored token is sent together with type and parkId through
     * ParkVisitDTO.params.
     */
    private void initParkDetails(String type, String parkId) {
        String token = PrefUtils.getInstance(this).getToken();
        RetrofitFactory.getInstance().API()
                .parkForAppointmentDetail(ParkVisitDTO.params(token, type, parkId))
                .compose(this.<BaseEntity<VisitEnterResult>>setThread())
                .subscribe(new BaseObserver<VisitEnterResult>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<VisitEnterResult> entity) throws Exception {
                        // Only a successful entity fills the form; otherwise every field stays
                        // blank and editable.
                        if (entity.isSuccess()) {
                            // Only "1" fills timeIs. Any other type, such as "0", takes the else
                            // branch, and in that case initView has already hidden the time row.
                            if (type.equals("1")) {  //参观
                                whoIs.setText(entity.getData().getContacts());
                                telIs.setText(entity.getData().getMobile());
                                ctdIs.setText(entity.getData().getCorporation());
                                gardenIs.setText(entity.getData().getParkName());
                                dateIs.setText(entity.getData().getDay());
                                timeIs.setText(entity.getData().getHour());
                                // Concatenating with "" turns the count into text; for example, 12
                                // becomes "12".
                                personsIs.setText("" + entity.getData().getNumber());
                                // TextUtils.isEmpty is true for both null and "", so either case
                                // writes an empty remark instead of passing null to setText.
                                if (!TextUtils.isEmpty(entity.getData().getRemark())) {
                                    remarkIs.setText(entity.getData().getRemark());
                                } else {
                                    remarkIs.setText("");
                                }
                            } else {//入驻
                                whoIs.setText(entity.getData().getContacts());
                                telIs.setText(entity.getData().getMobile());
                                ctdIs.setText(entity.getData().getCorporation());
                                gardenIs.setText(entity.getData().getParkName());
                                dateIs.setText(entity.getData().getDay());
                                personsIs.setText("" + entity.getData().getNumber());
                                if (!TextUtils.isEmpty(entity.getData().getRemark())) {
                                    remarkIs.setText(entity.getData().getRemark());
                                } else {
                                    remarkIs.setText("");
                                }
                            }
                            // Disabling these EditTexts stops the loaded values from being
                            // changed. gardenIs, dateIs and timeIs are plain TextViews, so they
                            // are left as they are.
                            whoIs.setEnabled(false);
                            telIs.setEnabled(false);
                            ctdIs.setEnabled(false);
                            personsIs.setEnabled(false);
                            remarkIs.setEnabled(false);
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VisitEnterResult> entity) throws Exception {
                        super.onCodeError(entity);
                        // Prefixing "" turns a null message into the text "null".
                        ToastUtils.showToast(context, "" + entity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and other failures are handled the same way here, because
                        // isNetWorkError is not read.
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });
    }

}
