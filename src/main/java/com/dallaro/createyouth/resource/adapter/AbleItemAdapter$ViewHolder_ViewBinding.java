/*
 * Connects an AbleItemAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up each required TextView by id and stores it in the holder's fields, and unbind clears those
 * fields again, once per binding.
 */
package com.dallaro.createyouth.resource.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class AbleItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AbleItemAdapter.ViewHolder target;

  @UiThread
  public AbleItemAdapter$ViewHolder_ViewBinding(AbleItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted field
    // name is used in that error message.
    target.able = Utils.findRequiredViewAsType(source, R.id.able, "field 'able'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.style = Utils.findRequiredViewAsType(source, R.id.style, "field 'style'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbleItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.able = null;
    target.price = null;
    target.style = null;
    target.company = null;
    target.send = null;
  }
}
