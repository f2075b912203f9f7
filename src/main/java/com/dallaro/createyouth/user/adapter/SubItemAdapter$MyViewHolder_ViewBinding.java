/*
 * Connects the name field of SubItemAdapter.MyViewHolder to the view with id industry, and clears
 * it again on unbind.
 */
package com.dallaro.createyouth.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class SubItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubItemAdapter.MyViewHolder target;

  @UiThread
  public SubItemAdapter$MyViewHolder_ViewBinding(SubItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The field called name is read from the industry id, so the row layout must hold a TextView
    // with that id.
    target.name = Utils.findRequiredViewAsType(source, R.id.industry, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubItemAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
