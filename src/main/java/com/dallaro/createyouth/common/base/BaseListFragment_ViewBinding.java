/*
 * Fills BaseListFragment's recycler view and refresh button from the inflated layout and nulls
 * them again on unbind. ButterKnife.bind in onCreateView returns this as the Unbinder that
 * onDestroy releases.
 */
package com.dallaro.createyouth.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.recyclerViewHomeCheck = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_check, "field 'recyclerViewHomeCheck'", EasyRecyclerView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.base_loading_failed_refresh, "field 'btnRefresh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // target is cleared before the fields, so any repeated unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHomeCheck = null;
    target.btnRefresh = null;
  }
}
