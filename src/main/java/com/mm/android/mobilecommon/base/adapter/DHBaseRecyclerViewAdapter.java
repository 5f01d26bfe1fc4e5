/*
 * RecyclerView adapter with one row layout for the list it is attached to: rows are filled by
 * convert, a tap on a row goes to the RecylerViewItemClickListener with its position.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DHBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<DHBaseRecyclerViewHolder> {

    public interface RecylerViewItemClickListener {
        void onRecylerViewItemClick(ViewGroup parent, View view, int position);
    }

    protected final Context mContext;
    protected final RecyclerView mRecyclerView;
    private final int mLayoutId;
    /**
     * Starts as an empty list, so getItemCount is 0 before setData is called. setData stores the
     * caller's list reference, so changes made through getData show only after a notify call.
     */
    private List<T> mData = new ArrayList<>();
    private RecylerViewItemClickListener mItemClickListener;

    public DHBaseRecyclerViewAdapter(RecyclerView recyclerView, int layoutId) {
        this.mRecyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        this.mLayoutId = layoutId;
    }

    public abstract void convert(DHBaseRecyclerViewHolder holder, T item, int position);

    public void setRecylerViewItemClickListener(RecylerViewItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never read null.
        // notifyDataSetChanged then rebinds every row.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @NonNull
    @Override
    public DHBaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false uses the parent only for layout params; RecyclerView adds the
        // row itself.
        return new DHBaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DHBaseRecyclerViewHolder holder, int position) {
        // The position is read at tap time, because the bound position goes stale after inserts or
        // removes. A row being removed reports NO_POSITION and the tap is dropped. The listener is
        // also read at tap time, so one set after binding still fires.
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (mItemClickListener != null && current != RecyclerView.NO_POSITION) {
                mItemClickListener.onRecylerViewItemClick(mRecyclerView, v, current);
            }
        });
        // The item is taken at the bound position; for a list of three items, position 2 gets
        // mData.get(2).
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
