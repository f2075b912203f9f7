/*
 * Fills a list row for each CtdItem, reusing rows through the ViewHolder kept in the view tag. It
 * writes the name, creation time, scale, headcount, style with site, request and ability texts.
 * Glide then loads the item's image into the image view, using options from GlideUtils.
 * ButterKnife attaches the holder fields from the @BindView ids.
 */
package com.dallaro.createyouth.resource.adapter;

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
import com.dallaro.createyouth.resource.entity.CtdItem;

public class CtdItemAdapter extends BaseListAdapter<CtdItem> {
    public CtdItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Without a recycled row, a new one is inflated and its holder is stored in the tag;
        // otherwise the holder in the tag is reused. Because rows are reused, every field below
        // must be set on each call to overwrite the previous item's values.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_ctd_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CtdItem item = getItem(position);
        viewHolder.ctdName.setText(item.getCtdName());
        viewHolder.ctdCreateTime.setText(item.getCtdCreateTime());
        viewHolder.ctdMoneyStatus.setText(item.getCtdScale());
        viewHolder.ctdPersons.setText(item.getCtdPersons());
        // Style and site share one view, separated by three spaces.
        viewHolder.ctdStyleWhere.setText(item.getCtdStyle() + "   " + item.getCtdSite());
        // A null request or ability text shows 暂无, so a recycled row does not keep its old text.
        if (item.getCtdSendRequest() != null) {
            viewHolder.requestContent.setText(item.getCtdSendRequest());
        } else {
            viewHolder.requestContent.setText("暂无");
        }
        if (item.getCtdHaveAble() != null) {
            viewHolder.ableContent.setText(item.getCtdHaveAble());
        } else {
            viewHolder.ableContent.setText("暂无");
        }
        //Glide img
        Glide.with(getContext())
                .load(Config.BASE_STATIC_URL + item.getImgUrl())
                .apply(GlideUtils.getCornersImg(100, 100))
                .placeholder(R.mipmap.icon_ctd)
                .error(R.mipmap.icon_ctd)
                .into(viewHolder.ctdImg);
        // The image request above is tied to the ImageView, so reusing the row replaces any
        // earlier request for that view. icon_ctd is shown until the image loads, or if the load
        // fails.
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.ctd_img)
        ImageView ctdImg;
        @BindView(R.id.ctd_name)
        TextView ctdName;
        @BindView(R.id.ctd_persons)
        TextView ctdPersons;
        @BindView(R.id.ctd_create_time)
        TextView ctdCreateTime;
        @BindView(R.id.ctd_money_status)
        TextView ctdMoneyStatus;
        @BindView(R.id.ctd_style_where)
        TextView ctdStyleWhere;
        @BindView(R.id.request_content)
        TextView requestContent;
        @BindView(R.id.able_content)
        TextView ableContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
