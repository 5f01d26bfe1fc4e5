/*
 * Sets item spacing for a RecyclerView according to its layout manager. Grid items get dp gaps
 * chosen from the LeaveWordInfo entry at the item's adapter position, linear lists get a 5 px
 * bottom gap, and any other layout uses the default. The draw overrides only call super, so
 * nothing is drawn.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.List;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    /**
     * Must match the adapter's data in order, because entries are looked up by adapter position.
     */
    private List<LeaveWordInfo> leaveWords;

    public GridDividerItemDecoration(Context context, List<LeaveWordInfo> leaveWords) {
        this.context = context;
        this.leaveWords = leaveWords;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Cleared first so that no earlier offsets stay on the rect.
            outRect.set(0, 0, 0, 0);
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            LeaveWordInfo ourTeam = leaveWords.get(itemPosition);
            // Ordinary items get 2 dp on the top, right and bottom and none on the left; null or
            // special items get 1 dp on the left, top and right and 2 dp at the bottom.
            if (ourTeam != null && !ourTeam.isSpecialItem()) {
                outRect.set(0, UIUtils.dp2px(context, 2.0f), UIUtils.dp2px(context, 2.0f), UIUtils.dp2px(context, 2.0f));
            } else {
                outRect.set(UIUtils.dp2px(context, 1.0f),
                        UIUtils.dp2px(context, 1.0f),
                        UIUtils.dp2px(context, 1.0f),
                        UIUtils.dp2px(context, 2.0f));
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // This value is in raw pixels, not dp.
            outRect.set(0, 0, 0, 5);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
