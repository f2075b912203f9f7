/*
 * Shows MoneyItem rows in a recycler list using view_money_list_item2: each MyViewHolder looks up
 * its four views once, and setData fills title, labelled investment field and description, then
 * loads the image with 150 by 150 corner options.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.home.entity.MoneyItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class MoneyListAdapter extends BaseRecyclerListAdapter<MoneyItem> {
    public MoneyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MoneyItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base class, so payloads get no partial-update handling.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<MoneyItem> {
        ImageView imgMoney;
        TextView titleMoney;
        TextView infoMoney;
        TextView descMoney;

        public MyViewHolder(ViewGroup itemview) {
            // The layout is inflated here, once per holder, and the views found below are reused
            // across binds.
            super(itemview, R.layout.view_money_list_item2);

            imgMoney = $(R.id.img_money);
            titleMoney = $(R.id.title_money);
            infoMoney = $(R.id.info_money);
            descMoney = $(R.id.desc_money);
        }

        @Override
        public void setData(MoneyItem item) {
            super.setData(item);
            titleMoney.setText(item.getTitle());
            // A fixed investment-field label precedes the info text, as in MoneyItemAdapter.
            infoMoney.setText("投资领域：" + item.getInfo());
            descMoney.setText(item.getDesc());

            // The image path is appended to Config.BASE_STATIC_URL; the default icon stands in
            // while loading and on failure.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + item.getImgUrl())
                    .apply(GlideUtils.getCornersImg(150, 150))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(imgMoney);

        }
    }


}
