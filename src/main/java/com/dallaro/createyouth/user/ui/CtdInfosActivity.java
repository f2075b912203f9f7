/*
 * Shows one organisation's details, loaded by orgId, and lets the user change them one field at a
 * time. Each editable row opens a child screen for a result. onActivityResult shows the returned
 * value and passes a partial UpdateCompany to updateCtdInfo, which saves it and posts a
 * RefreshEvent. Logo and cover images go through a permission check, a camera-or-album dialog, a
 * crop and then the QiNiuImgUploadUtils callback. The logoClick field carries the chosen target
 * (logo or cover) across those round trips. Quitting calls outOrg with the userId that getMyData
 * stored, then finishes with a result that marks the quit.
 */
package com.dallaro.createyouth.user.ui;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.interf.GetQiNiuBackImgUrlInterf;
import com.dallaro.createyouth.common.interf.TakeAlumInterf;
import com.dallaro.createyouth.common.interf.TakePhotoInterf;
import com.dallaro.createyouth.common.utils.CameraUtils;
import com.dallaro.createyouth.common.utils.DialogUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.QiNiuImgUploadUtils;
import com.dallaro.createyouth.common.utils.SendProvinceUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.MyCtdDTO;
import com.dallaro.createyouth.user.dto.QuitCompanyDTO;
import com.dallaro.createyouth.user.dto.UpdateCompanyDTO;
import com.dallaro.createyouth.user.entity.UpdateCompany;
import com.dallaro.createyouth.user.eventbus.CtdEvent;
import com.dallaro.createyouth.user.eventbus.RefreshEvent;
import com.dallaro.createyouth.user.result.MyCtdResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.raphets.roundimageview.RoundImageView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions annotation processor generates CtdInfosActivityPermissionsDispatcher from the
 * annotated methods below. onClick and onRequestPermissionsResult call that generated class.
 */
@RuntimePermissions
public class CtdInfosActivity extends BaseTitleActivity implements TakeAlumInterf,TakePhotoInterf {

