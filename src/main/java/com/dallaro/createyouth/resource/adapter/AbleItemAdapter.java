/*
 * Fills a list row for each Able2Item. A row view is inflated once and paired with a ViewHolder
 * stored in its tag, then reused for later positions. On every call the company, price, title and
 * style texts are written from the item at that position. ButterKnife fills the ViewHolder fields
 * from the ids in its @BindView annotations.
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
import com.dallaro.createyouth.resource.entity.Able2Item;

public class AbleItemAdapter extends BaseListAdapter<Able2Item> {
    public AbleItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so a fresh one is inflated and
        // its holder is kept in the tag. A recycled row already carries that holder.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_list_able_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Able2Item item = getItem(position);
        viewHolder.company.setText(item.getCompany());
        // A price of -1 marks a negotiable price, so the row shows the fixed label 价格面议 instead of
        // a ¥ amount.
        if (item.getJiage() == -1) {
            viewHolder.price.setText("价格面议");
        } else {
            viewHolder.price.setText("¥" + item.getJiage());
        }
        viewHolder.able.setText(item.getTitle());
        viewHolder.style.setText(item.getStyle());
        // The tag records this row's position. It is rewritten on every bind because a recycled
        // row can move to a different position.
        viewHolder.send.setTag(position);
        viewHolder.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.able)
        TextView able;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.style)
        TextView style;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.send)
        TextView send;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
