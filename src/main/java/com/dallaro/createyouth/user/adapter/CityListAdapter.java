/*
 * Lists cities as plain text rows. It uses the same view_area_item layout as the province list, so
 * the two lists look alike and each row shows only the CityModel's name.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.user.entity.CityModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class CityListAdapter extends BaseRecyclerListAdapter<CityModel> {
    public CityListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CityModel> getCreateViewHolder(ViewGroup parent) {
        // Each new row gets a MyViewHolder built on view_area_item.
        return new MyViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base adapter's binding.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<CityModel> {
        TextView name = $(R.id.name);

        public MyViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_area_item);
        }

        @Override
        public void setData(CityModel data) {
            super.setData(data);
            // Set on every bind, so a recycled row shows the current city rather than the one it
            // showed before.
            name.setText(data.getName());
        }
    }
}
