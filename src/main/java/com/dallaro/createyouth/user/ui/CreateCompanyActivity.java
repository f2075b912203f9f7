/*
 * Collects the data for a new company through child screens and a logo flow, then sends it to the
 * server. Each row click starts a child activity for a result, and onActivityResult writes the
 * returned values into the labels and into mProvince, mCity, mPhone, mEmail and mImgUrl. setCreate
 * checks those values and asks for confirmation before createCtdNow sends them. The logo flow goes
 * through a permission check, then camera (2001) or album (2002), then crop (2003), then an upload
 * whose callback alone sets mImgUrl. A successful create posts two EventBus events and closes the
 * screen.
 */
package com.dallaro.createyouth.user.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.interf.GetQiNiuBackImgUrlInterf;
import com.dallaro.createyouth.common.interf.TakeAlumInterf;
import com.dallaro.createyouth.common.interf.TakePhotoInterf;
import com.dallaro.createyouth.common.utils.CameraUtils;
import com.dallaro.createyouth.common.utils.DialogUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.QiNiuImgUploadUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.CreateComDTO;
import com.dallaro.createyouth.user.entity.Company;
import com.dallaro.createyouth.user.eventbus.CtdEvent;
import com.dallaro.createyouth.user.eventbus.MyComEvent;

import org.greenrobot.eventbus.EventBus;
import org.raphets.roundimageview.RoundImageView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Pairs the class with CreateCompanyActivityPermissionsDispatcher; takeCamera, showDialog and
 * onShowDenied are package-private so the dispatcher can call them.
 */
@RuntimePermissions
public class CreateCompanyActivity extends BaseTitleActivity implements TakeAlumInterf, TakePhotoInterf {

