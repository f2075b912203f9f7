/*
 * Collects free-text feedback and an optional phone number, asks for confirmation, then posts both
 * with the stored token and closes the screen on success. initView reads the title and type extras
 * that createIntent puts under "title" and "type". initData wires the submit button, the hot-line
 * row and a live character counter. Submit runs verAdvise, which validates the input and opens
 * dialogUpNow, whose positive button triggers sendData. Tapping the hot line goes through
 * FeedBackActivityPermissionsDispatcher, which reaches callPhone only once CALL_PHONE is held;
 * otherwise it shows the rationale dialog or the system prompt and answers through
 * onRequestPermissionsResult.
 */
package com.dallaro.createyouth.user.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.DialogUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PhoneUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.TextRedPointUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.SuggestionDTO;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class FeedBackActivity extends BaseTitleActivity {
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.words)
    TextView words;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.hot_line)
    TextView hotLine;
    @BindView(R.id.layout_hot_line)
    RelativeLayout layoutHotLine;
    /**
     * Default for the "type" extra when the caller passes none; it is public and not final, so
     * other code can reassign it.
     */
    public static int TYPE_FEEDBACK = 12;
    private Context context;
    private String title;
    private int type;

    /**
     * Builds the launch intent; the extra keys must match the ones read in initView.
     */
    public static Intent createIntent(Context context, String title, int type) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.setClass(context, FeedBackActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        context = this;
        title = getIntent().getStringExtra("title");
        // Falls back to TYPE_FEEDBACK when the intent carries no "type" extra.
        type = getIntent().getIntExtra("type", TYPE_FEEDBACK);
        setTitleText(title);
    }

    @Override
    public void initData() {
        input.setHint(getString(R.string.opinion_hint));
        TextRedPointUtils.setForeRedColor(input);
        // The activity itself is the click listener, so onClick dispatches on the view id.
        submit.setOnClickListener(this);
        layoutHotLine.setOnClickListener(this);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Shows the current length over 200; for example, typing "hello" gives
                    // "5/200". The counter only displays the count and does not cap the input.
                    String counter = s.toString().length() + "/200";
                    words.setText(counter);
                } else {
                    words.setText("0/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle the click first, before this switch handles the two views of
        // this screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit:
                verAdvise();
                break;
            case R.id.layout_hot_line:
                FeedBackActivityPermissionsDispatcher.callPhoneWithPermissionCheck(FeedBackActivity.this);
                break;
        }
    }

    /**
     * The feedback text is required and the phone is optional: an empty phone goes straight to
     * confirmation, while a non-empty one must be exactly 11 characters and pass
     * PhoneUtils.isChinaPhoneLegal. For example, a 10-digit entry is cleared and a toast is shown,
     * while an 11-digit entry that fails the check keeps its text and shows a different toast.
     */
    private void verAdvise() {
        if (TextUtils.isEmpty(input.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.opinion_content));
        } else if (TextUtils.isEmpty(phone.getText().toString())) {
            dialogUpNow();
        } else {
            if (phone.getText().length() != 11) {
                //清空手机号输入框
                phone.setText("");
                ToastUtils.showToast(context, "请输入11位手机号");
                return;
            }
            //判断是否为有效的手机号
            else if (!PhoneUtils.isChinaPhoneLegal(phone.getText().toString())) {
                ToastUtils.showToast(context, "请输入11位有效的手机号");
                return;
            } else {
                dialogUpNow();
            }
        }
    }

    private void dialogUpNow() {
        DialogUtils.dialogUp(this, "确定要提交了吗?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button submits; any other button does nothing here.
                if (which == AlertDialog.BUTTON_POSITIVE) {
                    sendData();
                }
            }
        });
    }

    private void sendData() {
        // Sends the saved token, the feedback text and the phone text, which may be empty, then
        // applies the base activity's thread setup before subscribing.
        RetrofitFactory.getInstance().API().addSuggestion(SuggestionDTO.params(PrefUtils.getInstance(context).getToken(),
                input.getText().toString(), phone.getText().toString()))
                .compose(setThread())
                .subscribe(new BaseObserver<Result>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseModel) throws Exception {
                        // The activity closes only when the response reports success; otherwise it
                        // stays open with the input intact.
                        if (baseModel.isSuccess()) {
                            ToastUtils.showToast(context, baseModel.getMsg());
                            finish();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> baseModel) throws Exception {
                        super.onCodeError(baseModel);
                        // Passes the status and message to LoginErrorUtils so that account-related
                        // error statuses are handled in one place.
                        LoginErrorUtils.accountLoginError(FeedBackActivity.this, baseModel.getStatus(), baseModel.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures only show the exception message; the form stays filled so the
                        // user can retry.
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });
    }


    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        // Dials whatever number the hot-line label currently shows; it is reached only through the
        // dispatcher, once CALL_PHONE is granted.
        PhoneUtils.callPhone(hotLine.getText().toString());
    }

    /**
     * 权限被拒绝之前给一个解释
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showDialog(final PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("你要开启打电话这个权限吗,如果不开启将无法拨打电话");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        });
        //设置这个Dialog框即使点周围也会对话框不消失
        builder.setCancelable(false);
        // Because the dialog is not cancelable, it closes through Yes or No, so either proceed or
        // cancel is called on the request.
        builder.show();
    }

    /**
     * 拒绝打电话的权限
     *
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onShowDenied() {
        ToastUtils.showToast(this, "你已经拒绝了开启电话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The dispatcher acts only on its own request code, so results for other codes are left to
        // the base class call above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        FeedBackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_feed_back;
    }


}
