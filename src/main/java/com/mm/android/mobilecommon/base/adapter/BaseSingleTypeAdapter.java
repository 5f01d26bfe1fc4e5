/*
 * RecyclerView adapter for lists with one row layout: each row view is inflated from the
 * layout given to the constructor, wrapped by buildViewHolder and filled by
 * bindDataToViewHolder. refreshDatas replaces the list, appendDatas adds to it; a tap on a row
 * goes to the OnItemClickListener with the row's position.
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

public abstract class BaseSingleTypeAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The one layout every row is inflated from.
     */
    protected final int mLayoutId;
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private BaseViewHolder.OnItemClickListener mOnItemClickListener;

    public BaseSingleTypeAdapter(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public abstract VH buildViewHolder(View view);

    public abstract void bindDataToViewHolder(VH viewHolder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Passing parent with attachToRoot false applies the parent's layout params to the row,
        // while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return buildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mOnItemClickListener != null) {
            // The listener is set again on each bind, so a row that was bound before a listener
            // existed gets one once it is bound again.
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens rather than captured at bind time.
                // After inserts or removals the listener gets the row's current index, and a tap
                // on a row being removed (NO_POSITION) is dropped.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, current);
                }
            });
        }
        bindDataToViewHolder(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
        // Rebinds all rows so the rows already on screen pick up the new listener.
        notifyDataSetChanged();
    }

    public void refreshDatas(List<T> datas) {
        // Stores a copy of the list, as in the multi-type adapter; null clears the rows.
        mData = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void appendDatas(List<T> datas) {
        if (datas != null && !datas.isEmpty()) {
            // Example: with 10 rows, appending 3 items inserts them at 10 to 12 and reports the
            // range (10, 3), so only the new rows animate in.
            int start = mData.size();
            mData.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public void appendData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void removeData(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            // Out-of-range positions are ignored rather than throwing.
            notifyItemRemoved(position);
        }
    }

    public List<T> getDatas() {
        // Returns the adapter's own list: a change made through it needs a notify call to show.
        return mData;
    }

    public T getData(int position) {
        // Unlike onBindViewHolder, this returns null for any position outside the list.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public int getDataSize() {
        return mData.size();
    }
}
