/*
 * Binds LoginMobileActivity's seventeen view fields by id under a source view and nulls every one
 * of them in unbind. The window-only constructor searches the decor view, so the activity's layout
 * must already be inflated. Each lookup throws if its id is missing or the view has the wrong
 * class, and the message names the field. The activity's listener setup dereferences these fields,
 * so it depends on this binding having run first.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class LoginMobileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards; unbind checks that null to
   * refuse a second call.
   */
  private LoginMobileActivity target;

  @UiThread
  public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMobileActivity_ViewBinding(LoginMobileActivity target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    // view, view2 and viewPwd use findRequiredView without a cast because their fields are typed
    // as plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Field textPwd is bound to the id pwd, and the activity's click switch matches R.id.pwd for
    // this tab label.
    target.textPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'textPwd'", TextView.class);
    target.front = Utils.findRequiredViewAsType(source, R.id.front, "field 'front'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", TextView.class);
    target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'", TextView.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", EditText.class);
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
    target.pwdCb = Utils.findRequiredViewAsType(source, R.id.pwd_cb, "field 'pwdCb'", CheckBox.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layoutPwd'", LinearLayout.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.view = null;
    target.textPwd = null;
    target.front = null;
    target.mobile = null;
    target.view2 = null;
    target.next = null;
    target.word = null;
    target.words = null;
    target.layoutCode = null;
    target.inputPwd = null;
    target.viewPwd = null;
    target.pwdCb = null;
    target.login = null;
    target.forgetPwd = null;
    target.layoutPwd = null;
    target.baseBack = null;
  }
}
