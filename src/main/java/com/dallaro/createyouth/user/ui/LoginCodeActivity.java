/*
 * Verifies an SMS code for a phone number. The screen expects "phone" and "type" extras, where
 * type is "login", "register" or "forgetPwd". A countdown on the resend label starts on open, and
 * tapping the label after it ends restarts it and requests a new SMS. Completing the code input
 * enables next, which sends phone, code and identify type to the server. On success, a login-type
 * check either sends unregistered users to SetPwdActivity or stores the session and opens
 * HomeToMineActivity, while forget-password opens SetPwdActivity. The identifyType field must be
 * set before verifyCode, because the callback reads it back.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.TimeCountDown;
import com.dallaro.createyouth.common.widget.VerificationCodeInput;
import com.dallaro.createyouth.home.ui.HomeToMineActivity;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.SmsMsgDTO;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.dto.VerifyCodeDTO;
import com.dallaro.createyouth.user.result.SmsResult;
import com.dallaro.createyouth.user.result.UserRoleResult;
import com.jaeger.library.StatusBarUtil;

public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.base_back)
    TextView baseBack;
    @BindView(R.id.ver_code)
    TextView verCode;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.login_type)
    TextView loginType;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.ver_code_number)
    VerificationCodeInput verificationCodeInput;
    @BindView(R.id.next)
    TextView next;

    private Context context;

    private String phoneNumber;
    private String type;
    /**
     * Becomes true once the code input reports complete. Taps on next do nothing until then.
     */
    private boolean isVerCode=false;
    private String identifyCode;
    private String identifyType;
    /**
     * Identify-type codes sent with the verify request.
     */
    public static String IDENTIFYTYPE_REGISTER ="0";
    public static String IDENTIFYTYPE_FORGET_PWD="1";
    public static String IDENTIFYTYPE_LOGIN ="2";
    /**
     * Compared with getUserStatus after verification. Only NO_REGISTERED is tested, so any other
     * status counts as registered.
     */
    public static int REGISTERED = 0;
    public static int NO_REGISTERED =1;

    private Context activity;
    private TimeCountDown countDown;

    public static Intent createIntent(Context context,String phone,String type) {
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        intent.setClass(context, LoginCodeActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_code;
    }

    @Override
    public void initView() {
        activity = this;
        phoneNumber = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        // type must be present: a missing extra makes equals throw. An unknown type leaves next's
        // text as it is in the layout.
        if (type.equals("login")){
            next.setText(getString(R.string.login_dl));
        } else if (type.equals("register")){
           next.setText(getString(R.string.login_next));
        } else if (type.equals("forgetPwd")){
            next.setText(getString(R.string.login_next));
        }
        StatusBarUtil.setColor(this,getResources().getColor(R.color.gray_63));
        context =this;
        // The +86 prefix is for display only. phoneNumber itself is sent without it.
        phone.setText("+86 "+phoneNumber);
        // The label, the 60000 and 1000 values, and the text login_regain go to TimeCountDown.
        // That same text is later compared against the label to decide whether a resend is
        // allowed.
        countDown = new TimeCountDown(verCode,60000,1000, getString(R.string.login_regain),"s");
        countDown.start();
        verCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        baseBack.setOnClickListener(this);
        next.setOnClickListener(this);

        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                identifyCode = content;
                isVerCode = true;
                next.setClickable(true);
                next.setEnabled(true);
                next.setTextColor(getResources().getColor(R.color.white));
                next.setBackgroundResource(R.drawable.bg_selector_login_next2);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.base_back:
                finish();
                break;
            case R.id.ver_code:
                // A resend is allowed only when the label shows exactly the login_regain text, so
                // taps while counting down are ignored.
                if (verCode.getText().toString().equals(getString(R.string.login_regain))){
                    // The field is replaced so that onDestroy cancels the most recent countdown.
                    countDown = new TimeCountDown(verCode,60000,1000, getString(R.string.login_regain),"s");
                    countDown.start();
                    reGetBackSMS();
                }
                break;
            case R.id.next:
                if (isVerCode){
                    // Looks at the fourth child, cast to EditText, as the last digit. If only
                    // three digits are typed, its length is 0 and the toast shows instead of a
                    // request.
                    int length = ((EditText)verificationCodeInput.getChildAt(3)).length();

                    if (length<1){
                        ToastUtils.showToast(activity,"请输入4位验证码");
                        return;
                    } else {
                        if (type.equals("login")){
                            //登录
                            identifyType = IDENTIFYTYPE_LOGIN;
                            verifyCode(phoneNumber,identifyCode,IDENTIFYTYPE_LOGIN);
                        } else if (type.equals("register")){
                            //登录
                            identifyType = IDENTIFYTYPE_LOGIN;
                            // Register-type screens also verify with the login type, so the
                            // returned user status decides whether the set-password step follows.
                            verifyCode(phoneNumber,identifyCode,IDENTIFYTYPE_LOGIN);
                        } else if (type.equals("forgetPwd")){
                            //忘记密码
                            identifyType = IDENTIFYTYPE_FORGET_PWD;
                            verifyCode(phoneNumber,identifyCode,IDENTIFYTYPE_FORGET_PWD);
                        }
                    }
                }
                break;
        }
    }

    private void reGetBackSMS(){
        // Login and register both resend through the login SMS endpoint, and forgetPwd uses the
        // find-back endpoint. Any other type sends nothing.
        if (type.equals("login")){
            //登录
            getSmsForLogin(phoneNumber);
        } else if (type.equals("register")){
            //登录
            getSmsForLogin(phoneNumber);
        } else if (type.equals("forgetPwd")){
            //忘记密码
            getSmsForForgetPwd(phoneNumber);
        }
    }

    //登录 获取短信
    private void getSmsForLogin(String phoneNum){
        RetrofitFactory.getInstance().API()
                .getSmsForLogin(SmsMsgDTO.params(phoneNum))
                .compose(setThread())
                .subscribe(new BaseObserver<Result>(activity) {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                        // Only a successful reply shows its message. In onCodeError, concatenating
                        // "" turns a null message into the text "null".
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showToast(activity,baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(activity,baseEntity.getMsg()+"");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(activity,e.getMessage());
                    }
                });
    }

    //注册 获取短信
    private void getSmsForRegister(String phoneNum){
        RetrofitFactory.getInstance().API()
                .getSmsForRegister(SmsMsgDTO.params(phoneNum))
                .compose(setThread())
                .subscribe(new BaseObserver<SmsResult>(activity) {
                    @Override
                    protected void onSuccess(BaseEntity<SmsResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showToast(activity,baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<SmsResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(activity,baseEntity.getMsg()+"");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(activity,e.getMessage());
                    }
                });
    }

    //忘记密码 获取短信
    private void getSmsForForgetPwd(String phoneNum){
        RetrofitFactory.getInstance().API()
                .getSmsForFindBackPwd(SmsMsgDTO.params(phoneNum))
                .compose(setThread())
                .subscribe(new BaseObserver<Result>(activity) {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showToast(activity,baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(activity,baseEntity.getMsg()+"");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(activity,e.getMessage());
                    }
                });
    }

    //验证 短信
    private void verifyCode(String phoneNum, String identifyCode, String identifyType){
        RetrofitFactory.getInstance().API()
                .registerVerify(VerifyCodeDTO.params(phoneNum,identifyCode,identifyType))
                .compose(setThread())
                .subscribe(new BaseObserver<Result>(activity) {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            
                            // This reads the activity field, because the identifyType parameter of
                            // verifyCode shadows it.
                            if (LoginCodeActivity.this.identifyType.equals(IDENTIFYTYPE_LOGIN)){
                                if (baseEntity.getUserStatus()== NO_REGISTERED){
                                    // return skips the message toast at the end of onSuccess.
                                    // Every other path, including an unsuccessful reply, reaches
                                    // that toast.
                                    startActivity(SetPwdActivity.createIntent(activity,phoneNumber,SetPwdActivity.TYPE_REGISTER));
                                    finish();
                                    return;
                                } else {
                                    // Stores the token, phone and login flag before the home
                                    // screen starts, so the home screen already sees a logged-in
                                    // state.
                                    PrefUtils.getInstance(activity).setToken(baseEntity.getUserToken());
                                    PrefUtils.getInstance(activity).setMobilePhone(phoneNumber);
                                    PrefUtils.getInstance(activity).setIsLogin(true);

                                    Intent intent = new Intent();
                                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back
                                    // from the home screen cannot return to this flow.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(activity, HomeToMineActivity.class);
                                    startActivity(intent);

                                    finish();
                                }

                            } else if (LoginCodeActivity.this.identifyType.equals(IDENTIFYTYPE_FORGET_PWD)){
                                // Forget-password always continues to SetPwdActivity, whatever the
                                // user status is.
                                startActivity(SetPwdActivity.createIntent(activity,phoneNumber,SetPwdActivity.TYPE_FORGET_PWD));
                                finish();
                            }
                        }
                        ToastUtils.showToast(activity,baseEntity.getMsg());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(activity,baseEntity.getMsg()+"");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(activity,e.getMessage());
                    }
                });
    }

    private void getUserRole(String token){
        RetrofitFactory.getInstance().API()
                .getUserRole(UserTokenDTO.params(token))
                .compose(setThread())
                .subscribe(new BaseObserver<UserRoleResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<UserRoleResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()){
                            PrefUtils.getInstance(context).setUserRole(baseEntity.getData().getRoleId());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserRoleResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(context,baseEntity.getMsg()+"");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(context,e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The countdown would keep updating the code label of a finished screen.
        countDown.cancel();
        super.onDestroy();
    }
}
