package com.dallaro.createyouth.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

/**
 * Binds the content container for RzListActivity and nulls it on unbind.
 */
public class RzListActivity_ViewBinding implements Unbinder {
  private RzListActivity target;

  @UiThread
  public RzListActivity_ViewBinding(RzListActivity target) {
    // Views are searched from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RzListActivity_ViewBinding(RzListActivity target, View source) {
    this.target = target;

    target.commonContent = Utils.findRequiredViewAsType(source, R.id.common_content, "field 'commonContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RzListActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonContent = null;
  }
}
