/*
 * RecyclerView adapter for lists whose rows have several layouts: getDataItemViewType names
 * the kind of each row, createViewTypeHolder builds a holder for a kind and bindDataToViewHolder
 * fills it. refreshDatas replaces the list.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Null until the RecyclerView asks for its first holder, because only onCreateViewHolder sets
     * it.
     */
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();

    public abstract BaseViewHolder createViewTypeHolder(ViewGroup parent, int viewType);

    public abstract int getDataItemViewType(int position);

    public abstract void bindDataToViewHolder(BaseViewHolder holder, int position, int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept from the parent so createViewTypeHolder and bindDataToViewHolder can use mContext
        // without needing a context of their own.
        mContext = parent.getContext();
        return createViewTypeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The kind goes through getItemViewType, which only forwards to getDataItemViewType, so a
        // row is bound with the same kind it was created for.
        bindDataToViewHolder(holder, position, getItemViewType(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getDataItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void refreshDatas(List<T> datas) {
        // Copies the given list, so later changes to the caller's list do not touch the rows; null
        // becomes an empty list, and every row is redrawn.
        mData = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public T getData(int position) {
        // No bounds check: a position outside 0 to size-1 throws IndexOutOfBoundsException.
        return mData.get(position);
    }
}
