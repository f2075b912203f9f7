/*
 * Binds a RequestItemAdapter.ViewHolder to one inflated row. The constructor looks up the project,
 * company, time and send TextViews by id and stores them in the holder, and unbind sets all four
 * back to null.
 */
package com.dallaro.createyouth.resource.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class RequestItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequestItemAdapter.ViewHolder target;

  @UiThread
  public RequestItemAdapter$ViewHolder_ViewBinding(RequestItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any missing id or non-TextView view throws, and the error names the quoted field.
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestItemAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.project = null;
    target.company = null;
    target.time = null;
    target.send = null;
  }
}
