/*
 * RecyclerArrayAdapter base that leaves holder creation to subclasses and adds one item-click
 * callback. OnCreateViewHolder ignores viewType and always calls getCreateViewHolder, so
 * subclasses supply a single holder type. onBindViewHolder binds as usual, then attaches a click
 * listener that reports the bound position and holder to mOnItemClickListener when one is set.
 */
package com.dallaro.createyouth.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public abstract class BaseRecyclerListAdapter<T> extends RecyclerArrayAdapter<T> {
    private Context mContext;

    public BaseRecyclerListAdapter(Context context) {
        super(context);

        this.mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public OnMyItemClickListener mOnItemClickListener;

    public interface OnMyItemClickListener {
        void onItemClick(int position, BaseViewHolder holder);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener){
        this.mOnItemClickListener=onMyItemClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return getCreateViewHolder(parent);
    }

    public abstract BaseViewHolder<T> getCreateViewHolder(ViewGroup parent);
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // The tag holds the position passed to this bind.
        holder.itemView.setTag(position);
        // Each bind replaces the item's previous listener. The listener field is read at click
        // time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,holder);
                }
            }
        });
    }
}
