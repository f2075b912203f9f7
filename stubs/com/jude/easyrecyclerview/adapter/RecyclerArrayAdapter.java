/*
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter: a list of items after header views, with a
 * footer that asks for the next page when it comes into view, or says there is no more (none after a failed page).
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    // A plain load-more listener is a more listener whose footer showing means onLoadMore.
    public interface OnLoadMoreListener extends OnMoreListener {
        void onLoadMore();

        default void onMoreShow() {
            onLoadMore();
        }

        default void onMoreClick() {
        }
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private int moreLayout;
    private int noMoreLayout;
    private OnMoreListener moreListener;
    private boolean loading;
    private boolean noMore;
    private boolean paused;
    private OnItemLongClickListener longClickListener;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void add(T object) {
        addAll(Collections.singletonList(object));
    }

    // Null items are not kept: adding nothing to a page being loaded ends the paging.
    public void addAll(Collection<? extends T> collection) {
        int old = footerLayout();
        int start = objects.size();
        for (T t : collection) {
            if (t != null) {
                objects.add(t);
            }
        }
        if (loading && objects.size() == start) {
            noMore = true;
        }
        loading = false;
        notifyItemRangeInserted(headers.size() + start, objects.size() - start);
        footerChanged(old);
    }

    public void clear() {
        objects.clear();
        loading = false;
        noMore = false;
        paused = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public int getCount() {
        return objects.size();
    }

    public List<T> getAllData() {
        // Returns the adapter's own list, so changes made through it reach the list without any
        // notify call; the library's getAllData returns a copy.
        return objects;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public ItemView getHeader(int index) {
        return index < headers.size() ? headers.get(index) : null;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void removeAllHeader() {
        headers.clear();
        notifyDataSetChanged();
    }

    public void setMore(int layoutRes, OnMoreListener listener) {
        int old = footerLayout();
        moreLayout = layoutRes;
        moreListener = listener;
        footerChanged(old);
    }

    public void setNoMore(int layoutRes) {
        int old = footerLayout();
        noMoreLayout = layoutRes;
        footerChanged(old);
    }

    public void stopMore() {
        int old = footerLayout();
        noMore = true;
        loading = false;
        footerChanged(old);
    }

    // A page failed to load: the footer goes away until the list is cleared (as a refresh does).
    public void pauseMore() {
        int old = footerLayout();
        paused = true;
        loading = false;
        footerChanged(old);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    // The footer follows the items only; its view type is its layout.
    private int footerLayout() {
        return objects.isEmpty() || paused ? 0 : noMore ? noMoreLayout : moreLayout;
    }

    private void footerChanged(int old) {
        int now = footerLayout();
        int position = headers.size() + objects.size();
        if (old == 0 && now != 0) {
            notifyItemInserted(position);
        } else if (old != 0 && now == 0) {
            notifyItemRemoved(position);
        } else if (now != 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return -1 - position;
        }
        return position - headers.size() < objects.size() ? 0 : footerLayout();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            return new BaseViewHolder(headers.get(-1 - viewType).onCreateView(parent));
        }
        return viewType == 0 ? OnCreateViewHolder(parent, viewType) : new BaseViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.owner = this;
        int type = holder.getItemViewType();
        if (type < 0) {
            headers.get(-1 - type).onBindView(holder.itemView);
        } else if (type == 0) {
            holder.setData(objects.get(position - headers.size()));
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return longClickListener.onItemLongClick(holder.getDataPosition());
                    }
                });
            }
        } else if (type == moreLayout && !noMore && !loading) {
            loading = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    moreListener.onMoreShow();
                }
            });
        }
    }
}
