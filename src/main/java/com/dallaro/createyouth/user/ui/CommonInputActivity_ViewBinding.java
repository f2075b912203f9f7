/*
 * Finds the activity's input EditText and words TextView by id, either in a given root view or in
 * the window's decor view, and assigns them to its fields. unbind releases those fields and the
 * target.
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

public class CommonInputActivity_ViewBinding implements Unbinder {
  private CommonInputActivity target;

  @UiThread
  public CommonInputActivity_ViewBinding(CommonInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInputActivity_ViewBinding(CommonInputActivity target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInputActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.words = null;
  }
}
