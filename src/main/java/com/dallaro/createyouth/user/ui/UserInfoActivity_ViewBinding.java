/*
 * Binds the views of a UserInfoActivity layout into the activity's fields, and clears them again
 * when unbound. The one-argument constructor uses the window's decor view as the search root and
 * hands off to the two-argument constructor. That constructor looks up each id under the root and
 * assigns it with the expected type. unbind works once per binding: it nulls the stored target
 * first, so a second call throws IllegalStateException.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The whole window is searched, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // The fields come in pairs: a value TextView and the RelativeLayout row holding it. The quoted
    // name is used in ButterKnife's error when the id is missing or the view has another type.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundImageView.class);
    target.layoutAvatar = Utils.findRequiredViewAsType(source, R.id.layout_avatar, "field 'layoutAvatar'", RelativeLayout.class);
    target.nameIs = Utils.findRequiredViewAsType(source, R.id.name_is, "field 'nameIs'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    target.sexIs = Utils.findRequiredViewAsType(source, R.id.sex_is, "field 'sexIs'", TextView.class);
    target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
    target.birthIs = Utils.findRequiredViewAsType(source, R.id.birth_is, "field 'birthIs'", TextView.class);
    target.layoutBirthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layoutBirthday'", RelativeLayout.class);
    target.hyIs = Utils.findRequiredViewAsType(source, R.id.hy_is, "field 'hyIs'", TextView.class);
    target.layoutHy = Utils.findRequiredViewAsType(source, R.id.layout_hy, "field 'layoutHy'", RelativeLayout.class);
    target.infoIs = Utils.findRequiredViewAsType(source, R.id.info_is, "field 'infoIs'", TextView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
    target.emailIs = Utils.findRequiredViewAsType(source, R.id.email_is, "field 'emailIs'", TextView.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", RelativeLayout.class);
    target.schoolIs = Utils.findRequiredViewAsType(source, R.id.school_is, "field 'schoolIs'", TextView.class);
    target.layoutSchool = Utils.findRequiredViewAsType(source, R.id.layout_school, "field 'layoutSchool'", RelativeLayout.class);
    target.areaIs = Utils.findRequiredViewAsType(source, R.id.area_is, "field 'areaIs'", TextView.class);
    target.layoutArea = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
    target.companyIs = Utils.findRequiredViewAsType(source, R.id.company_is, "field 'companyIs'", TextView.class);
    target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the guard above even though
    // the local copy is still used below.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views of its old layout.
    target.imgAvatar = null;
    target.layoutAvatar = null;
    target.nameIs = null;
    target.layoutName = null;
    target.sexIs = null;
    target.layoutSex = null;
    target.birthIs = null;
    target.layoutBirthday = null;
    target.hyIs = null;
    target.layoutHy = null;
    target.infoIs = null;
    target.layoutInfo = null;
    target.emailIs = null;
    target.layoutEmail = null;
    target.schoolIs = null;
    target.layoutSchool = null;
    target.areaIs = null;
    target.layoutArea = null;
    target.companyIs = null;
    target.layoutCompany = null;
  }
}
