/*
 * ButterKnife binding for RequestAbleListActivity. The constructor finds the search EditText and
 * the content container LinearLayout in a view tree and writes them into the activity's fields,
 * and unbind sets them back to null.
 */
package com.dallaro.createyouth.resource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class RequestAbleListActivity_ViewBinding implements Unbinder {
  private RequestAbleListActivity target;

  @UiThread
  public RequestAbleListActivity_ViewBinding(RequestAbleListActivity target) {
    // Without an explicit root, the lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestAbleListActivity_ViewBinding(RequestAbleListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold both ids.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestAbleListActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.contentContainer = null;
  }
}
