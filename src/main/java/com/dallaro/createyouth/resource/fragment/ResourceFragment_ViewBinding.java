/*
 * Connects a ResourceFragment's view fields to the views of its inflated layout and releases them
 * again. The constructor looks up five views by id in the given root and stores them on the
 * target. unbind clears those fields and the target reference, so each binding can be unbound only
 * once.
 */
package com.dallaro.createyouth.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.ScrollableLayout;

public class ResourceFragment_ViewBinding implements Unbinder {
  private ResourceFragment target;

  /**
   * Every lookup is required. A missing id or a view of the wrong class fails here, and the quoted
   * field name identifies which field it was.
   */
  @UiThread
  public ResourceFragment_ViewBinding(ResourceFragment target, View source) {
    this.target = target;

    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", XTabLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.resource_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceFragment target = this.target;
    // Because target is cleared before the fields are nulled, a second call always throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMsg = null;
    target.layoutHeader = null;
    target.tabLayout = null;
    target.scrollableLayout = null;
    target.title = null;
  }
}
