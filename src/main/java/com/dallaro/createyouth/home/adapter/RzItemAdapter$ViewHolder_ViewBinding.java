/*
 * Builds the view bindings for the six views of an RzItemAdapter.ViewHolder row and clears them
 * again. The constructor finds the image, title, info and three money views by id inside the
 * source view and stores them in the holder. unbind releases the holder and nulls each of those
 * fields.
 */
package com.dallaro.createyouth.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class RzItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RzItemAdapter.ViewHolder target;

  @UiThread
  public RzItemAdapter$ViewHolder_ViewBinding(RzItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class.
    // The quoted field name is what the error reports.
    target.imgRz = Utils.findRequiredViewAsType(source, R.id.img_rz, "field 'imgRz'", ImageView.class);
    target.titleRz = Utils.findRequiredViewAsType(source, R.id.title_rz, "field 'titleRz'", TextView.class);
    target.infoRz = Utils.findRequiredViewAsType(source, R.id.info_rz, "field 'infoRz'", TextView.class);
    target.moneyRz = Utils.findRequiredViewAsType(source, R.id.money_rz, "field 'moneyRz'", TextView.class);
    target.moneyRz2 = Utils.findRequiredViewAsType(source, R.id.money_rz_2, "field 'moneyRz2'", TextView.class);
    target.moneyRz3 = Utils.findRequiredViewAsType(source, R.id.money_rz_3, "field 'moneyRz3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RzItemAdapter.ViewHolder target = this.target;
    // Clearing twice throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRz = null;
    target.titleRz = null;
    target.infoRz = null;
    target.moneyRz = null;
    target.moneyRz2 = null;
    target.moneyRz3 = null;
  }
}
