/*
 * Screen for signing in with a phone number, either by password or by requesting an SMS code. Two
 * tab labels flip isPwdLogin and swap the code and password layouts. Text watchers enable the next
 * and login buttons by input length, and both buttons run getLogin, which validates with verLogin
 * for the current mode and then either posts the phone and password or asks for a login SMS. A
 * successful password login stores login state, posts a LoginEvent, requests the user role and
 * closes the screen, sometimes opening HomeToMineActivity first. A successful SMS request hands
 * the phone to LoginCodeActivity with type "login".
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.utils.HXIMUtils;
import com.dallaro.createyouth.common.utils.PhoneUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.ui.HomeToMineActivity;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.LoginDTO;
import com.dallaro.createyouth.user.dto.SmsMsgDTO;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.result.SmsResult;
import com.dallaro.createyouth.user.result.UserRoleResult;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录手机号
 */

public class LoginMobileActivity extends BaseActivity {

    /**
     * Value of the "type" extra that makes a successful password login restart the task on
     * HomeToMineActivity; sendIdPwd compares it with equals, and the field is public and
     * non-final.
     */
    public static String MINE_FRAGMENT = "mine";

    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.pwd)
    TextView textPwd;
    @BindView(R.id.front)
    TextView front;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.word)
    TextView word;
    @BindView(R.id.words)
    TextView words;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.input_pwd)
    EditText inputPwd;
    @BindView(R.id.view_pwd)
    View viewPwd;
    @BindView(R.id.pwd_cb)
    CheckBox pwdCb;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.layout_pwd)
    LinearLayout layoutPwd;
    @BindView(R.id.base_back)
    TextView baseBack;

    /**
     * Current mode: false, the default, sends getLogin down the SMS-code path and true sends it
     * down the password path; the code and pwd tabs set it, and a status-2 password error resets
     * it to false.
     */
    private boolean isPwdLogin = false;
    /**
     * Set to this in initView and used as the Context for toasts, intents, PrefUtils and
     * BaseObserver in the request callbacks.
     */
    private Context activity;
    /**
     * Stays null unless the starting intent carried a "type" extra, for example one built by
     * createIntent(context, type).
     */
    private String activityType = null;

    /**
     * Opens this screen with the given Intent flags and no type extra, so a password login only
     * finishes the screen afterwards.
     */
    public static Intent createIntent(Context context, int flag) {
        Intent intent = new Intent();
        intent.addFlags(flag);
        intent.setClass(context, LoginMobileActivity.class);
        return intent;
    }

    /**
     * Stores the type under the key "type" that initView reads; passing MINE_FRAGMENT makes a
     * password login continue to HomeToMineActivity.
     */
    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, LoginMobileActivity.class);
        return intent;
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginMobileActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_mobile;
    }

    @Override
    public void initView() {
        this.activity = this;
        // getStringExtra returns null when the extra is absent, and sendIdPwd treats that the same
        // as an empty type.
        activityType = getIntent().getStringExtra("type");
        next.setOnClickListener(this);
        words.setOnClickListener(this);
        code.setOnClickListener(this);
        textPwd.setOnClickListener(this);
        // Clicks on mobile also reach onClick, where its id falls through to the default case.
        mobile.setOnClickListener(this);
        baseBack.setOnClickListener(this);
        login.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_63));
        // Clears the shared PrefUtils store as soon as the screen is set up, before any login
        // attempt; a later successful password login writes the login flag, token, phone and role
        // back into it.
        PrefUtils.getInstance(this).clear();
    }

    @Override
    public void initData() {
        // Both buttons start unclickable, and the watchers below are the only code here that makes
        // them clickable again.
        next.setClickable(false);
        login.setClickable(false);
        // Runs on every edit of the phone field; the length test counts characters, not digits, so
        // verLogin still checks the number with PhoneUtils before anything is sent.
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The empty branch and the wrong-length branch set the same grey state; only the
            // 11-character branch switches to white text and the next2 background.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // next is enabled only at exactly 11 characters; 10 or 12 keep it off.
                if (TextUtils.isEmpty(s.toString())) {
                    next.setTextColor(getResources().getColor(R.color.gray_82));
                    next.setClickable(false);
                    next.setBackgroundResource(R.drawable.bg_selector_login_next);
                } else if (s.toString().length() == 11) {
                    next.setTextColor(getResources().getColor(R.color.white));
                    next.setClickable(true);
                    next.setBackgroundResource(R.drawable.bg_selector_login_next2);
                } else {
                    next.setTextColor(getResources().getColor(R.color.gray_82));
                    next.setClickable(false);
                    next.setBackgroundResource(R.drawable.bg_selector_login_next);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When checked, the password shows as plain text through HideReturnsTransformationMethod;
        // when unchecked, PasswordTransformationMethod masks it again.
        pwdCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    login.setTextColor(getResources().getColor(R.color.gray_82));
                    login.setClickable(false);
                    login.setBackgroundResource(R.drawable.bg_selector_login_next);
                } else if (inputPwd.length() >= 6) {
                    login.setTextColor(getResources().getColor(R.color.white));
                    login.setClickable(true);
                    login.setBackgroundResource(R.drawable.bg_selector_login_next2);
                } else {
                    login.setTextColor(getResources().getColor(R.color.gray_82));
                    login.setClickable(false);
                    login.setBackgroundResource(R.drawable.bg_selector_login_next);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // BaseActivity's click handling runs first, then the switch on the clicked view's id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            // The code and pwd cases change the mode flag together with the tab colours and layout
            // visibility, so the visible form matches what getLogin will send.
            case R.id.code:
                isPwdLogin = false;
                code.setTextColor(getResources().getColor(R.color.white));
                textPwd.setTextColor(getResources().getColor(R.color.gray_82));
                layoutCode.setVisibility(View.VISIBLE);
                layoutPwd.setVisibility(View.GONE);
                break;
            case R.id.pwd:
                isPwdLogin = true;
                code.setTextColor(getResources().getColor(R.color.gray_82));
                textPwd.setTextColor(getResources().getColor(R.color.white));
                layoutCode.setVisibility(View.GONE);
                layoutPwd.setVisibility(View.VISIBLE);
                break;
            case R.id.forget_pwd:
                startActivity(GetPwdBackActivity.createIntent(this));
                break;
            case R.id.login:
                getLogin();
                break;
            // next and login both call getLogin; isPwdLogin, not the button tapped, decides
            // whether the password is sent or an SMS is requested.
            case R.id.next:
                getLogin();
                break;
            case R.id.words:
                startActivity(ProtocolContentActivity.createIntent(this));
                break;
            default:
                break;
        }
    }

    /**
     * Checks the inputs for the chosen mode in a fixed order, shows a toast for the first failure
     * and returns true only when every check passes. Password mode checks empty phone, empty
     * password, length not 11, PhoneUtils.isChinaPhoneLegal and then PhoneUtils.patternPwd; code
     * mode skips both password checks. Example: a 10-character phone with a password typed passes
     * the empty checks and stops at the 11-digit toast.
     */
    private boolean verLogin(boolean isPwd) {
        if (isPwd) {
            if (TextUtils.isEmpty(mobile.getText().toString())) {
                ToastUtils.showToast(this, "请输入手机号");
                return false;
            } else if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                ToastUtils.showToast(this, "请输入密码");
                return false;
            } else if (mobile.getText().length() == 11) {
                if (!PhoneUtils.isChinaPhoneLegal(mobile.getText().toString())) {
                    ToastUtils.showToast(this, "请输入有效的手机号码");
                    return false;
                } else if (!PhoneUtils.patternPwd(inputPwd.getText().toString())) {
                    ToastUtils.showToast(this, "请输入6-19位至少含有数字,字母或符号（!@#$&_.）中的两种");
                    return false;
                }
                return true;
            } else {
                ToastUtils.showToast(this, "请输入11位手机号码");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mobile.getText().toString())) {
                ToastUtils.showToast(this, "请输入手机号");
                return false;
            } else if (mobile.getText().length() == 11) {
                if (!PhoneUtils.isChinaPhoneLegal(mobile.getText().toString())) {
                    ToastUtils.showToast(this, "请输入有效的手机号码");
                    return false;
                }
                return true;
            } else {
                ToastUtils.showToast(this, "请输入11位手机号码");
                return false;
            }
        }
    }

    /**
     * Reads the text fields again at send time, so edits made after a button was enabled are what
     * get validated and sent.
     */
    private void getLogin() {
        if (verLogin(isPwdLogin)) {
            if (isPwdLogin) {
                sendIdPwd(mobile.getText().toString(), inputPwd.getText().toString());
            } else {
                verCodeToLogin(mobile.getText().toString());
            }
        }
    }

    /**
     * Posts LoginDTO.params(phone, password) through the shared Retrofit API on the threads set by
     * setThread(); the observer's three callbacks handle success, a server error status and a
     * thrown failure.
     */
    private void sendIdPwd(String phone, String password) {
        RetrofitFactory.getInstance().API().idPwdLogin(LoginDTO.params(phone, password)).compose(setThread()).subscribe(new BaseObserver<Result>(activity) {
            @Override
            protected void onSuccess(BaseEntity<Result> t) throws Exception {
                // If isSuccess() is false, this callback shows no toast and does no navigation.
                if (t.isSuccess()) {
                    HXIMUtils.initRegister(activity, mobile.getText().toString());//环信登录注册
                    ToastUtils.showToast(activity, t.getMsg());
                    // The login flag, token and phone are written before the LoginEvent goes out,
                    // so anything reacting to the event finds them already stored.
                    PrefUtils.getInstance(activity).setIsLogin(true);
                    PrefUtils.getInstance(activity).setToken(t.getUserToken());
                    PrefUtils.getInstance(activity).setMobilePhone(mobile.getText().toString());
                    LoginEvent event = new LoginEvent(mobile.getText().toString(), true);
                    EventBus.getDefault().post(event);
                    // Starts a separate asynchronous role request with the new token; the screen
                    // finishes below without waiting for its reply.
                    getUserRole(t.getUserToken());
                    if (!TextUtils.isEmpty(activityType)) {
                        if (activityType.equals(MINE_FRAGMENT)) {
                            Intent intent=new Intent();
                            // NEW_TASK together with CLEAR_TASK removes the current task's
                            // activities and makes HomeToMineActivity the root of a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setClass(activity, HomeToMineActivity.class);
                            startActivity(intent);
                        }
                        // Both branches finish the screen; a non-empty type other than
                        // MINE_FRAGMENT just closes it, the same as when no type is given.
                        finish();
                    } else {
                        finish();
                    }
                }
            }

            @Override
            protected void onCodeError(BaseEntity<Result> t) throws Exception {
                super.onCodeError(t);
                ToastUtils.showToast(activity, t.getMsg());
                // On status 2 the screen switches to SMS-code mode with the same state changes as
                // tapping the code tab, so the next tap of next requests a code.
                if (t.getStatus() == 2) {
                    isPwdLogin = false;
                    code.setTextColor(getResources().getColor(R.color.white));
                    textPwd.setTextColor(getResources().getColor(R.color.gray_82));
                    layoutCode.setVisibility(View.VISIBLE);
                    layoutPwd.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Shows the throwable's message for network and other failures alike;
                // isNetWorkError is not read.
                ToastUtils.showToast(activity, e.getMessage());
            }
        });
    }

    /**
     * Requests a registration SMS for the phone and, on success, opens LoginCodeActivity with type
     * "register" and closes this screen.
     */
    private void getSmsForRegister(String phone) {
        RetrofitFactory.getInstance().API().getSmsForRegister(SmsMsgDTO.params(phone))
                .compose(setThread()).subscribe(new BaseObserver<SmsResult>(activity) {
            @Override
            protected void onSuccess(BaseEntity<SmsResult> t) throws Exception {
                if (t.isSuccess()) {
                    ToastUtils.showToast(activity, t.getMsg());
                    startActivity(LoginCodeActivity.createIntent(activity, mobile.getText().toString(), "register"));
                    finish();
                }
            }

            @Override
            protected void onCodeError(BaseEntity<SmsResult> t) throws Exception {
                super.onCodeError(t);
                ToastUtils.showToast(activity, t.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                ToastUtils.showToast(activity, e.getMessage());
            }
        });
    }

    /**
     * Requests a login SMS for the phone. Only a successful reply moves on, passing the field's
     * current text and type "login" to LoginCodeActivity and finishing this screen.
     */
    private void verCodeToLogin(String phone) {
        RetrofitFactory.getInstance().API().getSmsForLogin(SmsMsgDTO.params(phone)).compose(setThread()).subscribe(new BaseObserver<Result>(activity) {
            @Override
            protected void onSuccess(BaseEntity<Result> t) throws Exception {
                if (t.isSuccess()) {
                    ToastUtils.showToast(activity, t.getMsg());
                    startActivity(LoginCodeActivity.createIntent(activity, mobile.getText().toString(), "login"));
                    finish();
                }
            }

            @Override
            protected void onCodeError(BaseEntity<Result> t) throws Exception {
                super.onCodeError(t);
                // Appending "" turns a null message into the text "null" rather than passing null
                // to the toast.
                ToastUtils.showToast(activity, t.getMsg() + "");
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                ToastUtils.showToast(activity, e.getMessage());
            }
        });
    }


    /**
     * Fetches the role for the token and stores getData().getRoleId() through PrefUtils. Unlike
     * the other requests, its observer is built without a Context, and its callbacks use
     * LoginMobileActivity.this.
     */
    private void getUserRole(String userToken) {
        RetrofitFactory.getInstance().API().getUserRole(UserTokenDTO.params(userToken))
                .compose(setThread()).subscribe(new BaseObserver<UserRoleResult>() {
            @Override
            protected void onSuccess(BaseEntity<UserRoleResult> t) throws Exception {
                if (t.isSuccess()) {
                    PrefUtils.getInstance(LoginMobileActivity.this).setUserRole(t.getData().getRoleId());

                }
            }

            @Override
            protected void onCodeError(BaseEntity<UserRoleResult> t) throws Exception {
                super.onCodeError(t);
                ToastUtils.showToast(LoginMobileActivity.this, t.getMsg() + "");
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                ToastUtils.showToast(LoginMobileActivity.this, e.getMessage());
            }
        });
    }
}
