/*
 * Binds MsgItem entries to rows of a recycler list built on BaseRecyclerListAdapter. Each new row
 * gets a MyViewHolder that inflates view_msg_item and finds its content and date views once.
 * setData then copies the item's content and date into them unchanged on every bind.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.home.entity.MsgItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class PrivateListAdapter extends BaseRecyclerListAdapter<MsgItem> {

    public PrivateListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MsgItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Adds nothing to the superclass, so payloads get no special handling here.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<MsgItem> {
        private TextView content;
        private TextView date;
        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_msg_item);
            content = $(R.id.msg_content);
            date = $(R.id.msg_date);
        }

        @Override
        public void setData(MsgItem data) {
            super.setData(data);
            content.setText(data.getContent());
            date.setText(data.getDate());
        }
    }
}
