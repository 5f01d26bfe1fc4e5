/*
 * Spacing of the playback record grid: record and padding cells get a 7 dp gap on their left
 * and bottom, title cells only the bottom gap, so a row of a title and columnCount - 1 clips
 * fits the width PlayBackRecordInfoActivity measured. Entries are looked up by adapter position
 * in the list handed in; a position outside it falls back to the cell's view type (0 is a title).
 */
package com.mm.android.playphone.playback.camera;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.List;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final List<RecordFileInfo> records;

    public GridDividerItemDecoration(Context context, List<RecordFileInfo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        int gap = UIUtils.dip2px(context, 7);
        boolean title;
        if (position >= 0 && position < records.size()) {
            title = records.get(position).isTitle();
        } else {
            title = parent.getChildViewHolder(view).getItemViewType() == 0;
        }
        outRect.set(title ? 0 : gap, 0, 0, gap);
    }
}
