package com.dallaro.createyouth.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

/**
 * Binds the content container for ShowListActivity and nulls it on unbind.
 */
public class ShowListActivity_ViewBinding implements Unbinder {
  private ShowListActivity target;

  @UiThread
  public ShowListActivity_ViewBinding(ShowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowListActivity_ViewBinding(ShowListActivity target, View source) {
    this.target = target;

    // Throws if common_content is missing or is not a FrameLayout.
    target.commonContent = Utils.findRequiredViewAsType(source, R.id.common_content, "field 'commonContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowListActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonContent = null;
  }
}
