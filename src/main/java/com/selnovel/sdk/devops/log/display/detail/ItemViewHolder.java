/*
 * A recycler row holder that keeps the LogDetailAdapter that made it, so code holding the row can
 * reach that adapter.
 */
package com.selnovel.sdk.devops.log.display.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemViewHolder extends RecyclerView.ViewHolder {
    final LogDetailAdapter adapter;

    ItemViewHolder(LogDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
