/*
 * The day time bar of the playback pages. It shows one day from the start date: a scale of hours,
 * the recorded clips as coloured spans and a fixed thumb line in the middle. The progress is the
 * time under the thumb in seconds from the start date; dragging moves the day under the thumb,
 * pinching changes how many seconds the bar's length shows. Horizontal (orientation 0) bars run
 * left to right, vertical ones (1) top to bottom. Listeners hear the drag start, every progress
 * change, the drag end (with the absolute time in seconds and the bar's window) and scale changes.
 */
package com.galtedex.core.ui.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Drawing and touch both go through positionOf. progress, scale and the view's length together map
 * seconds to pixels, so a change to any one of them moves everything drawn.
 */
public class DateSeekBar extends View {

    /**
     * 86400. It is the upper bound of progress and the end of the drawn day line.
     */
    public static final int oneDaySecond = 24 * 60 * 60;

    /**
     * scale is clamped between ten minutes and a whole day by setScale.
     */
    private static final float MIN_SCALE = 10 * 60f;
    private static final float MAX_SCALE = oneDaySecond;

    /**
     * Every event is sent to a copy of the listener list, so a listener that registers another one
     * during a call does not disturb the loop.
     */
    public interface OnDateSeekListener {
        /**
         * curSeconds is absolute: the start date in epoch seconds plus the whole seconds of
         * progress. x and y are raw touch coordinates.
         */
        void onProgressChanged(DateSeekBar seekBar, float xPosition, float yPosition, long curSeconds);

        /**
         * curPos is the progress in seconds from the start date, and curSeconds is the same moment
         * in absolute epoch seconds.
         */
        void onSeekFinished(DateSeekBar seekBar, float curPos, long curSeconds, int winIndex);

        /**
         * curScale has already been clamped by setScale.
         */
        void onScaleChanged(DateSeekBar seekBar, float curScale);

        void onStartTrackingTouch(DateSeekBar seekBar, float xPosition, float yPosition);
    }

    /**
     * A listener that hears nothing until a method is overridden.
     */
    public static class OnSeekBarScrollListener implements OnDateSeekListener {
        @Override
        public void onProgressChanged(DateSeekBar seekBar, float xPosition, float yPosition, long curSeconds) {
        }

        @Override
        public void onSeekFinished(DateSeekBar seekBar, float curPos, long curSeconds, int winIndex) {
        }

        @Override
        public void onScaleChanged(DateSeekBar seekBar, float curScale) {
        }

        @Override
        public void onStartTrackingTouch(DateSeekBar seekBar, float xPosition, float yPosition) {
        }
    }

    /**
     * Gives the colour of a clip of the bar's window.
     */
    public interface ClipStyleTransformer {
        /**
         * The returned int is used directly as the paint colour for that clip.
         */
        int transform(int winIndex, TimeBarClipRect clipRect);
    }

    private final List<OnDateSeekListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * It receives every touch event before the drag handling, so its isInProgress is current when
     * a move is checked.
     */
    private final ScaleGestureDetector scaleDetector;

    private List<TimeBarClipRect> clipRects = new ArrayList<>();
    private ClipStyleTransformer clipStyleTransformer;
    private Date startDate = new Date();
    /**
     * Seconds from the start date under the thumb, kept between 0 and oneDaySecond by setProgress.
     */
    private float progress;
    /**
     * Seconds that the bar's whole length shows.
     */
    private float scale = 2 * 60 * 60f;
    /**
     * 1 means vertical. Any other value draws and drags horizontally.
     */
    private int orientation;
    private int winIndex;
    private int playbackType;
    /**
     * -1 means unset. The cut overlay is drawn only when both ends are 0 or more.
     */
    private float cutStartProgress = -1f;
    private float cutStopProgress = -1f;
    private boolean canTouch = true;
    /**
     * True from touch down until up or cancel. It also switches the thumb colour and shows the
     * time text.
     */
    private boolean seeking;
    /**
     * Coordinate along the bar of the last touch, used to turn each move into a change of
     * progress.
     */
    private float lastTouch;

    private int thumbColor = Color.BLUE;
    private int thumbTouchedColor = Color.BLUE;
    private int backGroundColor = Color.LTGRAY;
    private int fillBgColor = Color.TRANSPARENT;
    private int scaleTextColor = Color.GRAY;
    private int dateTextColor = Color.BLACK;

