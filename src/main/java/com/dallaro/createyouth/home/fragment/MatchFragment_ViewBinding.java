/*
 * Connects MatchFragment's five annotated view fields, including its ViewPager, to views in the
 * inflated layout, and clears them again on unbind. Each lookup fails if the id is missing or the
 * view has another type. unbind nulls the fields so the fragment no longer refers to the old view
 * tree.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.ScrollableLayout;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  @UiThread
  public MatchFragment_ViewBinding(MatchFragment target, View source) {
    this.target = target;

    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    // The pager is bound here rather than looked up in initView, so initData and the role callback
    // can use it directly.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", XTabLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFragment target = this.target;
    // Guards against a second unbind: target is null once the first call has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMsg = null;
    target.layoutHeader = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.scrollableLayout = null;
  }
}
