/*
 * Row holder of DHBaseRecyclerViewAdapter; caches the child views looked up by id.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DHBaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public DHBaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The first lookup of an id searches itemView's tree, and later lookups return the cached
     * view. An id that is not found caches null, so it is searched again on the next call.
     */
    public View findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
