/*
 * Sets HotProjectFragment's @BindView fields to the matching views in the inflated layout by id,
 * and clears them again on unbind.
 */
package com.dallaro.createyouth.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class HotProjectFragment_ViewBinding implements Unbinder {
  private HotProjectFragment target;

  @UiThread
  public HotProjectFragment_ViewBinding(HotProjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.contentHot = Utils.findRequiredViewAsType(source, R.id.content_hot, "field 'contentHot'", FrameLayout.class);
    target.hotSheng = Utils.findRequiredViewAsType(source, R.id.hot_sheng, "field 'hotSheng'", TextView.class);
    target.hotShi = Utils.findRequiredViewAsType(source, R.id.hot_shi, "field 'hotShi'", TextView.class);
    target.hotChoice = Utils.findRequiredViewAsType(source, R.id.hot_choice, "field 'hotChoice'", TextView.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotProjectFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.contentHot = null;
    target.hotSheng = null;
    target.hotShi = null;
    target.hotChoice = null;
    target.layoutHot = null;
  }
}
