/*
 * Shows SubIndustryModel names in a recycler list, using the same view_sub_item row layout and
 * industry id as SubItemAdapter.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.user.entity.SubIndustryModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

/**
 * 子产业列表
 */
public class SubListAdapter extends BaseRecyclerListAdapter<SubIndustryModel> {

    public SubListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<SubIndustryModel> getCreateViewHolder(ViewGroup viewGroup) {
        return new MyViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The lookup in the field initialiser runs after super has inflated view_sub_item, so the
     * industry TextView is found once per holder.
     */
    private class MyViewHolder extends BaseViewHolder<SubIndustryModel> {
        TextView name = $(R.id.industry);
        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_sub_item);
        }

        @Override
        public void setData(SubIndustryModel data) {
            super.setData(data);
            // The name is written on every bind, which overwrites what a reused holder showed
            // before.
            name.setText(data.getName());
        }
    }
}