    /**
     * Row that starts the logo image flow; initView disables it for non-admins so it gets no
     * clicks.
     */
    @BindView(R.id.c_logo)
    RelativeLayout cLogo;
    //成员
    @BindView(R.id.member_f)
    TextView memberF;
    @BindView(R.id.member_is)
    TextView memberIs;
    @BindView(R.id.layout_member)
    RelativeLayout layoutMember;
    /**
     * Cover image view; it stays hidden behind coverHint until a cover URL is loaded or uploaded.
     */
    @BindView(R.id.img_cover)
    RoundImageView imgCover;
    /**
     * Logo image view; it stays hidden behind logoHint until a logo URL is loaded or uploaded.
     */
    @BindView(R.id.img_logo)
    RoundImageView imgLogo;
    @BindView(R.id.ctd_f)
    TextView ctdF;
    @BindView(R.id.ctdname_is)
    TextView ctdnameIs;
    @BindView(R.id.layout_ctd)
    RelativeLayout layoutCtd;
    @BindView(R.id.admin_f)
    TextView adminF;
    @BindView(R.id.admin_is)
    TextView adminIs;
    @BindView(R.id.layout_admin)
    RelativeLayout layoutAdmin;
    @BindView(R.id.ctd_info_f)
    TextView ctdInfoF;
    @BindView(R.id.ctd_info_is)
    TextView ctdInfoIs;
    @BindView(R.id.layout_ctd_info)
    RelativeLayout layoutCtdInfo;
    @BindView(R.id.money_f)
    TextView moneyF;
    @BindView(R.id.money_is)
    TextView moneyIs;
    @BindView(R.id.layout_money)
    RelativeLayout layoutMoney;
    @BindView(R.id.duty_f)
    TextView dutyF;
    @BindView(R.id.duty_is)
    TextView dutyIs;
    @BindView(R.id.layout_duty)
    RelativeLayout layoutDuty;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.logo)
    TextView logo;
    @BindView(R.id.logo_hint)
    TextView logoHint;
    @BindView(R.id.ctd_cover) TextView ctdCover;
    @BindView(R.id.cover_hint)
    TextView coverHint;
    @BindView(R.id.fragment)
    RelativeLayout fragment;
    @BindView(R.id.right3)
    ImageView right3;
    @BindView(R.id.right4)
    ImageView right4;
    @BindView(R.id.right5)
    ImageView right5;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.layout_ctd_style)
    RelativeLayout layoutCtdStyle;
    @BindView(R.id.layout_contact)
    RelativeLayout layoutContact;
    @BindView(R.id.layout_city)
    RelativeLayout layoutCity;
    @BindView(R.id.right6)
    ImageView right6;
    @BindView(R.id.right7)
    ImageView right7;
    @BindView(R.id.right8)
    ImageView right8;
    @BindView(R.id.style_is)
    TextView styleIs;
    @BindView(R.id.city_is)
    TextView cityIs;
    @BindView(R.id.contact_is)
    TextView contactIs;
    @BindView(R.id.fragment2)
    RelativeLayout fragment2;
    @BindView(R.id.layout_cover)
    RelativeLayout layoutCover;

    /**
     * Read from the launching intent in initView; isAdmin and isAdopt must be non-null because
     * equals is called on them directly.
     */
    private String orgId,isAdmin,isAdopt;
    /**
     * Alias for this, used inside anonymous observers and callbacks where this would mean the
     * inner object.
     */
    private Context context;
    /**
     * Request code for the AreaActivity result that carries the province and city.
     */
    public static final  int CTD_CREATE_CTD_REQUEST_CODE = 89;

    public final static  String CHECK_OVER="1";
    /**
     * Compared with isAdopt; a non-admin whose value equals "0" has the quit button hidden.
     */
    public final static  String WAIT_CHECK="0";
    /**
     * isAdmin equal to "1" keeps every row enabled and the admin row visible.
     */
    public final static  String ISADMIN="1";
    /**
     * Set only when getMyData succeeds, and sent with outOrg as the user who is leaving.
     */
    private String userId;
    /**
     * Chooses the image target: 1 means logo and 0 means cover. It is set on click and read later
     * in the upload callback for request 2003.
     */
    private int logoClick=1;
    /**
     * Request code for the InputContactActivity result with name, phone and email.
     */
    public static final int CTD_CONTACT_REQUEST_CODE=69;
    /**
     * Phone and email from the latest contact edit, sent in the contact update.
     */
    private String mPhone,mEmail;
    /**
     * Static, so one copy is shared by every instance and outlives the activity. initView clears
     * them, getMyData fills them from the server, and the contact result overwrites them.
     */
    public static String contactName,contactEmail,telphone;
    /**
     * Area selection; it may be rewritten by SendProvinceUtils before it is shown and saved.
     */
    private String mProvince,mCity;
    /**
     * Title passed to MemberListActivity; it depends on whether the user is an admin.
     */
    private String title;

    /**
     * The extra keys used here must match the ones initView reads. Passing null for isAdmin or
     * isAdopt would fail there on equals.
     */
    public static Intent createIntent(Context context, String orgId,String isAdmin,String isAdopt) {
        Intent intent = new Intent();
        intent.putExtra("orgId", orgId);
        intent.putExtra("isAdmin", isAdmin);
        intent.putExtra("isAdopt", isAdopt);
        intent.setClass(context, CtdInfosActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        context=this;
        setTitleText("企业信息");
        // orgId is used for the initial load and for every update and quit request.
        orgId = getIntent().getStringExtra("orgId");
        isAdopt = getIntent().getStringExtra("isAdopt");
        isAdmin = getIntent().getStringExtra("isAdmin");
        LogUtils.e("orgId",orgId);
        // Resets the shared static contact fields so values from a previously shown organisation
        // do not carry over before getMyData fills them.
        contactName=null;
        contactEmail=null;
        telphone=null;
        // For non-admins the editable rows are disabled. The duty and member rows stay enabled, so
        // any member can still edit the position field and open the member list. The
        // admin-settings row is removed entirely.
        if(!isAdmin.equals(ISADMIN)){
            layoutCtd.setEnabled(false);
            layoutCtdStyle.setEnabled(false);
            layoutCity.setEnabled(false);
            layoutContact.setEnabled(false);
            layoutCover.setEnabled(false);
            cLogo.setEnabled(false);
            layoutCtdInfo.setEnabled(false);
            layoutMoney.setEnabled(false);
            layoutAdmin.setVisibility(View.GONE);
            // The quit button is hidden only for a non-admin still awaiting review. An approved
            // non-admin and every admin keep it.
            if(isAdopt.equals(WAIT_CHECK)){
                quit.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initData() {
        // Listeners are attached first, then the load starts with the orgId that initView read.
        initClick();
        getMyData(orgId);
    }

    /**
     * Every row routes to onClick; rows disabled in initView still get a listener but don't fire
     * it.
     */
    private void initClick() {
        cLogo.setOnClickListener(this);
        layoutCtd.setOnClickListener(this);
        layoutAdmin.setOnClickListener(this);
        layoutCover.setOnClickListener(this);
        layoutDuty.setOnClickListener(this);
        layoutMember.setOnClickListener(this);
        layoutCtdInfo.setOnClickListener(this);
        layoutMoney.setOnClickListener(this);
        quit.setOnClickListener(this);
        layoutCtdStyle.setOnClickListener(this);
        layoutContact.setOnClickListener(this);
        layoutCity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the switch handles this screen's rows.
        super.onClick(v);
        switch (v.getId()){
            case R.id.c_logo:
                // The target is recorded before the permission check because the crop and upload
                // results arrive later in onActivityResult.
                logoClick=1;
                CtdInfosActivityPermissionsDispatcher.takeCameraWithPermissionCheck(this);
                break;
            case R.id.layout_ctd:
                //企业名称
                startActivityForResult(CommonInputActivity.createIntent(this, CommonInputActivity.CTD_NAME,ctdnameIs.getText().toString()),CommonInputActivity.CTD_NAME_REQUEST_CODE);
                break;
            case R.id.layout_duty:
                //职位头衔
                startActivityForResult(CommonInputActivity.createIntent(this, CommonInputActivity.CTD_DUTY,dutyIs.getText().toString()),CommonInputActivity.CTD_DUTY_REQUEST_CODE);
                break;
            case R.id.quit:

                // Asks for confirmation; only the positive button calls outOrg.
                DialogUtils.dialogUp(this, "确定要退出该企业了吗?", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        outOrg();
                    }
                });
                break;
            case R.id.layout_money:
                //公司融资
                startActivityForResult(CommonInputActivity.createIntent(this, CommonInputActivity.CTD_MONEY,moneyIs.getText().toString()),CommonInputActivity.CTD_MONEY_REQUEST_CODE);
                break;
            case R.id.layout_ctd_info:
                //公司简介
                startActivityForResult(CommonInputActivity.createIntent(this, CommonInputActivity.CTD_INFO,ctdInfoIs.getText().toString()),CommonInputActivity.CTD_INFO_REQUEST_CODE);
                break;
            case R.id.layout_member:
                // isAdmin "0" gets one title; any other value gets the list title.
                if(isAdmin.equals("0")){
                    title="企业成员";
                }
                else {
                    title="成员列表";
                }
                startActivity(MemberListActivity.createIntent(this,orgId,isAdmin,title));
                break;
            case R.id.layout_admin:
                startActivity(SettingsAdminActivity.createIntent(this,orgId));
                break;
            case R.id.layout_cover:
                // Same flow as the logo, but logoClick 0 sends the uploaded image to the cover.
                logoClick=0;
                CtdInfosActivityPermissionsDispatcher.takeCameraWithPermissionCheck(this);
                break;
            case R.id.layout_ctd_style:
                // Current style text is passed in; the new value comes back in the "style" extra.
                startActivityForResult(CtdStyleActivity.createIntent(this,styleIs.getText().toString()),CtdStyleActivity.COMPANY_STYLE_REQUEST_CODE2);
                break;
            case R.id.layout_contact:
                startActivityForResult(InputContactActivity.createIntent(this,InputContactActivity.CTD_CODE), CTD_CONTACT_REQUEST_CODE);
                break;
            case R.id.layout_city:
                // The mode string is passed unchanged to AreaActivity; the selection returns under
                // CTD_CREATE_CTD_REQUEST_CODE.
                startActivityForResult(AreaActivity.createIntent(this,"createCtd&userInfos"), CTD_CREATE_CTD_REQUEST_CODE);
                break;
        }
    }

    /**
     * Fetches the organisation with the stored token and fills the views on success. Empty text
     * fields and zero counts leave the layout's default text in place.
     */
    private void getMyData(String orgId) {
        String token= PrefUtils.getInstance(this).getToken();
        RetrofitFactory.getInstance()
                .API()
                .queryComByOrgId(MyCtdDTO.params(token,orgId))
                .compose(this.setThread())
                .subscribe(new BaseObserver<MyCtdResult>(this){

                    @Override
                    protected void onSuccess(BaseEntity<MyCtdResult> jsonDataEntity) throws Exception {
                        if(jsonDataEntity.isSuccess()){
                            // Stored for outOrg, which cannot send a real user id until this
                            // succeeds.
                            userId=jsonDataEntity.getData().getUserId();
                            ctdnameIs.setText(jsonDataEntity.getData().getOrgName());
                            // Image URLs are relative and get Config.BASE_STATIC_URL prepended.
                            // The hint is swapped for the image only when a URL exists, and a
                            // failed load shows the default organisation icon.
                            if(!TextUtils.isEmpty(jsonDataEntity.getData().getLogoUrl())){
                                logoHint.setVisibility(View.GONE);
                                imgLogo.setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(Config.BASE_STATIC_URL+jsonDataEntity.getData().getLogoUrl())
                                        .error(R.mipmap.icon_ctd_default)
                                        .into(imgLogo);
                            }
                            if(!TextUtils.isEmpty(jsonDataEntity.getData().getImgUrl())){
                                coverHint.setVisibility(View.GONE);
                                imgCover.setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(Config.BASE_STATIC_URL+jsonDataEntity.getData().getImgUrl())
                                        .error(R.mipmap.icon_ctd_default)
                                        .into(imgCover);
                            }
                            if (!TextUtils.isEmpty(jsonDataEntity.getData().getFinancing())) {
                                moneyIs.setText(jsonDataEntity.getData().getFinancing());
                            }
                            if (!TextUtils.isEmpty(jsonDataEntity.getData().getBrief())) {
                                ctdInfoIs.setText(jsonDataEntity.getData().getBrief());
                            }
                            if (!TextUtils.isEmpty(jsonDataEntity.getData().getPosition())) {
                                dutyIs.setText(jsonDataEntity.getData().getPosition());
                            }
                            // Counts are shown with a suffix only when positive; for example,
                            // adminNumber 3 shows "3人", and 0 leaves the default text.
                            if(jsonDataEntity.getData().getAdminNumber()>0){
                                adminIs.setText(jsonDataEntity.getData().getAdminNumber()+"人");
                            }
                            if(jsonDataEntity.getData().getEmployeeNumber()>0){
                                memberIs.setText(jsonDataEntity.getData().getEmployeeNumber()+"人");
                            }
                            if(!TextUtils.isEmpty(jsonDataEntity.getData().getProfession())){
                                styleIs.setText(jsonDataEntity.getData().getProfession());
                            }
                            if(!TextUtils.isEmpty(jsonDataEntity.getData().getProCity())){
                                cityIs.setText(jsonDataEntity.getData().getProCity());
                            }
                            if(!TextUtils.isEmpty(jsonDataEntity.getData().getConnecter())){
                                contactIs.setText(jsonDataEntity.getData().getConnecter());
                                contactName=jsonDataEntity.getData().getConnecter();
                            }
                            // Copied to the static fields even when empty or null, so they mirror
                            // the server record.
                            telphone=jsonDataEntity.getData().getTel();
                            contactEmail=jsonDataEntity.getData().getEmail();
                            contactName=jsonDataEntity.getData().getConnecter();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<MyCtdResult> jsonDataEntity) throws Exception {
                        super.onCodeError(jsonDataEntity);
                        // Non-success status codes go to LoginErrorUtils with the server status
                        // and message.
                        LoginErrorUtils.accountLoginError(CtdInfosActivity.this,jsonDataEntity.getStatus(),jsonDataEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        // Network or parsing failures show the exception message as a toast.
                        ToastUtils.showToast(context,throwable.getMessage());
                    }
                });
    }


    /**
     * For every edit, the displayed text is updated first and then an UpdateCompany with only
     * token, org id and that one field is sent. The view is not rolled back if the save fails.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CTD_CREATE_CTD_REQUEST_CODE:
                // Handles the area selection; it needs both RESULT_OK and a data intent.
                if (resultCode == RESULT_OK && data != null) {
                    mProvince = data.getStringExtra(Area2Activity.PROVINCE);
                    mCity = data.getStringExtra(Area2Activity.CITY);
                    // getProCity splits the selected province string. With two entries both
                    // province and city are replaced; with one entry only the province is. For
                    // example, ["A","B"] gives mProvince "A", mCity "B" and the label "AB". Any
                    // other size keeps the returned values.
                    List<String> proCity = SendProvinceUtils.getProCity(mProvince);
                    if(SendProvinceUtils.getProCity(mProvince).size()==2){
                        mProvince=proCity.get(0);
                        mCity=proCity.get(1);
                    } else if(SendProvinceUtils.getProCity(mProvince).size()==1){
                        mProvince=proCity.get(0);
                    }
                    cityIs.setText(mProvince+mCity);
                    UpdateCompany updateCompany=new UpdateCompany();
                    updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                    updateCompany.setOrg_id(orgId);
                    updateCompany.setProvince(mProvince);
                    updateCompany.setCity(mCity);
                    updateCtdInfo(updateCompany);
                }
                break;
            case CTD_CONTACT_REQUEST_CODE:
                // Contact edit: name, phone and email come back as extras. The static fields are
                // updated too, so they match what is shown.
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra(InputContactActivity.CONTACT_NAME);
                    mPhone = data.getStringExtra(InputContactActivity.CONTACT_PHONE);
                    mEmail = data.getStringExtra(InputContactActivity.CONTACT_EMAIL);
                    contactIs.setText(name);
                    telphone=mPhone;
                    contactEmail=mEmail;
                    contactName =data.getStringExtra(InputContactActivity.CONTACT_NAME);
                    UpdateCompany updateCompany=new UpdateCompany();
                    updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                    updateCompany.setOrg_id(orgId);
                    // The contact name is read back from the TextView, which holds the name set
                    // just above.
                    updateCompany.setConnecter(contactIs.getText().toString());
                    updateCompany.setEmail(mEmail);
                    updateCompany.setTel(mPhone);
                    updateCtdInfo(updateCompany);
                }
                break;
            case CtdStyleActivity.COMPANY_STYLE_REQUEST_CODE2:
                if(resultCode== RESULT_OK){
                    // The new style comes back in the "style" extra; the saved profession is read
                    // from the view after it is set.
                    styleIs.setText(data.getStringExtra("style"));
                    UpdateCompany updateCompany=new UpdateCompany();
                    updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                    updateCompany.setOrg_id(orgId);
                    updateCompany.setProfession(styleIs.getText().toString());
                    updateCtdInfo(updateCompany);
                }
                break;
            case CommonInputActivity.CTD_NAME_REQUEST_CODE:
                // The name, brief, financing and position cases share one shape: read the extra
                // under the matching CommonInputActivity key, show it, then save that single
                // field.
                if (resultCode==RESULT_OK&&data!=null){
                    String ctdName=data.getStringExtra(CommonInputActivity.CTD_NAME);
                    ctdnameIs.setText(ctdName);
                    UpdateCompany updateCompany=new UpdateCompany();
                    updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                    updateCompany.setOrg_id(orgId);
                    updateCompany.setName(ctdnameIs.getText().toString());
                    updateCtdInfo(updateCompany);
                }
                break;
            case CommonInputActivity.CTD_INFO_REQUEST_CODE:
                if (resultCode==RESULT_OK&&data!=null){
                    String ctdInfo=data.getStringExtra(CommonInputActivity.CTD_INFO);
                    ctdInfoIs.setText(ctdInfo);
                    UpdateCompany updateCompany=new UpdateCompany();
                    updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                    updateCompany.setOrg_id(orgId);
                    updateCompany.setBrief(ctdInfoIs.getText().toString());
                    updateCtdInfo(updateCompany);
                }
                break;
            case CommonInputActivity.CTD_MONEY_REQUEST_CODE:
                if (resultCode==RESULT_OK&&data!=null){
                    String ctdMoney=data.getStringExtra(CommonInputActivity.CTD_MONEY);
                    moneyIs.setText(ctdMoney);
                    UpdateCompany updateCompany=new UpdateCompany();
                    updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                    updateCompany.setOrg_id(orgId);
                    updateCompany.setFinancing(moneyIs.getText().toString());
                    updateCtdInfo(updateCompany);
                }
                break;
            case CommonInputActivity.CTD_DUTY_REQUEST_CODE:
                if (resultCode==RESULT_OK&&data!=null){
                    String ctdDuty=data.getStringExtra(CommonInputActivity.CTD_DUTY);
                    dutyIs.setText(ctdDuty);
                    UpdateCompany updateCompany=new UpdateCompany();
                    updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                    updateCompany.setOrg_id(orgId);
                    updateCompany.setPosition(dutyIs.getText().toString());
                    updateCtdInfo(updateCompany);
                }
                break;

            case 2002:
                // picture picked from the album: crop it
                if (resultCode == RESULT_OK) {
                    // The album result's Uri is handed to CameraUtils.cropPicture; the cropped
                    // image returns under 2003.
                    startActivityForResult(CameraUtils.cropPicture(this, data.getData()), 2003);
                }
                break;
            // Result of takePhoto; the photo is in CameraUtils.mCurrentFile.
            case 2001:
                if (resultCode == RESULT_OK) {
                    Uri outPutUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        outPutUri = FileProvider.getUriForFile(this, Config.FILE_PROVIDER, CameraUtils.mCurrentFile);
                    } else {
                        outPutUri = Uri.fromFile(CameraUtils.mCurrentFile);
                    }
                    startActivityForResult(CameraUtils.cropPicture(this, outPutUri), 2003);
                }
                break;
            case 2003:
                // Crop finished: QiNiuImgUploadUtils calls getImgUrl with the stored image path,
                // and logoClick decides which field receives it.
                if (resultCode == RESULT_OK) {
                    QiNiuImgUploadUtils.getQinNiuToken(this, new GetQiNiuBackImgUrlInterf() {
                        @Override
                        public void getImgUrl(String backImgUrl) {
                            // The same hint-to-image swap as in getMyData, but with the avatar
                            // icon as placeholder and error image; only the logo URL is saved.
                            if(logoClick==1) {
                                logoHint.setVisibility(View.GONE);
                                imgLogo.setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(Config.BASE_STATIC_URL + backImgUrl)
                                        .error(R.mipmap.icon_avatar)
                                        .placeholder(R.mipmap.icon_avatar)
                                        .into(imgLogo);
                                UpdateCompany updateCompany=new UpdateCompany();
                                updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                                updateCompany.setOrg_id(orgId);
                                updateCompany.setLogoUrl(backImgUrl);
                                updateCtdInfo(updateCompany);
                            }else {
                                coverHint.setVisibility(View.GONE);
                                imgCover.setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(Config.BASE_STATIC_URL + backImgUrl)
                                        .error(R.mipmap.icon_avatar)
                                        .placeholder(R.mipmap.icon_avatar)
                                        .into(imgCover);
                                UpdateCompany updateCompany=new UpdateCompany();
                                updateCompany.setUserToken(PrefUtils.getInstance(context).getToken());
                                updateCompany.setOrg_id(orgId);
                                updateCompany.setImgUrl(backImgUrl);
                                updateCtdInfo(updateCompany);
                            }
                        }
                    });
                    // Posted as soon as the crop result arrives, without waiting for getImgUrl.
                    CtdEvent tabEvent=new CtdEvent(true);
                    EventBus.getDefault().post(tabEvent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void takeAlum() {
        Intent intent = CameraUtils.selectPicture(this);
        startActivityForResult(intent, 2002);
    }

    @Override
    public void takePhoto() {
        Intent intent = CameraUtils.takePicture(this);
        startActivityForResult(intent, 2001);
    }

    /**
     * Runs only after both permissions are granted, through the generated dispatcher; this
     * activity is passed as both dialog callbacks.
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void takeCamera() {
        DialogUtils.CameraDialog(this, this, this);
    }

    @OnShowRationale({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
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

    @OnPermissionDenied({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void onShowDenied() {
        ToastUtils.showToast(this, "已拒绝一个或以上权限，并不再询问");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the generated dispatcher, which then calls takeCamera or
        // the denial handler.
        CtdInfosActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Saves a partial UpdateCompany; only the fields set by the caller are filled. On success the
     * server message is toasted and a RefreshEvent for COMPANY_LIST is posted to subscribers.
     * Errors and failures only show a toast.
     */
    private void updateCtdInfo(UpdateCompany updateCompany) {
        RetrofitFactory.getInstance().API().updateCompany(UpdateCompanyDTO.params(updateCompany)).compose(this.<BaseEntity<Result>>setThread()).subscribe(new BaseObserver<Result>(){
            @Override
            protected void onSuccess(BaseEntity<Result> entity) throws Exception {
                if(entity.isSuccess()){
                    ToastUtils.showToast(context,entity.getMsg());
                    EventBus.getDefault().post(new RefreshEvent(true,RefreshEvent.COMPANY_LIST));
                }
            }

            @Override
            protected void onCodeError(BaseEntity<Result> entity) throws Exception {
                super.onCodeError(entity);
                ToastUtils.showToast(context,entity.getMsg());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                ToastUtils.showToast(context,throwable.getMessage());
            }
        });
    }

    /**
     * Removes userId from the organisation using the stored token and orgId; userId holds a value
     * only after getMyData has succeeded.
     */
    private void outOrg() {
        String token=PrefUtils.getInstance(this).getToken();
        RetrofitFactory.getInstance()
                .API()
                .outOrg(QuitCompanyDTO.params(token,orgId,userId))
                .compose(this.<BaseEntity<Result>>setThread())
                .subscribe(new BaseObserver<Result>(){

                    @Override
                    protected void onSuccess(BaseEntity<Result> entity) throws Exception {
                        if(entity.isSuccess()){
                            // The "outOrg" extra lets the caller tell a quit apart from a normal
                            // close, since the back paths also return RESULT_OK but with no data.
                            Intent intent =new Intent();
                            intent.putExtra("outOrg","outOrg");
                            setResult(RESULT_OK, intent);
                            ToastUtils.showToast(context,entity.getMsg());
                            finish();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> entity) throws Exception {
                        super.onCodeError(entity);
                        // Appending "" makes the toast text a string even when the message is
                        // null.
                        ToastUtils.showToast(context,entity.getMsg()+"");
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(context,throwable.getMessage());
                    }
                });
    }

    @Override
    protected void baseGoBack() {
        setResult(RESULT_OK);
        super.baseGoBack();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_ctd_info;
    }
}
