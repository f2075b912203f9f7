/*
 * First step of password recovery: the user enters a phone number, and the screen asks the server
 * to send an SMS code to it. A text watcher keeps the next button enabled and styled only while
 * the number has exactly 11 characters. Pressing next calls getSmsForForgetPwd. On a successful
 * reply it opens LoginCodeActivity in forgot-password mode with the same number and closes this
 * screen. Errors only show a toast and leave the form open.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.SmsMsgDTO;
import com.jaeger.library.StatusBarUtil;

public class GetPwdBackActivity extends BaseActivity {
    @BindView(R.id.base_back)
    TextView baseBack;
    @BindView(R.id.front)
    TextView front;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.next)
    TextView next;
    private Context context;


    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GetPwdBackActivity.class);
        return intent;
    }


    @Override
    public void initView() {
        context = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_63));
        // Both clicks are handled in onClick, which dispatches on the view id.
        next.setOnClickListener(this);
        baseBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The button starts disabled until the watcher sees a valid length.
        next.setClickable(false);
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field and any length other than 11 both give grey text, the default
                // background and clicks off. Exactly 11 characters gives white text, the second
                // background and clicks on. For example, typing the 11th digit enables the button,
                // and deleting one digit disables it again.
                if (TextUtils.isEmpty(s.toString())) {
                    next.setClickable(false);
                    next.setTextColor(getResources().getColor(R.color.gray_82));
                    next.setBackgroundResource(R.drawable.bg_selector_login_next);
                } else {
                    if (mobile.getText().length() == 11) {
                        next.setClickable(true);
                        next.setTextColor(getResources().getColor(R.color.white));
                        next.setBackgroundResource(R.drawable.bg_selector_login_next2);
                    } else {
                        next.setClickable(false);
                        next.setTextColor(getResources().getColor(R.color.gray_82));
                        next.setBackgroundResource(R.drawable.bg_selector_login_next);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.next:
                // Only the empty case is checked here; the 11-character rule is enforced by the
                // watcher's clickable state, not at this point.
                if (TextUtils.isEmpty(mobile.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else {
                    getSmsForForgetPwd(mobile.getText().toString());
                }
                break;
        }
    }

    private void getSmsForForgetPwd(String phone) {
        RetrofitFactory.getInstance().API().getSmsForFindBackPwd(SmsMsgDTO.params(phone))
                .compose(setThread())
                .subscribe(new BaseObserver<Result>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseModel) throws Exception {
                        if (baseModel.isSuccess()) {
                            ToastUtils.showToast(context, baseModel.getMsg());
                            // The number is read again from the field and passed with
                            // SetPwdActivity.TYPE_FORGET_PWD, which tells the code screen which
                            // flow it is in. Calling finish removes this screen, so going back
                            // from the code screen skips it.
                            startActivity(LoginCodeActivity.createIntent(context, mobile.getText().toString(), SetPwdActivity.TYPE_FORGET_PWD));
                            finish();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> baseModel) throws Exception {
                        super.onCodeError(baseModel);
                        // Appending "" turns the message into a String, so a null message shows as
                        // the text "null".
                        ToastUtils.showToast(context, baseModel.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures show only the exception message, and the entered number stays
                        // in the field.
                        ToastUtils.showToast(context, e.getMessage());
                    }


                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }
}
