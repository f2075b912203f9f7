/*
 * Connects each view field of BookVisitEnterDetailsActivity to the view with the matching id and
 * later releases those references. A constructor looks up every view under a root view, checks its
 * class and stores the target. unbind clears the target and sets every bound field back to null.
 * Each binding can be released only once, and the fields hold views only between construction and
 * unbind.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class BookVisitEnterDetailsActivity_ViewBinding implements Unbinder {
  private BookVisitEnterDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window. The content view must already be set, or the lookups fail.
   */
  @UiThread
  public BookVisitEnterDetailsActivity_ViewBinding(BookVisitEnterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookVisitEnterDetailsActivity_ViewBinding(BookVisitEnterDetailsActivity target,
      View source) {
    // Kept so that unbind can reach the fields it must clear and can detect a second call.
    this.target = target;

    // Each lookup is required: a view that is missing or not of the given class fails with an
    // error naming the field from the description string.
    target.whoF = Utils.findRequiredViewAsType(source, R.id.who_f, "field 'whoF'", TextView.class);
    target.whoIs = Utils.findRequiredViewAsType(source, R.id.who_is, "field 'whoIs'", EditText.class);
    target.layoutWho = Utils.findRequiredViewAsType(source, R.id.layout_who, "field 'layoutWho'", RelativeLayout.class);
    target.telF = Utils.findRequiredViewAsType(source, R.id.tel_f, "field 'telF'", TextView.class);
    target.telIs = Utils.findRequiredViewAsType(source, R.id.tel_is, "field 'telIs'", EditText.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", RelativeLayout.class);
    target.ctdF = Utils.findRequiredViewAsType(source, R.id.ctd_f, "field 'ctdF'", TextView.class);
    target.ctdIs = Utils.findRequiredViewAsType(source, R.id.ctd_is, "field 'ctdIs'", EditText.class);
    target.layoutCtd = Utils.findRequiredViewAsType(source, R.id.layout_ctd, "field 'layoutCtd'", RelativeLayout.class);
    target.gardenF = Utils.findRequiredViewAsType(source, R.id.garden_f, "field 'gardenF'", TextView.class);
    // gardenIs, dateIs and timeIs are bound as TextView to match their field types, while the
    // other value fields are bound as EditText.
    target.gardenIs = Utils.findRequiredViewAsType(source, R.id.garden_is, "field 'gardenIs'", TextView.class);
    target.layoutGarden = Utils.findRequiredViewAsType(source, R.id.layout_garden, "field 'layoutGarden'", RelativeLayout.class);
    target.dateF = Utils.findRequiredViewAsType(source, R.id.date_f, "field 'dateF'", TextView.class);
    target.right8 = Utils.findRequiredViewAsType(source, R.id.right8, "field 'right8'", ImageView.class);
    target.dateIs = Utils.findRequiredViewAsType(source, R.id.date_is, "field 'dateIs'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", RelativeLayout.class);
    target.timeF = Utils.findRequiredViewAsType(source, R.id.time_f, "field 'timeF'", TextView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", ImageView.class);
    target.timeIs = Utils.findRequiredViewAsType(source, R.id.time_is, "field 'timeIs'", TextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    target.personsF = Utils.findRequiredViewAsType(source, R.id.persons_f, "field 'personsF'", TextView.class);
    target.personsIs = Utils.findRequiredViewAsType(source, R.id.persons_is, "field 'personsIs'", EditText.class);
    target.layoutPersons = Utils.findRequiredViewAsType(source, R.id.layout_persons, "field 'layoutPersons'", RelativeLayout.class);
    target.remarkF = Utils.findRequiredViewAsType(source, R.id.remark_f, "field 'remarkF'", TextView.class);
    target.remarkIs = Utils.findRequiredViewAsType(source, R.id.remark_is, "field 'remarkIs'", EditText.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", RelativeLayout.class);
    // submit must exist in the layout even though the activity only hides it.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookVisitEnterDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterwards.
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that reads them after
    // unbind sees null.
    target.whoF = null;
    target.whoIs = null;
    target.layoutWho = null;
    target.telF = null;
    target.telIs = null;
    target.layoutTel = null;
    target.ctdF = null;
    target.ctdIs = null;
    target.layoutCtd = null;
    target.gardenF = null;
    target.gardenIs = null;
    target.layoutGarden = null;
    target.dateF = null;
    target.right8 = null;
    target.dateIs = null;
    target.layoutDate = null;
    target.timeF = null;
    target.right1 = null;
    target.timeIs = null;
    target.layoutTime = null;
    target.personsF = null;
    target.personsIs = null;
    target.layoutPersons = null;
    target.remarkF = null;
    target.remarkIs = null;
    target.layoutRemark = null;
    target.submit = null;
  }
}
