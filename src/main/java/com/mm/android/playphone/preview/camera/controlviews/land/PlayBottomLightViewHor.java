/*
 * Landscape light bar of the live preview. The preview screen keeps a field of this type for the
 * bar; the light itself is switched from the landscape bottom control bar.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class PlayBottomLightViewHor extends LinearLayout {

    public PlayBottomLightViewHor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
