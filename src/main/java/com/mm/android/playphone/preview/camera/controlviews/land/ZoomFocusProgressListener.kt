/*
 * Callback that moves the vertical seekbar to each reported progress value.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import com.galtedex.core.ui.play.UsableVerticalSeekbar

class ZoomFocusProgressListener(
    private val seekbar: UsableVerticalSeekbar
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // A null value leaves the seekbar unchanged.
        it?.let {
            seekbar.progress = it
        }
    }
}
