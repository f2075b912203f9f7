/*
 * Binds a CtdItemAdapter.ViewHolder to one inflated row. The constructor looks up one ImageView
 * and seven TextViews by id and stores them in the holder, and unbind sets all eight fields back
 * to null.
 */
package com.dallaro.createyouth.resource.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class CtdItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CtdItemAdapter.ViewHolder target;

  @UiThread
  public CtdItemAdapter$ViewHolder_ViewBinding(CtdItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, and the error names the
    // field given in the quoted description.
    target.ctdImg = Utils.findRequiredViewAsType(source, R.id.ctd_img, "field 'ctdImg'", ImageView.class);
    target.ctdName = Utils.findRequiredViewAsType(source, R.id.ctd_name, "field 'ctdName'", TextView.class);
    target.ctdPersons = Utils.findRequiredViewAsType(source, R.id.ctd_persons, "field 'ctdPersons'", TextView.class);
    target.ctdCreateTime = Utils.findRequiredViewAsType(source, R.id.ctd_create_time, "field 'ctdCreateTime'", TextView.class);
    target.ctdMoneyStatus = Utils.findRequiredViewAsType(source, R.id.ctd_money_status, "field 'ctdMoneyStatus'", TextView.class);
    target.ctdStyleWhere = Utils.findRequiredViewAsType(source, R.id.ctd_style_where, "field 'ctdStyleWhere'", TextView.class);
    target.requestContent = Utils.findRequiredViewAsType(source, R.id.request_content, "field 'requestContent'", TextView.class);
    target.ableContent = Utils.findRequiredViewAsType(source, R.id.able_content, "field 'ableContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CtdItemAdapter.ViewHolder target = this.target;
    // The target reference doubles as the bound flag. Once unbind has nulled it, a second call
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so the binding holds nothing after unbind returns.
    this.target = null;

    target.ctdImg = null;
    target.ctdName = null;
    target.ctdPersons = null;
    target.ctdCreateTime = null;
    target.ctdMoneyStatus = null;
    target.ctdStyleWhere = null;
    target.requestContent = null;
    target.ableContent = null;
  }
}
