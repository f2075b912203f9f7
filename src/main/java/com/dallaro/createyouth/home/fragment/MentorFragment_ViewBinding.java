/*
 * Connects MentorFragment's three annotated view fields to the search label, the content container
 * and the coordinator layout in its inflated view. unbind nulls them, and throws if the bindings
 * were already cleared.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class MentorFragment_ViewBinding implements Unbinder {
  private MentorFragment target;

  @UiThread
  public MentorFragment_ViewBinding(MentorFragment target, View source) {
    this.target = target;

    target.mentorSearch = Utils.findRequiredViewAsType(source, R.id.mentor_search, "field 'mentorSearch'", TextView.class);
    target.contentMentor = Utils.findRequiredViewAsType(source, R.id.content_mentor, "field 'contentMentor'", FrameLayout.class);
    // The coordinator bound here is the view that getScrollableView returns, so it must be bound
    // before that method is called.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_mentor, "field 'layout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentorSearch = null;
    target.contentMentor = null;
    target.layout = null;
  }
}
