/*
 * Stands in for the maker's UI kit image view with a badge dot
 * (com.talberel.huadesign.widgets.PointImageView): the image with, when shown, a small dot at its
 * top end. setPointStyle sets the dot's colour and diameter (red, 8dp by default).
 */
package com.talberel.huadesign.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PointImageView extends AppCompatImageView {
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pointSize;
    private boolean pointShown;

    public PointImageView(Context context) {
        this(context, null);
    }

    public PointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.RED);
        pointSize = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setPointStyle(int color, int size) {
        pointPaint.setColor(color);
        pointSize = size;
        invalidate();
    }

    public void showPoint() {
        showRedPoint(true);
    }

    public void showRedPoint(boolean show) {
        pointShown = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pointShown) {
            float radius = pointSize / 2f;
            canvas.drawCircle(getWidth() - radius, radius, radius, pointPaint);
        }
    }
}
