/*
 * Supplies RecyclerView rows for RequestItem entries using layout view_list_request_item2.
 * getCreateViewHolder builds a MyViewHolder that finds its four TextViews once. setData then
 * writes the title, tenant name and a combined date line each time a row is bound.
 */
package com.dallaro.createyouth.resource.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.resource.entity.RequestItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class RequestListAdapter extends BaseRecyclerListAdapter<RequestItem> {
    public RequestListAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder<RequestItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    private class MyViewHolder extends BaseViewHolder<RequestItem> {
        TextView project;
        TextView company;
        TextView time;
        TextView send;

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_list_request_item2);
            project = $(R.id.project);
            company = $(R.id.company);
            time = $(R.id.time);
            send = $(R.id.send);
        }

        @Override
        public void setData(RequestItem data) {
            super.setData(data);
            project.setText(data.getTitle());
            company.setText(data.getTenantName());
            // The create and end times are joined after the labels 发布时间 and 截止时间, with two spaces
            // between the two parts.
            time.setText("发布时间：" +  data.getCreateTime() + "  截止时间：" +  data.getEndTime());

        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

}
