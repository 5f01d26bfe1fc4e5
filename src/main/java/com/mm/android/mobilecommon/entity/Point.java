/*
 * Two float coordinates set only through the constructor; the no-argument form leaves both at 0.0.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class Point implements Serializable {
    private float x;
    private float y;

    public Point() {
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
