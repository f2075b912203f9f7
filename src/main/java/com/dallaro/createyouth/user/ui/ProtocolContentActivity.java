/*
 * Displays the registration agreement by loading a page built from Config.BASE_HOST_URL and
 * H5Url.PROTOCOL into a WebView. A back arrow closes the screen. Link clicks inside the page are
 * routed through MyWebViewClient.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.MentorDetailActivity;
import com.dallaro.createyouth.common.widget.ProgressWbview;
import com.dallaro.createyouth.http.config.H5Url;

/**
 * 注册协议界面
 */

public class ProtocolContentActivity extends BaseActivity {
    @BindView(R.id.base_titlebar_back)
    ImageView baseTitlebarBack;
    @BindView(R.id.base_titlebar_text)
    TextView baseTitlebarText;
    @BindView(R.id.base_titlebar_layout)
    RelativeLayout baseTitlebarLayout;
    @BindView(R.id.wbview)
    ProgressWbview wbview;

    public static Intent createIntent(Context context) {
            Intent intent = new Intent();
        intent.setClass(context,ProtocolContentActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_protocol;
    }

    @Override
    public void initView() {
        baseTitlebarText.setText("注册协议");
        baseTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The client is set before loadUrl so that links clicked in the loaded page are handled by
        // it.
        wbview.setWebViewClient(new MyWebViewClient());
        wbview.loadUrl(Config.BASE_HOST_URL+ H5Url.PROTOCOL);
    }

    /**
     * Decides for each clicked link whether it opens in this WebView or in another app.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links and links to other sites are handed to the system with ACTION_VIEW. Links to
            // the app's own server load inside this WebView.
            if (url.startsWith("tel:") || !MentorDetailActivity.isAppHost(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);
            }else{
                view.loadUrl(url);
            }
            // Returning true tells the WebView the link was handled here, so it does not also load
            // the URL itself.
            return true;

        }
    }
}
