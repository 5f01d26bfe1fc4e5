/*
 * One button of a row's swipe menu: its background (drawable or colour resource), icon, text,
 * text colour and size, and its width and height in pixels (MATCH_PARENT height fills the row).
 */
package com.mm.android.mobilecommon.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Each button's look is stored here and read back by SwipeRecyclerView, which lays the button out
 * and draws it while its row is swiped open.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable background;
    private Drawable image;
    private String text;
    private int textColor = Color.WHITE;
    private int textSize = 16;
    /**
     * WRAP_CONTENT, like any width of zero or less, is drawn as 72dp; SwipeRecyclerView.itemWidth
     * makes that substitution.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Any height of zero or less, MATCH_PARENT included, fills the row's height; a positive value
     * is a pixel height measured from the row's top.
     */
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.mContext = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        // Resource id 0 clears the background instead of loading a drawable, so the button area is
        // left unpainted.
        this.background = resId == 0 ? null : ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        // Id 0 clears the icon, and the text is then centred alone in the button.
        this.image = resId == 0 ? null : ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setText(int resId) {
        // The string is resolved once, here, so later resource changes do not reach an item that
        // is already built.
        return setText(mContext.getString(resId));
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * The size is in sp and is converted to pixels each time the button is drawn.
     */
    public SwipeMenuItem setTextSize(int sizeSp) {
        this.textSize = sizeSp;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Drawable getBackground() {
        return background;
    }

    Drawable getImage() {
        return image;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    int getTextSize() {
        return textSize;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
