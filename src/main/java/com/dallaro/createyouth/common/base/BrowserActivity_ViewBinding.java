/*
 * Binds BrowserActivity's web view and title bar views by id and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * view it is given.
 */
package com.dallaro.createyouth.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.ProgressWbview;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // Binding from the decor view means the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.commonBrowserWebview = Utils.findRequiredViewAsType(source, R.id.common_browser_webview, "field 'commonBrowserWebview'", ProgressWbview.class);
    target.baseTitlebarBack = Utils.findRequiredViewAsType(source, R.id.base_titlebar_back, "field 'baseTitlebarBack'", ImageView.class);
    target.baseTitlebarClose = Utils.findRequiredViewAsType(source, R.id.base_titlebar_close, "field 'baseTitlebarClose'", ImageView.class);
    target.baseTitlebarText = Utils.findRequiredViewAsType(source, R.id.base_titlebar_text, "field 'baseTitlebarText'", TextView.class);
    target.baseTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.base_titlebar_layout, "field 'baseTitlebarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five bound fields are nulled, so the activity no longer holds the views.
    target.commonBrowserWebview = null;
    target.baseTitlebarBack = null;
    target.baseTitlebarClose = null;
    target.baseTitlebarText = null;
    target.baseTitlebarLayout = null;
  }
}
