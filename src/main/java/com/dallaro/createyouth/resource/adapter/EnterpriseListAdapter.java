/*
 * Supplies RecyclerView rows for CtdItem entries through the EasyRecyclerView base holder, using
 * layout view_ctd_list_item2. getCreateViewHolder builds a MyViewHolder that looks up its image
 * and text views once. setData then writes the name, style with site, and request and ability
 * texts, and starts a Glide load of the item's image from the static base URL.
 */
package com.dallaro.createyouth.resource.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.resource.entity.CtdItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class EnterpriseListAdapter extends BaseRecyclerListAdapter<CtdItem> {

    public EnterpriseListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CtdItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    private class MyViewHolder extends BaseViewHolder<CtdItem> {
        ImageView ctdImg;
        TextView ctdPersons;
        TextView ctdName;
        TextView ctdCreateTime;
        TextView ctdMoneyStatus;
        TextView ctdStyleWhere;
        TextView requestContent;
        TextView ableContent;

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_ctd_list_item2);
            // Each $ call finds a view by id inside the row that the super constructor inflated.
            // These lookups happen once per holder, not on every bind.
            ctdImg = $(R.id.ctd_img);
            ctdPersons = $(R.id.ctd_persons);
            ctdName = $(R.id.ctd_name);
            ctdCreateTime = $(R.id.ctd_create_time);
            ctdMoneyStatus = $(R.id.ctd_money_status);
            ctdStyleWhere = $(R.id.ctd_style_where);
            requestContent = $(R.id.request_content);
            ableContent = $(R.id.able_content);

        }


        @Override
        public void setData(CtdItem data) {
            super.setData(data);
            ctdName.setText(data.getCtdName());
            // An empty or null style or site becomes an empty string, so a missing part never
            // shows as text. For example, with only a site the view reads three spaces followed by
            // the site.
            String style = (TextUtils.isEmpty(data.getCtdStyle()))?"":data.getCtdStyle();
            String ctdSite = (TextUtils.isEmpty(data.getCtdSite()))?"":data.getCtdSite();
            ctdStyleWhere.setText(style + "   " + ctdSite);
            requestContent.setText(data.getCtdSendRequest());
            ableContent.setText(data.getCtdHaveAble());
            // A null request or ability text falls back to 暂无, so a recycled holder never keeps
            // the previous row's text.
            if (data.getCtdSendRequest() != null) {
                requestContent.setText(data.getCtdSendRequest());
            } else {
                requestContent.setText("暂无");
            }
            if (data.getCtdHaveAble() != null) {
                ableContent.setText(data.getCtdHaveAble());
            } else {
                ableContent.setText("暂无");
            }
            //Glide img
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + data.getImgUrl())
                    .apply(GlideUtils.getCornersImg(100, 100))
                    .placeholder(R.mipmap.icon_ctd)
                    .error(R.mipmap.icon_ctd)
                    .into(ctdImg);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
