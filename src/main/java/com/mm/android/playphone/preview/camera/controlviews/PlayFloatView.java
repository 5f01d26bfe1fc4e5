/*
 * Floating layer over the play window that shows one operation panel at a time (preset, stream,
 * split, zoom, rotate, network adapt, color). The layer is visible while a mode is shown and gone
 * once it is hidden or reset.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class PlayFloatView extends FrameLayout {

    public enum FloatMode {
        preset, stream, split, zoom, rotate, netadapt, color
    }

    private FloatMode currentMode;

    public PlayFloatView(Context context) {
        this(context, null);
    }

    public PlayFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void showMode(FloatMode mode) {
        currentMode = mode;
        setVisibility(View.VISIBLE);
    }

    /** Hides the layer only when mode is the one shown. */
    public void hideMode(FloatMode mode) {
        if (currentMode == mode) {
            resetView();
        }
    }

    public void show(FloatMode mode) {
        showMode(mode);
    }

    public void hide(FloatMode mode) {
        hideMode(mode);
    }

    public void showFloat(FloatMode mode) {
        showMode(mode);
    }

    public void hideFloat(FloatMode mode) {
        hideMode(mode);
    }

    public void resetView() {
        currentMode = null;
        setVisibility(View.GONE);
    }
}
