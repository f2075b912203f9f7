/*
 * Shows the signed-in user's profile from cached preferences and lets each row be edited, either
 * through an editor screen opened for a result, a date dialog, or (for the avatar) a
 * permission-gated camera or album picker. Each returned value goes straight into its TextView.
 * updateUser then sends that one field to the server, reading it back from the view or from
 * mLogoUrl, hyId, mProvince and mCity. Only a successful response copies the value into
 * preferences. Photo picking chains three requests: capture (2001) or album (2002) feeds a crop
 * (2003), whose output is uploaded and saved as the avatar.
 */
package com.dallaro.createyouth.user.ui;

import android.Manifest;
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
import com.bumptech.glide.RequestBuilder;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.interf.GetQiNiuBackImgUrlInterf;
import com.dallaro.createyouth.common.interf.OnDateEnsureCallBack;
import com.dallaro.createyouth.common.interf.TakeAlumInterf;
import com.dallaro.createyouth.common.interf.TakePhotoInterf;
import com.dallaro.createyouth.common.utils.CameraUtils;
import com.dallaro.createyouth.common.utils.DateUtils;
import com.dallaro.createyouth.common.utils.DialogUtils;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.QiNiuImgUploadUtils;
import com.dallaro.createyouth.common.utils.TimeUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.AreaDTO;
import com.dallaro.createyouth.user.dto.UpdateUserDTO;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.result.UserInfoResult;

import java.util.Calendar;
import java.util.GregorianCalendar;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.raphets.roundimageview.RoundImageView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Lets the companion dispatcher route the avatar permission check to takeCamera, showDialog and
 * onShowDenied, which are package-private so that class can call them.
 */
@RuntimePermissions
public class UserInfoActivity extends BaseTitleActivity implements TakeAlumInterf,TakePhotoInterf{
    /**
     * Set to this activity in initView. The network callbacks, Glide loads, preference reads and
     * toasts all use it, so it must be set before initData runs initUserInfo.
     */
    private Context context;
    /**
     * Codes 20 to 29 tell the editor screens apart in onActivityResult. AVATAR_CODE, BIRTHDAY_CODE
     * and AREA_CODE are never passed to startActivityForResult and only pick the field inside
     * updateUser.
     */
    public static final int USER_NAME_REQUEST_CODE = 20;
    public static final int SEX_REQUEST_CODE = 21;
    public static final int AVATAR_CODE = 22;
    public static final int BIRTHDAY_CODE = 23;
    public static final int INDUSTRY_CODE = 24;
    public static final int USER_PROFILE_CODE = 25;
    public static final int EMAIL_CODE = 26;
    public static final int SELECT_AREA_REQUEST_CODE = 27;
    public static final int AREA_CODE = 28;
    public static final int ADD_SCHOOL_REQUEST_CODE=29;
    @BindView(R.id.layout_avatar)
    RelativeLayout layoutAvatar;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;

    @BindView(R.id.layout_name)
    RelativeLayout layoutName;

    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;

    @BindView(R.id.layout_birthday)
    RelativeLayout layoutBirthday;

    @BindView(R.id.layout_hy)
    RelativeLayout layoutHy;

    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;

    @BindView(R.id.layout_email)
    RelativeLayout layoutEmail;

    @BindView(R.id.layout_school)
    RelativeLayout layoutSchool;

    @BindView(R.id.layout_area)
    RelativeLayout layoutArea;
    @BindView(R.id.layout_company)
    RelativeLayout layoutCompany;

    @BindView(R.id.name_is)
    TextView nameIs;
    @BindView(R.id.sex_is)
    TextView sexIs;
    @BindView(R.id.birth_is)
    TextView birthIs;
    @BindView(R.id.hy_is)
    TextView hyIs;
    @BindView(R.id.info_is)
    TextView infoIs;
    @BindView(R.id.email_is)
    TextView emailIs;

    @BindView(R.id.school_is)
    TextView schoolIs;
    @BindView(R.id.company_is)
    TextView companyIs;
    @BindView(R.id.area_is)
    TextView areaIs;
    /**
     * Image path returned by the upload, relative to Config.BASE_STATIC_URL. It is written to
     * preferences only after the server accepts the update.
     */
    private String mLogoUrl;
    /**
     * Sent as the sex field: "1" when the row shows the male label, "0" for anything else.
     * updateUser recomputes it on every sex change.
     */
    private String sex = "1";
    public static final int MY_HOME_PAGE = 150;
    /**
     * Industry id returned by IndustryActivity and sent as userIndustryId. It stays null until an
     * industry has been picked on this screen.
     */
    private String hyId = null;
    /**
     * Province and city from the area picker, sent together through AreaDTO rather than
     * UpdateUserDTO.
     */
    private String mProvince;
    private String mCity;

