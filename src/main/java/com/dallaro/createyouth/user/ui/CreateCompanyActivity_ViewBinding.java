/*
 * Finds each bound view of CreateCompanyActivity by id, stores it in the matching field, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the layout has been set. findRequiredViewAsType throws if an id is
 * missing or has the wrong type, naming the field in its message.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

import org.raphets.roundimageview.RoundImageView;

public class CreateCompanyActivity_ViewBinding implements Unbinder {
  private CreateCompanyActivity target;

  @UiThread
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target, View source) {
    this.target = target;

    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    // ctdName is filled from R.id.number, matching its @BindView.
    target.ctdName = Utils.findRequiredViewAsType(source, R.id.number, "field 'ctdName'", TextView.class);
    target.cName = Utils.findRequiredViewAsType(source, R.id.c_name, "field 'cName'", RelativeLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", TextView.class);
    target.logoHint = Utils.findRequiredViewAsType(source, R.id.logo_hint, "field 'logoHint'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundImageView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
    target.cLogo = Utils.findRequiredViewAsType(source, R.id.c_logo, "field 'cLogo'", RelativeLayout.class);
    target.style = Utils.findRequiredViewAsType(source, R.id.style, "field 'style'", TextView.class);
    target.cStyle = Utils.findRequiredViewAsType(source, R.id.c_style, "field 'cStyle'", RelativeLayout.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    target.cCity = Utils.findRequiredViewAsType(source, R.id.c_city, "field 'cCity'", RelativeLayout.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.cContact = Utils.findRequiredViewAsType(source, R.id.c_contact, "field 'cContact'", RelativeLayout.class);
    target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCompanyActivity target = this.target;
    // A second unbind throws rather than passing silently; target is cleared before the fields so
    // that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that touches them has to
    // run before unbind.
    target.company = null;
    target.ctdName = null;
    target.cName = null;
    target.logo = null;
    target.logoHint = null;
    target.imgLogo = null;
    target.fragment = null;
    target.cLogo = null;
    target.style = null;
    target.cStyle = null;
    target.cityName = null;
    target.cCity = null;
    target.contact = null;
    target.cContact = null;
    target.create = null;
  }
}
