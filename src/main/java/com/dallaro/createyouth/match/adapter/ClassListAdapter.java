/*
 * Adapts a list of name strings into rows of R.layout.view_class_item. The holder's setData sets
 * each row's text color by comparing the row's data position with the static
 * MatchProjectActivity.mPosition: orange when they are equal, gray otherwise.
 */
package com.dallaro.createyouth.match.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.match.ui.MatchProjectActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

/**
 * 分类列表
 */
public class ClassListAdapter extends BaseRecyclerListAdapter<String> {
    public ClassListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<String> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<String> {
        private TextView text;

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_class_item);
            text = $(R.id.text);
        }

        @Override
        public void setData(String name) {
            super.setData(name);

            if (getDataPosition() == 0) {
                text.setTextColor(getContext().getResources().getColor(R.color.orange_ff));
            } else {
                text.setTextColor(getContext().getResources().getColor(R.color.gray_3e));
            }

            // This comparison runs last, so it decides the final color. Because mPosition is a
            // static field outside the adapter, rows recolor only when they are rebound after it
            // changes. For example, setting it to 2 and rebinding turns row 2 orange and row 0
            // gray.
            if (getDataPosition() == MatchProjectActivity.mPosition) {
                text.setTextColor(getContext().getResources().getColor(R.color.orange_ff));
            } else {
                text.setTextColor(getContext().getResources().getColor(R.color.gray_3e));
            }

            text.setText(name);
        }
    }
}
