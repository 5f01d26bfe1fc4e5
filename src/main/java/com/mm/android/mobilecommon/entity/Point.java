package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class Point implements Serializable {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
