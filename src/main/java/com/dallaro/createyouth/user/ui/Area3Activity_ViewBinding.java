/*
 * Binds Area3Activity's list field to the RecyclerView R.id.list in the given tree, or in the
 * window's decor view, and sets the field back to null on unbind.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class Area3Activity_ViewBinding implements Unbinder {
  private Area3Activity target;

  @UiThread
  public Area3Activity_ViewBinding(Area3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Area3Activity_ViewBinding(Area3Activity target, View source) {
    this.target = target;

    // The lookup throws at bind time if the id is missing or holds some other view type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Area3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws IllegalStateException.
    this.target = null;

    target.list = null;
  }
}
