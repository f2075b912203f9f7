/*
 * Drives the "mine" profile screen. It fills the header and menu rows from the login state cached
 * in PrefUtils, and fetches the server profile to refresh both that cache and the header. Every
 * row click goes through onClick, where rows that need an account first pass isLogin, which sends
 * logged-out users to the mobile login screen. EventBus login and login-error events re-query or
 * reset the header, and the hotline row goes through UserFragmentPermissionsDispatcher so
 * callPhone runs only with CALL_PHONE granted. Network calls take their threading from the host,
 * so the fragment must live inside a BaseActivity.
 */
package com.dallaro.createyouth.user.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseLazyFragment;
import com.dallaro.createyouth.common.base.LoadHtmlActivity;
import com.dallaro.createyouth.common.interf.IWbInterf;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PhoneUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ShareToUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.eventbus.LoginErrorEvent;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.result.UserInfoResult;
import com.dallaro.createyouth.user.result.UserRoleResult;
import com.dallaro.createyouth.user.ui.AboutUsActivity;
import com.dallaro.createyouth.user.ui.CommonListActivity;
import com.dallaro.createyouth.user.ui.FeedBackActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.MeJoinCompanyActivity;
import com.dallaro.createyouth.user.ui.SettingsActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 我的
 */
@RuntimePermissions
public class UserFragment extends BaseLazyFragment {


