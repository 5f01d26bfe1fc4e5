/*
 * Stands in for XPopup's BlankView (com.lxj.xpopup.widget): the placeholder the image viewer lays
 * over the source picture's rectangle, filled with color and outlined with strokeColor.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills with color, then strokes a rectangle inset by half strokeWidth so the line stays inside; 0
 * or less draws no outline.
 */
public class BlankView extends View {
    public int color = Color.WHITE;
    public int strokeColor = Color.parseColor("#DDDDDD");
    public int strokeWidth = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlankView(Context context) {
        super(context);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            float half = strokeWidth / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        }
    }
}
