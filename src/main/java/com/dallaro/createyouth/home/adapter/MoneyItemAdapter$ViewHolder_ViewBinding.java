/*
 * Attaches and detaches the four row views of MoneyItemAdapter.ViewHolder, with the image typed as
 * RoundImageView: the constructor assigns each view found in source to its field, and unbind nulls
 * them.
 */
package com.dallaro.createyouth.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

import org.raphets.roundimageview.RoundImageView;

public class MoneyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyItemAdapter.ViewHolder target;

  @UiThread
  public MoneyItemAdapter$ViewHolder_ViewBinding(MoneyItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // class.
    target.imgMoney = Utils.findRequiredViewAsType(source, R.id.img_money, "field 'imgMoney'", RoundImageView.class);
    target.titleMoney = Utils.findRequiredViewAsType(source, R.id.title_money, "field 'titleMoney'", TextView.class);
    target.infoMoney = Utils.findRequiredViewAsType(source, R.id.info_money, "field 'infoMoney'", TextView.class);
    target.descMoney = Utils.findRequiredViewAsType(source, R.id.desc_money, "field 'descMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyItemAdapter.ViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's view references.
    target.imgMoney = null;
    target.titleMoney = null;
    target.infoMoney = null;
    target.descMoney = null;
  }
}
