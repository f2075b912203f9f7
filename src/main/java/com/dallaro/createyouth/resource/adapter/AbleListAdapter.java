/*
 * Supplies RecyclerView rows for AbleItem entries through the EasyRecyclerView base holder.
 * getCreateViewHolder builds a MyViewHolder that inflates view_list_able_item2 and finds its
 * TextViews once. setData then writes company, price, title and style each time a row is bound.
 */
package com.dallaro.createyouth.resource.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.resource.entity.AbleItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class AbleListAdapter extends BaseRecyclerListAdapter<AbleItem> {
    public AbleListAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder<AbleItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    private class MyViewHolder extends BaseViewHolder<AbleItem> {
        TextView able;
        TextView company;
        TextView price;
        TextView style;
        TextView send;

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_list_able_item2);
            able = $(R.id.able);
            company = $(R.id.company);
            price = $(R.id.price);
            style = $(R.id.style);
        }

        @Override
        public void setData(AbleItem data) {
            super.setData( data);
            company.setText(data.getTrentalName());
            // The price arrives as text. If it already equals the negotiable-price label it is
            // shown as is; any other value gets a ¥ prefix, so "800" shows as ¥800.
            if (!data.getJiage().equals("价格面议")) {
                price.setText("¥" + data.getJiage());
            } else {
                price.setText("价格面议");
            }
            able.setText(data.getAbleTitle());
            style.setText(data.getStyle());
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


}
