/*
 * Splash screen that, about one second after initData runs, starts HomeActivity with new-task and
 * clear-top flags and then closes itself. When it is launched by a link whose query holds parkId,
 * matchId or orgId, it also schedules a detail page for the first non-empty one of these, one
 * second after onCreate. initData starts the fade animation and a worker thread that sleeps one
 * second and then posts ANIM_END to the main-thread handler, which performs the switch to home.
 */
package com.dallaro.createyouth.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.ui.MatchShareActivity;

public class SplashActivity extends BaseActivity {
  /**
   * Message code that the worker thread sends and the handler checks.
   */
  public static final int ANIM_END = 10; // 引导页结束

  private View mSplashImg;
  private String parkId;
  private String matchId;
  private String orgId;

  /**
   * The handler is bound to the main looper, so handleMessage runs on the UI thread even though
   * the message comes from a worker thread. The isFinishing check stops home from opening after
   * the splash is already closing, for example after back was pressed.
   */
  private Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == ANIM_END && !isFinishing()) { // 引导页结束
        SplashActivity.this.startActivity(
            HomeActivity.createIntent(SplashActivity.this,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
      }
    }
  };

  @Override protected int getLayoutResId() {
    return R.layout.activity_splash;
  }

  public static Intent createIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, SplashActivity.class);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getJstoApp();
  }

  private void getJstoApp() {
    Intent intent = getIntent();
    Uri data = intent.getData();
    if (data != null) {
      parkId = data.getQueryParameter("parkId");
      matchId = data.getQueryParameter("matchId");
      orgId = data.getQueryParameter("orgId");
      LogUtils.i("parkId", parkId);
      LogUtils.i("matchId", matchId);
      LogUtils.i("orgId", orgId);
      // Precedence is parkId, then matchId, then orgId. For example, a link with parkId=5 and
      // matchId=7 opens only the detail page for 5.
      if (!TextUtils.isEmpty(parkId)) {
        // The plain Handler uses the looper of the thread running onCreate, which is the main
        // thread, so the delayed start runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
          public void run() {
            String url = Config.BASE_HOST_URL + H5Url.parkDetail + parkId;
            startActivity(CommonShareActivity.createIntent(SplashActivity.this, url, "基地详情",parkId));
          }
        }, 1000);
      } else if (!TextUtils.isEmpty(matchId)) {
        new Handler().postDelayed(new Runnable() {
          public void run() {
            // The match detail URL adds pageFlag=list after the id.
            String url = Config.BASE_HOST_URL + H5Url.matchDetail + matchId+"&pageFlag=list";
            startActivity(MatchShareActivity.createIntent(SplashActivity.this, url, "大赛详情",matchId));
          }
        }, 1000);
      } else if (!TextUtils.isEmpty(orgId)) {
        new Handler().postDelayed(new Runnable() {
          public void run() {
            String url = Config.BASE_HOST_URL + H5Url.orgDetail + orgId;
            startActivity(CommonShareActivity.createIntent(SplashActivity.this, url, "企业详情",orgId));
          }
        }, 1000);
      }
    }
  }

  @Override public void initView() {

  }

  @Override public void initData() {
    // 设置启动动画
    mSplashImg = findViewById(R.id.common_splash_img);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_fade);
    // The fade starts after a 1000 ms offset, and fillAfter keeps the image in its final animated
    // state.
    animation.setStartOffset(1000);
    animation.setFillAfter(true);
    mSplashImg.setAnimation(animation);

    // The one-second wait runs on a worker thread so the UI thread is not blocked while the splash
    // is shown.
    new Thread() {
      public void run() {
        try {
          Thread.sleep(1000);
          Message msg = new Message();
          msg.what = ANIM_END;
          handler.sendMessage(msg);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }.start();
  }

  @Override public void onBackPressed() {
    finish();
    super.onBackPressed();
  }
}
