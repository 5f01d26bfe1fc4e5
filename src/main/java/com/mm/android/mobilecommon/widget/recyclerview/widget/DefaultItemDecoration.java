/*
 * Divider between list rows: a line of the given colour, width and height (pixels) under every
 * row but the last.
 */
package com.mm.android.mobilecommon.widget.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int width;
    private final int height;

    public DefaultItemDecoration(int color, int width, int height) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With no adapter every row counts as last, so no space is reserved and no line is drawn.
        // A row with no position (-1) is last only when the adapter is empty.
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The space is reserved below the row, and onDraw paints the divider into it.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The line is centred under the row. For a 1080px row and a 900px line, it starts 90px
            // in. A line wider than the row starts at the row's left edge and is cut to the row's
            // width.
            int left = child.getLeft() + Math.max(0, (child.getWidth() - width) / 2);
            int top = child.getBottom();
            canvas.drawRect(left, top, left + Math.min(width, child.getWidth()), top + height, paint);
        }
    }
}
