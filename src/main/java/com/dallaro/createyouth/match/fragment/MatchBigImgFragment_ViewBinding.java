/*
 * Binds six views of MatchBigImgFragment by id from the inflated layout and clears them again on
 * unbind. findRequiredViewAsType throws when an id is missing or has the wrong type, and the
 * message names the field.
 */
package com.dallaro.createyouth.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

/**
 * 大赛大图
 */
public class MatchBigImgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind sets it to null.
   */
  private MatchBigImgFragment target;

  @UiThread
  public MatchBigImgFragment_ViewBinding(MatchBigImgFragment target, View source) {
    this.target = target;

    target.matchBigImg = Utils.findRequiredViewAsType(source, R.id.match_big_img, "field 'matchBigImg'", ImageView.class);
    target.imgApply = Utils.findRequiredViewAsType(source, R.id.img_apply, "field 'imgApply'", ImageView.class);
    target.resourceTitle = Utils.findRequiredViewAsType(source, R.id.resource_title, "field 'resourceTitle'", TextView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchBigImgFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references to the destroyed views while the fragment object
    // itself lives on.
    target.matchBigImg = null;
    target.imgApply = null;
    target.resourceTitle = null;
    target.imgMsg = null;
    target.layoutHeader = null;
    target.refreshLayout = null;
  }
}
