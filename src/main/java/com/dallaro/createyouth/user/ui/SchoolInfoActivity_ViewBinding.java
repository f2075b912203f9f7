/*
 * Connects SchoolInfoActivity's six annotated view fields to views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view; unbind may be called only
 * once.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class SchoolInfoActivity_ViewBinding implements Unbinder {
  private SchoolInfoActivity target;

  @UiThread
  public SchoolInfoActivity_ViewBinding(SchoolInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolInfoActivity_ViewBinding(SchoolInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all six ids.
    target.areaIs = Utils.findRequiredViewAsType(source, R.id.area_is, "field 'areaIs'", TextView.class);
    target.layoutArea = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
    target.schoolIs = Utils.findRequiredViewAsType(source, R.id.school_is, "field 'schoolIs'", TextView.class);
    target.layoutSchool = Utils.findRequiredViewAsType(source, R.id.layout_school, "field 'layoutSchool'", RelativeLayout.class);
    target.titleIs = Utils.findRequiredViewAsType(source, R.id.title_is, "field 'titleIs'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.areaIs = null;
    target.layoutArea = null;
    target.schoolIs = null;
    target.layoutSchool = null;
    target.titleIs = null;
    target.layoutTitle = null;
  }
}
