/*
 * Wires the three view fields of StyleItemAdapter.MyViewHolder to the views in a row found by id,
 * and clears them again on unbind.
 */
package com.dallaro.createyouth.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class StyleItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StyleItemAdapter.MyViewHolder target;

  @UiThread
  public StyleItemAdapter$MyViewHolder_ViewBinding(StyleItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the row
    // layout must hold name, gou and layout_style with these classes.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gou = Utils.findRequiredViewAsType(source, R.id.gou, "field 'gou'", ImageView.class);
    target.layoutStyle = Utils.findRequiredViewAsType(source, R.id.layout_style, "field 'layoutStyle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleItemAdapter.MyViewHolder target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.gou = null;
    target.layoutStyle = null;
  }
}
