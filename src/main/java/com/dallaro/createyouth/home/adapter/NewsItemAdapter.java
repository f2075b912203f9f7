/*
 * Shows NewsItem entries as rows of a BaseListAdapter-backed list. getZkView inflates a row only
 * when no recycled view is passed in, keeps a ButterKnife-bound ViewHolder in that view's tag, and
 * on every call refills the title, flag and date texts and starts a Glide image load. A reused row
 * is read back through its tag, so it must have been inflated by this method.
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
import com.dallaro.createyouth.home.entity.NewsItem;

public class NewsItemAdapter extends BaseListAdapter<NewsItem> {

    public NewsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no view to recycle, the layout is inflated and bound once. Later calls reuse the
        // views stored in the tag instead of looking them up again.
        if(convertView == null){
            convertView = getInflater().inflate(R.layout.view_news_list_item2,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewsItem item = getItem(position);
        viewHolder.newsTitle.setText(item.getTitle());
        viewHolder.newsFlag.setText(item.getFlag());
        viewHolder.newsDate.setText(item.getDate());
        // The URL is Config.BASE_STATIC_URL followed by the item's image path, shaped by
        // GlideUtils.getCornersImg at 100, 100. The default icon shows while loading and again if
        // the load fails.
        Glide.with(getContext()).load(Config.BASE_STATIC_URL + item.getImgUrl())
                .apply(GlideUtils.getCornersImg(100, 100))
                .placeholder(R.mipmap.icon_ctd_default)
                .error(R.mipmap.icon_ctd_default)
                .into(viewHolder.newsImg);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_img)
        ImageView newsImg;
        @BindView(R.id.news_flag)
        TextView newsFlag;
        @BindView(R.id.news_date)
        TextView newsDate;

        /**
         * The four annotated fields stay null until this bind call fills them through the
         * generated NewsItemAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
