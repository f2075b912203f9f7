package com.dallaro.createyouth.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dallaro.createyouth.R;

/**
 * Binds NotifyActivity's four views from the layout and clears them again on unbind.
 */
public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or has another view type. The quoted field name appears in that
    // error.
    target.imgBackItem = Utils.findRequiredViewAsType(source, R.id.img_back_item, "field 'imgBackItem'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.notifyMsgReadItem = Utils.findRequiredViewAsType(source, R.id.notify_msg_read_item, "field 'notifyMsgReadItem'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackItem = null;
    target.tabLayout = null;
    target.notifyMsgReadItem = null;
    target.viewPager = null;
  }
}
