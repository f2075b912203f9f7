/*
 * Shows a web page in a scrollable WebView with a custom back button, a share button and a title
 * bar that fades in while scrolling. createIntent packs url, title and shareId. initView reads
 * them, installs the WebView client and script interface, and loads url. initData depends on the
 * title set by initView: it wires the click and scroll listeners and requests share info for
 * personal or mentor pages. getShareInfo fills the fields that the share dialog in onClick reads.
 * onResume and onActivityResult reload either url or, for personal pages, a my-home address built
 * from the login token.
 */
package com.dallaro.createyouth.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.interf.IBrowserInterf;
import com.dallaro.createyouth.common.interf.IWbInterf;
import com.dallaro.createyouth.common.utils.DensityUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ShareToUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ObservableScrollView;
import com.dallaro.createyouth.common.widget.ProgressWbview;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.user.dto.ShareDTO;
import com.dallaro.createyouth.user.result.ShareResult;
import com.dallaro.createyouth.user.ui.UserInfoActivity;

public class LoadHtmlActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.webview)
    ProgressWbview commonBrowserWebview;

    @BindView(R.id.scrollView)
    ObservableScrollView ObscrollView;
    @BindView(R.id.layout_scroll)
    RelativeLayout layoutScroll;

    /**
     * shareId is sent as the id of the share-info request. title also decides the share type and
     * which address is reloaded.
     */
    private String url, title, shareId;

    /**
     * When true, the next history update clears the back history once and then resets the flag.
     */
    private boolean needClearHistory = false;
    private String shareContent;
    private String shareTitle;
    /**
     * The share image address is BASE_STATIC_URL plus the image path from the response.
     */
    private String shareUrl;
    private String type;
    private AppBarLayout topLayout;
    public static String TYPE_ADD_USER_ABILITYINFO = "addUserAbilityInfo";
    public static String TYPE_ADD_USER_NEEDINFO = "addUserNeedInfo";
    public static String TYPE_UPDATE_USER_ABILITYINFO = "updateUserAbilityInfo";
    public static String TYPE_UPDATE_USER_NEEDINFO = "updateUserNeedInfo";
    public static String TYPE_MY_SIGN_UP = "enterMatch";
    public static String TYPE_GET_ORG_DETAIL = "getOrgDetail";
    public static String TYPE_UPDATE_PERS = "updatePersInfo";

    public static String MENTOR="Mentor";



    /**
     * These extra keys must match the ones read in initView.
     */
    public static Intent createIntent(Context context, String url, String title, String shareId) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("shareId", shareId);

        intent.setClass(context, LoadHtmlActivity.class);
        return intent;
    }

    public static String MATCH="match";
    public static String NEWS="news";
    public static String USER="user";

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        shareId = getIntent().getStringExtra("shareId");
        LogUtils.v("url", url);

        commonBrowserWebview.setWebViewClient(new MyWebViewClient());
        commonBrowserWebview.addJavascriptInterface(new IBrowserInterf(this), "cqcApp");
        // Loads url as soon as the views are set up; onResume loads it again for pages that are
        // not personal.
        commonBrowserWebview.loadUrl(url);

    }

    @Override
    public void initData() {
        // Both buttons are handled in onClick below.
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            commonBrowserWebview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                }
            });
        }


        initListeners();
        // 个人主页 must match exactly and requests "user" share info. Any title containing 导师 requests
        // "expert" info. Other titles fetch nothing, so their share fields stay null.
        if (title.equals("个人主页")) {
            getShareInfo("user", shareId);
        } else if (title.contains("导师")) {
            getShareInfo("expert", shareId);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated item keeps its visibility and gets the share icon.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        menu.getItem(0).setIcon(R.drawable.selector_share);
        return true;
    }


    @Override
    public void onClick(View view) {
        // Base click handling runs first; the back and share ids are then matched.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // The dialog reads the share fields when it asks for them, so they are null until
                // getShareInfo has succeeded; the page url is shared as is.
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
                        return url;
                    }

                    @Override
                    public String wbAvatarUrl() {
                        return shareUrl;
                    }
                });
                break;
            default:
                break;
        }

    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links and non-app hosts leave through ACTION_VIEW, while app hosts stay in this
            // WebView. Returning true stops the default load.
            if (url.startsWith("tel:") || !MentorDetailActivity.isAppHost(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // The flag is reset before clearing, so each time it is set, history is cleared on a
            // single update only.
            if (needClearHistory) {
                needClearHistory = false;
                commonBrowserWebview.clearHistory();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from the user page with RESULT_OK reloads the my-home address, with the
            // token appended directly after H5Url.myHome. Any other result leaves the page as it
            // is.
            case UserInfoActivity.MY_HOME_PAGE:

                if (resultCode == RESULT_OK) {

                    String baseUrl = Config.BASE_HOST_URL + H5Url.myHome + PrefUtils.getInstance(LoadHtmlActivity.this).getToken();
                    commonBrowserWebview.loadUrl(baseUrl);
                }
                break;
            default:
                break;
        }
    }

    private int imageHeight;

    /**
     * 设置滑动监听
     */
    private void initListeners() {
        // The fade distance is half the screen width, for example 540 px on a screen 1080 px wide.
        imageHeight = DensityUtils.getScreenWidth(this) / 2;

        ObscrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 滑动距离小于等于0时,颜色为完全透明,当滑动距离大于等于顶部图片高度时,颜色为完全不透明
                if (y <= 0) {
                    // At or above the top, the bar is fully transparent and the title is hidden.
                    titleText.setText("");
                    layoutScroll.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (y > 0 && y <= imageHeight) { //滑动距离在0-顶部图片高度范围时由透明逐渐变为不透明
                    // Alpha grows in step with the scroll. For example, y=270 out of 540 gives
                    // scale 0.5 and alpha 127 after truncation, and y equal to imageHeight gives
                    // 255.
                    float scale = (float) y / imageHeight;
                    float alpha = (255 * scale);

                    titleText.setText("");
                    //给titlebar设置渐变alpha

                    layoutScroll.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

                } else {
                    // Past imageHeight the bar is solid white and the title shows.
                    layoutScroll.setBackgroundColor(Color.argb(255, 255, 255, 255));

                    titleText.setText(title);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A title containing 个人 reloads the my-home address built from the current token, but only
        // when logged in. A logged-out user keeps whatever page is already loaded.
        if (title.contains("个人")) {
            //个人主页

            if (PrefUtils.getInstance(this).isLogin()) {
                String baseUrl = Config.BASE_HOST_URL + H5Url.myHome + PrefUtils.getInstance(LoadHtmlActivity.this).getToken();
                commonBrowserWebview.loadUrl(baseUrl);
            }

        } else {
            // All other pages reload url on every resume.
            commonBrowserWebview.loadUrl(url);
        }


    }

    /**
     * Stores the share title, content and image address from a successful response. The static
     * prefix is added to the image path with no emptiness check.
     */
    private void getShareInfo(String actType, String actId) {
        RetrofitFactory.getInstance().API().getH5ShareInfo(ShareDTO.params(actType, actId))
                .compose(this.<BaseEntity<ShareResult>>setThread())
                .subscribe(new BaseObserver<ShareResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShareResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            shareTitle = baseEntity.getData().getShareTitle();
                            shareContent = baseEntity.getData().getShareContent();
                            shareUrl = Config.BASE_STATIC_URL + baseEntity.getData().getSharetImg();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShareResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        //处理异常错误用户跳转
                        LoginErrorUtils.accountLoginError(LoadHtmlActivity.this, baseEntity.getStatus(), baseEntity.getMsg());
                        // After LoginErrorUtils has handled the status, codes 300 and 100 also
                        // close this screen; other codes keep it open.
                        if (baseEntity.getStatus() == 300 || baseEntity.getStatus() == 100) {
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures only show the exception message; the share fields keep their
                        // previous values.
                        ToastUtils.showToast(LoadHtmlActivity.this, e.getMessage());
                    }
                });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_load_html;
    }
}
