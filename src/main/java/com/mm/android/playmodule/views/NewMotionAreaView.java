/*
 * Grid of the motion-detect area page (detect_area_view, new_motion_areaView), laid over the live
 * window: rows by columns cells, a marked cell (1) is watched for motion. A finger drawn over the
 * grid marks cells (mode 0) or wipes them (mode 1, the eraser); when the finger lifts after a change
 * the listener gets the new areas. Clear and reverse act on the whole grid.
 */
package com.mm.android.playmodule.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NewMotionAreaView extends View {

    public interface MotionAreaChangedListener {
        /** The areas as they stand after the user's change. */
        void onAreasSaved(byte[][] areas);
    }

    protected byte[][] areas = new byte[0][0];
    protected int mode;
    /** With the animation on, cells show as they are drawn; off, when the finger lifts. */
    private boolean draggingAnimation = true;
    private boolean changed;
    private MotionAreaChangedListener listener;
    private final Paint cellPaint = new Paint();
    private final Paint linePaint = new Paint();

    public NewMotionAreaView(Context context) {
        this(context, null);
    }

    public NewMotionAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellPaint.setColor(Color.argb(0x66, 0xff, 0x40, 0x40));
        linePaint.setColor(Color.argb(0x80, 0xff, 0xff, 0xff));
    }

    public void setDraggingAnimation(boolean draggingAnimation) {
        this.draggingAnimation = draggingAnimation;
    }

    public void setMotionAreaChangedListener(MotionAreaChangedListener listener) {
        this.listener = listener;
    }

    public void setGridSize(int rows, int columns) {
        areas = new byte[rows][columns];
        invalidate();
    }

    /** Copies the cells that fit the grid. */
    public void setAreas(byte[][] source) {
        for (int i = 0; source != null && i < source.length && i < areas.length; i++) {
            System.arraycopy(source[i], 0, areas[i], 0, Math.min(source[i].length, areas[i].length));
        }
        invalidate();
    }

    public byte[][] getAreas() {
        byte[][] copy = new byte[areas.length][];
        for (int i = 0; i < areas.length; i++) {
            copy[i] = areas[i].clone();
        }
        return copy;
    }

    /** 0 draws, 1 erases. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void clearAreas() {
        fill(false);
    }

    public void reverseAreas() {
        fill(true);
    }

    private void fill(boolean reverse) {
        for (byte[] row : areas) {
            for (int j = 0; j < row.length; j++) {
                row[j] = reverse ? (byte) (1 - row[j]) : 0;
            }
        }
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onAreasSaved(getAreas());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (areas.length == 0 || areas[0].length == 0 || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int row = (int) (event.getY() * areas.length / getHeight());
        int column = (int) (event.getX() * areas[0].length / getWidth());
        if (row >= 0 && row < areas.length && column >= 0 && column < areas[0].length) {
            byte value = (byte) (mode == 0 ? 1 : 0);
            if (areas[row][column] != value) {
                areas[row][column] = value;
                changed = true;
                if (draggingAnimation) {
                    invalidate();
                }
            }
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            invalidate();
            if (changed) {
                changed = false;
                notifyChanged();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (areas.length == 0 || areas[0].length == 0) {
            return;
        }
        float cellHeight = (float) getHeight() / areas.length;
        float cellWidth = (float) getWidth() / areas[0].length;
        for (int i = 0; i < areas.length; i++) {
            for (int j = 0; j < areas[i].length; j++) {
                if (areas[i][j] != 0) {
                    canvas.drawRect(j * cellWidth, i * cellHeight, (j + 1) * cellWidth, (i + 1) * cellHeight, cellPaint);
                }
            }
            canvas.drawLine(0, i * cellHeight, getWidth(), i * cellHeight, linePaint);
        }
        for (int j = 0; j < areas[0].length; j++) {
            canvas.drawLine(j * cellWidth, 0, j * cellWidth, getHeight(), linePaint);
        }
    }
}
