/*
 * Shows NewsItem entries in a recycler list built on BaseRecyclerListAdapter and the
 * easyrecyclerview BaseViewHolder. getCreateViewHolder makes a MyViewHolder for each new row, and
 * that holder inflates view_news_list_item and finds its four views once. setData then fills the
 * title, flag, date and image on every bind. onBindViewHolder adds nothing and passes straight to
 * the superclass.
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
import com.dallaro.createyouth.common.utils.FontsUtils;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.home.entity.NewsItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class NewsListAdapter extends BaseRecyclerListAdapter<NewsItem> {

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<NewsItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<NewsItem> {
        private ImageView img;
        private TextView flag;
        private TextView title;
        private TextView date;
        /**
         * The views are looked up once here with $ and kept for every later setData on this
         * holder.
         */
        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_news_list_item);
            img = $(R.id.news_img);
            flag = $(R.id.news_flag);
            title = $(R.id.news_title);
            date = $(R.id.news_date);
        }

        @Override
        public void setData(NewsItem data) {
            super.setData(data);
            title.setText(data.getTitle());
            // The font change applies only to the title and is run again on each bind. Flag and
            // date keep the layout's font.
            FontsUtils.changeFonts(getContext(),title);
            flag.setText(data.getFlag());
            date.setText(data.getDate());
            // The image path is appended to Config.BASE_STATIC_URL and shaped by
            // GlideUtils.getCornersImg at 100, 100. The default icon serves as both placeholder
            // and error image.
            Glide.with(getContext()).load(Config.BASE_STATIC_URL + data.getImgUrl())
                    .apply(GlideUtils.getCornersImg(100, 100))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(img);
        }
    }
}
