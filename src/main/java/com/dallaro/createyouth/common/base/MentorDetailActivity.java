/*
 * Shows a web page in a web view for the URL passed through createIntent, and offers a share
 * dialog filled with share text fetched from the server. initView reads the intent extras and
 * loads the page. initData wires the click and scroll listeners and, depending on the title,
 * requests share info for a user or expert profile; that request fills the share fields that the
 * share button reads later. onResume reloads the page each time the screen returns to the
 * foreground. MyWebViewClient keeps links to the app's own hosts inside the web view and hands
 * other links to external apps.
 */
package com.dallaro.createyouth.common.base;

import android.content.ActivityNotFoundException;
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

public class MentorDetailActivity extends BaseActivity {

  /**
   * Page address from the intent; it is also the link handed to the share dialog and the page
   * reloaded on every resume.
   */
  private String url;
  /**
   * Image URL for the share dialog, built from BASE_STATIC_URL plus the image path returned by
   * getShareInfo; it stays null until that request succeeds.
   */
  private String shareUrl;
  private String title;
  private String shareTitle;
  private String shareContent;
  private String shareId;
  /**
   * Scroll distance in pixels over which the header fades from transparent to opaque; set to half
   * the screen width in initListeners.
   */
  private int imageHeight;
  private AppBarLayout topLayout;

  @BindView(R.id.back) ImageView back;
  @BindView(R.id.title) TextView titleText;
  @BindView(R.id.share) ImageView share;

  @BindView(R.id.webview) ProgressWbview commonBrowserWebview;
  @BindView(R.id.scrollView) ObservableScrollView ObscrollView;
  @BindView(R.id.layout_scroll) RelativeLayout layoutScroll;

  public static String TYPE_ADD_USER_NEEDINFO = "addUserNeedInfo";
  public static String TYPE_UPDATE_USER_NEEDINFO = "updateUserNeedInfo";
  public static String TYPE_UPDATE_PERS = "updatePersInfo";
  public static String TYPE_ADD_USER_ABILITYINFO = "addUserAbilityInfo";
  public static String TYPE_UPDATE_USER_ABILITYINFO = "updateUserAbilityInfo";
  public static String TYPE_GET_ORG_DETAIL = "getOrgDetail";
  public static String TYPE_MY_SIGN_UP = "enterMatch";
  public static String MATCH = "match";
  public static String MENTOR = "Mentor";
  public static String NEWS = "news";
  public static String USER = "user";
  private String type;

  /**
   * Builds the launch intent; initView reads the three extras back under these same keys, so the
   * keys must match on both sides.
   */
  public static Intent createIntent(Context context, String url, String title, String shareId) {
    Intent intent = new Intent();
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    intent.putExtra("shareId", shareId);
    intent.setClass(context, MentorDetailActivity.class);
    return intent;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_load_html;
  }

  @Override
  public void initView() {
    url = getIntent().getStringExtra("url");
    title = getIntent().getStringExtra("title");
    shareId = getIntent().getStringExtra("shareId");
    LogUtils.v("url", url);
    commonBrowserWebview.setWebViewClient(new MyWebViewClient());
    // Exposes an IBrowserInterf to page scripts under the name cqcApp; it is registered before
    // loadUrl so the page can reach it from its first load.
    commonBrowserWebview.addJavascriptInterface(new IBrowserInterf(this), "cqcApp");
    commonBrowserWebview.loadUrl(url);
  }

