/*
 * Binds CtdStyleActivity's listView field to the ListView R.id.list_view and nulls it on unbind.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class CtdStyleActivity_ViewBinding implements Unbinder {
  private CtdStyleActivity target;

  @UiThread
  public CtdStyleActivity_ViewBinding(CtdStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CtdStyleActivity_ViewBinding(CtdStyleActivity target, View source) {
    this.target = target;

    // This throws during binding if R.id.list_view is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CtdStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws.
    this.target = null;

    target.listView = null;
  }
}
