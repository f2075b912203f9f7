/*
 * Builds rows for a list of MoneyItem entries, reusing row views: a new row inflates
 * view_money_list_item and keeps its ButterKnife-bound ViewHolder in the tag, a recycled row takes
 * it back. Each call rewrites title, info and description and starts an image load into imgMoney.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListAdapter;
import com.dallaro.createyouth.home.entity.MoneyItem;

import org.raphets.roundimageview.RoundImageView;

public class MoneyItemAdapter extends BaseListAdapter<MoneyItem> {
    public MoneyItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertview == null) {
            // The null parent means the root's layout_ attributes are not used.
            convertview = this.getInflater().inflate(R.layout.view_money_list_item, null);
            holder = new ViewHolder(convertview);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        MoneyItem item = this.getItem(position);
        holder.titleMoney.setText(item.getTitle());
        // The info line gets a fixed label for the investment field in front of the item's info
        // text.
        holder.infoMoney.setText("投资领域：" + item.getInfo());
        holder.descMoney.setText(item.getDesc());

        // No corner options are applied here; the default icon shows while loading and on failure.
        Glide.with(getContext())
                .load(Config.BASE_STATIC_URL + item.getImgUrl())
                .placeholder(R.mipmap.icon_ctd_default)
                .error(R.mipmap.icon_ctd_default)
                .into(holder.imgMoney);
        return convertview;
    }

    public class ViewHolder {
        @BindView(R.id.img_money)
        RoundImageView imgMoney;
        @BindView(R.id.title_money)
        TextView titleMoney;
        @BindView(R.id.info_money)
        TextView infoMoney;
        @BindView(R.id.desc_money)
        TextView descMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
