/*
 * Binds SchoolNameActivity's recyclerView field to the RecyclerView R.id.list and releases it on
 * unbind. The one-argument form searches from the window's decor view.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class SchoolNameActivity_ViewBinding implements Unbinder {
  private SchoolNameActivity target;

  @UiThread
  public SchoolNameActivity_ViewBinding(SchoolNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolNameActivity_ViewBinding(SchoolNameActivity target, View source) {
    this.target = target;

    // The recyclerView field is filled from the id list; a missing view or a wrong type throws
    // here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws IllegalStateException.
    this.target = null;

    target.recyclerView = null;
  }
}
