/*
 * Shows NewsItem rows in a recycler list: getCreateViewHolder builds one MyViewHolder per row from
 * view_annouce_list_item, looking up its three text views once, and setData then receives each
 * row's item and copies title, flag and date into them.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.FontsUtils;
import com.dallaro.createyouth.home.entity.NewsItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class AnnounceListAdapter extends BaseRecyclerListAdapter<NewsItem> {
    public AnnounceListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<NewsItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base class, so payloads get no partial-update handling here and
        // every bind goes through setData.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<NewsItem> {
        private TextView flag;
        private TextView title;
        private TextView date;

        public MyViewHolder(ViewGroup itemview) {
            super(itemview, R.layout.view_annouce_list_item);

            flag = $(R.id.news_flag);
            title = $(R.id.news_title);
            date = $(R.id.news_date);
        }

        @Override
        public void setData(NewsItem item) {
            super.setData(item);
            title.setText(item.getTitle());
            flag.setText(item.getFlag());
            date.setText(item.getDate());
            // Only the title gets the changed font; flag and date keep the layout's.
            FontsUtils.changeFonts(getContext(),title);

        }
    }


}
