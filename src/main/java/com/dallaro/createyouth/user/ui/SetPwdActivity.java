/*
 * A screen where the user sets a password for a phone number, either to finish registration or to
 * reset a forgotten password. The `"type"` extra built by `createIntent` picks the flow.
 * `initView` reads the phone and type extras and shows the rule hint only for registration.
 * `initData` wires the show-password checkbox and a text watcher that styles the confirm button by
 * input length. On confirm, `onClick` validates the input and dispatches to `settingRegisterPwd`
 * or `settingPwd`; each calls the API through `RetrofitFactory`, saves the returned token and
 * phone in `PrefUtils`, posts a `LoginEvent` on `EventBus` and closes the screen.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.utils.PhoneUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.LoginDTO;
import com.dallaro.createyouth.user.dto.PhoneDTO;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.result.UserRoleResult;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers open this activity through `createIntent`, so both the `"phone"` and `"type"` extras are
 * set when `initView` reads them.
 */
public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.base_back)
    TextView baseBack;
    @BindView(R.id.input_pwd)
    EditText inputPwd;
    @BindView(R.id.view_pwd)
    View viewPwd;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.ensure)
    TextView ensure;
    @BindView(R.id.pwd_hint)
    TextView pwdHint;

    /**
     * Holds this activity, set in `initView`; the anonymous observers and listeners use it for
     * toasts and `PrefUtils`, because `this` inside them would be the anonymous object.
     */
    private Context context;
    /**
     * Allowed values of the `"type"` extra. `onClick` compares against them with `equals`, so a
     * type matching neither value passes validation and then does nothing.
     */
    public static String TYPE_REGISTER = "register";
    public static String TYPE_FORGET_PWD = "forgetPwd";

    /**
     * The success handlers read this field, not their `phone` parameter, when saving to
     * `PrefUtils` and building the `LoginEvent`.
     */
    private String phoneNumber;


    private String type;


    /**
     * Builds an explicit intent; `type` should be `TYPE_REGISTER` or `TYPE_FORGET_PWD`, since
     * `initView` and `onClick` branch on it.
     */
    public static Intent createIntent(Context context, String phoneNumber, String type) {
        Intent intent = new Intent();
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("type", type);
        intent.setClass(context, SetPwdActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    public void initView() {
        context = this;
        type = getIntent().getStringExtra("type");
        phoneNumber = getIntent().getStringExtra("phone");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_63));

        // Only the register flow shows the password rule hint; `GONE` in the reset flow also
        // removes the hint's space from the layout.
        if (type.equals(TYPE_REGISTER)) {
            pwdHint.setVisibility(View.VISIBLE);
        } else {
            pwdHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Both listeners route to `onClick`, which switches on the view id.
        ensure.setOnClickListener(this);
        baseBack.setOnClickListener(this);

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swapping the transformation method only changes how the text is drawn; the typed
                // text stays the same.
                if (isChecked) {
                    //选中，显示密码
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //否则隐藏密码
                    inputPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
        // Mirrors the six-character minimum enforced in `onClick`. For 0 to 5 characters the
        // button looks disabled (gray text, `login_next` background, not clickable); from 6 on it
        // is enabled (white text, `login_next2`). For example, typing the sixth character enables
        // it and deleting back to five disables it again.
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input gets the same disabled styling as short input.
                if (TextUtils.isEmpty(s.toString())) {
                    ensure.setTextColor(getResources().getColor(R.color.gray_82));
                    ensure.setClickable(false);
                    ensure.setBackgroundResource(R.drawable.bg_selector_login_next);
                } else {
                    // inputPwd.length() here is the same as the length of s.
                    if (inputPwd.length() >= 6) {
                        ensure.setTextColor(getResources().getColor(R.color.white));
                        ensure.setClickable(true);
                        ensure.setBackgroundResource(R.drawable.bg_selector_login_next2);
                    } else {
                        ensure.setTextColor(getResources().getColor(R.color.gray_82));
                        ensure.setClickable(false);
                        ensure.setBackgroundResource(R.drawable.bg_selector_login_next);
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
            case R.id.ensure:
                // Calling `setOnClickListener` in `initData` makes `ensure` clickable, and the
                // watcher only disables it after the first edit, so an untouched field can still
                // reach this point; this check catches that case.
                if (inputPwd.length() < 6) {
                    ToastUtils.showToast(context, "请输入6-19位至少含有数字,字母或符号（!@#$&_.）中的两种");
                    return;
                }
                // The composition rule is left to `PhoneUtils.patternPwd`; the length check runs
                // first, so short input gets the length-rule toast rather than this one.
                if (!PhoneUtils.patternPwd(inputPwd.getText().toString())) {
                    ToastUtils.showToast(context, "密码不符合规则");
                    return;
                }


                // Registration posts `PhoneDTO` params to `registerPwd`; the reset flow posts
                // `LoginDTO` params to `updatePassword`.
                if (type.equals(TYPE_REGISTER)) {
                    settingRegisterPwd(phoneNumber, inputPwd.getText().toString());
                } else if (type.equals(TYPE_FORGET_PWD)) {
                    settingPwd(phoneNumber, inputPwd.getText().toString());
                }


                break;
        }
    }

    /**
     * Reset flow. On success it stores the returned token and phone and posts a logged-in
     * LoginEvent. Unlike settingRegisterPwd, it leaves the isLogin flag unchanged.
     */
    private void settingPwd(String phone, String password) {
        // Under `onClick` this guard cannot trigger, because at least six characters were already
        // required.
        if (TextUtils.isEmpty(inputPwd.getText().toString())) {
            ToastUtils.showToast(context, "请输入密码");
            return;
        }
        // The request passes through the base class's `setThread()` transformer before
        // subscribing. The observer overrides `onSuccess`, `onCodeError` (keeps the base handling,
        // then toasts the server message) and `onFailure` (toasts the exception message).
        RetrofitFactory
                .getInstance()
                .API()
                .updatePassword(LoginDTO.params(phone, password))
                .compose(setThread())
                .subscribe(new BaseObserver<Result>(context) {

                    @Override
                    protected void onSuccess(BaseEntity<Result> result) throws Exception {


                        // Only a successful result saves the token and phone, posts a logged-in
                        // `LoginEvent` and closes; when `isSuccess` is false nothing happens here
                        // and the screen stays open.
                        if (result.isSuccess() == true) {
                            ToastUtils.showToast(context
                                    , result.getMsg());
                            PrefUtils.getInstance(context).setToken(result.getUserToken());
                            PrefUtils.getInstance(context).setMobilePhone(phoneNumber);
                            EventBus.getDefault().post(new LoginEvent(phoneNumber,true));
                            finish();
                        }


                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> entity) throws Exception {
                        super.onCodeError(entity);
                        // The `""` prefix turns a null message into the text `"null"` rather than
                        // passing null on.
                        ToastUtils.showToast(context, "" + entity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });
    }

    /**
     * Registration flow: the same steps as `settingPwd`, but through `registerPwd` with `PhoneDTO`
     * params, and it also sets the `isLogin` flag.
     */
    private void settingRegisterPwd(String phone, String password) {
        if (TextUtils.isEmpty(inputPwd.getText().toString())) {
            ToastUtils.showToast(context, "请输入密码");
            return;
        }
        RetrofitFactory
                .getInstance()
                .API()
                .registerPwd(PhoneDTO.params(phone, password))
                .compose(setThread())
                .subscribe(new BaseObserver<Result>(context) {

                    @Override
                    protected void onSuccess(BaseEntity<Result> result) throws Exception {

                        if (result.isSuccess() == true) {
                            ToastUtils.showToast(context
                                    , result.getMsg());
                            PrefUtils.getInstance(context).setToken(result.getUserToken());
                            PrefUtils.getInstance(context).setMobilePhone(phoneNumber);
                            // `SettingsActivity` reads this flag through `PrefUtils.isLogin` to
                            // show logout and to allow its account entries.
                            PrefUtils.getInstance(context).setIsLogin(true);

                            EventBus.getDefault().post(new LoginEvent(phoneNumber,true));
                            finish();
                        }


                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> entity) throws Exception {
                        super.onCodeError(entity);
                        ToastUtils.showToast(context, "" + entity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });


    }

    private void getUserRole(String token) {
        RetrofitFactory
                .getInstance()
                .API()
                .getUserRole(UserTokenDTO.params(token))
                .compose(setThread())
                .subscribe(new BaseObserver<UserRoleResult>(context) {

                    @Override
                    protected void onSuccess(BaseEntity<UserRoleResult> result) throws Exception {
                        if (result.isSuccess()) {
                            LogUtils.i("UserRole",result.getData().getRoleId());
                            PrefUtils.getInstance(context).setUserRole(result.getData().getRoleId());
                        }


                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserRoleResult> entity) throws Exception {
                        super.onCodeError(entity);
                        ToastUtils.showToast(context, "" + entity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });
    }
}
