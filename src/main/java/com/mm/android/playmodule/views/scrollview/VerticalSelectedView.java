/*
 * Vertical wheel of strings (the preset picker's hundreds/tens/ones wheels). The selected string
 * sits in the middle row; dragging up or down moves the selection one row per row height dragged,
 * and the listener hears the new selection when it changes.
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
 * Uses the same drag arithmetic as the horizontal strip, but along the height, and it also tells a
 * listener each time the selection changes.
 */
public class VerticalSelectedView extends View {

    /**
     * Receives the newly selected string from setData, from resetSelection and from a drag that
     * changes the row.
     */
    public interface OnSelectNumListener {
        void onSelectNum(String num);
    }

    /** Rows shown above and below the selected one. */
    private static final int SIDE_ROWS = 2;

    private final List<String> data = new ArrayList<>();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private float downY;
    private float offsetY;
    /**
     * While null, selection changes are not reported to anyone.
     */
    private OnSelectNumListener onSelectNumListener;

    public VerticalSelectedView(Context context) {
        this(context, null);
    }

    public VerticalSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
    }

    public void setData(List<String> strings) {
        data.clear();
        data.addAll(strings);
        selectedIndex = 0;
        offsetY = 0;
        invalidate();
        // The listener hears the first string even when the index was already 0. With an empty
        // list it hears nothing.
        notifySelected();
    }

    /** Moves the selection back to the first string. */
    public void resetSelection() {
        selectedIndex = 0;
        offsetY = 0;
        invalidate();
        // Notifies even if the wheel was already at index 0, so a listener can rely on hearing the
        // reset.
        notifySelected();
    }

    public List<String> getData() {
        // Returns the wheel's own list rather than a copy.
        return data;
    }

    public String getSelectedString() {
        return data.isEmpty() ? null : data.get(selectedIndex);
    }

    public void setOnSelectNumListener(OnSelectNumListener listener) {
        this.onSelectNumListener = listener;
    }

    private float rowHeight() {
        // Five equal rows; a 250 px tall view gives 50 px rows.
        return getHeight() / (float) (SIDE_ROWS * 2 + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        // The horizontal centre is fixed; only the vertical position follows the drag.
        float centerY = getHeight() / 2f + offsetY;
        for (int i = -SIDE_ROWS; i <= SIDE_ROWS; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            // Row i is drawn i row heights from the shifted centre. The ascent/descent term
            // centres the glyphs on that row line whatever the text size.
            float baseline = centerY + i * rowHeight() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zero height there are no rows to divide the drag into, so touches fall back to the
        // default handling.
        if (data.isEmpty() || rowHeight() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY = event.getY() - downY;
                // A drag of one row height moves the selection one row; the wheel stops at both ends.
                int steps = (int) (offsetY / rowHeight());
                int target = Math.max(0, Math.min(data.size() - 1, selectedIndex - steps));
                if (target != selectedIndex) {
                    // With 50 px rows, dragging down 120 px gives steps 2, so the selection moves
                    // two strings back. downY moves 100 px down, which leaves offsetY at 20.
                    downY += (selectedIndex - target) * rowHeight();
                    offsetY = event.getY() - downY;
                    selectedIndex = target;
                    // Fires once per move event even if that event jumps several rows, and not at
                    // all when the clamp keeps the index unchanged.
                    notifySelected();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped on release or cancel, so the selected row snaps
                // back to the middle.
                offsetY = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifySelected() {
        // Skipped when nobody listens or there is no string to report.
        if (onSelectNumListener != null && !data.isEmpty()) {
            onSelectNumListener.onSelectNum(data.get(selectedIndex));
        }
    }
}
