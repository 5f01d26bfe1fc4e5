/*
 * Gives its view a rounded background: a fill colour, an optional stroke and a radius per corner
 * (cornerRadius, or cornerRadius_TL / _TR / _BL / _BR). Every setter redraws the background.
 */
package com.mm.android.mobilecommon.widget.roundview.RoundView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The background is rebuilt from all the stored fields on each change, so the setters can be
 * called in any order. Radii and stroke width are in pixels.
 */
public class RoundViewDelegate {

    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;

    /**
     * Only the view is kept. Colour, stroke and radii start at 0 until a setter is called.
     */
    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        apply();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        apply();
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        apply();
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        apply();
    }

    /**
     * These read back only the per-corner values, not the shared cornerRadius.
     */
    public int getCornerRadius_TL() {
        return cornerRadiusTL;
    }

    public void setCornerRadius_TL(int radius) {
        this.cornerRadiusTL = radius;
        apply();
    }

    public int getCornerRadius_TR() {
        return cornerRadiusTR;
    }

    public void setCornerRadius_TR(int radius) {
        this.cornerRadiusTR = radius;
        apply();
    }

    public int getCornerRadius_BL() {
        return cornerRadiusBL;
    }

    public void setCornerRadius_BL(int radius) {
        this.cornerRadiusBL = radius;
        apply();
    }

    public int getCornerRadius_BR() {
        return cornerRadiusBR;
    }

    public void setCornerRadius_BR(int radius) {
        this.cornerRadiusBR = radius;
        apply();
    }

    private void apply() {
        // A new drawable is built each time, replacing whatever background the view had before.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        // The stroke is drawn only when its width is positive; a positive width with no colour set
        // uses colour 0.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        // Any positive per-corner radius overrides cornerRadius completely, and the unset corners
        // become square. With TL = TR = 8 and the others 0, the top corners are rounded and the
        // bottom ones are square.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBL > 0 || cornerRadiusBR > 0) {
            // GradientDrawable takes x/y pairs clockwise from the top left: top-left, top-right,
            // bottom-right, bottom-left.
            drawable.setCornerRadii(new float[]{cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        view.setBackground(drawable);
    }
}
