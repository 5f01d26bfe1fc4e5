/*
 * Horizontal strip of strings (the rain-brush time picker, "0s".."255s"). The selected string sits
 * in the middle; dragging left or right moves the selection one column per column width dragged.
 */
package com.mm.android.playmodule.views.scrollview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no listener; a caller reads the current choice through getSelectedString, and nothing is
 * reported while the strip is dragged.
 */
public class HorizontalselectedView extends View {

    /** Columns shown left and right of the selected one. */
    private static final int SIDE_COLUMNS = 2;

    private final List<String> data = new ArrayList<>();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into data of the centred string; setData resets it to 0, and onTouchEvent clamps it to
     * 0..size-1.
     */
    private int selectedIndex;
    /**
     * X where the current drag is anchored. It is moved by whole columns each time the selection
     * changes, so the drag keeps only the part not yet turned into steps.
     */
    private float downX;
    private float offsetX;

    public HorizontalselectedView(Context context) {
        this(context, null);
    }

    public HorizontalselectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalselectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedPaint.setColor(Color.WHITE);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setData(List<String> strings) {
        data.clear();
        data.addAll(strings);
        // A new list always starts at its first string with the strip centred, whatever was
        // selected before.
        selectedIndex = 0;
        offsetX = 0;
        invalidate();
    }

    public String getSelectedString() {
        // Returns null while the list is empty, so callers must handle that case.
        return data.isEmpty() ? null : data.get(selectedIndex);
    }

    private float columnWidth() {
        // The width is split into five equal columns, the selected one plus two on each side; a
        // 500 px wide view gives 100 px columns.
        return getWidth() / (float) (SIDE_COLUMNS * 2 + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        // The drag offset shifts every column, so the whole strip follows the finger between
        // selection steps.
        float centerX = getWidth() / 2f + offsetX;
        for (int i = -SIDE_COLUMNS; i <= SIDE_COLUMNS; i++) {
            int index = selectedIndex + i;
            // Columns past either end of the list are left blank, so the first string has nothing
            // drawn to its left.
            if (index < 0 || index >= data.size()) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            // Ascent is negative and descent positive, so subtracting half their sum puts the
            // text's middle at half the view height for either paint size.
            float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), centerX + i * columnWidth(), baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the column width is 0 and dividing by it gives no step count, so touches
        // go to the default handling until the view has a width.
        if (data.isEmpty() || columnWidth() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Claiming ACTION_DOWN is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX = event.getX() - downX;
                // A drag of one column width moves the selection one column; it stops at both ends.
                int steps = (int) (offsetX / columnWidth());
                int target = Math.max(0, Math.min(data.size() - 1, selectedIndex - steps));
                if (target != selectedIndex) {
                    // With 100 px columns, a drag of +230 px gives steps 2, so the selection moves
                    // two strings back. downX then moves 200 px right and offsetX becomes 30,
                    // keeping the leftover part of the drag. At either end the clamp makes fewer
                    // steps, and the surplus stays in offsetX.
                    downX += (selectedIndex - target) * columnWidth();
                    offsetX = event.getX() - downX;
                    selectedIndex = target;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing drops the leftover offset, so the selected string snaps back to the
                // centre column.
                offsetX = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
