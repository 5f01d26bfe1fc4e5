/*
 * WebView that clips its drawing to a rounded rectangle and ignores touches made with more than
 * one finger.
 */
package com.mm.android.phone.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class RoundedCornerWebView extends WebView {
    private float cornerRadius = 20; // 设置圆角的半径
    private String cornerMode = "";
    public RoundedCornerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Path path = new Path();

        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. So mode
        // "0" rounds only the top two corners, by 20 pixels, and any other mode rounds all four.
        float[] radii = new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
        if (cornerMode.equals("0")) {
            path.addRoundRect(0, 0, getWidth(), getHeight(), radii, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for any event with two or more pointers leaves pinch and other
        // multi-finger gestures unhandled by the WebView.
        if (event.getPointerCount() > 1) {
            // 禁止多指触摸事件
            return false;
        }
        return super.onTouchEvent(event);
    }

    public RoundedCornerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
