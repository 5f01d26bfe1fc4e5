/*
 * A pull-to-refresh grid (the records grid): pulling down at the top or up at the bottom asks
 * the listener for newer or more records; the grid itself is getRefreshableView.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshStickyListHeadersGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshStickyListHeadersGridView(Context context) {
        super(context);
        setMode(Mode.BOTH);
    }

    public PullToRefreshStickyListHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(Mode.BOTH);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(3);
        return gridView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
