/*
 * Holds one inflated file row for the adapter; the adapter looks up the row's views on every bind.
 */
package com.selnovel.sdk.devops.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FileViewHolder
        extends RecyclerView.ViewHolder
{
    final FileListAdapter listAdapter;

    FileViewHolder(FileListAdapter listAdapter, View view)
    {
        super(view);
        this.listAdapter = listAdapter;
    }

    @Override
    public String toString()
    {
        return super.toString();
    }
}