  @Override
  public void initData() {
    back.setOnClickListener(this);
    share.setOnClickListener(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      commonBrowserWebview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
        @Override public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        }
      });
    }
    initListeners();
    // The title chooses the share type: the exact personal home page title requests "user", and
    // any title containing 导师 requests "expert"; for other titles no request is made and the share
    // fields stay null.
    if (title.equals("个人主页")) {
      getShareInfo("user", shareId);
    } else if (title.contains("导师")) {
      getShareInfo("expert", shareId);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_share, menu);
    menu.getItem(0).setIcon(R.drawable.selector_share);
    return true;
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.share:
        // The getters read the fields at the moment the dialog asks, so the dialog shows whatever
        // getShareInfo has stored by then.
        ShareToUtils.shareDialog(this, new IWbInterf() {
          @Override public String wbTitle() {
            return shareTitle;
          }

          @Override public String wbContent() {
            return shareContent;
          }

          @Override public String wbUrl() {
            return url;
          }

          @Override public String wbAvatarUrl() {
            return shareUrl;
          }
        });
        break;
      default:
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // When UserInfoActivity returns RESULT_OK, the web view loads the user's home page, built
      // from the host, the myHome path and the stored token.
      case UserInfoActivity.MY_HOME_PAGE:
        if (resultCode == RESULT_OK) {
          String url =
              Config.BASE_HOST_URL + H5Url.myHome + PrefUtils.getInstance(this).getToken();
          commonBrowserWebview.loadUrl(url);
        }
        break;
      default:
        break;
    }
  }

  private void initListeners() {
    imageHeight = DensityUtils.getScreenWidth(this) / 2;
    ObscrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
      @Override
      public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx,
          int oldy) {
        // The header background goes from fully transparent white to fully opaque white. For
        // example, with a 1080 px wide screen imageHeight is 540, so y = 270 gives alpha 127.5,
        // which is cast to 127. The title text appears only once y passes 540.
        if (y <= 0) {

          titleText.setText("");
          layoutScroll.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= imageHeight) {
          float alpha = 255 * ((float) y / imageHeight);

          titleText.setText("");
          layoutScroll.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
          layoutScroll.setBackgroundColor(Color.argb(255, 255, 255, 255));
          titleText.setText(title);
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Passing false clears only the in-memory cache and keeps disk files, then the original url is
    // loaded again.
    commonBrowserWebview.clearCache(false);
    commonBrowserWebview.loadUrl(url);
  }

  /**
   * Requests share text for the given type and id. On a success response it stores the title, the
   * content and the full image URL. A code error is passed to LoginErrorUtils with its status and
   * message, and a failure shows the exception message as a toast.
   */
  private void getShareInfo(String shareType, String id) {
    RetrofitFactory.getInstance()
        .API()
        .getH5ShareInfo(ShareDTO.params(shareType, id))
        .compose(setThread())
        .subscribe(new BaseObserver<ShareResult>() {
          @Override protected void onSuccess(BaseEntity<ShareResult> baseEntity) throws Exception {
            if (baseEntity.isSuccess()) {
              shareTitle = baseEntity.getData().getShareTitle();
              shareContent = baseEntity.getData().getShareContent();
              shareUrl = Config.BASE_STATIC_URL + baseEntity.getData().getSharetImg();
            }
          }

          @Override protected void onCodeError(BaseEntity<ShareResult> baseEntity)
              throws Exception {
            super.onCodeError(baseEntity);
            LoginErrorUtils.accountLoginError(MentorDetailActivity.this, baseEntity.getStatus(),
                baseEntity.getMsg());
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            ToastUtils.showToast(MentorDetailActivity.this, e.getMessage());
          }
        });
  }

  /**
   * Returns true only when the URL's host matches the host of BASE_HOST_URL or BASE_STATIC_URL,
   * ignoring case; a URL with no host, such as one without a scheme, returns false.
   */
  public static boolean isAppHost(String url) {
    String host = Uri.parse(url).getHost();
    if (host == null) {
      return false;
    }
    return host.equalsIgnoreCase(Uri.parse(Config.BASE_HOST_URL).getHost())
        || host.equalsIgnoreCase(Uri.parse(Config.BASE_STATIC_URL).getHost());
  }

  class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // tel: links are handed to whichever app handles ACTION_VIEW for that URI.
      if (url.startsWith("tel:")) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      } else if (isAppHost(url)) {
        view.loadUrl(url);
      } else {
        // Any other link opens in an external app; if no app can handle it, the URL is only
        // logged.
        try {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
          LogUtils.e("url", url);
        }
      }
      // Returning true tells the WebView that the link was handled here, so it does not load it
      // itself; app-host links are loaded explicitly above.
      return true;
    }

  }
}
