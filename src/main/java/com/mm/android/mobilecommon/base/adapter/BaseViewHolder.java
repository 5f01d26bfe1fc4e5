/*
 * Row holder of the base RecyclerView adapters; subclasses look their views up from itemView.
 * OnItemClickListener is the row-tap callback the adapters report to.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
