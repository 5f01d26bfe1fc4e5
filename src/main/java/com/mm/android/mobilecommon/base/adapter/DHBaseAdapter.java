/*
 * ListView adapter with one row layout: rows are inflated from the layout given to the
 * constructor, reused through DHBaseViewHolder and filled by convert. setData replaces the list.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DHBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    protected final int mLayoutId;

    public DHBaseAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    public abstract void convert(DHBaseViewHolder viewHolder, T data, int position, ViewGroup parent);

    public void setData(List<T> list) {
        // Keeps the caller's list itself, not a copy, so later edits to it show after
        // notifyDataSetChanged; null becomes an empty list.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        // No bounds check: a position outside the list throws IndexOutOfBoundsException.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DHBaseViewHolder holder;
        if (convertView == null) {
            // Inflates against parent without attaching it, so the ListView's layout params apply.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new DHBaseViewHolder(convertView);
        } else {
            // A recycled row must carry its DHBaseViewHolder as its tag, or this cast fails.
            holder = (DHBaseViewHolder) convertView.getTag();
        }
        // convert runs for new and reused rows alike, so it must set every view, or a reused row
        // keeps old content.
        convert(holder, getItem(position), position, parent);
        return convertView;
    }
}
