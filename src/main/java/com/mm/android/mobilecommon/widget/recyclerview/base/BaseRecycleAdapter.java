/*
 * RecyclerView adapter with one row layout: convert fills a row view from its item. addAll
 * replaces the list, addMore appends a page; a tap on a row goes to the RecycleViewItemClick
 * with the row's view, item and position.
 */
package com.mm.android.mobilecommon.widget.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only convert. The row layout is inflated from mLayoutId for every row, and the
 * list is held in mData.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RecycleViewItemClick<T> {
        void onItemClick(View view, T data, int position);
    }

    protected final Context mContext;
    protected final int mLayoutId;
    protected List<T> mData = new ArrayList<>();
    private RecycleViewItemClick<T> mItemClick;

    public BaseRecycleAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    protected abstract void convert(View view, T data, int position);

    public void setItemClick(RecycleViewItemClick<T> itemClick) {
        this.mItemClick = itemClick;
    }

    public void addAll(List<T> data) {
        // The list is copied, so later changes to the caller's list do not reach the adapter
        // without a notify. A null list gives an empty adapter.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addMore(List<T> data) {
        if (data != null && !data.isEmpty()) {
            // Only the new range is announced, so existing rows are not rebound. Appending 10
            // items to 20 notifies an insertion at position 20 of count 10.
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final T item = mData.get(position);
        // The listener is set again on each bind, replacing the one from the row's previous item.
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, because the bind-time position goes stale
            // after inserts or removals. NO_POSITION means the row is on its way out.
            int current = holder.getAdapterPosition();
            if (mItemClick != null && current != RecyclerView.NO_POSITION) {
                mItemClick.onItemClick(v, mData.get(current), current);
            }
        });
        // convert gets the bind-time position, which is valid only for this bind.
        convert(holder.itemView, item, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
