/*
 * Shows a list of strings and marks with a visible check image the one that equals the selected
 * name. getZkView reuses convertView and keeps a holder in its tag, so each call must set every
 * view that can differ between rows.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListAdapter;

public class StyleItemAdapter extends BaseListAdapter<String> {
    /**
     * Selected value. The empty default matches only an empty item, and a null passed to the
     * second constructor makes equals throw.
     */
    private String name = "";

    public StyleItemAdapter(Context context) {
        super(context);
    }

    public StyleItemAdapter(Context context,String name) {
        super(context);
        this.name = name;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder stored in the tag
        // lets later calls skip the view lookups.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_ctd_style_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        String data = getItem(position);
        holder.name.setText(data);
        // The position is stored in layoutStyle's tag, so code that reads the tag can tell which
        // item a row shows.
        holder.layoutStyle.setTag(position);

        // INVISIBLE rather than GONE keeps the image's space in the layout whether or not the row
        // is checked.
        if (name.equals(data)){
            holder.gou.setVisibility(View.VISIBLE);
        }else {
            holder.gou.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class MyViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.gou)
        ImageView gou;
        @BindView(R.id.layout_style)
        RelativeLayout layoutStyle;
        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
