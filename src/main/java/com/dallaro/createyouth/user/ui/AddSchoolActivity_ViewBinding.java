/*
 * ButterKnife binding for AddSchoolActivity. It wires two fields from one view tree, the
 * FrameLayout fragment and the TextView add, and sets both to null on unbind.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class AddSchoolActivity_ViewBinding implements Unbinder {
  private AddSchoolActivity target;

  @UiThread
  public AddSchoolActivity_ViewBinding(AddSchoolActivity target) {
    // The decor view of the activity's window serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSchoolActivity_ViewBinding(AddSchoolActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so both ids must exist
    // in the layout.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.fragment = null;
    target.add = null;
  }
}
