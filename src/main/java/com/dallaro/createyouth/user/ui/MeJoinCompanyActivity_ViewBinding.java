/*
 * Connects MeJoinCompanyActivity's five view fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.dallaro.createyouth.user.ui;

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

public class MeJoinCompanyActivity_ViewBinding implements Unbinder {
  private MeJoinCompanyActivity target;

  @UiThread
  public MeJoinCompanyActivity_ViewBinding(MeJoinCompanyActivity target) {
    // With no root view given, the activity window's decor view is searched, so ids anywhere in
    // the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeJoinCompanyActivity_ViewBinding(MeJoinCompanyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails binding here
    // instead of causing errors later in the activity.
    target.imgBackItem = Utils.findRequiredViewAsType(source, R.id.img_back_item, "field 'imgBackItem'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeJoinCompanyActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.imgBackItem = null;
    target.search = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.create = null;
  }
}
