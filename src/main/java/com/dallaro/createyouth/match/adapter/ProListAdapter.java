/*
 * Shows a list of ProItem rows, each a single text line holding the project name, on top of the
 * shared base list adapter. The adapter creates one MyViewHolder per row, and the holder sets the
 * text in setData.
 */
package com.dallaro.createyouth.match.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.match.entity.ProItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class ProListAdapter extends BaseRecyclerListAdapter<ProItem> {
    public ProListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<ProItem> getCreateViewHolder(ViewGroup parent) {

        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder  extends BaseViewHolder<ProItem> {

        TextView hotTitle;

        public MyViewHolder(ViewGroup parent) {
            // Reuses the generic class-item layout, whose view with id text carries the name.
            super(parent, R.layout.view_class_item);
            hotTitle = $(R.id.text);
        }

        @Override
        public void setData(final ProItem data) {
            super.setData(data);
            // Only projectName is shown; the item's other fields are not used by this row.
            hotTitle.setText(data.getProjectName());
        }
    }
}
