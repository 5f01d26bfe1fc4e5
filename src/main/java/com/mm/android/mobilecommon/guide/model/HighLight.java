/*
 * One view that a guide page leaves uncovered, and the shape of the hole cut around it.
 */
package com.mm.android.mobilecommon.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;

    public HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }

    /**
     * The view's bounds in the coordinates of the given layer view.
     */
    public RectF getRectF(View layer) {
        int[] viewLocation = new int[2];
        int[] layerLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        layer.getLocationInWindow(layerLocation);
        float left = viewLocation[0] - layerLocation[0];
        float top = viewLocation[1] - layerLocation[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
