/*
 * Connects RecommendFragment's view fields to the views of its inflated layout and later releases
 * them. The constructor looks up each view by id in the given root and stores it in the matching
 * field. unbind clears the same ten fields, so the fragment no longer holds the old view tree.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.AutoListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the call fail with the
    // field name in its message, so the layout must contain all ten views.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layout'", SmartRefreshLayout.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
    target.listProject = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'listProject'", AutoListView.class);
    target.listNews = Utils.findRequiredViewAsType(source, R.id.list_news, "field 'listNews'", AutoListView.class);
    target.btnNewsMore = Utils.findRequiredViewAsType(source, R.id.btn_news_more, "field 'btnNewsMore'", TextView.class);
    target.btnProjectMore = Utils.findRequiredViewAsType(source, R.id.btn_project_more, "field 'btnProjectMore'", TextView.class);
    target.listMentor = Utils.findRequiredViewAsType(source, R.id.list_mentor, "field 'listMentor'", AutoListView.class);
    target.btnMentorMore = Utils.findRequiredViewAsType(source, R.id.btn_mentor_more, "field 'btnMentorMore'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.bannerNormal = null;
    target.oneImg = null;
    target.listProject = null;
    target.listNews = null;
    target.btnNewsMore = null;
    target.btnProjectMore = null;
    target.listMentor = null;
    target.btnMentorMore = null;
    target.scrollView = null;
  }
}
