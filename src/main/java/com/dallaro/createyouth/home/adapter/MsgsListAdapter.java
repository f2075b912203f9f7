/*
 * Shows MsgItem rows in a recycler list: each MyViewHolder looks up its content and date views
 * once from view_msg_item, and setData fills both and sets the content's bold state from the
 * message status.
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

public class MsgsListAdapter extends BaseRecyclerListAdapter<MsgItem> {
    public MsgsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MsgItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base class; payloads get no partial-update handling.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<MsgItem> {
        private TextView content;
        private TextView date;

        public MyViewHolder(ViewGroup itemview) {
            super(itemview, R.layout.view_msg_item);

            content = $(R.id.msg_content);
            date = $(R.id.msg_date);

        }

        @Override
        public void setData(MsgItem item) {
            super.setData(item);
            content.setText(item.getContent());
            date.setText(item.getDate());
            // unread messages ("0") are shown in bold
            if(item.getMsgStatus().equals("0")){
                // The flag is set on the view's own paint, so it persists until set again.
                content.getPaint().setFakeBoldText(true);
            }else{
                // Resetting to non-bold matters because holders are reused: a view that showed an
                // unread message would otherwise stay bold for a read one.
                content.getPaint().setFakeBoldText(false);
            }

        }
    }


}
