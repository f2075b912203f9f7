/*
 * Connects UserFragment's view fields to its inflated layout and clears them again. The
 * constructor looks up each id in the given view and casts it, failing with a message that names
 * the field when a view is missing or of the wrong type. unbind nulls every field, so the fragment
 * holds no views after its layout is torn down.
 */
package com.dallaro.createyouth.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    // The target is kept so unbind knows which fragment's fields to clear; it is the only state
    // this object holds.
    this.target = target;

    // The quoted field name is used only in the error text, so it helps locate a missing or
    // wrongly typed view in the layout.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'headerImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", TextView.class);
    target.infos = Utils.findRequiredViewAsType(source, R.id.infos, "field 'infos'", TextView.class);
    target.myHome = Utils.findRequiredViewAsType(source, R.id.my_home, "field 'myHome'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.myCtd = Utils.findRequiredViewAsType(source, R.id.my_ctd, "field 'myCtd'", RelativeLayout.class);
    target.myYy = Utils.findRequiredViewAsType(source, R.id.my_yy, "field 'myYy'", RelativeLayout.class);
    target.advise = Utils.findRequiredViewAsType(source, R.id.advise, "field 'advise'", RelativeLayout.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", RelativeLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    target.hotLine = Utils.findRequiredViewAsType(source, R.id.hot_line, "field 'hotLine'", RelativeLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    target.myApply = Utils.findRequiredViewAsType(source, R.id.my_apply, "field 'myApply'", RelativeLayout.class);
    // The id refresh_layout is bound to the field named layout; renaming either side means
    // changing this line.
    target.layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'layout'", SmartRefreshLayout.class);
  }

  /**
   * Subclasses overriding unbind must call super, or these fields would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy lets this.target be cleared first, so every later call hits the check
    // below.
    UserFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImg = null;
    target.name = null;
    target.settings = null;
    target.infos = null;
    target.myHome = null;
    target.number = null;
    target.avatar = null;
    target.myCtd = null;
    target.myYy = null;
    target.advise = null;
    target.about = null;
    target.share = null;
    target.hotLine = null;
    target.layoutLogin = null;
    target.myApply = null;
    target.layout = null;
  }
}
