/*
 * Lists provinces as plain text rows, binding each ProvinceModel into a view_area_item row that
 * shows only its name.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.user.entity.ProvinceModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class AreaListAdapter extends BaseRecyclerListAdapter<ProvinceModel> {
    public AreaListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<ProvinceModel> getCreateViewHolder(ViewGroup parent) {
        // Each new row gets a MyViewHolder, which inflates view_area_item.
        return new MyViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base adapter's binding.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<ProvinceModel> {
        TextView name = $(R.id.name);

        public MyViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_area_item);
        }

        @Override
        public void setData(ProvinceModel data) {
            super.setData(data);
            // The text is set on every bind, so a recycled row never keeps the previous province's
            // name.
            name.setText(data.getName());
        }
    }
}
