/*
 * Binds LoginCodeActivity's view fields by finding each one by id under a source view and casting
 * it to the field's type, and nulls them again in unbind. The one-argument constructor searches
 * the activity window's decor view, so the activity's layout must already be set. If an id is
 * missing or a view has the wrong class, Utils.findRequiredViewAsType throws, and the quoted field
 * name appears in the message.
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
import com.dallaro.createyouth.common.widget.VerificationCodeInput;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then uses that null to
   * detect a repeat call.
   */
  private LoginCodeActivity target;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.verCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'verCode'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.loginType = Utils.findRequiredViewAsType(source, R.id.login_type, "field 'loginType'", TextView.class);
    // verificationCodeInput is bound to the ver_code_number id, not ver_code, which is bound to
    // verCode above.
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.ver_code_number, "field 'verificationCodeInput'", VerificationCodeInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.phone = null;
    target.verCode = null;
    target.layoutPhone = null;
    target.next = null;
    target.loginType = null;
    target.verificationCodeInput = null;
  }
}
