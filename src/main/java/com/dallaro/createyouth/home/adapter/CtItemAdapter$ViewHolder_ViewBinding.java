/*
 * Attaches and detaches the six row views of CtItemAdapter.ViewHolder: the constructor looks up
 * each id inside source and assigns the typed view to the holder's field, and unbind later sets
 * those fields back to null.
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

public class CtItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CtItemAdapter.ViewHolder target;

  @UiThread
  public CtItemAdapter$ViewHolder_ViewBinding(CtItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view has another type.
    target.ctImg = Utils.findRequiredViewAsType(source, R.id.ct_img, "field 'ctImg'", ImageView.class);
    target.ctTitle = Utils.findRequiredViewAsType(source, R.id.ct_title, "field 'ctTitle'", TextView.class);
    target.ctTag = Utils.findRequiredViewAsType(source, R.id.ct_tag, "field 'ctTag'", TextView.class);
    target.ctMoney = Utils.findRequiredViewAsType(source, R.id.ct_money, "field 'ctMoney'", TextView.class);
    target.ctMark = Utils.findRequiredViewAsType(source, R.id.ct_mark, "field 'ctMark'", TextView.class);
    target.ctContent = Utils.findRequiredViewAsType(source, R.id.ct_content, "field 'ctContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CtItemAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctImg = null;
    target.ctTitle = null;
    target.ctTag = null;
    target.ctMoney = null;
    target.ctMark = null;
    target.ctContent = null;
  }
}