    /**
     * Builds an explicit intent with no extras. This screen needs no input because it reads
     * everything from preferences.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserInfoActivity.class);
        return intent;

    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        context = this;
        setTitleText("个人资料");
    }

    /**
     * This activity is the click listener for every row. onClick passes each click to the base
     * class before switching on the row id.
     */
    @Override
    public void initData() {
        layoutAvatar.setOnClickListener(this);
        layoutName.setOnClickListener(this);
        layoutSex.setOnClickListener(this);
        layoutBirthday.setOnClickListener(this);
        layoutHy.setOnClickListener(this);
        layoutInfo.setOnClickListener(this);
        layoutEmail.setOnClickListener(this);
        layoutSchool.setOnClickListener(this);
        layoutArea.setOnClickListener(this);
        layoutCompany.setOnClickListener(this);
        initUserInfo();
    }

    /**
     * Fills rows from preferences, prefixing the stored logo path with BASE_STATIC_URL and using
     * icon_avatar as both placeholder and error image. A row whose cached value is empty keeps its
     * layout text, except email, which gets a fixed placeholder. This is also called after a
     * server error code, so rows with a non-empty cached value show that value again instead of
     * the edit that was rejected.
     */
    private void initUserInfo() {
        if (PrefUtils.getInstance(context).getUserLogo().length() > 0) {
            Glide.with(context)
                    .load(Config.BASE_STATIC_URL + PrefUtils.getInstance(context).getUserLogo())
                    .apply(GlideUtils.getCornersImg(100, 100))
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar)
                    .into(imgAvatar);

        }
        if (PrefUtils.getInstance(context).getUserName().length() > 0) {
            nameIs.setText(PrefUtils.getInstance(context).getUserName());
        }
        if (PrefUtils.getInstance(context).getUserSex().length() > 0) {
            sexIs.setText(PrefUtils.getInstance(context).getUserSex());

        }
        if (PrefUtils.getInstance(context).getUserBirthday().length() > 0) {
            birthIs.setText(PrefUtils.getInstance(context).getUserBirthday());
        }
        if (PrefUtils.getInstance(context).getVocation().length() > 0) {
            hyIs.setText(PrefUtils.getInstance(context).getVocation());

        }
        if (PrefUtils.getInstance(context).getUserProfile().length() > 0) {
            infoIs.setText(PrefUtils.getInstance(context).getUserProfile());

        }
        if (TextUtils.isEmpty(PrefUtils.getInstance(context).getUserEmail())) {
            emailIs.setText("未设置");
        } else {
            emailIs.setText(PrefUtils.getInstance(context).getUserEmail());
        }
        if (PrefUtils.getInstance(context).getUserSchool().length() > 0) {
            schoolIs.setText(PrefUtils.getInstance(context).getUserSchool());

        }
        if (!TextUtils.isEmpty(PrefUtils.getInstance(context).getUserCity())) {
            areaIs.setText(PrefUtils.getInstance(context).getUserCity());
        }
        if (PrefUtils.getInstance(context).getUserSchool().length() > 0) {
            schoolIs.setText(PrefUtils.getInstance(context).getUserSchool());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_area:
                // The area picker reports back under SELECT_AREA_REQUEST_CODE with province and
                // city extras.
                startActivityForResult(AreaActivity.createIntent(UserInfoActivity.this, "createCtd&userInfos"), SELECT_AREA_REQUEST_CODE);
                break;
            case R.id.layout_avatar:
                // Goes through the dispatcher, which reaches takeCamera only once both camera and
                // storage permissions are granted.
                UserInfoActivityPermissionsDispatcher.takeCameraWithPermissionCheck(UserInfoActivity.this);
                break;
            case R.id.layout_name:
                startActivityForResult(CommonInputActivity.createIntent(UserInfoActivity.this, CommonInputActivity.USER_NAME), USER_NAME_REQUEST_CODE);
                break;

            case R.id.layout_sex:
                startActivityForResult(SexSelectorActivity.createIntent(UserInfoActivity.this), SEX_REQUEST_CODE);
                break;

            case R.id.layout_birthday: {
                // The dialog opens on today unless a birthday is cached. The cached "yyyy/MM/dd"
                // string is split on "/" and the month is lowered by one because Calendar months
                // start at zero, so "1998/03/07" becomes set(1998, 2, 7).
                Calendar now = new GregorianCalendar();
                if (!TextUtils.isEmpty(PrefUtils.getInstance(UserInfoActivity.this).getUserBirthday())) {
                    String[] timeArr = PrefUtils.getInstance(UserInfoActivity.this).getUserBirthday().split("/");
                    now.set(Integer.valueOf(timeArr[0]), Integer.valueOf(timeArr[1]) - 1, Integer.valueOf(timeArr[2]));
                }
                TimeUtils.showDateBirthDayDialog(UserInfoActivity.this,
                        3, birthIs, now, "yyyy/MM/dd", new OnDateEnsureCallBack() {
                            @Override
                            public void onDateCallBack(Calendar calendar) {
                                try {
                                    String dateStr = DateUtils.getStringByFormat(calendar.getTime(), "yyyy/MM/dd");
                                    birthIs.setText(dateStr);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs even if formatting throws, in which case the update sends
                                // whatever birthIs already shows.
                                updateUser(BIRTHDAY_CODE);
                            }
                        });
            }
            break;
            case R.id.layout_hy:
                startActivityForResult(IndustryActivity.createIntent(UserInfoActivity.this), INDUSTRY_CODE);
                break;
            case R.id.layout_info:
                startActivityForResult(CommonInputActivity.createIntent(context, CommonInputActivity.USER_PROFILE), USER_PROFILE_CODE);
                break;
            case R.id.layout_email:
                startActivityForResult(CommonInputActivity.createIntent(context, CommonInputActivity.EMAIL), EMAIL_CODE);
                break;
            case R.id.layout_school:
                startActivityForResult(AddSchoolActivity.createIntent(UserInfoActivity.this), ADD_SCHOOL_REQUEST_CODE);
                break;
            case R.id.layout_company:
                // Started without a result code, so nothing on this screen is refreshed on return.
                startActivity(MeJoinCompanyActivity.createIntent(UserInfoActivity.this, MeJoinCompanyActivity.MY_COMPANY));
                break;
            default:
                break;
        }

    }

