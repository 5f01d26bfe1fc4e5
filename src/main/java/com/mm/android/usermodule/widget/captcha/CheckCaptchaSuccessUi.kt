/*
 * Applies a slider-captcha check result: repCode "0000" passes the encoded point to
 * onCaptchaSuccess and shows success, while any other code resets the puzzle and loads a new
 * captcha.
 */
package com.mm.android.usermodule.widget.captcha

import androidx.core.view.isVisible
import com.talberel.autonet.dhcorecommon.bean.CheckSliderCaptchaResp
import common.CaptchaUtil

internal class CheckCaptchaSuccessUi(
    private val dialog: BlockPuzzleDialog,
    private val resp: CheckSliderCaptchaResp?,
    private val pointStr: String
) {

    fun run() {
        // With a null response or null data neither branch runs, yet the loading view is still
        // swapped for the puzzle.
        if (resp?.data != null) {
            if (resp.data.repCode == "0000") {
                dialog.onCaptchaSuccess?.invoke(CaptchaUtil.encodePoint(pointStr))
                dialog.binding.puzzleView.post { dialog.binding.puzzleView.showSuccess() }
            } else {
                // Rejected answer: reset the slider and fetch a new captcha
                dialog.binding.puzzleView.reset()
                dialog.loadCaptcha()
            }
        }
        dialog.binding.puzzleView.isVisible = true
        dialog.binding.loadingView.isVisible = false
    }

}
