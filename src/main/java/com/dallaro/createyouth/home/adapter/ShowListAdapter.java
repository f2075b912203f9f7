/*
 * Shows InvestItem entries in a recycler list built on BaseRecyclerListAdapter. Each new row gets
 * a MyViewHolder that inflates view_ct_list_item3 and finds its six views once. setData then fills
 * the title, tag, mark, content and money texts and loads an avatar-style image on every bind.
 * Only tags and mark get extra text around them; the other values are shown as given.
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
import com.dallaro.createyouth.home.entity.InvestItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class ShowListAdapter extends BaseRecyclerListAdapter<InvestItem> {

    public ShowListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<InvestItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<InvestItem> {
        ImageView ctImg;
        TextView ctTitle;
        TextView ctTag;
        TextView ctMoney;
        TextView ctMark;
        TextView ctContent;

        /**
         * The six views are found here once and reused by every later setData on this holder.
         */
        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_ct_list_item3);
            ctImg = $(R.id.ct_img);
            ctTitle = $(R.id.ct_title);
            ctTag = $(R.id.ct_tag);
            ctMoney = $(R.id.ct_money);
            ctMark = $(R.id.ct_mark);
            ctContent = $(R.id.ct_content);
        }

        @Override
        public void setData(InvestItem data) {
            super.setData(data);
            ctTitle.setText(data.getTitle());
            // The tags follow a fixed label and colon. A null tags value would print as the word
            // null after it.
            ctTag.setText("行业:"+data.getTags());
            // The mark is wrapped in parentheses, so a mark "X" shows "(X)".
            ctMark.setText("(" + data.getMark() + ")");
            ctContent.setText(data.getContent());
            ctMoney.setText(data.getMoney());
            // Unlike the other lists, this one falls back to icon_avatar, both while loading and
            // on failure. The image is shaped at 150, 150.
            Glide.with(getContext()).load(Config.BASE_STATIC_URL + data.getImgUrl())
                    .apply(GlideUtils.getCornersImg(150, 150))
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar)
                    .into(ctImg);
        }
    }
}
