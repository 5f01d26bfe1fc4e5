/*
 * Double tap on a zoomable picture: from the fitted size it zooms to twice the size around the
 * tapped point, from any zoom it goes back to the fitted size.
 */
package com.mm.android.mobilecommon.widget.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TwoTipDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private final PhotoViewAttacher attacher;

    public TwoTipDoubleTapListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (attacher == null) {
            return false;
        }
        if (attacher.getScale() > PhotoViewAttacher.MIN_SCALE) {
            attacher.setScale(PhotoViewAttacher.MIN_SCALE, e.getX(), e.getY());
        } else {
            attacher.setScale(PhotoViewAttacher.MID_SCALE, e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
