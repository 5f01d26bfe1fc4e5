/*
 * ListView adapter whose rows can be swiped open to uncover action buttons (a SwipeLayout in the
 * row, named by getSwipeLayoutResourceId and allowed by getSwipeLayoutEnable). A tap on a
 * clickable view of the uncovered layer is reported to the OnMenuItemClickListener with the
 * button's index, its id and the row's position. Rows are inflated from one layout, reused
 * through ViewHolder and filled by convert.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.widget.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonSwipeAdapter<T> extends BaseAdapter {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int menuIndex, int itemId, int position);
    }

    protected final Context mContext;
    protected final int mLayoutId;
    protected List<T> mList;
    private final OnMenuItemClickListener mOnMenuItemClickListener;
    /** The swipe rows bound so far, so resetSwipes can close an open one. */
    private final List<SwipeLayout> mSwipeLayouts = new ArrayList<>();

    public CommonSwipeAdapter(int layoutResId, List<T> data, Context context, OnMenuItemClickListener listener) {
        this.mLayoutId = layoutResId;
        this.mList = data == null ? new ArrayList<>() : data;
        this.mContext = context;
        this.mOnMenuItemClickListener = listener;
    }

    public abstract void convert(ViewHolder holder, T item, int position, ViewGroup parent);

    /** The adapter's own list: changes to it change the rows (call notifyDataSetChanged). */
    public List<T> getData() {
        return mList;
    }

    public void replaceData(List<T> data) {
        if (data == mList) {
            return;
        }
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /** Closes every swiped-open row; true when one was open. */
    public boolean resetSwipes() {
        boolean closed = false;
        for (SwipeLayout swipeLayout : mSwipeLayouts) {
            if (swipeLayout.isOpen()) {
                swipeLayout.close();
                closed = true;
            }
        }
        return closed;
    }

    public boolean getSwipeLayoutEnable(int position) {
        return false;
    }

    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int swipeId = getSwipeLayoutResourceId(position);
        View swipe = swipeId != 0 ? convertView.findViewById(swipeId) : (convertView instanceof SwipeLayout ? convertView : null);
        if (swipe instanceof SwipeLayout) {
            SwipeLayout swipeLayout = (SwipeLayout) swipe;
            if (!mSwipeLayouts.contains(swipeLayout)) {
                mSwipeLayouts.add(swipeLayout);
            }
            swipeLayout.setSwipeEnabled(getSwipeLayoutEnable(position));
            for (int i = 0; i < swipeLayout.getChildCount() - 1; i++) {
                bindMenu(swipeLayout, swipeLayout.getChildAt(i), position);
            }
        }
        convert(holder, getItem(position), position, parent);
        return convertView;
    }

    private void bindMenu(final SwipeLayout swipeLayout, View bottom, final int position) {
        List<View> buttons = new ArrayList<>();
        if (bottom instanceof ViewGroup && !bottom.isClickable()) {
            for (int i = 0; i < ((ViewGroup) bottom).getChildCount(); i++) {
                buttons.add(((ViewGroup) bottom).getChildAt(i));
            }
        } else {
            buttons.add(bottom);
        }
        for (int i = 0; i < buttons.size(); i++) {
            final int index = i;
            final View button = buttons.get(i);
            button.setOnClickListener(v -> {
                swipeLayout.close();
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.onMenuItemClick(index, button.getId(), position);
                }
            });
        }
    }
}
