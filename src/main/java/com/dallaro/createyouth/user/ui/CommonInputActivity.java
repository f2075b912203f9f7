/*
 * A single-field text editor whose behaviour is chosen by the "type" string extra. initWordVisible
 * sets the title, hint, input length cap, the "n/max" counter and any starting text: personal
 * fields start from values stored in PrefUtils, company (ctd) fields from the "ctd" extra. The
 * text watcher keeps the counter up to date using wordNumber. On save, baseGoEnsure rejects empty
 * input and getBackType runs the checks for that type. REQUEST and ABLE are sent to the server and
 * saved locally before the screen finishes; every other known type goes back to the caller as a
 * result extra.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.RequestOrAbleDTO;

public class CommonInputActivity extends BaseTitleActivity{

    //要输入的信息类型
    public static String COMPANY_NAME="company_name";
    public static String REQUEST="request";
    public static String ABLE="able";
    public static String USER_NAME="user_name";
    public static String USER_PROFILE="user_profile";
    public static String EMAIL="email";
    public static String CTD_NAME="ctd_name";  //企业名称
    public static String CTD_DUTY="ctd_duty";  //职位
    public static String CTD_INFO="ctd_infos"; //企业简介
    public static String CTD_MONEY="ctd_money";//融资信息

    /**
     * One distinct request code per type. REQUEST and ABLE also have codes, although those types
     * finish without setting a result.
     */
    public static final int COMPANY_NAME_REQUEST_CODE=10;
    public static final int REQUEST_REQUEST_CODE=11;
    public static final int ABLE_REQUEST_CODE=12;
    public static final int CTD_NAME_REQUEST_CODE=80;
    public static final int CTD_INFO_REQUEST_CODE=81;
    public static final int CTD_MONEY_REQUEST_CODE=82;
    public static final int CTD_DUTY_REQUEST_CODE=83;

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.words)
    TextView words;
    /**
     * The maximum shown after the slash in the counter; it must match the LengthFilter value
     * chosen in initWordVisible, or the counter and the real limit disagree.
     */
    private String wordNumber="200";
    private String type;

    public static Intent createIntent(Context context,String type){
        Intent intent=new Intent();
        intent.putExtra("type",type);
        intent.setClass(context,CommonInputActivity.class);
        return intent;
    }

    /**
     * The "ctd" extra is the starting text for the CTD_NAME, CTD_DUTY, CTD_INFO and CTD_MONEY
     * screens; other types ignore it.
     */
    public static Intent createIntent(Context context,String type,String ctd){
        Intent intent=new Intent();
        intent.putExtra("type",type);
        intent.putExtra("ctd",ctd);
        intent.setClass(context,CommonInputActivity.class);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_common_input;
    }

    @Override
    public void initView() {
        // type must be read before initWordVisible, because every branch there compares against
        // it.
        type=getIntent().getStringExtra("type");
        initWordVisible();
        // sendRequestOrAble and its observer use this field, so a save only works after initView
        // has run.
        context=this;
    }
    private Context context;

    private void initWordVisible() {
        // COMPANY_NAME is the only personal type that never shows stored text; it always opens
        // empty with a hint.
        if (type.equals(COMPANY_NAME)){
            setTitleText("企业名称");
            input.setHint("请输入企业名称");
            words.setVisibility(View.VISIBLE);
            words.setText("0/30");

            wordNumber="30";
            // The LengthFilter stops typing at 30 characters, so the counter never goes past
            // "30/30".
            InputFilter[] f = {new InputFilter.LengthFilter(30)};
            input.setFilters(f);

        }else if (type.equals(REQUEST)){
            setTitleText("需求");
            words.setText("0/200");
            if (TextUtils.isEmpty(PrefUtils.getInstance(this).getRequset())){
                input.setHint("一句话描述个人需要的帮助");
            }else {
                input.setText(PrefUtils.getInstance(this).getRequset());
                // The counter is set straight from the stored value, so a stored request of 12
                // characters opens as "12/200" before any key is pressed.
                words.setText(PrefUtils.getInstance(this).getRequset().length()+"/200");
            }
            words.setVisibility(View.VISIBLE);

            wordNumber="200";

            InputFilter[] f = {new InputFilter.LengthFilter(200)};
            input.setFilters(f);

        }else if (type.equals(ABLE)){
            setTitleText("能力");
            wordNumber="200";
            words.setText("0/200");
            words.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(PrefUtils.getInstance(this).getAble())){
                input.setHint("一句话描述个人可以提供的服务或能力");
            }else {
                input.setText(PrefUtils.getInstance(this).getAble());
                words.setText(PrefUtils.getInstance(this).getAble().length()+"/200");
            }

            InputFilter[] f = {new InputFilter.LengthFilter(200)};
            input.setFilters(f);

        }else if (type.equals(USER_NAME)){
            setTitleText("姓名");
            words.setVisibility(View.VISIBLE);

            wordNumber="30";
            words.setText("0/30");
            if (TextUtils.isEmpty(PrefUtils.getInstance(this).getUserName())){
                input.setHint("请输入姓名");
            }else {
                input.setText(PrefUtils.getInstance(this).getUserName());
                words.setText(PrefUtils.getInstance(this).getUserName().length()+"/30");
            }

            InputFilter[] f = {new InputFilter.LengthFilter(30)};
            input.setFilters(f);

        }else if (type.equals(USER_PROFILE)){
            setTitleText("个人简介");
            words.setVisibility(View.VISIBLE);

            wordNumber="500";
            words.setText("0/500");
            InputFilter[] f = {new InputFilter.LengthFilter(500)};
            input.setFilters(f);
            if (TextUtils.isEmpty(PrefUtils.getInstance(this).getUserProfile())){
                input.setHint("500字以内个人介绍，可描述个人经历，特长");
            }else {
                input.setText(PrefUtils.getInstance(this).getUserProfile());
                words.setText(PrefUtils.getInstance(this).getUserProfile().length()+"/500");
            }

        }else if (type.equals(EMAIL)){
            setTitleText("邮箱");
            words.setText("0/50");
            // The email input type only changes the keyboard; the address format is checked on
            // save in getBackType.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            if (TextUtils.isEmpty(PrefUtils.getInstance(this).getUserEmail())){
                input.setHint("请输入邮箱地址");
            }else {
                input.setText(PrefUtils.getInstance(this).getUserEmail());
                words.setText(PrefUtils.getInstance(this).getUserEmail().length()+"/50");
            }
            words.setVisibility(View.VISIBLE);
            wordNumber="50";
            InputFilter[] f = {new InputFilter.LengthFilter(50)};
            input.setFilters(f);
        }else if (type.equals(CTD_INFO)||type.equals(CTD_MONEY)){
            if (type.equals(CTD_INFO)){
                setTitleText("企业简介");
            }else {
                setTitleText("融资信息");
            }
            words.setVisibility(View.VISIBLE);
            wordNumber="500";
            words.setText("0/500");
            // Starting text comes from the intent, not from PrefUtils, so it is shown only when
            // the caller used the three-argument createIntent.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ctd"))){
                input.setText(getIntent().getStringExtra("ctd"));
                words.setText(getIntent().getStringExtra("ctd").length()+"/500");
            }
            InputFilter[] f = {new InputFilter.LengthFilter(500)};
            input.setFilters(f);
        }else if (type.equals(CTD_NAME)){
            setTitleText("企业名称");
            wordNumber="100";
            words.setText("0/100");
            words.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ctd"))){
                input.setText(getIntent().getStringExtra("ctd"));
                words.setText(getIntent().getStringExtra("ctd").length()+"/100");
            }
            InputFilter[] f = {new InputFilter.LengthFilter(100)};
            input.setFilters(f);
        }else if (type.equals(CTD_DUTY)){
            setTitleText("我的职位");
            wordNumber="100";
            words.setText("0/100");
            words.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ctd"))){
                input.setText(getIntent().getStringExtra("ctd"));
                words.setText(getIntent().getStringExtra("ctd").length()+"/100");
            }
            InputFilter[] f = {new InputFilter.LengthFilter(100)};
            input.setFilters(f);
        }else {
            words.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Each edit rewrites the counter as the current length over wordNumber. Length counts
        // chars, so typing "你好" gives "2/200".
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s!=null){
                    words.setText(s.toString().length()+"/"+wordNumber);
                }else {
                    words.setText("0/"+wordNumber);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return setEnsureText(menu, "保存",true);
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        // Only a zero-length string counts as empty here, so input made only of spaces passes on
        // to getBackType.
        if (TextUtils.isEmpty(input.getText().toString())){
            ToastUtils.showToast(this,"请输入内容");
        }else {
            getBackType();
        }
    }

    private void getBackType() {
        if (type.equals(COMPANY_NAME)){
            // Company names need at least 4 characters; the filter caps them at 30, so "abc" shows
            // the range message and the screen stays open.
            if (input.getText().length()<4){
                ToastUtils.showToast(this,"请输入4-30个字符");
            }else {
                setResultCodeType(COMPANY_NAME);
            }
        }else if (type.equals(REQUEST)){
            // REQUEST and ABLE go to the server instead of back to the caller; the screen stays
            // open until the call succeeds.
            sendRequestOrAble(RequestOrAbleDTO.TYPE_REQUEST,input.getText().toString());
        }else if (type.equals(ABLE)){
            sendRequestOrAble(RequestOrAbleDTO.TYPE_ABLE,input.getText().toString());
        }else if (type.equals(USER_NAME)){
            setResultCodeType(USER_NAME);
        }else if (type.equals(USER_PROFILE)){
            setResultCodeType(USER_PROFILE);
        }else if (type.equals(EMAIL)){
            // The app's own TextUtils is written out in full because android.text.TextUtils is the
            // imported one.
            if(!com.dallaro.createyouth.common.utils.TextUtils.isEmail(input.getText().toString())){
                ToastUtils.showToast(this,"请输入正确的邮箱格式");
                return;
            }
            setResultCodeType(EMAIL);
        }else if (type.equals(CTD_NAME)){
            setResultCodeType(CTD_NAME);
        }else if (type.equals(CTD_DUTY)){
            setResultCodeType(CTD_DUTY);
        }else if (type.equals(CTD_INFO)){
            setResultCodeType(CTD_INFO);
        }else if (type.equals(CTD_MONEY)){
            setResultCodeType(CTD_MONEY);
        }
    }

    /**
     * The parameter hides the field. The text is stored under the type key, so a caller reads it
     * with getStringExtra(EMAIL) and similar, then the activity finishes.
     */
    private void setResultCodeType(String type) {
        Intent intent=new Intent();
        intent.putExtra(type,input.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void baseGoBack() {
        super.baseGoBack();
    }

    /**
     * 发送能力或需求
     */
    private void sendRequestOrAble(final String type, String text) {
        // The saved token goes with the request; on success the server's returned token replaces
        // it.
        String token = PrefUtils.getInstance(context).getToken();
        RetrofitFactory.getInstance().API().updateUser(RequestOrAbleDTO.params(type,token,text))
                .compose(setThread()).subscribe(new BaseObserver<Result>(context) {
            @Override
            protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                // When the entity is not a success, this callback does nothing: no message is
                // shown and the screen stays open.
                if (baseEntity.isSuccess()){
                    PrefUtils.getInstance(context).setToken(baseEntity.getUserToken());
                    // This compares the captured parameter (a RequestOrAbleDTO type), not the
                    // activity's type field. The stored copy is read from the field at callback
                    // time, so the next visit opens with that text.
                    if (type.equals(RequestOrAbleDTO.TYPE_REQUEST)){
                        PrefUtils.getInstance(context).setRequset(input.getText().toString());
                    }else if (type.equals(RequestOrAbleDTO.TYPE_ABLE)){
                        PrefUtils.getInstance(context).setAble(input.getText().toString());
                    }
                    finish();
                }
            }
            @Override
            protected void onCodeError(BaseEntity<Result> baseEntity) throws Exception {
                super.onCodeError(baseEntity);
                ToastUtils.showToast(context,""+baseEntity.getMsg());
            }

            // A network or other failure only shows the exception message; the input is kept so
            // the user can save again.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                ToastUtils.showToast(context,e.getMessage());
            }
        });
    }
}
