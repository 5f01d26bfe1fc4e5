/*
 * Handles the result of a zoom or focus request. It hides the fragment's progress dialog, then
 * adjusts the zoom-focus seekbar according to the request type.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import com.mm.android.playphone.preview.camera.PreviewFragment

class ZoomFocusCallback(
    private val fragment: PreviewFragment,
    private val type: String,
    private val controlView: PlayBottomControlViewHorNew
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The dialog is hidden for every outcome and type, including unmatched ones.
        fragment.hideProgressDialog()
        when (type) {
            "small" -> {
                if (success) {
                    controlView.getZoomFocusChildBinding()?.seekBar?.setProgress(
                        controlView.getZoomFocusChildBinding()?.seekBar?.progress?.minus(20) ?: 0
                    )
                }
            }
            "large" -> {
                if (success) {
                    controlView.getZoomFocusChildBinding()?.seekBar?.setProgress(
                        controlView.getZoomFocusChildBinding()?.seekBar?.progress?.plus(20) ?: 0
                    )
                }
            }
            "cover" -> {
                if (!success) {
                    controlView.getZoomFocusChildBinding()?.seekBar?.progress =
                        controlView.getZoomProgress()
                }
            }
        }
    }
}
