/*
 * Connects the single `FrameLayout` field of `SettingsAdminActivity` to the view with the matching
 * id, and nulls it on `unbind`.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class SettingsAdminActivity_ViewBinding implements Unbinder {
  private SettingsAdminActivity target;

  @UiThread
  public SettingsAdminActivity_ViewBinding(SettingsAdminActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsAdminActivity_ViewBinding(SettingsAdminActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAdminActivity target = this.target;
    // A second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
  }
}
