/*
 * Adapts ProjectItem objects into rows of R.layout.view_hot_project_list_item. The holder looks up
 * its views once, in the constructor. Each time the holder is bound, setData fills the texts from
 * the item and starts a Glide image load for that row.
 */
package com.dallaro.createyouth.match.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.match.entity.ProjectItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * 热门项目列表
 */
public class HotProjectListAdapter extends BaseRecyclerListAdapter<ProjectItem> {
    public HotProjectListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<ProjectItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<ProjectItem> {
        RoundImageView hotImg;
        TextView hotTitle;
        TextView hotHonor;
        TextView hotInfo;
        TextView hotProject;
        LinearLayout layoutStar;


        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_hot_project_list_item);

            hotImg = $(R.id.hot_img);
            hotTitle = $(R.id.hot_title);
            hotHonor = $(R.id.hot_honor);
            hotInfo = $(R.id.hot_info);
            hotProject = $(R.id.hot_project);
            layoutStar = $(R.id.layout_star);

        }

        @Override
        public void setData(ProjectItem item) {
            super.setData(item);

            // The item's project name goes to hotTitle, and its title goes to hotProject.
            hotTitle.setText(item.getProjectName());
            hotProject.setText(item.getTitle());
            hotInfo.setText(item.getInfo());

            // The image path is relative and is prefixed with Config.BASE_STATIC_URL, so an img of
            // "p/1.jpg" loads BASE_STATIC_URL + "p/1.jpg". A null img becomes the text "null" in
            // the address. The default icon shows while loading and replaces the image if the load
            // fails.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + item.getImg())
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(hotImg);

        }
    }
}
