/*
 * Connects YouthCreateFragment's @BindView fields to the views in a layout and later disconnects
 * them. The constructor looks up each id in source with Utils.findRequiredViewAsType, which fails
 * if an id is absent or the view has a different type, and stores the result in the matching
 * field. unbind sets the same fields back to null so the fragment stops holding the views. The
 * target reference is the only state: unbind clears it first, so a second unbind throws.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.AutoListView;

public class YouthCreateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private YouthCreateFragment target;

  @UiThread
  public YouthCreateFragment_ViewBinding(YouthCreateFragment target, View source) {
    this.target = target;

    target.moneyNumber = Utils.findRequiredViewAsType(source, R.id.money_number, "field 'moneyNumber'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
    target.wantNumber = Utils.findRequiredViewAsType(source, R.id.want_number, "field 'wantNumber'", TextView.class);
    target.layoutWant = Utils.findRequiredViewAsType(source, R.id.layout_want, "field 'layoutWant'", LinearLayout.class);
    target.showNumber = Utils.findRequiredViewAsType(source, R.id.show_number, "field 'showNumber'", TextView.class);
    target.layoutShow = Utils.findRequiredViewAsType(source, R.id.layout_show, "field 'layoutShow'", LinearLayout.class);
    // The view with id layout_young goes into the field named layout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_young, "field 'layout'", LinearLayout.class);
    target.baseNumber = Utils.findRequiredViewAsType(source, R.id.base_number, "field 'baseNumber'", TextView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    target.listMoney = Utils.findRequiredViewAsType(source, R.id.list_money, "field 'listMoney'", AutoListView.class);
    target.btnMoneyMore = Utils.findRequiredViewAsType(source, R.id.btn_money_more, "field 'btnMoneyMore'", TextView.class);
    target.listShow = Utils.findRequiredViewAsType(source, R.id.list_show, "field 'listShow'", AutoListView.class);
    target.btnShowMore = Utils.findRequiredViewAsType(source, R.id.btn_show_more, "field 'btnShowMore'", TextView.class);
    target.listBase = Utils.findRequiredViewAsType(source, R.id.list_base, "field 'listBase'", AutoListView.class);
    target.btnBaseMore = Utils.findRequiredViewAsType(source, R.id.btn_base_more, "field 'btnBaseMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above makes any further call throw instead of
    // running again.
    this.target = null;

    target.moneyNumber = null;
    target.layoutMoney = null;
    target.wantNumber = null;
    target.layoutWant = null;
    target.showNumber = null;
    target.layoutShow = null;
    target.layout = null;
    target.baseNumber = null;
    target.layoutBase = null;
    target.listMoney = null;
    target.btnMoneyMore = null;
    target.listShow = null;
    target.btnShowMore = null;
    target.listBase = null;
    target.btnBaseMore = null;
  }
}
