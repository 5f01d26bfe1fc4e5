/*
 * SeekBar over a range min..max (setMinMax) that shows its value in a bubble above the thumb.
 * getProgressWithOffset / setProgressWithOffset read and set the value in that range (the
 * SeekBar's own progress runs from 0 to max - min).
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

public class BubbleSeekBar extends AppCompatSeekBar {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * min is the offset between the SeekBar's own progress and the shown value; it is 0 until
     * setMinMax, so by default the value equals the progress.
     */
    private int min;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubblePaint.setColor(0xFF1C6CF2);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // The top padding of at least 2.2 text sizes leaves room above the track for the bubble,
        // whose top sits 1.8 text sizes above the padding edge; a larger padding already set is
        // kept.
        int top = (int) (textPaint.getTextSize() * 2.2f);
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), top), getPaddingRight(), getPaddingBottom());
    }

    public void setMinMax(int min, int max) {
        this.min = min;
        // The SeekBar's max is the width of the range, and a max below min gives 0 rather than a
        // negative value. For example, setMinMax(10, 50) gives max 40, and progress 15 shows as
        // 25.
        setMax(Math.max(max - min, 0));
        invalidate();
    }

    public int getProgressWithOffset() {
        return getProgress() + min;
    }

    public void setProgressWithOffset(int value) {
        // A value outside min..max is passed on as is; ProgressBar clamps the progress to 0..max.
        setProgress(value - min);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getThumb() == null) {
            return;
        }
        Rect thumb = getThumb().getBounds();
        // Thumb bounds are relative to the padded track, so adding the left padding and
        // subtracting the thumb offset gives the view's x.
        float centerX = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        String text = String.valueOf(getProgressWithOffset());
        // The half width adds half a text size to half the text width, leaving that much margin on
        // each side of the digits.
        float halfWidth = textPaint.measureText(text) / 2 + textPaint.getTextSize() / 2;
        float bottom = getPaddingTop() - textPaint.getTextSize() * 0.2f;
        float top = bottom - textPaint.getTextSize() * 1.6f;
        canvas.drawRoundRect(centerX - halfWidth, top, centerX + halfWidth, bottom, 8, 8, bubblePaint);
        // The baseline 0.45 text sizes above the bubble's bottom places the digits within its
        // 1.6-text-size height.
        canvas.drawText(text, centerX, bottom - textPaint.getTextSize() * 0.45f, textPaint);
    }
}
