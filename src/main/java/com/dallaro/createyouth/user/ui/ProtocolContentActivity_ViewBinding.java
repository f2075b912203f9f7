/*
 * Connects ProtocolContentActivity's four view fields, including the WebView, to the views with
 * matching ids, and clears them on unbind.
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
import com.dallaro.createyouth.common.widget.ProgressWbview;

public class ProtocolContentActivity_ViewBinding implements Unbinder {
  private ProtocolContentActivity target;

  @UiThread
  public ProtocolContentActivity_ViewBinding(ProtocolContentActivity target) {
    // With no root view given, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolContentActivity_ViewBinding(ProtocolContentActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails binding here
    // instead of causing errors later.
    target.wbview = Utils.findRequiredViewAsType(source, R.id.wbview, "field 'wbview'", ProgressWbview.class);
    target.baseTitlebarBack = Utils.findRequiredViewAsType(source, R.id.base_titlebar_back, "field 'baseTitlebarBack'", ImageView.class);
    target.baseTitlebarText = Utils.findRequiredViewAsType(source, R.id.base_titlebar_text, "field 'baseTitlebarText'", TextView.class);
    target.baseTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.base_titlebar_layout, "field 'baseTitlebarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolContentActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, including the WebView,
    // after unbinding.
    target.wbview = null;
    target.baseTitlebarBack = null;
    target.baseTitlebarText = null;
    target.baseTitlebarLayout = null;
  }
}
