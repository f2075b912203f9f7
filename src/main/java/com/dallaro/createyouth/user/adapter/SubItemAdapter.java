/*
 * Shows SubIndustryModel items in a list with one TextView per row holding the item's name. Rows
 * are reused through a holder kept in convertView's tag.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListAdapter;
import com.dallaro.createyouth.user.entity.SubIndustryModel;

public class SubItemAdapter extends BaseListAdapter<SubIndustryModel> {
    public SubItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // Inflation and view lookup happen only for a new row; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_sub_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        SubIndustryModel data = getItem(position);
        // Only the name is shown, and it is set on every call so a reused row never keeps an old
        // value.
        holder.name.setText(data.getName());
        return convertView;
    }

    class MyViewHolder {

        @BindView(R.id.industry)
        TextView name;

        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