    @BindView(R.id.company)
    TextView company;
    /**
     * Bound to R.id.number but holds the company name returned for COMPANY_NAME_REQUEST_CODE.
     */
    @BindView(R.id.number)
    TextView ctdName;
    @BindView(R.id.c_name)
    RelativeLayout cName;
    @BindView(R.id.logo)
    TextView logo;
    @BindView(R.id.logo_hint)
    TextView logoHint;
    @BindView(R.id.img_logo)
    RoundImageView imgLogo;
    @BindView(R.id.fragment)
    RelativeLayout fragment;
    @BindView(R.id.c_logo)
    RelativeLayout cLogo;
    @BindView(R.id.style)
    TextView style;
    @BindView(R.id.c_style)
    RelativeLayout cStyle;
    @BindView(R.id.city_name)
    TextView cityName;
    @BindView(R.id.c_city)
    RelativeLayout cCity;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.c_contact)
    RelativeLayout cContact;
    @BindView(R.id.create)
    TextView create;

    /**
     * Assigned in initView and read later inside the anonymous network observer and upload
     * callback, where this refers to the inner object.
     */
    private Context context;//上下文
    /**
     * Stays null until the logo upload callback runs, and setCreate refuses to create while it is
     * null; it holds the path that is appended to Config.BASE_STATIC_URL for display.
     */
    private String mImgUrl;//图片地址
    private String mDir;
    /**
     * Set only from the CREATE_CTD_REQUEST_CODE result, together with mCity, and sent as is in
     * createCtdNow.
     */
    private String mProvince;//省
    private String mCity;//市
    /**
     * Set with mEmail from the CONTACT_REQUEST_CODE result; getStringExtra yields null for a
     * missing key, so either may be sent as null.
     */
    private String mPhone;//手机号
    private String mEmail;//邮箱

    /**
     * onActivityResult tells results apart by request code alone, so COMPANY_NAME_REQUEST_CODE,
     * COMPANY_STYLE_REQUEST_CODE, 60, 65, 2001, 2002 and 2003 must stay distinct.
     */
    public static final int CREATE_CTD_REQUEST_CODE = 60;//创建公司地址跳转
    public static final int CONTACT_REQUEST_CODE = 65;//联系人跳转

    /**
     * Explicit intent with no extras; all inputs are gathered on this screen itself.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreateCompanyActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        context = this;
        setTitleText("创建企业");
    }

    @Override
    public void initData() {
        initClicker();
    }

    /**
     * The activity is the listener for all six rows, so every click lands in onClick below.
     */
    private void initClicker(){
        cName.setOnClickListener(this);
        cLogo.setOnClickListener(this);
        cStyle.setOnClickListener(this);
        cCity.setOnClickListener(this);
        cContact.setOnClickListener(this);
        create.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; ids not matched in the switch cause no further
        // action.
        super.onClick(v);
        switch (v.getId()){
            case R.id.c_name://点击公司名称填写
                startActivityForResult(CommonInputActivity.createIntent(this,CommonInputActivity.COMPANY_NAME),
                        CommonInputActivity.COMPANY_NAME_REQUEST_CODE);
                break;
            case R.id.c_logo://添加logo
                // Does not open the picker directly: the dispatcher checks camera and storage
                // permission first and reaches takeCamera only once both are granted.
                CreateCompanyActivityPermissionsDispatcher.takeCameraWithPermissionCheck(this);
                break;
            case R.id.c_style://企业类型
                // Passes the current label text, which is still the placeholder until a type has
                // been chosen.
                startActivityForResult(CtdStyleActivity.createIntent(this,style.getText().toString()),
                        CtdStyleActivity.COMPANY_STYLE_REQUEST_CODE);
                break;
            case R.id.c_city://所在地址
                // The string argument goes to AreaActivity unchanged; the answer comes back under
                // CREATE_CTD_REQUEST_CODE with keys defined by Area2Activity.
                startActivityForResult(AreaActivity.createIntent(this, "createCtd&userInfos"),
                        CREATE_CTD_REQUEST_CODE);
                break;
            case R.id.c_contact://点击联系人：邮箱、手机
                startActivityForResult(InputContactActivity.createIntent(this,InputContactActivity.OTHER),
                        CONTACT_REQUEST_CODE);
                break;
            case R.id.create://创建
                setCreate();
                break;
        }
    }

    /**
     * 创建
     */
    private void setCreate(){
        // Checks run in order and stop at the first failure, so only one toast shows. The name,
        // type and city count as unset while their text still equals a placeholder resource
        // string, the logo while mImgUrl is null, and the contact while its text is empty.
        if (ctdName.getText().equals(getString(R.string.create_hint1))){
            ToastUtils.showToast(this,"请输入企业名称");
        }else if (mImgUrl == null){
            ToastUtils.showToast(this,"请上传公司logo");
        }else if (style.getText().equals(getString(R.string.create_hint3))){
            ToastUtils.showToast(this,"请选择企业类型");
        }else if (cityName.getText().equals(getString(R.string.create_hint3))){
            ToastUtils.showToast(this,"请选择所在城市");
        }else if (TextUtils.isEmpty(contact.getText().toString())){
            ToastUtils.showToast(this,"请输入联系人");
        }else {
            // createCtdNow is reached only from this listener, so nothing is sent until the user
            // confirms in the dialog.
            DialogUtils.dialogUp(this, "是否现在就创建新的企业?", "是","否",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            createCtdNow();
                        }
                    });
        }
    }

    /**
     * 创建企业
     */
    private void createCtdNow(){
        // This local shadows the company TextView field; inside this method company means the
        // entity being built.
        Company company = new Company();
        company.setName(ctdName.getText().toString());
        company.setProvince(mProvince);
        company.setCity(mCity);
        company.setLogoUrl(mImgUrl);
        company.setEmail(mEmail);
        company.setTel(mPhone);
        company.setProfession(style.getText().toString());
        company.setConnecter(contact.getText().toString());
        // The user's stored token is read at send time, not cached on this screen.
        company.setUserToken(PrefUtils.getInstance(this).getToken());
        // The request goes through the base class's setThread transformer, and the reply is
        // handled in the three BaseObserver callbacks below.
        RetrofitFactory.getInstance().API().createCompany(CreateComDTO.params(company))
                .compose(this.<BaseEntity<Result>>setThread())
                .subscribe(new BaseObserver<Result>(context) {
                    @Override
                    protected void onSuccess(BaseEntity<Result> entity) throws Exception {
                        // A reply with isSuccess false does nothing here: no toast is shown and
                        // the screen stays open.
                        if (entity.isSuccess()){
                            ToastUtils.showToast(CreateCompanyActivity.this.context,entity.getMsg());
                            //企业创建成功后，将手动选中企业
                            EventBus.getDefault().post(new CtdEvent(true));//选中企业
                            // Both events are posted before finish, so subscribers are notified
                            // even though this screen is closing.
                            EventBus.getDefault().post(new MyComEvent(1));
                            finish();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> entity) throws Exception {
                        super.onCodeError(entity);
                        // Appending an empty string turns a null message into the text null
                        // instead of passing null to the toast.
                        ToastUtils.showToast(CreateCompanyActivity.this.context,entity.getMsg()+"");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and other failures are treated the same; isNetWorkError is not
                        // read.
                        ToastUtils.showToast(CreateCompanyActivity.this.context,e.getMessage());
                    }
                });
    }

    /**
     * Results are told apart by requestCode alone, and each branch acts only on RESULT_OK, so a
     * cancelled child screen leaves the labels and fields as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CommonInputActivity.COMPANY_NAME_REQUEST_CODE://公司名称
                if (resultCode == Activity.RESULT_OK){
                    ctdName.setText(data.getStringExtra(CommonInputActivity.COMPANY_NAME));
                }
                break;
            case CtdStyleActivity.COMPANY_STYLE_REQUEST_CODE://企业类型
                if (resultCode == Activity.RESULT_OK){
                    style.setText(data.getStringExtra("style"));
                }
                break;
            case CREATE_CTD_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null){
                    mProvince = data.getStringExtra(Area2Activity.PROVINCE);
                    mCity = data.getStringExtra(Area2Activity.CITY);
                    // The two parts are joined with no separator; for example, province A and city
                    // B show as AB.
                    cityName.setText(mProvince + mCity);
                }
                break;
            case CONTACT_REQUEST_CODE://联系人跳转
                if (resultCode == Activity.RESULT_OK){
                    contact.setText(data.getStringExtra(InputContactActivity.CONTACT_NAME));
                    mPhone = data.getStringExtra(InputContactActivity.CONTACT_PHONE);
                    mEmail = data.getStringExtra(InputContactActivity.CONTACT_EMAIL);

                }
                break;
            case 2001://拍照数据处理----------------
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Reads the static CameraUtils.mCurrentFile, so this result only makes
                        // sense after takePhoto has started the camera.
                        startActivityForResult(CameraUtils.cropPicture(this,FileProvider.getUriForFile(this,
                                Config.FILE_PROVIDER, CameraUtils.mCurrentFile)),2003);
                    } else {
                        startActivityForResult(CameraUtils.cropPicture(this,Uri.fromFile(CameraUtils.mCurrentFile)),2003);
                    }
                }
                break;
            case 2002://点击相册图片---------------------
                if (resultCode == Activity.RESULT_OK) {
                    // The album result carries the chosen image's Uri in data, and that Uri goes
                    // straight to cropping.
                    startActivityForResult(CameraUtils.cropPicture(this,data.getData()),2003);
                }
                break;
            case 2003://剪切成功的跳转------------
                if (resultCode == Activity.RESULT_OK) {
                    // The crop result data is not read here; the callback receives imgUrl, which
                    // is shown as Config.BASE_STATIC_URL plus imgUrl.
                    QiNiuImgUploadUtils.getQinNiuToken(this, new GetQiNiuBackImgUrlInterf() {
                        @Override
                        public void getImgUrl(String imgUrl) {
                            // Swaps the hint for the image view. mImgUrl is set last, and only
                            // here, which is what lets setCreate pass its logo check.
                            logoHint.setVisibility(View.INVISIBLE);
                            imgLogo.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(Config.BASE_STATIC_URL+imgUrl)
                                    .error(R.mipmap.icon_avatar)
                                    .placeholder(R.mipmap.icon_avatar)
                                    .into(imgLogo);
                            mImgUrl = imgUrl;
                        }
                    });
                }
                break;
            default: break;
        }
    }

    @Override
    public void takeAlum() {
        startActivityForResult(CameraUtils.selectPicture(this), 2002);
    }

    @Override
    public void takePhoto() {
        startActivityForResult(CameraUtils.takePicture(this),  2001);
    }

    /**
     * Reached only through the dispatcher once both permissions are held; this activity is passed
     * as both the album and the photo callback.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takeCamera() {
        //对话框
        DialogUtils.CameraDialog(this,this,this);
    }

    /**
     * Shown when the system says a rationale is due. Yes asks for both permissions again through
     * the request, No ends in onShowDenied, and the dialog cannot be dismissed any other way.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDialog(final PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("使用此功能需要WRITE_EXTERNAL_STORAGE和CAMERA权限，下一步将继续请求权限");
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
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Called both when the user answers No to the rationale and when the system result is not a
     * full grant.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowDenied() {
        ToastUtils.showToast(this, "已拒绝一个或以上权限，并不再询问");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it the dispatcher never learns the answer and takeCamera
        // is never called after a grant.
        CreateCompanyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_create_company;
    }
}
