/*
 * Handles a failed check request by resetting the slider and fetching a fresh captcha.
 */
package com.mm.android.usermodule.widget.captcha

internal class CheckCaptchaFailureUi(
    private val dialog: BlockPuzzleDialog
) {

    fun run() {
        dialog.binding.puzzleView.reset()
        dialog.loadCaptcha()
    }

}
