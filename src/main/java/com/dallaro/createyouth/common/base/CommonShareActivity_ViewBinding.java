/*
 * Binds the webview, title and toolbar fields of a CommonShareActivity to views found by id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's decor
 * view. findRequiredViewAsType fails with the quoted field description when a view is missing or
 * has the wrong type.
 */
package com.dallaro.createyouth.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.ProgressWbview;

public class CommonShareActivity_ViewBinding implements Unbinder {
  private CommonShareActivity target;

  @UiThread
  public CommonShareActivity_ViewBinding(CommonShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonShareActivity_ViewBinding(CommonShareActivity target, View source) {
    this.target = target;

    target.wbview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wbview'", ProgressWbview.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonShareActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbview = null;
    target.titleName = null;
    target.toolbar = null;
  }
}
