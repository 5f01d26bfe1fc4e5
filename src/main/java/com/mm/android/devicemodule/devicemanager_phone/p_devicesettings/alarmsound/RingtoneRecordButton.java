/*
 * The hold-to-record button of the custom ring recording screen: a button that draws the progress
 * of the running take (0 to 1) as a ring around itself. resetState shows it ready for a take,
 * showRecordedState shows that a take has been recorded.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

public class RingtoneRecordButton extends Button {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private float progress;

    public RingtoneRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.RED);
    }

    /** The share of the longest take recorded so far, 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Ready for a new take: no progress, not marked as recorded. */
    public void resetState() {
        setSelected(false);
        setProgress(0f);
    }

    /** A take has been recorded: the progress ring is cleared and the button marked. */
    public void showRecordedState() {
        setSelected(true);
        setProgress(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 0f) {
            float inset = ringPaint.getStrokeWidth() / 2;
            ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(ringBounds, -90f, 360f * progress, false, ringPaint);
        }
    }
}