    @BindView(R.id.header_img)
    ImageView headerImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.settings)
    TextView settings;
    @BindView(R.id.infos)
    TextView infos;
    @BindView(R.id.my_home)
    TextView myHome;
    /**
     * Its displayed text is exactly what callPhone dials, so changing this view's content changes
     * the hotline number.
     */
    @BindView(R.id.number)
    TextView number;
    /**
     * Shows the server logo through Glide once the profile loads, and the default avatar icon when
     * logged out, while loading or when loading fails.
     */
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.my_ctd)
    RelativeLayout myCtd;
    @BindView(R.id.my_yy)
    RelativeLayout myYy;
    @BindView(R.id.advise)
    RelativeLayout advise;
    @BindView(R.id.about)
    RelativeLayout about;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.hot_line)
    RelativeLayout hotLine;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.my_apply)
    RelativeLayout myApply;
    /**
     * Pull-to-refresh container; a pull re-fetches the profile after a two-second delay set up in
     * initLayout.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout layout;
    /**
     * NEW PAGE
     **/
    public static UserFragment newInstance() {
        // No arguments bundle is set, so everything the screen shows comes from PrefUtils and the
        // profile request.
        return new UserFragment();
    }


    @Override
    public void initView(View view) {

        /**
         * 初始化刷新的布局
         */
        initLayout();
    }

    @Override
    public void initData() {
        // The logged-in branch enables the member rows; the logged-out branch leaves their flags
        // as they are and shows the placeholder name, login hint and default avatar.
        if (PrefUtils.getInstance(getActivity()).isLogin()){
            name.setClickable(false);
            myHome.setClickable(true);
            myCtd.setClickable(true);
            myYy.setClickable(true);
            myApply.setClickable(true);
        }else {
            name.setClickable(true);
            name.setText(getString(R.string.mine_no_login));
            infos.setText(getString(R.string.mine_click_login_word));
            avatar.setImageResource(R.mipmap.icon_avatar);
        }
        // The fragment is the single listener, so every id registered below must have its case in
        // onClick.
        about.setOnClickListener(this);
        layoutLogin.setOnClickListener(this);
        share.setOnClickListener(this);
        hotLine.setOnClickListener(this);
        name.setOnClickListener(this);
        myCtd.setOnClickListener(this);
        myYy.setOnClickListener(this);
        myHome.setOnClickListener(this);
        settings.setOnClickListener(this);
        advise.setOnClickListener(this);
        myApply.setOnClickListener(this);
        /**
         * 查询“我的”信息
         */
        if (PrefUtils.getInstance(getActivity()).isLogin()) {
            getUserInfo(PrefUtils.getInstance(getActivity()).getToken());
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; after that, rows that need an account return
        // early when isLogin is false, and isLogin has already redirected to login by then.
        super.onClick(v);
        switch (v.getId()) {
            // name and layout_login have no action of their own: for a logged-out user they
            // trigger the login redirect, for a logged-in one nothing happens.
            case R.id.name:
                if (!isLogin()){
                    return;
                }
                break;
            case R.id.settings:
                startActivity(SettingsActivity.createIntent(UserFragment.this.getActivity()));
                break;
            case R.id.my_home:
                if (!isLogin()){
                    return;
                }
                // The page URL is the base host, then the page path, then the raw token appended
                // with no separator; the token is also handed to LoadHtmlActivity separately.
                String url = Config.BASE_HOST_URL + H5Url.myHome + PrefUtils.getInstance(getActivity()).getToken();
                startActivity(LoadHtmlActivity.createIntent(getActivity(), url, "个人主页", PrefUtils.getInstance(getActivity()).getToken()));
                break;
            case R.id.layout_login:
                if (!isLogin()){
                    return;
                }
                break;
            case R.id.my_ctd:
                if (!isLogin()){
                    return;
                }
                // One activity serves both lists; the MY_COMPANY or MY_RESERVATION constant passed
                // here selects which list it shows.
                startActivity(MeJoinCompanyActivity.createIntent(getActivity(), MeJoinCompanyActivity.MY_COMPANY));
                break;
            case R.id.my_yy:
                if (!isLogin()){
                    return;
                }
                startActivity(MeJoinCompanyActivity.createIntent(getActivity(), MeJoinCompanyActivity.MY_RESERVATION));
                break;
            case R.id.my_apply:
                if (!isLogin()){
                    return;
                }
                startActivity(CommonListActivity.createIntent(getActivity(), getString(R.string.my_apply)));
                break;
            case R.id.advise:
                if (!isLogin()){
                    return;
                }
                startActivity(FeedBackActivity.createIntent(getActivity(), "意见反馈", FeedBackActivity.TYPE_FEEDBACK));
                break;
            case R.id.about:
                startActivity(AboutUsActivity.createIntent(getActivity()));
                break;
            case R.id.share:
                // The share dialog reads the title, body text, download link and logo image
                // address from this callback object instead of taking plain arguments.
                ShareToUtils.shareDialog(getActivity(), new IWbInterf() {
                    @Override
                    public String wbTitle() {
                        return getString(R.string.cqc_young);
                    }

                    @Override
                    public String wbContent() {
                        return getString(R.string.about_us_content);
                    }

                    @Override
                    public String wbUrl() {
                        return Config.SHARE_DOWNLOAD_URL;
                    }

                    @Override
                    public String wbAvatarUrl() {
                        return "http://app.example/image/logo/logo-red-backwhite.png";
                    }
                });
                break;
            case R.id.hot_line:
                // Calling callPhone directly would skip the runtime check; the dispatcher calls it
                // only when CALL_PHONE is held and otherwise asks for it first.
                UserFragmentPermissionsDispatcher.callPhoneWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Returns true when a login is saved. Otherwise it shows the "please log in first" toast,
     * opens the mobile login screen tagged MINE_FRAGMENT and returns false, so callers only need
     * to return.
     */
    private boolean isLogin(){
        if (!PrefUtils.getInstance(getActivity()).isLogin()) {
            ToastUtils.showToast(getActivity(),"请先登录");
            startActivity(LoginMobileActivity.createIntent(getActivity(), LoginMobileActivity.MINE_FRAGMENT));
            return false;
        }else{
            return true;
        }
    }

    /**
     * 拨打电话
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        // Reached only through the dispatcher once CALL_PHONE is granted; dials whatever the
        // number view currently shows.
        PhoneUtils.callPhone(number.getText().toString());
    }

    /**
     * 对话框提醒
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showDialog(final PermissionRequest request) {
        // Shown when Android reports that an explanation is due. Yes asks the system for the
        // permission, and No routes to onShowDenied through request.cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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
        // Without a cancel-by-back path the user must choose Yes or No, so the pending request is
        // always resolved one way or the other.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Called both when the user answers No in the rationale dialog and when the system request
     * comes back denied.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onShowDenied() {
        ToastUtils.showToast(getActivity(), "你已经拒绝了开启电话权限");
    }

    /**
     * 通信
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // EventBus delivers this on the main thread, so views can be touched directly. A login
        // with the update flag re-fetches the profile and also registers the stored mobile number
        // with the chat SDK. A plain login only re-fetches. A logout runs initData again and
        // resets the header.
        if (event.isLogin()) {
            if (event.isUpdate()) {
                //更新信息
                getUserInfo(PrefUtils.getInstance(getActivity()).getToken());
                // initRegister moves the SDK call onto its own thread, so this handler returns at
                // once.
                initRegister(PrefUtils.getInstance(getActivity()).getMobilePhone(), "123456");
            } else {
                //登录成功更新
                getUserInfo(PrefUtils.getInstance(getActivity()).getToken());
            }
        } else {
            // With the login flag now cleared, initData takes its logged-out branch and
            // re-registers the click listeners before the placeholders are set again below.
            initData();
            name.setText(getString(R.string.mine_no_login));
            infos.setText(getString(R.string.mine_click_login_word));
            avatar.setImageResource(R.mipmap.icon_avatar);
            //更新未登录的信息
        }
    }

    /**
     * 权限回调接口
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding is required: the dispatcher matches the request code and calls callPhone or
        // onShowDenied, and without this line a first-time grant would never place the call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String token) {
        // Sends the token to the profile endpoint. The cast to BaseActivity supplies the thread
        // transformer and fails if the host activity is of any other type.
        RetrofitFactory.getInstance().API().getUserInfo(UserTokenDTO.params(token)).compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<UserInfoResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<UserInfoResult> bean) throws Exception {
                        // Each non-empty field overwrites its cached copy, and an empty field
                        // leaves the previously cached value in place.
                        if (bean.isSuccess()) {
                            if (!TextUtils.isEmpty(bean.getData().getUserLogo())) {
                                PrefUtils.getInstance(getActivity()).setUserLogo(bean.getData().getUserLogo());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getUserName())) {
                                PrefUtils.getInstance(getActivity()).setUserName(bean.getData().getUserName());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getUserProfile())) {
                                PrefUtils.getInstance(getActivity()).setUserProfile(bean.getData().getUserProfile());
                            }
                            // The city is cached only when both parts are present, joined with no
                            // separator: province "A" and city "B" are stored as "AB".
                            if (!TextUtils.isEmpty(bean.getData().getUserProvince()) && !TextUtils.isEmpty(bean.getData().getUserCity())) {
                                PrefUtils.getInstance(getActivity()).setUserCity(bean.getData().getUserProvince() + bean.getData().getUserCity());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getUserEmail())) {
                                PrefUtils.getInstance(getActivity()).setUserEmail(bean.getData().getUserEmail());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getUserBirthday())) {
                                PrefUtils.getInstance(getActivity()).setUserBirthday(bean.getData().getUserBirthday());
                            }
                            // Sex code 0 is cached as 女 (female), 1 as 男 (male), and any other
                            // value as 保密 (undisclosed).
                            if (bean.getData().getUserSex() == 0) {
                                PrefUtils.getInstance(getActivity()).setUserSex("女");
                            } else if (bean.getData().getUserSex() == 1) {
                                PrefUtils.getInstance(getActivity()).setUserSex("男");
                            } else {
                                PrefUtils.getInstance(getActivity()).setUserSex("保密");
                            }
                            if (!TextUtils.isEmpty(bean.getData().getUserSchoolName())) {
                                PrefUtils.getInstance(getActivity()).setUserSchool(bean.getData().getUserSchoolName());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getOrgName())) {
                                PrefUtils.getInstance(getActivity()).setUserIndustryName(bean.getData().getOrgName());
                            }
                            // The org id is written on every success, turned into text by
                            // concatenation, whether or not the org name was empty.
                            PrefUtils.getInstance(getActivity()).setUserIndustryId(bean.getData().getOrgId() + "");
                            // Unlike the cached name, the header name is set even when the server
                            // sends an empty one.
                            name.setText(bean.getData().getUserName());
                            // glide
                            LogUtils.e("logo1", bean.getData().getUserLogo());

                            // The logo is a path relative to BASE_STATIC_URL; a 100x100 corner
                            // transform is applied and the default avatar covers both loading and
                            // error.
                            Glide.with(UserFragment.this.getActivity())
                                    .load(Config.BASE_STATIC_URL + bean.getData().getUserLogo())
                                    .apply(GlideUtils.getCornersImg(100, 100))
                                    .error(R.mipmap.icon_avatar)
                                    .placeholder(R.mipmap.icon_avatar)
                                    .into(avatar);

                            if (!TextUtils.isEmpty(bean.getData().getUserNeedInfo())) {
                                PrefUtils.getInstance(getActivity()).setRequset(bean.getData().getUserNeedInfo());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getUserAbilityInfo())) {
                                PrefUtils.getInstance(getActivity()).setAble(bean.getData().getUserAbilityInfo());
                            }
                            // An empty industry name clears the info line instead of leaving the
                            // earlier login hint or an older value.
                            if (!TextUtils.isEmpty(bean.getData().getUserIndustryName())) {
                                infos.setText(bean.getData().getUserIndustryName());
                                PrefUtils.getInstance(getActivity()).setVocation(bean.getData().getUserIndustryName());
                            } else {
                                infos.setText("");
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserInfoResult> bean) throws Exception {
                        super.onCodeError(bean);
                        LoginErrorUtils.accountLoginError(getActivity(), bean.getStatus(), bean.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 获取用户角色
     */
    private void getUserRole(String token) {
        // On success, caches the role id for the token in PrefUtils; on a status error, shows the
        // server message.
        RetrofitFactory.getInstance().API().getUserRole(UserTokenDTO.params(token)).
                compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<UserRoleResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<UserRoleResult> bean) throws Exception {
                        if (bean.isSuccess()) {
                            PrefUtils.getInstance(getActivity()).setUserRole(bean.getData().getRoleId());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserRoleResult> bean) throws Exception {
                        super.onCodeError(bean);
                        // Appending "" turns a null message into the text "null" rather than
                        // passing null to the toast.
                        ToastUtils.showToast(getActivity(), bean.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 刷新处理
     */
    private void initLayout() {
        // The Material spinner header is set before the listener, so a pull shows it right away.
        layout.setRefreshHeader(new MaterialHeader(getActivity()));

        // The two-second wait runs on a Handler created on the UI thread. finishRefresh is called
        // right after the profile request starts, so the spinner stops before the response
        // arrives.
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //延迟两秒
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have gone within the two seconds: nothing left to update.
                        if (getView() == null) {
                            return;
                        }
                        //更新信息
                        getUserInfo(PrefUtils.getInstance(getActivity()).getToken());
                        //刷新完成数据
                        layout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 注册环信
     */
    private void initRegister(final String userId, final String password) {
        // createAccount is a blocking SDK call that throws on failure, so it runs on a new thread.
        // Success marks the chat account as registered in PrefUtils, and failures are only logged.
        Log.e("userid", userId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(userId, password);
                    Log.e("TalkFragment", "注册成功");
                    // Reached only when createAccount returned without throwing, so the flag never
                    // records a failed attempt.
                    PrefUtils.getInstance(getActivity()).setHuanXinRegister(true);
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    Log.e("TalkFragment", "注册失败" + e.getMessage());
                    Log.e("TalkFragment", "注册失败" + e.getErrorCode());
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain every id that UserFragment_ViewBinding looks up, or binding
        // fails.
        return R.layout.fragment_mine;
    }

    @Override
    public void onLazyLoad() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginErrorEvent event) {
        // Only the LOGINERROR code acts: it clears every saved preference and shows the logged-out
        // placeholders. Any other error string is ignored here. The rows keep their listeners, so
        // isLogin redirects on the next tap.
        if (event.getError().equals(LoginErrorUtils.LOGINERROR)) {
            /**
             * 登录异常，清除保存的用户信息
             */
            PrefUtils.getInstance(getActivity()).clear();
            name.setClickable(true);
            name.setText(getString(R.string.mine_no_login));
            infos.setText(getString(R.string.mine_click_login_word));
            avatar.setImageResource(R.mipmap.icon_avatar);
        }
    }
}
