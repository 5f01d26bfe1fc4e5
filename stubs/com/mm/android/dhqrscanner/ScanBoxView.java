/*
 * Stand-in for the QR scanner's scan box (com.mm.android.dhqrscanner): a small working replacement
 * that draws the frame of the scan window at the size it is given. The scanner view it is bound to
 * decodes only what lies under it.
 */
package com.mm.android.dhqrscanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int scanRectWidth;
    private int scanRectHeight;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.WHITE);
    }

    public void setScanRectWidth(int width) {
        scanRectWidth = width;
        invalidate();
    }

    public void setScanRectHeight(int height) {
        scanRectHeight = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = scanRectWidth > 0 ? scanRectWidth : getWidth();
        int height = scanRectHeight > 0 ? scanRectHeight : getHeight();
        float half = paint.getStrokeWidth() / 2f;
        // A disabled box (a code was found) is drawn dimmed.
        paint.setAlpha(isEnabled() ? 255 : 96);
        canvas.drawRect(half, half, width - half, height - half, paint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }
}
