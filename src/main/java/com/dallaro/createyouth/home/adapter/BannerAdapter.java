/*
 * Builds one page of the banner carousel. createView makes a full-size, center-cropped ImageView
 * and keeps it in a field, and onBind loads the item's picture into that same view with Glide, so
 * onBind relies on createView having run first.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.home.entity.BannerItem;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 轮播图的一页：一张图片
 */
public class BannerAdapter implements MZViewHolder<BannerItem> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, BannerItem data) {
        // The URL is Config.BASE_STATIC_URL followed by the item's relative imgUrl; the default
        // icon covers both loading and failure.
        Glide.with(context)
                .load(Config.BASE_STATIC_URL + data.getImgUrl())
                .placeholder(R.mipmap.icon_ctd_default)
                .error(R.mipmap.icon_ctd_default)
                .into(imageView);
    }
}
