/*
 * Builds rows for a list of InvestItem entries, reusing old row views: a new row inflates
 * view_ct_list_item and keeps its ButterKnife-bound ViewHolder in the view's tag, while a recycled
 * row takes the holder back from that tag. Every call then rewrites all five text fields and
 * starts an image load into ctImg, so nothing from the row's previous item stays visible.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.home.entity.InvestItem;

public class CtItemAdapter extends BaseListAdapter<InvestItem> {
    public CtItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertview == null) {
            convertview = this.getInflater().inflate(R.layout.view_ct_list_item, null);
            holder = new ViewHolder(convertview);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        InvestItem item = this.getItem(position);
        holder.ctTitle.setText(item.getTitle());
        holder.ctContent.setText(item.getContent());
        // The mark is wrapped in parentheses, so a mark of 4.5 shows as (4.5); the tag line adds a
        // fixed industry label in front.
        holder.ctMark.setText("(" + item.getMark() + ")");
        holder.ctTag.setText("行业：" + item.getTags());
        holder.ctMoney.setText(item.getMoney());

        // The image path is appended to Config.BASE_STATIC_URL; the default icon stands in during
        // loading and on failure.
        Glide.with(getContext())
                .load(Config.BASE_STATIC_URL + item.getImgUrl())
                .apply(GlideUtils.getCornersImg(100, 100))
                .placeholder(R.mipmap.icon_ctd_default)
                .error(R.mipmap.icon_ctd_default)
                .into(holder.ctImg);
        return convertview;
    }

    public class ViewHolder {
        @BindView(R.id.ct_img)
        ImageView ctImg;
        @BindView(R.id.ct_title)
        TextView ctTitle;
        @BindView(R.id.ct_tag)
        TextView ctTag;
        @BindView(R.id.ct_money)
        TextView ctMoney;
        @BindView(R.id.ct_mark)
        TextView ctMark;
        @BindView(R.id.ct_content)
        TextView ctContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
