/*
 * Shows an organization page in a web view with a share action and, depending on login and admin
 * flags, a settings action. The url and title come from an intent built by one of the createIntent
 * overloads. initView reads orgId, isAdmin and isAdopt from the same intent, and the menu, the
 * settings launch and the share-info request all use them. initData loads the page and requests
 * the share text and image, which the share dialog later reads from fields. Returning OK from the
 * settings screen reloads the page and may hide the settings item.
 */
package com.dallaro.createyouth.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.MentorDetailActivity;
import com.dallaro.createyouth.common.interf.IBrowserInterf;
import com.dallaro.createyouth.common.interf.IWbInterf;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ShareToUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ProgressWbview;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.ShareDTO;
import com.dallaro.createyouth.user.result.ShareResult;

public class CtdDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Activity activity;

    @BindView(R.id.webview) ProgressWbview wbview;
    @BindView(R.id.title_name) TextView titleName;
    private String url;
    private String title;
    private Menu optionsMenu;
    /**
     * Request code that ties the settings screen's result back to onActivityResult.
     */
    private static final int CTD_INFO_REQUESTCODE = 130;
    private String shareTitle;
    private String shareContent;
    private String isAdmin;//是否是管理员
    private String orgId;
    private String isAdopt;//组织是否被删除
    /**
     * Full share image URL; stays null until a share-info response carries an image, and while
     * null the share dialog uses a default logo.
     */
    private String shareUrl;
    /**
     * Short variant: orgId, isAdmin and isAdopt are absent from the intent and read back as null.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(context, CtdDetailsActivity.class);
        return intent;
    }
    /**
     * Full variant: isAdmin and isAdopt are compared with "1" and "0" in onCreateOptionsMenu, and
     * all three extras are passed on to the settings screen.
     */
    public static Intent createIntent(Context context, String url, String title,String orgId,String isAdmin,String isAdopt) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("orgId", orgId);
        intent.putExtra("isAdmin", isAdmin);
        intent.putExtra("isAdopt", isAdopt);
        intent.setClass(context, CtdDetailsActivity.class);
        return intent;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_share;
    }


    @Override
    public void initView() {
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Flags stay strings and are only compared with "1" and "0"; null or any other value takes
        // the non-matching branches.
        isAdmin = getIntent().getStringExtra("isAdmin");
        orgId = getIntent().getStringExtra("orgId");
        isAdopt = getIntent().getStringExtra("isAdopt");
    }



    @Override
    public void initData() {

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleName.setText(title);
        LogUtils.v("url",url);
        LogUtils.v("title",title);
        // Custom client decides which links stay inside this view and which go to other apps.
        wbview.setWebViewClient(new MyWebViewClient());
        // Exposes IBrowserInterf to page scripts under the name cqcApp.
        wbview.addJavascriptInterface(new IBrowserInterf(this), "cqcApp");
        wbview.loadUrl(url);
        // Share info arrives through the observer callback; until it does, shareTitle and
        // shareContent are null when the dialog reads them.
        getShareInfo("org",orgId);
    }
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links and links that MentorDetailActivity.isAppHost rejects open through
            // ACTION_VIEW in another app, and all others load here; returning true in both cases
            // keeps the WebView from also loading the URL itself.
            if(url.startsWith("tel:") || !MentorDetailActivity.isAppHost(url)){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }else{
                view.loadUrl(url);
            }
            return true;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share2, menu);
		// Kept so onActivityResult can hide the settings item later.
		optionsMenu = menu;
        // Icons are set by position, with index 0 as settings and index 1 as share, so the order
        // of items in the menu resource matters.
        menu.getItem(0).setIcon(R.drawable.selector_settings);
        menu.getItem(1).setIcon(R.drawable.selector_share);
        //根据权限关掉设置按钮
        if (PrefUtils.getInstance(this).isLogin()){
            //管理员
            if ("1".equals(isAdmin)){
                menu.getItem(0).setVisible(true);
                //非管理员
            }else {
                //已删除
                if ("0".equals(isAdopt)){
                    menu.getItem(0).setVisible(false);
                }
            }
        }else {
            menu.getItem(0).setVisible(false);
        }

		return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // action_save opens the share dialog and action_save2 opens the settings screen; other
        // items go to the superclass.
        if (id == R.id.action_save) {
            baseGoEnsure();
            return true;
        }
        if (id == R.id.action_save2) {
            baseCtdSettings();
            return  true;
        }
        return super.onOptionsItemSelected(item);
    }

    /***点击右上角分享*/
    private void baseGoEnsure() {
        ShareToUtils.shareDialog(activity, new IWbInterf() {
            @Override
            public String wbTitle() {
                return shareTitle;
            }

            @Override
            public String wbContent() {
                return shareContent;
            }

            @Override
            public String wbUrl() {
                // Appends the flag as an extra query parameter to the loaded URL, e.g.
                // ".../org?id=7" becomes ".../org?id=7&isShare=1".
                return url+"&isShare=1";
            }

            @Override
            public String wbAvatarUrl() {
                // Falls back to a fixed default logo when no share image was received.
                if(TextUtils.isEmpty(shareUrl)){
                    return "http://static.example/image/company/default_company_logo.png";
                }
                return shareUrl;
            }
        });




    }
    /***点击右上角设置*/
    private void baseCtdSettings() {
        // Passes the same org id and flags on; the result comes back under CTD_INFO_REQUESTCODE.
        startActivityForResult(CtdInfosActivity.createIntent(this, orgId,isAdmin,isAdopt), CTD_INFO_REQUESTCODE);
    }

    /***接收返回的数据*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from settings reloads the page, so changes made there appear.
        if (requestCode == CTD_INFO_REQUESTCODE && resultCode == RESULT_OK) {
            wbview.loadUrl(url);
            //退出组织把设置隐藏掉
            if (data!=null&&!TextUtils.isEmpty(data.getStringExtra("outOrg"))){
                optionsMenu.getItem(0).setVisible(false);
            }
        }
    }
    //获取分享信息
    public void getShareInfo(String articleType, String articleId) {
        // Requests share info for the given type and id; initData calls it with "org" and orgId,
        // and the results land in shareTitle, shareContent and shareUrl.
        RetrofitFactory.getInstance().API().getH5ShareInfo(ShareDTO.params(articleType, articleId))
                .compose(this.<BaseEntity<ShareResult>>setThread())
                .subscribe(new BaseObserver<ShareResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShareResult> t) throws Exception {
                        // Fields change only when the response reports success; otherwise they
                        // keep their earlier values.
                        if (t.isSuccess()) {
                            shareTitle = t.getData().getShareTitle();
                            if (TextUtils.isEmpty(t.getData().getShareContent())) {//判断下content是否为空
                                // An empty description is replaced by a fixed placeholder text so
                                // the share card never has blank content.
                                shareContent = "暂无简介";
                            } else {
                                shareContent = t.getData().getShareContent();
                            }

                            if (!TextUtils.isEmpty(t.getData().getSharetImg())) {//有图片的情况
                                // The returned image path is appended to Config.BASE_STATIC_URL,
                                // e.g. path "a/b.png" gives BASE_STATIC_URL + "a/b.png".
                                shareUrl = Config.BASE_STATIC_URL  +  t.getData().getSharetImg();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShareResult> t) throws Exception {
                        super.onCodeError(t);
                        // After the base handling, the status and message are handed to
                        // LoginErrorUtils.accountLoginError.
                        LoginErrorUtils.accountLoginError(CtdDetailsActivity.this, t.getStatus(), t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Request failures show the exception message as a toast.
                        ToastUtils.showToast(CtdDetailsActivity.this, e.getMessage());
                    }
                });

    }




}
