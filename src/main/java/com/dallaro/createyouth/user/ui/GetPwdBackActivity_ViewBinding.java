/*
 * Finds the views of GetPwdBackActivity by id, assigns them to its fields, and sets them back to
 * null on unbind. The one-argument constructor searches the activity's decor view, so it must run
 * after the layout is set.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class GetPwdBackActivity_ViewBinding implements Unbinder {
  private GetPwdBackActivity target;

  @UiThread
  public GetPwdBackActivity_ViewBinding(GetPwdBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPwdBackActivity_ViewBinding(GetPwdBackActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", TextView.class);
    target.front = Utils.findRequiredViewAsType(source, R.id.front, "field 'front'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    // view2 is declared as a plain View, so it is looked up without a type argument.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPwdBackActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.front = null;
    target.mobile = null;
    target.view2 = null;
    target.next = null;
  }
}
