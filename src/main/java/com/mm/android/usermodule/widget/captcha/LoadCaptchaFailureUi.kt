/*
 * Handles a failed captcha load by calling setSBUnMove(false) on the puzzle and showing the
 * get-captcha-failed toast.
 */
package com.mm.android.usermodule.widget.captcha

import com.mm.android.usermodule.R
import com.galtedex.core.utils.ToastUtils as ToastHelper

internal class LoadCaptchaFailureUi(
    private val dialog: BlockPuzzleDialog
) {

    fun run() {
        dialog.binding.puzzleView.setSBUnMove(false)
        ToastHelper.showToast(dialog.context, dialog.context.getString(R.string.str_get_captcha_failed))
    }

}
