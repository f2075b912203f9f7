/*
 * Supplies RecyclerView rows for YuanItem entries using layout view_garden_list_item. Each
 * MyViewHolder finds its image, text and five star views once. setData writes the garden name,
 * city, remaining workstation count and star rating, then loads the item's image with Glide.
 */
package com.dallaro.createyouth.resource.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.match.utils.StarUtil;
import com.dallaro.createyouth.resource.entity.YuanItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class GardenListAdapter extends BaseRecyclerListAdapter<YuanItem> {
    public GardenListAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder<YuanItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    private class MyViewHolder extends BaseViewHolder<YuanItem> {

        ImageView img;
        TextView city;
        TextView gardenName;
        ImageView star1;
        ImageView star2;
        ImageView star3;
        ImageView star4;
        ImageView star5;
        TextView site;
        TextView surplus;
        LinearLayout layoutStar;

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_garden_list_item);
            img = $(R.id.img);
            city = $(R.id.city);
            gardenName = $(R.id.garden_name);
            // The five star views are kept in order so that setData can pass them together to
            // StarUtil.
            star1=$(R.id.star_1);
            star2=$(R.id.star_2);
            star3=$(R.id.star_3);
            star4=$(R.id.star_4);
            star5=$(R.id.star_5);
            site = $(R.id.site);
            surplus = $(R.id.surplus);


        }

        @Override
        public void setData(YuanItem data) {
                super.setData(data);
                gardenName.setText(data.getGardenName());
                // The rank arrives as a string and is parsed to an int before StarUtil sets the
                // five stars. Text that is not a whole number makes parseInt throw
                // NumberFormatException.
                StarUtil.setStarNum(Integer.parseInt(data.getRank()),star1,star2,star3,star4,star5);
                // The city value is shown in the site view.
                site.setText(data.getCity());
                // The count is wrapped in fixed text, so a surplus of 3 reads 剩余工位3个.
                surplus.setText("剩余工位"+data.getSurplus() +"个");
                // The image request uses 200 by 300 options from GlideUtils and shows
                // icon_ctd_default while loading or if the load fails.
                Glide.with(getContext())
                        .load(Config.BASE_STATIC_URL + data.getImgUrl())
                        .apply(GlideUtils.getCornersImg(200, 300))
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
