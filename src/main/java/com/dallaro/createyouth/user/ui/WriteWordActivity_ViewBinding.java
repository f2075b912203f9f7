/*
 * Binds the single EditText "word" of WriteWordActivity from its layout, and nulls it on unbind.
 * The one-argument constructor searches the window's decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class WriteWordActivity_ViewBinding implements Unbinder {
  private WriteWordActivity target;

  @UiThread
  public WriteWordActivity_ViewBinding(WriteWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteWordActivity_ViewBinding(WriteWordActivity target, View source) {
    this.target = target;

    target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.word = null;
  }
}
