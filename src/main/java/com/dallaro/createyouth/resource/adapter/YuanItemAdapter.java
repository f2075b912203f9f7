/*
 * Supplies RecyclerView tiles for YuanItem entries using layout view_yuan_item_list. Each
 * MyViewHolder finds its image, title and background views once. setData then dims the background,
 * writes the garden name and loads the item's image with Glide.
 */
package com.dallaro.createyouth.resource.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.resource.entity.YuanItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class YuanItemAdapter extends BaseRecyclerListAdapter<YuanItem> {
    public YuanItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<YuanItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    private class MyViewHolder extends BaseViewHolder<YuanItem> {
        private ImageView img;
        private TextView title;
        private View bgView;

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_yuan_item_list);
            img = $(R.id.img);
            // The title field is read from the view whose id is city.
            title = $(R.id.city);
            bgView = $(R.id.bg_view);
        }

        @Override
        public void setData(YuanItem data) {
            super.setData(data);
            // Drawable alpha runs from 0 to 255, so 178 leaves the background about 70 percent
            // opaque. It is reapplied on every bind.
            bgView.getBackground().setAlpha(178);
            title.setText(data.getGardenName());
            // The image loads from the static base URL plus the item's path, with 200 by 200
            // options. icon_ctd_default is shown while loading or if the load fails.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + data.getImgUrl())
                    .apply(GlideUtils.getCornersImg(200, 200))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(img);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


}
