/*
 * Binds each @BindView field of MatchProjectActivity to the view with the matching id and clears
 * the fields again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when a view is missing or has a different type, so a layout
 * without one of these seven ids fails at binding time.
 */
package com.dallaro.createyouth.match.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class MatchProjectActivity_ViewBinding implements Unbinder {
  private MatchProjectActivity target;

  @UiThread
  public MatchProjectActivity_ViewBinding(MatchProjectActivity target) {
    // The decor view is the root of the whole window, so all ids in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchProjectActivity_ViewBinding(MatchProjectActivity target, View source) {
    this.target = target;

    target.hotChoice = Utils.findRequiredViewAsType(source, R.id.hot_choice, "field 'hotChoice'", TextView.class);
    target.hotSheng = Utils.findRequiredViewAsType(source, R.id.hot_sheng, "field 'hotSheng'", TextView.class);
    target.hotShi = Utils.findRequiredViewAsType(source, R.id.hot_shi, "field 'hotShi'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, R.id.project_number, "field 'projectNumber'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  /**
   * Clears target first, so a second unbind call hits the guard and throws instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding; any later access
    // to them gets null.
    target.hotChoice = null;
    target.hotSheng = null;
    target.hotShi = null;
    target.layout = null;
    target.recyclerView = null;
    target.projectNumber = null;
    target.content = null;
  }
}
