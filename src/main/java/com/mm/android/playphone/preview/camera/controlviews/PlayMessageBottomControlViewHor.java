/*
 * Landscape form of the alarm-message control row. Besides the row itself it switches between
 * the normal row and the panels that replace it (rain brush, PIR, PTZ), and hides the PTZ button
 * while the screen plays back rather than previews.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHor;

public class PlayMessageBottomControlViewHor extends PlayTopMessageControlView {


    public PlayMessageBottomControlViewHor(Context context) {
        super(context);
    }

    public PlayMessageBottomControlViewHor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The rain-brush and PIR bars take this bar's place; in PTZ mode the bar stays, since tablets
     * put the PTZ panel into it.
     */
    public void switchMode(PlayBottomControlViewHor.Mode mode) {
        if (mode != PlayBottomControlViewHor.Mode.ptz) {
            setPtzShown(false);
        }
        boolean replaced = mode == PlayBottomControlViewHor.Mode.rainbrush || mode == PlayBottomControlViewHor.Mode.pir;
        setVisibility(replaced ? GONE : VISIBLE);
    }

    /** Marks the PTZ button while the PTZ panel is open. */
    public void setPtzShown(boolean shown) {
        ptzButton.setSelected(shown);
    }

    /** true while the screen shows the live preview, false during playback. */
    public void setPreviewMode(boolean preview) {
        ptzButton.setVisibility(preview ? VISIBLE : GONE);
    }

    @Override
    public void resetState() {
        super.resetState();
        switchMode(PlayBottomControlViewHor.Mode.normal);
    }
}
