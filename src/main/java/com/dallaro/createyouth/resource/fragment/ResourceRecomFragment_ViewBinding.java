/*
 * Fills the view fields of a ResourceRecomFragment from a layout and clears them again. The
 * constructor looks up one id per field in the given source view and casts the result to the
 * field's type. unbind drops the stored target first and then sets every field to null. Create one
 * binding each time the fragment's view is built, and call unbind once when that view goes away.
 */
package com.dallaro.createyouth.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.AutoListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class ResourceRecomFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, so a null value also marks the
   * binding as already cleared.
   */
  private ResourceRecomFragment target;

  @UiThread
  public ResourceRecomFragment_ViewBinding(ResourceRecomFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the exception that ButterKnife throws when the view is missing or
    // has another type.
    target.myCtd = Utils.findRequiredViewAsType(source, R.id.my_ctd, "field 'myCtd'", TextView.class);
    target.htywImg = Utils.findRequiredViewAsType(source, R.id.htyw_img, "field 'htywImg'", ImageView.class);
    target.myCtdName = Utils.findRequiredViewAsType(source, R.id.my_ctd_name, "field 'myCtdName'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.layoutMyCtd = Utils.findRequiredViewAsType(source, R.id.layout_my_ctd, "field 'layoutMyCtd'", RelativeLayout.class);
    target.ctdMore = Utils.findRequiredViewAsType(source, R.id.ctd_more, "field 'ctdMore'", TextView.class);
    target.listCtd = Utils.findRequiredViewAsType(source, R.id.list_ctd, "field 'listCtd'", AutoListView.class);
    target.yuanMore = Utils.findRequiredViewAsType(source, R.id.yuan_more, "field 'yuanMore'", TextView.class);
    target.listYuan = Utils.findRequiredViewAsType(source, R.id.list_yuan, "field 'listYuan'", RecyclerView.class);
    target.newAbleMore = Utils.findRequiredViewAsType(source, R.id.new_able_more, "field 'newAbleMore'", TextView.class);
    target.listAble = Utils.findRequiredViewAsType(source, R.id.list_able, "field 'listAble'", AutoListView.class);
    target.newRequestMore = Utils.findRequiredViewAsType(source, R.id.new_request_more, "field 'newRequestMore'", TextView.class);
    target.listRequest = Utils.findRequiredViewAsType(source, R.id.list_request, "field 'listRequest'", AutoListView.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", ScrollView.class);
    // The field named layout is bound to the id layout_resource, not to an id of the same name.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_resource, "field 'layout'", SmartRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerView'", MZBannerView.class);
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceRecomFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the fragment from holding on to views of a layout it no longer
    // shows.
    target.myCtd = null;
    target.htywImg = null;
    target.myCtdName = null;
    target.rightIcon = null;
    target.layoutMyCtd = null;
    target.ctdMore = null;
    target.listCtd = null;
    target.yuanMore = null;
    target.listYuan = null;
    target.newAbleMore = null;
    target.listAble = null;
    target.newRequestMore = null;
    target.listRequest = null;
    target.myScroll = null;
    target.layout = null;
    target.bannerView = null;
    target.oneImg = null;
  }
}
