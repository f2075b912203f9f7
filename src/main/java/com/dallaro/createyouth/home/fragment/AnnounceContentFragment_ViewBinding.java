/*
 * Binds the view fields of AnnounceContentFragment to views found by id under a source view and
 * clears them again on unbind. The constructor must run before any of those fields is used; unbind
 * then nulls every field and drops the target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.ScrollableLayout;

public class AnnounceContentFragment_ViewBinding implements Unbinder {
  private AnnounceContentFragment target;

  /**
   * Each lookup requires the view to exist with the given type; a missing or mistyped id fails
   * here with the quoted field name in the error, so layout ids and fields must change together.
   */
  @UiThread
  public AnnounceContentFragment_ViewBinding(AnnounceContentFragment target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, making unbind a one-shot operation.
    AnnounceContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.imgMsg = null;
    target.layoutHeader = null;
    target.fragmentContainer = null;
    target.scrollableLayout = null;
  }
}
