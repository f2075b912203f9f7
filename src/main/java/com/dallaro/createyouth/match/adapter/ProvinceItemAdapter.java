/*
 * Turns each ProvinceModel into a list row showing its name, reusing recycled rows through
 * getZkView.
 */
package com.dallaro.createyouth.match.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListAdapter;
import com.dallaro.createyouth.user.entity.ProvinceModel;

/**
 * 省 / 市 / 区筛选弹窗的列表
 */
public class ProvinceItemAdapter extends BaseListAdapter<ProvinceModel> {
    public ProvinceItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no view is given to recycle; the cast below requires the
        // root of view_province_item to be a TextView.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_province_item, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
