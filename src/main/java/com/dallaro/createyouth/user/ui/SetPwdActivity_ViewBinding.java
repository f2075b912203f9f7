/*
 * Connects the six view fields of `SetPwdActivity` to the views with matching ids in its layout,
 * and nulls them again on `unbind`.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Kept until `unbind`; null afterwards marks the bindings as cleared.
   */
  private SetPwdActivity target;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the description string names the
    // field in the error if it doesn't.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", TextView.class);
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", EditText.class);
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.ensure = Utils.findRequiredViewAsType(source, R.id.ensure, "field 'ensure'", TextView.class);
    target.pwdHint = Utils.findRequiredViewAsType(source, R.id.pwd_hint, "field 'pwdHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second `unbind` throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.inputPwd = null;
    target.viewPwd = null;
    target.cb = null;
    target.ensure = null;
    target.pwdHint = null;
  }
}
