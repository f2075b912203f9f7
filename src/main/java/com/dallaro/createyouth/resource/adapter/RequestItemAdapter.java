/*
 * Fills a list row for each RequestItem, reusing rows through a ViewHolder kept in the view tag.
 * It writes the company, the title and a combined date line. ButterKnife attaches the holder's
 * fields from the @BindView ids.
 */
package com.dallaro.createyouth.resource.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListAdapter;
import com.dallaro.createyouth.resource.entity.RequestItem;

public class RequestItemAdapter extends BaseListAdapter<RequestItem> {

    public RequestItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is given. A recycled row brings its
        // holder back through getTag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_list_request_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RequestItem item = getItem(position);
        viewHolder.company.setText(item.getCompany());
        viewHolder.project.setText(item.getTitle());
        // The publish and deadline dates share one line, two spaces apart, each following its
        // fixed label.
        viewHolder.time.setText("发布时间：" + item.getSendDate() + "  截止时间：" + item.getOverDate());

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.project)
        TextView project;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.send)
        TextView send;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
