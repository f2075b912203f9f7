/*
 * Binds the fragment's list field to the RecyclerView R.id.list inside the given view, and clears
 * it again on unbind.
 */
package com.dallaro.createyouth.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class SubListFragment_ViewBinding implements Unbinder {
  private SubListFragment target;

  /**
   * There is no one-argument constructor here, so the caller must pass the fragment's own view as
   * the root of the lookup.
   */
  @UiThread
  public SubListFragment_ViewBinding(SubListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubListFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
