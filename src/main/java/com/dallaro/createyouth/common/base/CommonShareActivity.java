/*
 * Shows a web page in a WebView under a toolbar title and offers a share dialog whose text, link
 * and image come from a share-info request. createIntent packs url, title and matchId into an
 * Intent. initData reads them back, picks a share type from substrings of the title, loads the
 * page and calls getShareInfo. The success callback of getShareInfo fills shareTitle, shareContent
 * and shareUrl, which baseGoEnsure reads later, so a share made before the request succeeds sees
 * nulls. onResume reloads the page on each resume and relies on title and url having been set by
 * initData.
 */
package com.dallaro.createyouth.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class CommonShareActivity extends BaseActivity {
    @BindView(R.id.webview)
    ProgressWbview wbview;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Activity activity;
    /**
     * The share fields stay unset until getShareInfo succeeds; shareUrl then holds BASE_STATIC_URL
     * plus the image path, and is left untouched when the response has no image.
     */
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private String title, url;
    private String tokenUrl;
    /**
     * Rebuilt on every wbUrl call; holds the link that is actually handed to the share dialog.
     */
    private String isShareUrl;
    private String matchId;

    /**
     * The keys "url", "title" and "matchId" must match those read in initData; matchId becomes the
     * id sent with the share-info request.
     */
    public static Intent createIntent(Context context, String url, String title, String matchId) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("matchId", matchId);

        intent.setClass(context, CommonShareActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        activity = CommonShareActivity.this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The navigation icon closes this screen directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();          //点击返回上一层页面
            }
        });


    }

    @Override
    public void initData() {

        // url and tokenUrl read the same extra. title must be non-null, because every branch below
        // and onResume call contains on it.
        tokenUrl = getIntent().getStringExtra("url");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        matchId = getIntent().getStringExtra("matchId");
        titleName.setText(title);
        LogUtils.v("url", url);
        LogUtils.v("title", title);
        wbview.setWebViewClient(new MyWebViewClient());
        // Exposes IBrowserInterf to page scripts under the name cqcApp.
        wbview.addJavascriptInterface(new IBrowserInterf(this), "cqcApp");


        // Branches are checked in order, so a title with several keywords takes the first match.
        // For example, a title containing 项目 loads the bare url and requests "project" share info.
        // A title matching none of them loads nothing here and fetches no share info, though
        // onResume still loads url.
        if (title.contains("项目")) {
            wbview.loadUrl(url);
            getShareInfo("project", matchId);

        } else if (title.contains("基地")) {
            // Only 基地 pages get the login token added as a userToken parameter. It is joined with
            // '&', so url must already carry a query string; the share type is "park".
            wbview.loadUrl(url + "&userToken=" + PrefUtils.getInstance(this).getToken());
            getShareInfo("park", matchId);

        } else if (title.contains("新闻")) {
            wbview.loadUrl(url);
            getShareInfo("news", matchId);
        } else if (title.contains("企业")) {
            wbview.loadUrl(url);
            getShareInfo("org", matchId);
        } else if (title.contains("通知")) {
            wbview.loadUrl(url);
            getShareInfo("news", matchId);
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // The share item gets its icon but is hidden, so it does not appear in the toolbar.
        menu.getItem(0).setIcon(R.drawable.selector_share);
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_save opens the share dialog; any other item falls through to the default
        // handling.
        if (item.getItemId() == R.id.action_save) {
            baseGoEnsure();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The IWbInterf getters read the share fields when the dialog asks for them, not when the
     * dialog is created.
     */
    private void baseGoEnsure() {
        ShareToUtils.shareDialog(activity, new IWbInterf() {
            @Override
            public String wbTitle() {
                return shareTitle;
            }

            @Override
            public String wbContent() {
                // For 企业 pages an empty or null shareContent is replaced by the placeholder 暂无简介;
                // other pages pass shareContent through as is, null included.
                if (title.contains("企业") && TextUtils.isEmpty(shareContent)) {
                    return "暂无简介";
                } else
                    return shareContent;
            }

            @Override
            public String wbUrl() {
                // 企业 and 基地 links get isShare=1 added, so a url ending in id=7 becomes
                // id=7&isShare=1. Other pages share url unchanged, and no shared link carries the
                // userToken that 基地 pages load with.
                if (title.contains("企业")) {
                    isShareUrl = url + "&isShare=1";
                } else if (title.contains("基地")) {
                    isShareUrl = url + "&isShare=1";
                } else {
                    isShareUrl = url;
                }
                return isShareUrl;
            }

            @Override
            public String wbAvatarUrl() {
                // Only 企业 pages use the fetched image, falling back to a default company logo when
                // none arrived; every other page shares the fixed app logo.
                if (title.contains("企业")) {
                    if (TextUtils.isEmpty(shareUrl)) {
                        return "http://app.example/image/company/default_company_logo.png";
                    } else
                        return shareUrl;
                } else {
                    return "http://app.example/image/logo/logo-red-backwhite.png";
                }
            }
        });
    }

    private void baseCtdSettings() {
        ToastUtils.showToast(this, "设置");
    }


    /**
     * Requests share text and image for actType and actId. A response that is not flagged
     * successful leaves the share fields unchanged.
     */
    public void getShareInfo(String actType, String actId) {
        RetrofitFactory.getInstance().API().getH5ShareInfo(ShareDTO.params(actType, actId))
                .compose(this.<BaseEntity<ShareResult>>setThread())
                .subscribe(new BaseObserver<ShareResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShareResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            shareTitle = baseEntity.getData().getShareTitle();
                            shareContent = baseEntity.getData().getShareContent();
                            // The image path is prefixed only when it is non-empty. Otherwise
                            // shareUrl stays null, which lets wbAvatarUrl fall back to the default
                            // logo.
                            if (!TextUtils.isEmpty(baseEntity.getData().getSharetImg()))
                                shareUrl = Config.BASE_STATIC_URL + baseEntity.getData().getSharetImg();


                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShareResult> baseEntity) throws Exception {
                        // After the base handling, the status and message are passed to
                        // LoginErrorUtils.
                        super.onCodeError(baseEntity);
                        //处理异常错误用户跳转
                        LoginErrorUtils.accountLoginError(CommonShareActivity.this, baseEntity.getStatus(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Request failures only show the exception message as a toast; the share
                        // fields stay unset.
                        ToastUtils.showToast(CommonShareActivity.this, e.getMessage());
                    }
                });
    }

    /**
     * Keeps navigation inside this WebView for app hosts and hands every other URL to the system.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links and URLs rejected by MentorDetailActivity.isAppHost open in another app
            // through an ACTION_VIEW intent. Returning true in both branches stops the WebView
            // from loading the URL on its own.
            if (url.startsWith("tel:") || !MentorDetailActivity.isAppHost(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cache is cleared and the page reloaded on every resume, so coming back shows fresh
        // content; a 基地 page again gets the current token added.
        wbview.clearCache(true);
        if (title.contains("基地")) {
            wbview.loadUrl(url + "&userToken=" + PrefUtils.getInstance(this).getToken());
        } else {
            wbview.loadUrl(url);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_share;
    }


}
