/*
 * Stand-in for EasyRecyclerView's BaseViewHolder: a RecyclerView holder bound to one data item.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    RecyclerArrayAdapter<?> owner;

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V $(int id) {
        return (V) itemView.findViewById(id);
    }

    public void setData(T data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public int getDataPosition() {
        return getAdapterPosition() - owner.getHeaderCount();
    }
}
