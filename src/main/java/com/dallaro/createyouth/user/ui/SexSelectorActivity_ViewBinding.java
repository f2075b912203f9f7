/*
 * Binds the six views that SexSelectorActivity needs, looked up from a root view, into the
 * activity's fields, and clears those fields again when unbind runs.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class SexSelectorActivity_ViewBinding implements Unbinder {
  private SexSelectorActivity target;

  @UiThread
  public SexSelectorActivity_ViewBinding(SexSelectorActivity target) {
    // Uses the window's decor view as the root for the search, so the activity's content must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexSelectorActivity_ViewBinding(SexSelectorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted name
    // identifies the field in that error.
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", TextView.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", ImageView.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", TextView.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", ImageView.class);
    target.sexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'sexMan'", RelativeLayout.class);
    target.sexWoman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'sexWoman'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexSelectorActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.male = null;
    target.cbMale = null;
    target.female = null;
    target.cbFemale = null;
    target.sexMan = null;
    target.sexWoman = null;
  }
}
