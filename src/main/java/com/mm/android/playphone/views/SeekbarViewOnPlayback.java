/*
 * The segment seek bar of the landscape playback controls (shown in the top-bottom window mode).
 * It is the clip seek bar as it stands; the playback page and the control bar each listen to it.
 */
package com.mm.android.playphone.views;

import android.content.Context;
import android.util.AttributeSet;

public class SeekbarViewOnPlayback extends MeessageSeekbarView {

    public SeekbarViewOnPlayback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
