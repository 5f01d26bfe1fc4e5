/*
 * Round countdown of the add-device and Wi-Fi waiting screens (countdown_view). It shows the seconds
 * left in the middle of a ring whose arc shrinks with the time left, ticks once a second after
 * startCountDown, and tells its listener when the time has run out. Unless told otherwise it goes
 * back to the full time once it has ended.
 */
package com.mm.android.deviceaddbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CircleCountDownView extends View {

    public interface CountDownListener {
        void countDownFinished();
    }

    private static final long TICK_MS = 1000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int countdownTime = 60;
    /**
     * Starts equal to countdownTime. It is the number drawn in the middle of the ring and the
     * share of the ring the arc covers.
     */
    private int remainingTime = countdownTime;
    private boolean needResetAfterEnd = true;
    /**
     * True from startCountDown until the tick reaches zero or stopCountDown runs. While it is
     * true, setCountdownTime changes only the full length and leaves the time left alone.
     */
    private boolean running;
    private CountDownListener countDownListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Each tick takes one second off first and only then decides whether to post itself
            // again. With 60 seconds the display steps 59, 58 … 1, and the listener runs about 60
            // seconds after start.
            remainingTime--;
            invalidate();
            if (remainingTime > 0) {
                postDelayed(this, TICK_MS);
                return;
            }
            // running is cleared, and the reset done, before the listener runs. The listener can
            // therefore call startCountDown or setCountdownTime and have it take effect at once.
            running = false;
            // With a reset, the 0 frame is normally never seen, because the reset happens before
            // the redraw. The ring jumps from 1s straight back to full.
            if (needResetAfterEnd) {
                remainingTime = countdownTime;
                invalidate();
            }
            if (countDownListener != null) {
                countDownListener.countDownFinished();
            }
        }
    };

    public CircleCountDownView(Context context) {
        this(context, null);
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    public void setCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    /** Length of the countdown in seconds. */
    public void setCountdownTime(int seconds) {
        this.countdownTime = seconds;
        if (!running) {
            remainingTime = seconds;
            invalidate();
        }
    }

    public void setNeedResetAfterEnd(boolean needResetAfterEnd) {
        this.needResetAfterEnd = needResetAfterEnd;
    }

    public void startCountDown() {
        // Drops any tick that is still pending. Without this, a second start would leave two ticks
        // posted, and the count would fall two seconds each second.
        removeCallbacks(tick);
        remainingTime = countdownTime;
        running = true;
        invalidate();
        postDelayed(tick, TICK_MS);
    }

    public void stopCountDown() {
        // The time left is kept, so the view keeps showing where it stopped. The listener is not
        // called.
        removeCallbacks(tick);
        running = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending tick is dropped when the view leaves the window, so it stops counting and its
        // listener is not told.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset by the stroke width keeps the stroke inside the view. For a 200×300 px view
        // with an 8 px stroke, size is 184, left is 8 and top is 58, giving a square centred ring.
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - inset * 2;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        canvas.drawOval(arcBounds, ringPaint);
        // The sweep is the share of time left, so 45 of 60 seconds gives 270°. A length of zero
        // draws no arc instead of dividing by zero.
        float sweep = countdownTime > 0 ? 360f * remainingTime / countdownTime : 0;
        // The arc starts at 12 o'clock (−90°) and sweeps clockwise.
        canvas.drawArc(arcBounds, -90, sweep, false, arcPaint);
        // ascent is negative and descent positive. Shifting the centre by half their sum centres
        // the glyphs vertically, rather than resting the baseline on the middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(remainingTime + "s", getWidth() / 2f, baseline, textPaint);
    }
}
