/*
 * Lists top-level industries as a menu in which one row is marked as selected. The selected index
 * lives in the static IndustryActivity.mPosition. On each bind the row's data position is compared
 * with that index: a match shows the marker view on a white background, and any other row hides
 * the marker on gray. Changing the selection therefore needs mPosition updated and the rows
 * rebound.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.user.entity.SuperIndustryModel;
import com.dallaro.createyouth.user.ui.IndustryActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class IndustryListAdapter extends BaseRecyclerListAdapter<SuperIndustryModel> {
    public IndustryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<SuperIndustryModel> getCreateViewHolder(ViewGroup parent) {
        // Each new row gets a MyViewHolder, which inflates view_industry_item.
        return new MyViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base adapter's binding.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<SuperIndustryModel> {
        TextView name = $(R.id.industry);
        RelativeLayout layout = $(R.id.layout);
        View view = $(R.id.view);


        public MyViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_industry_item);
        }

        @Override
        public void setData(SuperIndustryModel data) {
            super.setData(data);
            name.setText(data.getName());
            // The check uses the holder's data position. For example, with mPosition 2, only the
            // third data row is marked.
            if(getDataPosition()==IndustryActivity.mPosition){
                view.setVisibility(View.VISIBLE);
                // Both branches set visibility and color, because a recycled row would otherwise
                // keep the look of the row it showed before.
                layout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }else{
                view.setVisibility(View.GONE);
                layout.setBackgroundColor(getContext().getResources().getColor(R.color.gray_ee));
            }
        }


    }
}
