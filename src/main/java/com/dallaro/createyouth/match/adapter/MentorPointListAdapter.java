/*
 * Adapts PointItem objects into rows of R.layout.view_mentor_point_item. setData loads the item
 * image with Glide and fills the title, project name and date. It also attaches a click listener
 * to the row's point button on every bind.
 */
package com.dallaro.createyouth.match.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.match.entity.PointItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class MentorPointListAdapter extends BaseRecyclerListAdapter<PointItem> {
    public MentorPointListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<PointItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    class MyViewHolder extends BaseViewHolder<PointItem> {
        RoundImageView pointImg;
        TextView pointTitle;
        TextView pointProjectName;
        TextView pointMatchDate;
        TextView btnPoint;


        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_mentor_point_item);

            pointImg = $(R.id.point_img);
            pointTitle= $(R.id.point_title);
            pointProjectName= $(R.id.point_project_name);
            pointMatchDate= $(R.id.point_match_date);
            btnPoint= $(R.id.btn_point);

        }

        @Override
        public void setData(PointItem item) {
            super.setData(item);

            // The image address is Config.BASE_STATIC_URL plus the item's relative path. The
            // default icon is shown during loading and on failure.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + item.getImgUrl())
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(pointImg);

            pointTitle.setText(item.getTitle());
            pointProjectName.setText(item.getProjectName());
            pointMatchDate.setText(item.getProjectDate());



            // A view holds a single click listener, so each bind replaces the previous one.
            // getDataPosition is read when the click happens, not at bind time, so the value
            // matches the row's current place. A position of 3 becomes the text "3", which is
            // passed to ToastUtils.showToast.
            btnPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(getContext(),getDataPosition()+"");

                }
            });
        }
    }
}