    public DateSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Spreading the fingers gives a factor above 1 and shrinks the seconds shown.
                // Example: scale 7200 with factor 2 becomes 3600. Listeners get the clamped value.
                setScale(scale / detector.getScaleFactor());
                for (OnDateSeekListener listener : new ArrayList<>(listeners)) {
                    listener.onScaleChanged(DateSeekBar.this, scale);
                }
                return true;
            }
        });
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void addDateSeekListener(OnDateSeekListener listener) {
        // Null and already-registered listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setClipRects(List<TimeBarClipRect> clipRects) {
        // The list is copied, so later changes to the caller's list have no effect. The clip
        // objects themselves are shared.
        this.clipRects = clipRects != null ? new ArrayList<>(clipRects) : new ArrayList<>();
        invalidate();
    }

    /**
     * Returns the internal list itself, so changes made to it show at the next draw.
     */
    public List<TimeBarClipRect> getmClipRects() {
        return clipRects;
    }

    /**
     * Only the clips are emptied. The cut range and the progress stay.
     */
    public void clear() {
        clipRects = new ArrayList<>();
        invalidate();
    }

    public void setClipStyleTransformer(ClipStyleTransformer clipStyleTransformer) {
        this.clipStyleTransformer = clipStyleTransformer;
        invalidate();
    }

    public void setStartDate(Date startDate) {
        // A null date is ignored and the previous start date stays.
        if (startDate != null) {
            this.startDate = startDate;
            invalidate();
        }
    }

    /**
     * The time at a progress, in seconds from the start date.
     */
    public Date getSeekBarTime(float curPos) {
        // Seconds become milliseconds and any fraction of a millisecond is dropped. Example: 90.5
        // gives 90500 ms after the start date.
        return new Date(startDate.getTime() + (long) (curPos * 1000L));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Example: -30 becomes 0 and 90000 becomes 86400. No listener is told of this change.
        this.progress = Math.max(0f, Math.min(oneDaySecond, progress));
        invalidate();
    }

    public void setScale(float scale) {
        // Example: 300 becomes 600 and 100000 becomes 86400.
        this.scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setWinIndex(int winIndex) {
        this.winIndex = winIndex;
    }

    public void setPlaybackType(int playbackType) {
        this.playbackType = playbackType;
        invalidate();
    }

    public void setCutStartProgress(float cutStartProgress) {
        this.cutStartProgress = cutStartProgress;
        invalidate();
    }

    public void setCutStopProgress(float cutStopProgress) {
        this.cutStopProgress = cutStopProgress;
        invalidate();
    }

    /**
     * When false, onTouchEvent returns false, so the bar neither drags nor pinches.
     */
    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    public void setThumbTouchedColor(int thumbTouchedColor) {
        this.thumbTouchedColor = thumbTouchedColor;
        invalidate();
    }

    public void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
        invalidate();
    }

    public void setFillBgColor(int fillBgColor) {
        this.fillBgColor = fillBgColor;
        invalidate();
    }

    public void setScaleTextColor(int scaleTextColor) {
        this.scaleTextColor = scaleTextColor;
        invalidate();
    }

    public void setDateTextColor(int dateTextColor) {
        this.dateTextColor = dateTextColor;
        invalidate();
    }

    private boolean isVertical() {
        return orientation == 1;
    }

    /**
     * Length runs along the time axis. Breadth, below, runs across it.
     */
    private float length() {
        return isVertical() ? getHeight() : getWidth();
    }

    private float breadth() {
        return isVertical() ? getWidth() : getHeight();
    }

    private float secondsPerPixel() {
        float length = length();
        // This is 0 before layout, and positionOf checks for that before dividing.
        return length > 0 ? scale / length : 0f;
    }

    /**
     * Position along the bar of a time in seconds from the start date; the thumb sits in the middle.
     */
    private float positionOf(float seconds) {
        float perPixel = secondsPerPixel();
        // Example: length 1000 and scale 7200 give 7.2 s per pixel. With progress 3600, the time
        // 7200 maps to 500 + 3600 / 7.2 = 1000, the far edge. Before layout it returns 0.
        return perPixel > 0 ? length() / 2f + (seconds - progress) / perPixel : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float length = length();
        float breadth = breadth();
        // Nothing is drawn until the view has a size.
        if (length <= 0 || breadth <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (fillBgColor != Color.TRANSPARENT) {
            paint.setColor(fillBgColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        // The day's line and its recorded clips.
        paint.setColor(backGroundColor);
        // The whole day spans the middle tenth of the breadth. The canvas clips any part beyond
        // the view.
        drawSpan(canvas, positionOf(0), positionOf(oneDaySecond), breadth * 0.45f, breadth * 0.55f);
        for (TimeBarClipRect clip : clipRects) {
            // Uses the transformer's colour when one is set, otherwise the thumb colour.
            paint.setColor(clipStyleTransformer != null ? clipStyleTransformer.transform(winIndex, clip) : thumbColor);
            // Clip start and end are seconds from the start date. Clips span a wider band (30% to
            // 70%) than the day line, so they stand out over it.
            drawSpan(canvas, positionOf(clip.start), positionOf(clip.end), breadth * 0.3f, breadth * 0.7f);
        }
        if (cutStartProgress >= 0 && cutStopProgress >= 0) {
            paint.setColor(thumbTouchedColor);
            // setAlpha must come after setColor, because setColor also sets the alpha. It is put
            // back to 255 so that later drawing is opaque.
            paint.setAlpha(80);
            drawSpan(canvas, positionOf(cutStartProgress), positionOf(cutStopProgress), 0, breadth);
            paint.setAlpha(255);
        }
        // Hour marks with their labels.
        int step = scale > 6 * 60 * 60 ? 3 * 60 * 60 : (scale > 2 * 60 * 60 ? 60 * 60 : 30 * 60);
        paint.setColor(scaleTextColor);
        // Mark spacing comes from scale: above 6 h it is 3 h, above 2 h it is 1 h, otherwise 30
        // min. The default scale of 7200 is not above 2 h, so it gets 30-minute marks.
        for (int seconds = 0; seconds <= oneDaySecond; seconds += step) {
            float position = positionOf(seconds);
            // Marks that fall outside the bar are skipped.
            if (position < 0 || position > length) {
                continue;
            }
            // The last mark reads "24:00".
            String label = String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds / 60 % 60);
            if (isVertical()) {
                canvas.drawLine(0, position, breadth * 0.2f, position, paint);
                // Vertical labels sit to the right of the tick. The baseline is lowered a third of
                // the text size to roughly centre them on it.
                canvas.drawText(label, breadth * 0.22f, position + paint.getTextSize() / 3f, paint);
            } else {
                canvas.drawLine(position, 0, position, breadth * 0.2f, paint);
                // Horizontal labels are centred under their tick, just below it.
                canvas.drawText(label, position - paint.measureText(label) / 2f, breadth * 0.2f + paint.getTextSize(), paint);
            }
        }
        // The thumb and the time under it.
        paint.setColor(seeking ? thumbTouchedColor : thumbColor);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        float middle = length / 2f;
        if (isVertical()) {
            canvas.drawLine(0, middle, breadth, middle, paint);
        } else {
            canvas.drawLine(middle, 0, middle, breadth, paint);
        }
        // Reset so that the next frame's hour ticks are drawn as hairlines again.
        paint.setStrokeWidth(0);
        if (seeking) {
            paint.setColor(dateTextColor);
            // The time of day is truncated from progress. Example: 5025.7 shows 01:23:45.
            long seconds = (long) progress;
            String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
            float x = isVertical() ? breadth - paint.measureText(time) : middle + 4;
            float y = isVertical() ? middle - 4 : breadth - 4;
            canvas.drawText(time, x, y, paint);
        }
    }

    private void drawSpan(Canvas canvas, float from, float to, float low, float high) {
        if (isVertical()) {
            canvas.drawRect(low, from, high, to, paint);
        } else {
            canvas.drawRect(from, low, to, high, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views.
        if (!canTouch || !isEnabled()) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        float touch = isVertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                seeking = true;
                lastTouch = touch;
                // Stops a scrolling parent from taking over the drag. It is allowed again on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnDateSeekListener listener : new ArrayList<>(listeners)) {
                    listener.onStartTrackingTouch(this, event.getX(), event.getY());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // During a pinch only the anchor is updated, so progress does not jump when one
                // finger is left.
                if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    lastTouch = touch;
                    return true;
                }
                // The day follows the finger under the fixed thumb. Dragging 100 px toward larger
                // coordinates at 7.2 s per pixel lowers progress by 720 s.
                setProgress(progress - (touch - lastTouch) * secondsPerPixel());
                lastTouch = touch;
                // Uses the clamped progress, so the reported time stays within the day from the
                // start date.
                long curSeconds = startDate.getTime() / 1000L + (long) progress;
                for (OnDateSeekListener listener : new ArrayList<>(listeners)) {
                    listener.onProgressChanged(this, event.getX(), event.getY(), curSeconds);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag like up and also reports onSeekFinished.
                seeking = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                long endSeconds = startDate.getTime() / 1000L + (long) progress;
                for (OnDateSeekListener listener : new ArrayList<>(listeners)) {
                    listener.onSeekFinished(this, progress, endSeconds, winIndex);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The anchor moves to a pointer that stays down: index 1 if the first pointer
                // lifted, otherwise index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch = isVertical() ? event.getY(remaining) : event.getX(remaining);
                return true;
            default:
                // All other actions are consumed so the gesture stays with the bar.
                return true;
        }
    }
}
