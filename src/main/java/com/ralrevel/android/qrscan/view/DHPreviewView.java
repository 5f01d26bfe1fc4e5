/*
 * The scanner's preview: a frame holding the CameraX PreviewView that the camera draws into.
 */
package com.ralrevel.android.qrscan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

/**
 * Every constructor ends in the three-argument one, so the inner PreviewView exists and fills the
 * frame from construction on.
 */
public class DHPreviewView extends FrameLayout {
    private final PreviewView targetView;

    public DHPreviewView(@NonNull Context context) {
        this(context, null);
    }

    public DHPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        targetView = new PreviewView(context);
        addView(targetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the inner PreviewView, the view a CameraX preview is bound to; the frame itself
     * draws nothing.
     */
    public PreviewView getTargetView() {
        return targetView;
    }
}