    /**
     * Called from the camera dialog; the picked image comes back under request code 2002.
     */
    @Override
    public void takeAlum() {
        Intent intent = CameraUtils.selectPicture(UserInfoActivity.this);
        startActivityForResult(intent, 2002);
    }

    /**
     * Called from the camera dialog; the 2001 branch later reads the captured photo from
     * CameraUtils.mCurrentFile.
     */
    @Override
    public void takePhoto() {
        Intent intent = CameraUtils.takePicture(UserInfoActivity.this);
        startActivityForResult(intent, 2001);
    }

    /**
     * Editor branches apply whenever the editor returns data, whatever the result code. Industry
     * and school also require RESULT_OK. Each applied value is shown before updateUser runs,
     * because updateUser reads the field back from its view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case USER_NAME_REQUEST_CODE:
                if (null != data) {
                    String name = data.getStringExtra(CommonInputActivity.USER_NAME);
                    nameIs.setText(name);
                    updateUser(USER_NAME_REQUEST_CODE);
                }
                break;
            case SEX_REQUEST_CODE:
                if (null != data) {
                    String sexText = data.getStringExtra(SexSelectorActivity.TYPE_SEX);
                    sexIs.setText(sexText);
                    updateUser(SEX_REQUEST_CODE);
                }
                break;
            case USER_PROFILE_CODE:
                if (null != data) {
                    String introduce = data.getStringExtra(CommonInputActivity.USER_PROFILE);
                    infoIs.setText(introduce);
                    updateUser(USER_PROFILE_CODE);
                }
                break;
             // The school screen returns no data, so the school name is re-fetched from the server
             // instead.
             case ADD_SCHOOL_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    getUserInfo(PrefUtils.getInstance(UserInfoActivity.this).getToken());
                }break;
            case EMAIL_CODE:
                if (null != data) {
                    String email = data.getStringExtra(CommonInputActivity.EMAIL);
                    emailIs.setText(email);
                    updateUser(EMAIL_CODE);
                }
                break;
            case INDUSTRY_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    String industry = data.getStringExtra(IndustryActivity.HY);
                    hyId = data.getStringExtra(IndustryActivity.HY_ID);
                    hyIs.setText(industry);
                    updateUser(INDUSTRY_CODE);
                }
                // 同时刷新用户信息
                if (resultCode == RESULT_OK) {
                    // Runs on RESULT_OK even when no data came back, refreshing the school row
                    // from the server.
                    getUserInfo(PrefUtils.getInstance(UserInfoActivity.this).getToken());
                }
                break;

            case 2001: //拍照
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri photoURI = FileProvider.getUriForFile(this, Config.FILE_PROVIDER, CameraUtils.mCurrentFile);
                        Intent clipIntent = CameraUtils.cropPicture(this, photoURI);
                        startActivityForResult(clipIntent, 2003);
                    } else {
                        Intent clipIntent = CameraUtils.cropPicture(this, Uri.fromFile(CameraUtils.mCurrentFile));
                        startActivityForResult(clipIntent, 2003);
                    }
                }
                break;
            case 2002: //从相册中选取
                if (resultCode == RESULT_OK) {
                    // The album picker's content Uri goes straight to the crop screen.
                    Uri uri = data.getData();
                    Intent clipIntent = CameraUtils.cropPicture(this, uri);
                    startActivityForResult(clipIntent, 2003);
                }
                break;

            case 2003: //裁剪
                if (resultCode == RESULT_OK) {
                    // Uploads the cropped image. The callback gets the stored path, which is saved
                    // to preferences once the server confirms the profile update.
                    QiNiuImgUploadUtils.getQinNiuToken(this, new GetQiNiuBackImgUrlInterf() {
                        @Override
                        public void getImgUrl(String url) {
                            // mLogoUrl must be set before updateUser, which reads it to build the
                            // request and later saves it to preferences. The new avatar shows at
                            // once, before the server confirms.
                            mLogoUrl = url;
                            Glide.with(context)
                                    .load(Config.BASE_STATIC_URL + mLogoUrl)
                                    .error(R.mipmap.icon_avatar)
                                    .placeholder(R.mipmap.icon_avatar)
                                    .into(imgAvatar);
                            updateUser(AVATAR_CODE);
                        }
                    });
                }
                break;
            case SELECT_AREA_REQUEST_CODE:
                if (null != data) {
                    mProvince = data.getStringExtra(Area2Activity.PROVINCE);
                    mCity = data.getStringExtra(Area2Activity.CITY);
                    // Province and city are joined with no separator, so "A" and "B" show as "AB".
                    // On success this joined text is what gets saved as the user city.
                    areaIs.setText(mProvince + mCity);
                    updateUser(AREA_CODE);
                }
                break;

        }
    }

    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void takeCamera() {
        DialogUtils.CameraDialog(UserInfoActivity.this, UserInfoActivity.this, UserInfoActivity.this);
    }

    @OnShowRationale({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void showDialog(final PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("使用此功能需要手机存储权限和相机权限，下一步将继续请求权限");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void onShowDenied() {
        ToastUtils.showToast(this, "已拒绝一个或以上权限，并不再询问");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Sends one profile field, picked by type, with the stored token. On a success flag, the field
     * is cached in preferences, and the token is replaced by the one in the response. Avatar,
     * name, industry and profile changes also post a LoginEvent. An error code restores cached
     * rows through initUserInfo and passes the status to LoginErrorUtils. A network failure only
     * shows the exception message and leaves the edited text on screen.
     */
    private void updateUser(final int type) {
        RequestBody body = null;
        String token = PrefUtils.getInstance(this).getToken();
        if (type == AVATAR_CODE) {
            body = UpdateUserDTO.params(token, mLogoUrl, UpdateUserDTO.userLogo);
        } else if (type == USER_NAME_REQUEST_CODE) {
            body = UpdateUserDTO.params(token, nameIs.getText().toString(), UpdateUserDTO.fullname);
        } else if (type == SEX_REQUEST_CODE) {
            // Compares the shown label with the mine_sex_male string. Any other label, empty
            // included, maps to "0".
            if (sexIs.getText().equals(getString(R.string.mine_sex_male))) {
                sex = "1";
            } else {
                sex = "0";
            }
            body = UpdateUserDTO.params(token, sex, UpdateUserDTO.sex);
        } else if (type == BIRTHDAY_CODE) {
            body = UpdateUserDTO.params(token, birthIs.getText().toString(), UpdateUserDTO.userBirthday);
        } else if (type == INDUSTRY_CODE) {
            body = UpdateUserDTO.params(token, hyId, UpdateUserDTO.userIndustryId);
        } else if (type == USER_PROFILE_CODE) {
            body = UpdateUserDTO.params(token, infoIs.getText().toString(), UpdateUserDTO.userProfile);
        } else if (type == EMAIL_CODE) {
            body = UpdateUserDTO.params(token, emailIs.getText().toString(), UpdateUserDTO.email);
        } else if (type == AREA_CODE) {
            body = AreaDTO.params(token,  mProvince,  mCity);
        }
         RetrofitFactory.getInstance().API().updateUser(body)
                .compose(this.<BaseEntity<Result>>setThread())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    protected void onSuccess(BaseEntity<Result> userBeanBaseEntity) throws Exception {
                        if (userBeanBaseEntity.isSuccess()) {
                            if (type == AVATAR_CODE) {//更新logo时，让我的首页的logo更新
                                PrefUtils.getInstance(context).setUserLogo(mLogoUrl);
                                EventBus.getDefault().post(new LoginEvent(true, true));
                            } else if (type == USER_NAME_REQUEST_CODE) {
                                EventBus.getDefault().post(new LoginEvent(true, true));
                                PrefUtils.getInstance(context).setUserName(nameIs.getText().toString());
                            } else if (type == SEX_REQUEST_CODE) {
                                PrefUtils.getInstance(context).setUserSex(sexIs.getText().toString());
                            } else if (type == BIRTHDAY_CODE) {
                                PrefUtils.getInstance(context).setUserBirthday(birthIs.getText().toString());
                            } else if (type == INDUSTRY_CODE) {//更新行业时，让我的首页的数据更新
                                EventBus.getDefault().post(new LoginEvent(true, true));
                                PrefUtils.getInstance(context).setVocation(hyIs.getText().toString());
                            } else if (type == USER_PROFILE_CODE) {//更新简介时，让我的首页的数据更新
                                EventBus.getDefault().post(new LoginEvent(true, true));
                                PrefUtils.getInstance(context).setUserProfile(infoIs.getText().toString());
                            } else if (type == EMAIL_CODE) {///EMAIL
                                PrefUtils.getInstance(context).setUserEmail(emailIs.getText().toString());
                            } else if (type == AREA_CODE) {///地址
                                PrefUtils.getInstance(context).setUserCity(areaIs.getText().toString());
                            }
                            ToastUtils.showToast(context, userBeanBaseEntity.getMsg());
                            // Every accepted update rotates the stored token to the one returned
                            // in the response, so later requests use the new one.
                            PrefUtils.getInstance(context).setToken(userBeanBaseEntity.getUserToken());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> userBeanBaseEntity) throws Exception {
                        super.onCodeError(userBeanBaseEntity);
                        initUserInfo();
                        LoginErrorUtils.accountLoginError(UserInfoActivity.this, userBeanBaseEntity.getStatus(), userBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                         ToastUtils.showToast(context, e.getMessage());
                    }
                });
    }
    /**
     * Fetches the full profile but uses only the school name. It caches the name and shows it, or
     * clears the row and shows the no_settings hint when it is empty.
     */
    private void getUserInfo(String token) {
        RetrofitFactory.getInstance().API().getUserInfo(
                UserTokenDTO.params(token)
        ).compose(this.<BaseEntity<UserInfoResult>>setThread())
                .subscribe(new BaseObserver<UserInfoResult>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<UserInfoResult> userBaseEntity) throws Exception {
                        if (userBaseEntity.isSuccess()) {
                            PrefUtils.getInstance(context).setUserSchool(userBaseEntity.getData().getUserSchoolName());
                            if (TextUtils.isEmpty(userBaseEntity.getData().getUserSchoolName())) {
                                schoolIs.setText("");
                                schoolIs.setHint(getString(R.string.no_settings));
                            } else {
                                schoolIs.setText(userBaseEntity.getData().getUserSchoolName());
                            }
                          }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserInfoResult> userBaseEntity) throws Exception {
                        super.onCodeError(userBaseEntity);
                        LoginErrorUtils.accountLoginError(UserInfoActivity.this, userBaseEntity.getStatus(), userBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });
    }
    /**
     * Both back paths set RESULT_OK so the caller can refresh profile data shown elsewhere.
     */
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
}
