/*
 * ListView adapter whose rows talk to a presenter (initPresenter hands it over; rows call
 * mPresenter from their click handlers). Rows are inflated from one layout, reused through
 * ViewHolder and filled by convert; replaceData swaps the list, setDataType says what kind of
 * entries it holds.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mm.android.mobilecommon.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpAdapter<P, E> extends BaseAdapter {

    protected final Context mContext;
    protected final int mLayoutId;
    protected List<E> list;
    protected P mPresenter;
    protected int dataType;

    public BaseMvpAdapter(int layoutId, List<E> data, Context context) {
        this.mLayoutId = layoutId;
        this.list = data == null ? new ArrayList<>() : data;
        this.mContext = context;
    }

    public abstract void convert(ViewHolder viewHolder, E item, int position, ViewGroup parent);

    public void initPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void replaceData(List<E> data) {
        this.list = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public E getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position, parent);
        return convertView;
    }
}
