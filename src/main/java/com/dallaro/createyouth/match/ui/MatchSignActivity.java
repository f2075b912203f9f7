/*
 * Shows a web page inside the app under a title bar. createIntent puts the URL and title in the
 * intent, and initData reads them and loads the page with the stored user token appended. onResume
 * loads the same address again and sets needClearHistory, so the WebViewClient wipes the back
 * history once that load registers. The back arrow and back key step through web history before
 * closing. JsAndroidEvent contents "reset_success" and "register_success" close the screen.
 */
package com.dallaro.createyouth.match.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.MentorDetailActivity;
import com.dallaro.createyouth.common.event.JsAndroidEvent;
import com.dallaro.createyouth.common.interf.IBrowserInterf;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ProgressWbview;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchSignActivity extends BaseActivity {
    @BindView(R.id.base_titlebar_back)
    ImageView baseTitlebarBack;
    @BindView(R.id.base_titlebar_close)
    ImageView baseTitlebarClose;
    @BindView(R.id.base_titlebar_text)
    TextView baseTitlebarText;
    @BindView(R.id.base_titlebar_layout)
    RelativeLayout baseTitlebarLayout;
    @BindView(R.id.common_browser_webview)
    ProgressWbview commonBrowserWebview;
    protected String title;
    protected String strUrl;
    /**
     * When true, the next visited-history update clears the WebView's back stack and resets the
     * flag, so it clears only once each time it is set.
     */
    private boolean needClearHistory = false;


    /**
     * The "url" and "title" extra keys must match what initData reads.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent it = new Intent(context, MatchSignActivity.class);
        it.putExtra("url", url);
        it.putExtra("title", title);
        return it;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_brower;
    }

    @Override
    public void initView() {
        commonBrowserWebview.setWebViewClient(new MyWebViewClient());
        // Pages loaded here can call the IBrowserInterf object from JavaScript under the name
        // cqcApp.
        commonBrowserWebview.addJavascriptInterface(new IBrowserInterf(this), "cqcApp");
    }

    @Override
    public void initData() {
        strUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        LogUtils.v("strUrl",strUrl);
        baseTitlebarText.setText(title);
        commonBrowserWebview.loadUrl(strUrl + "&userToken=" + PrefUtils.getInstance(this).getToken());
        baseTitlebarText.setOnClickListener(this);
        baseTitlebarBack.setOnClickListener(this);
        baseTitlebarClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_titlebar_back:
                // The back arrow acts like the back key here: it steps back in page history and
                // closes only when there is none.
                if (commonBrowserWebview.canGoBack())
                    commonBrowserWebview.goBack();
                else {
                    finish();
                }
                break;
            case R.id.base_titlebar_close:
                finish();
                break;

        }

    }


    class MyWebViewClient extends WebViewClient {
        // tel: 链接交给系统处理，其余链接在当前 WebView 中加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links and URLs that isAppHost rejects are handed to the system through
            // ACTION_VIEW; only app-host URLs stay in this WebView. Returning true marks the
            // navigation as handled in both cases.
            if (url.startsWith("tel:") || !MentorDetailActivity.isAppHost(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        //每次纵向页面中的连接跳转都会调用
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // The clear happens here, not at load time, because the new page is already in history
            // at this point. clearHistory then leaves it as the only entry, so back closes the
            // activity instead of revisiting earlier pages.
            if (needClearHistory) {
                needClearHistory = false;
                commonBrowserWebview.clearHistory();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only while web history exists; otherwise default
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK
            ) && commonBrowserWebview.canGoBack()) {
            commonBrowserWebview.goBack();// 返回进入上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JsAndroidEvent event) {
        // Delivered on the main thread, so finish and the toast run on the UI thread. Contents
        // other than the two strings are ignored, and getContent must not return null here.
        if (event.getContent().equals("reset_success")) {
            finish();
        } else if (event.getContent().equals("register_success")) {
            ToastUtils.showToast(this, "恭喜您注册成功, 请登录");
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before loading, so the history update caused by this reload clears pages
        // left from before the pause.
        needClearHistory = true;
        LogUtils.e("strUrl2",strUrl);
        commonBrowserWebview.loadUrl(strUrl+"&userToken=" + PrefUtils.getInstance(this).getToken());
    }
}
