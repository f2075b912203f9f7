/*
 * Binds the back and share buttons, title text, webview, scroll view and scroll layout of a
 * LoadHtmlActivity to views found by id, and clears those fields on unbind. The one-argument
 * constructor uses the activity's decor view as the search root. Each findRequiredViewAsType call
 * fails with the quoted field description if its id is absent or the view has another type, so the
 * layout must contain all six ids.
 */
package com.dallaro.createyouth.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.ObservableScrollView;
import com.dallaro.createyouth.common.widget.ProgressWbview;

public class LoadHtmlActivity_ViewBinding implements Unbinder {
  private LoadHtmlActivity target;

  @UiThread
  public LoadHtmlActivity_ViewBinding(LoadHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadHtmlActivity_ViewBinding(LoadHtmlActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.commonBrowserWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'commonBrowserWebview'", ProgressWbview.class);
    target.ObscrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'ObscrollView'", ObservableScrollView.class);
    target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadHtmlActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null. Afterwards the activity's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.share = null;
    target.commonBrowserWebview = null;
    target.ObscrollView = null;
    target.layoutScroll = null;
  }
}
