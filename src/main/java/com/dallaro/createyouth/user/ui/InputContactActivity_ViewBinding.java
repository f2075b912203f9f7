/*
 * Looks up the contact, phone and email EditTexts that InputContactActivity needs and clears them
 * on unbind. Without a source view, the window's decor view is searched. A missing id or a view of
 * the wrong type makes findRequiredViewAsType throw.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class InputContactActivity_ViewBinding implements Unbinder {
  private InputContactActivity target;

  @UiThread
  public InputContactActivity_ViewBinding(InputContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputContactActivity_ViewBinding(InputContactActivity target, View source) {
    this.target = target;

    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputContactActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact = null;
    target.phone = null;
    target.email = null;
  }
}
