/*
 * Transparent overlay over the camera preview that draws an animated scan line, and after a scan
 * draws a marker icon at the centre of each result rect. An empty results list means scanning
 * mode: only then are the scan line and the flash button shown, and touches pass through.
 * setRectList switches to result mode, which darkens the background, stops the scan line and
 * pulses the markers when there are several. startScanAnimation switches back. Taps on markers,
 * cancel and flash clicks are reported through the OverlayOperator set by the owner.
 */
package com.ralrevel.add_device.ui.scan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrevel.add_device.AddDeviceViewIds;
import com.mm.android.qrscan.ColorRes;
import com.ralrevel.add_device.DrawableIds;
import com.ralrevel.add_device.Layout2;

import scanresult.ScanResultRect;

import utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class SmbScanOverlayView extends FrameLayout {

    /**
     * One full sweep of the scan line, top to bottom, in milliseconds; the sweep repeats forever.
     */
    private static final int DURATION_SCAN_LINE_ANIM = 3000;
    private static final int DURATION_PULSE_ANIM = 1000;

    private final Paint linePaint = new Paint();
    private final Paint boxPaint = new Paint();
    private Bitmap scanLineBitmap;
    private Bitmap singleResultIcon;
    private Bitmap multiResultIcon;

    private OverlayOperator operator;
    private View flashButton;

    private TextView cancelButton;
    private TextView multiResultTip;

    /**
     * Set from the ambient-light callback; together with flashOn it decides whether the flash
     * button is shown.
     */
    private boolean tipsVisible = false;
    private boolean flashOn = false;

    private GestureDetector gestureDetector;
    /**
     * Scan animation progress from 0 to 1, turned into a pixel offset in drawScanLine.
     */
    private float yFraction;

    /**
     * Empty while scanning; it holds the caller's list, so clear() also empties that caller's list
     * object.
     */
    private List<ScanResultRect> results = new ArrayList<>();

    /**
     * Scan band geometry, recomputed in onLayout from the view size.
     */
    private int scanTop;
    private int scanBottom;
    private int scanRange;

    private int scanWidth, scanLineHeight, scanLeft, scanRight;

    private ValueAnimator scanAnimator;
    private ValueAnimator pulseAnimator;

    /**
     * Current marker scale from the pulse animator, 1 at rest.
     */
    private float pulseScale = 1f; // 用于缩放的比例



    private void init() {
        // FrameLayout skips onDraw by default; this enables it so the scan line and markers are
        // drawn.
        setWillNotDraw(false);

        inflate(getContext(), Layout2.bigscanner_layout_overlay, this);

        cancelButton = findViewById(AddDeviceViewIds.cancel);
        multiResultTip = findViewById(AddDeviceViewIds.multi_result_tip);
        flashButton = findViewById(AddDeviceViewIds.flash_light);
        flashButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The operator decides the new state from the current one, and the button and
                // field then follow whatever it returns.
                boolean nextState = operator.onFlashToggle(flashOn);
                flashButton.setSelected(nextState);
                flashOn = nextState;
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the cancel button before notifying, since the operator restarts scanning.
                v.setVisibility(GONE);
                operator.onCancelClick();
            }
        });

        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(@NonNull MotionEvent e) {
                        // Hit-tests in list order and reports only the first rect containing the
                        // touch.
                        for (ScanResultRect rf : results) {
                            if (rf.rect.contains(e.getX(), e.getY())) {
                                if (operator != null) {
                                    operator.onResultClick(rf);
                                    cancelPulseAnimator();
                                }
                                break;
                            }
                        }
                        return super.onDown(e);
                    }
                }
        );

        scanLineBitmap = BitmapFactory.decodeResource(getResources(),
                DrawableIds.smb_img_adddevice_scan_280x62_n);
        singleResultIcon = BitmapFactory.decodeResource(getResources(),
                DrawableIds.ic_scan_single);
        multiResultIcon = BitmapFactory.decodeResource(getResources(),
                DrawableIds.smb_icon_adddevice_arrow_40_n);

        // Guards keep each animator from being created twice; the scan animator sweeps 0 to 1
        // linearly over and over.
        if (scanAnimator == null) {
            scanAnimator = ValueAnimator.ofFloat(0, 1);
            scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float value = animation.getAnimatedFraction();
                    setYFraction(value);
                }
            });
        }
        scanAnimator.setDuration(DURATION_SCAN_LINE_ANIM);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Shrinks markers to 80% and back once per second with an accelerating curve.
        if (pulseAnimator == null) {
            pulseAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1f);
            pulseAnimator.setInterpolator(new AccelerateInterpolator());
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setDuration(DURATION_PULSE_ANIM);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    pulseScale = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }

    }

    private void drawResultRects(Canvas canvas) {
        if (results == null || results.isEmpty()) return;

        Bitmap bitmap;
        // All markers share one icon, chosen by whether there is more than one result.
        if (results.size() > 1) {
            bitmap = multiResultIcon;
        } else {
            bitmap = singleResultIcon;
        }

        for (ScanResultRect rf : results) {
            RectF rect = rf.rect;

            float x = rect.centerX();
            float y = rect.centerY();

            // Example: a 40 px icon at pulseScale 0.8 is drawn 32 px wide, centred on the rect's
            // centre.
            int newWidth = (int) (bitmap.getWidth() * pulseScale);
            int newHeight = (int) (bitmap.getHeight() * pulseScale);

            canvas.drawBitmap(bitmap, null,
                    new RectF(
                            x - newWidth * 0.5f,
                            y - newHeight * 0.5f,
                            x + newWidth * 0.5f,
                            y + newHeight * 0.5f
                    ),
                    linePaint);
        }
    }

    private void drawScanLine(Canvas canvas) {
        int offset = (int) (getYFraction() * this.scanRange);
        canvas.drawBitmap(scanLineBitmap, null,
                new Rect( scanLeft, scanTop + offset
                        , scanRight, scanTop + offset + scanLineHeight )
                , boxPaint);
    }

    private void cancelScanAnimator() {
        if (scanAnimator.isRunning()) {
            scanAnimator.cancel();
        }
    }

    private void cancelPulseAnimator() {
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }
    }

    public float getYFraction() {
        return yFraction;
    }

    public SmbScanOverlayView(Context context) {
        super(context);
        init();
    }

    public SmbScanOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmbScanOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTipsVisible(boolean visible) {
        tipsVisible = visible;
        invalidate();
    }

    /**
     * Switches back to scanning mode: clears results, which brings back the scan line and flash
     * button in onDraw, and stops any pulse.
     */
    public void startScanAnimation() {
        setBackgroundResource(android.R.color.transparent);
        results.clear();
        cancelPulseAnimator();
        scanAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelScanAnimator();
        cancelPulseAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Child visibility is refreshed on every draw, so any invalidate, from an animator or a
        // setter, updates the tip and flash button.
        DimenUtils.setVisible(
                multiResultTip,
                results != null && results.size() > 1
        );

        DimenUtils.setVisible(
                flashButton,
                results.isEmpty() && (flashOn || tipsVisible)
        );

        drawResultRects(canvas);

        // In result mode the scan line is not drawn.
        if (results.isEmpty()) {
            drawScanLine(canvas);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The band runs from 24% to 60% of the height and spans 90% of the width, centred; for a
        // 1080 px width that is x 54 to 1026.
        scanTop = (int) (getHeight() * 0.24f);
        scanBottom = (int) (getHeight() * 0.6f);
        scanWidth = (int) (getWidth() * 0.9f);
        scanLineHeight = (int) (getHeight() * 0.05f);
        scanRange = scanBottom - scanTop;
        scanLeft = (int) ((getWidth() - scanWidth) * 0.5f);
        scanRight = scanLeft + scanWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Consumes touches only while results are shown; otherwise they pass on to the parent.
        return !results.isEmpty();
    }

    public void setFlashLightOn(boolean flashOn) {
        this.flashOn = flashOn;
        flashButton.setSelected(flashOn);
        invalidate();
    }

    public void setMultiResultIcon(Bitmap bitmap) {
        multiResultIcon = bitmap;
    }

    public void setRectList(List<ScanResultRect> resultRects) {
        this.setBackgroundResource(ColorRes.dh_qr_sdk_overlay_bg);
        cancelButton.setVisibility(VISIBLE);

        // Only multiple results pulse; a single result's marker is drawn at full scale.
        if (resultRects.size() > 1) {
            pulseAnimator.start();
        } else {
            cancelPulseAnimator();
            pulseScale = 1f;
        }

        // The list is kept as given, and cancelling the scan animator freezes the scan line state
        // until startScanAnimation.
        results = resultRects;
        cancelScanAnimator();
        invalidate();
    }

    public void setSingleResultIcon(@DrawableRes int drawable) {
        singleResultIcon = BitmapFactory.decodeResource(getResources(), drawable);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the overlay also leaves result mode, so it comes back in scanning mode.
        if (visibility == GONE) {
            startScanAnimation();
        }
    }

    public void setYFraction(float yFraction) {
        this.yFraction = yFraction;
        invalidate();
    }

    public void setiScannerOverlayOperator(OverlayOperator overlayOperator) {
        operator = overlayOperator;
    }

    /**
     * Implemented by SmbQrScannerView; onFlashToggle gets the current state and returns the new
     * one.
     */
    interface OverlayOperator {
        void onCancelClick();
        void onResultClick(ScanResultRect rf);
        boolean onFlashToggle(boolean isFlashLightOn);
    }

}
