/*
 * Shows a match's web page in a WebView with the user token appended and a JavaScript bridge
 * attached. In parallel it fetches share metadata for the match. Links to other hosts and tel:
 * links leave the app through an ACTION_VIEW intent. The share dialog from the menu reads the
 * title and content that getShareInfo stored, so until that request succeeds those values are
 * null. The page is loaded again on every resume with the token stored at that moment.
 */
package com.dallaro.createyouth.match.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
import com.dallaro.createyouth.common.interf.IMatchSignInterf;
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

public class MatchShareActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.webview)
    ProgressWbview wbview;
    /**
     * Copy of the url extra used by onResume, unaffected by the changes baseGoEnsure makes to url.
     */
    private String strUrl;

    private String url;
    private String title;

    public static final int MATCH_DETAILS_REQUESTCODE = 0xbe;//赛事share
    private String matchId;

    public static Activity activity;

    public static Intent createIntent(Context context, String url, String title, String matchId) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("matchId", matchId);
        intent.setClass(context, MatchShareActivity.class);
        return intent;
    }

    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    @Override
    public void initView() {
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read here so initData can pass it to getShareInfo as the share id.
        matchId = getIntent().getStringExtra("matchId");
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        strUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleName.setText(title);
        LogUtils.v("url", url);
        LogUtils.v("title", title);
        wbview.setWebViewClient(new MyWebViewClient());
        // Page scripts can call the methods of IMatchSignInterf through the name "cqcApp".
        wbview.addJavascriptInterface(new IMatchSignInterf(this), "cqcApp");
        LogUtils.v("url", url);
        // The token is appended with "&", which assumes the url extra already has a query string.
        wbview.loadUrl(url + "&userToken=" + PrefUtils.getInstance(this).getToken());
        // Runs asynchronously; the share fields stay null until onSuccess stores them.
        getShareInfo("match", matchId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_share;
    }


    /**
     * Returning true in every branch stops the WebView from handling a link itself, so each link
     * is either reloaded here or handed to another app.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A tel: link, or any host for which MentorDetailActivity.isAppHost is false, opens in
            // another app through an ACTION_VIEW intent.
            if (url.startsWith("tel:") || !MentorDetailActivity.isAppHost(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                webView.loadUrl(url);
            }


            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        menu.getItem(0).setIcon(R.drawable.selector_share);
        // The share item starts hidden, so onOptionsItemSelected reaches baseGoEnsure only after
        // the item is made visible.
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            baseGoEnsure();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*弹出分享对话框*/
    private void baseGoEnsure() {
        // The dialog calls back into this object for title, content, link and image, so it shows
        // whatever getShareInfo has stored by then.
        ShareToUtils.shareDialog(this, new IWbInterf() {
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

                // Appends the share flag to the url field and returns the result as the shared
                // link.
                url = url + "&isShare=1";
                return url;
            }

            @Override
            public String wbAvatarUrl() {
                return "http://share-logo.example/image/logo/logo-red-backwhite.png";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the server for share metadata of the given type and id; a code error goes to
     * LoginErrorUtils with the status and message.
     */
    public void getShareInfo(String shareType, String shareId) {
        RetrofitFactory.getInstance()
                .API()
                .getH5ShareInfo(ShareDTO.params(shareType, shareId))
                .compose(setThread())
                .subscribe(new BaseObserver<ShareResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShareResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            shareTitle = baseEntity.getData().getShareTitle();
                            shareContent = baseEntity.getData().getShareContent();
                            // The image path from the response is appended to
                            // Config.BASE_STATIC_URL to form a full address.
                            shareUrl = Config.BASE_STATIC_URL + baseEntity.getData().getSharetImg();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShareResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        LoginErrorUtils.accountLoginError(MatchShareActivity.this,
                                baseEntity.getStatus(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(MatchShareActivity.this, e.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from strUrl with the current token each time the activity resumes, so a token
        // saved while the screen was in the background is used.
        wbview.loadUrl(strUrl + "&userToken=" + PrefUtils.getInstance(this).getToken());
    }
}
