/*
 * Makes an ImageView zoomable: pinch to scale (1x to 3x), drag to move a zoomed picture, and
 * taps reported either on the picture (OnPhotoTapListener, with the tap's position as a fraction
 * of the picture) or beside it (OnViewTapListener, in view pixels). Double taps go to the
 * OnDoubleTapListener set on the PhotoView (TwoTipDoubleTapListener by default).
 */
package com.mm.android.mobilecommon.widget.photoview;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Keeps the picture's placement as three matrices. baseMatrix fits the drawable into the view.
 * suppMatrix holds the user's zoom and pan on top of that. drawMatrix is their product and is set
 * as the view's image matrix. Touches go to a ScaleGestureDetector for pinches and a
 * GestureDetector for drags and taps. Each gesture edits suppMatrix, then applyMatrix rebuilds
 * drawMatrix and moves the picture so it is centred when smaller than the view and leaves no empty
 * gap at an edge when larger. A size change or a new picture resets the zoom through update.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * These scale bounds are relative to the fitted size; MID_SCALE is the double-tap zoom step.
     */
    static final float MIN_SCALE = 1f;
    static final float MID_SCALE = 2f;
    static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * A reused buffer for reading suppMatrix in getScale, which runs on every touch event.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private GestureDetector.OnDoubleTapListener doubleTapListener;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the requested scale to 1..3. At scale 2.8, a pinch factor of 1.2 asks for
                // 3.36, the target becomes 3, and the factor applied is 3 / 2.8 ≈ 1.07.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                // Scaling around the gesture's focus keeps the point between the fingers fixed on
                // screen.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A drag only moves a zoomed picture; at 1x it is left unhandled here.
                if (getScale() > MIN_SCALE) {
                    // Scroll distances are the old position minus the new one, so they are negated
                    // to follow the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
                return false;
            }
        });
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps on the picture report x and y as fractions 0..1 of its displayed rectangle.
                // A tap at x 300 on a picture drawn from 100 to 500 gives 0.5. With no drawable
                // the rectangle is null and the tap counts as beside the picture.
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (photoTapListener != null) {
                        photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                        return true;
                    }
                } else if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                    return true;
                }
                // Reached when the matching tap listener is absent. The default
                // TwoTipDoubleTapListener returns false here.
                return doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
        });
        // This default is replaced by PhotoView.setOnDoubleTapListener. A null listener turns off
        // double-tap zoom, because each callback checks for null.
        doubleTapListener = new TwoTipDoubleTapListener(this);
    }

    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public float getScale() {
        // Reads only suppMatrix, so the value is relative to the fitted size. MSCALE_X equals the
        // zoom because every scaling is uniform in x and y and translations leave it unchanged.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Scales the picture to scale (1 is fitted to the view) around the given point.
     */
    public void setScale(float scale, float focusX, float focusY) {
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // Resetting at 1x also drops any pan, so the picture returns exactly to its fitted place.
        if (target == MIN_SCALE) {
            suppMatrix.reset();
        } else {
            // The factor is relative to the current scale; going from 1 to 2 gives a factor of 2.
            float factor = target / getScale();
            suppMatrix.postScale(factor, factor, focusX, focusY);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void updateBaseMatrix() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        // A drawable with no intrinsic width, or a view not yet laid out, leaves baseMatrix as
        // identity. onLayoutChange calls update once the size is known.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || imageView.getWidth() == 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
        // CENTER keeps the aspect ratio and centres the picture. A 2000x1000 picture in a
        // 1000x1000 view is scaled by 0.5 to 1000x500, leaving 250px above and below.
        baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            // If the picture fits on an axis it is centred; otherwise any gap is closed. In a
            // 1000-wide view, a picture 2000 wide whose left edge is at 100 gets dx -100.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            // The correction goes into suppMatrix so later gestures start from the corrected
            // place; drawMatrix is then rebuilt from it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * Fits a newly set picture to the view again.
     */
    void update() {
        // The order matters: reset the zoom, refit baseMatrix, then apply, because applyMatrix
        // reads the current baseMatrix.
        suppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The non-short-circuit |= makes the gesture detector see every event even when the scale
        // detector has handled it.
        handled |= gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to take the touch, so drags pan the picture
        // instead of scrolling the parent.
        if (getScale() > MIN_SCALE && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Claiming ACTION_DOWN keeps the rest of the gesture coming here, which the detectors need
        // for taps and pinches.
        return handled || event.getAction() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits the picture; a move at the same size keeps the zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
