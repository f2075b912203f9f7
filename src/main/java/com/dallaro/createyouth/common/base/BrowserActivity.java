/*
 * Activity that shows a web page in a ProgressWbview, taking the url and titleName extras that
 * createIntent sets. initView attaches a WebViewClient and exposes an IBrowserInterf object to
 * page scripts as cqcApp. initData loads the url and wires the title bar views to onClick. The
 * back arrow and the back key step through the web history before leaving, and some JsAndroidEvent
 * messages close the activity.
 */
package com.dallaro.createyouth.common.base;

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

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.event.JsAndroidEvent;
import com.dallaro.createyouth.common.interf.IBrowserInterf;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ProgressWbview;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserActivity extends BaseActivity {
    @BindView(R.id.common_browser_webview)
    ProgressWbview commonBrowserWebview;
    @BindView(R.id.base_titlebar_back)
    ImageView baseTitlebarBack;//返回箭头;
    @BindView(R.id.base_titlebar_close)
    ImageView baseTitlebarClose;//关闭
    @BindView(R.id.base_titlebar_text)
    TextView baseTitlebarText;//标题
    @BindView(R.id.base_titlebar_layout)
    RelativeLayout baseTitlebarLayout;

    private String title;//标题
    protected String strUrl;

    /**
     * The extra keys "url" and "titleName" must match the ones read in initData.
     */
    public static Intent createIntent(Context context, String url, String titleName) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titleName", titleName);
        return intent;
    }

    @Override
    public void initView() {
        commonBrowserWebview = findViewById(R.id.common_browser_webview);
        commonBrowserWebview.setWebViewClient(new MyWebViewClient());
        // Page JavaScript reaches the IBrowserInterf object through the global name cqcApp.
        commonBrowserWebview.addJavascriptInterface(new IBrowserInterf(this), "cqcApp");

    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("titleName");
        strUrl = getIntent().getStringExtra("url");

        baseTitlebarText.setText(title);
        commonBrowserWebview.loadUrl(strUrl);

        baseTitlebarText.setOnClickListener(this);
        baseTitlebarBack.setOnClickListener(this);
        baseTitlebarClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.base_titlebar_back:
                // Steps back one page in the web history; the activity finishes only when there is
                // no history left.
                if (commonBrowserWebview.canGoBack()) {
                    commonBrowserWebview.goBack();
                } else {
                    finish();
                }
                break;

            case R.id.base_titlebar_close:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the WebView has history; otherwise the superclass
        // handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonBrowserWebview.canGoBack()) {
            commonBrowserWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JsAndroidEvent event) {
        String content = event.getContent();

        // "reset_success" closes the page, and "register_success" also toasts a prompt to log in;
        // other contents are ignored.
        if (content.equals("reset_success")) {
            finish();
        } else if (content.equals("register_success")) {
            ToastUtils.showToast(this, "恭喜您注册成功, 请登录");
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_brower;
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links and URLs that MentorDetailActivity.isAppHost rejects open in an external
            // app through ACTION_VIEW; all others load in this WebView. Both branches return true,
            // so the WebView never loads a URL on its own.
            if (url.startsWith("tel:") || !MentorDetailActivity.isAppHost(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
