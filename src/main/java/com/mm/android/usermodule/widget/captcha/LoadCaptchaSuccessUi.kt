/*
 * Shows a freshly loaded captcha: on repCode "0000" the original and jigsaw images go to the
 * puzzle view and repData is kept for the later check, otherwise setSBUnMove(false) is called.
 */
package com.mm.android.usermodule.widget.captcha

import androidx.core.view.isVisible
import com.talberel.autonet.dhcorecommon.bean.GetSliderCaptchaResp

internal class LoadCaptchaSuccessUi(
    private val dialog: BlockPuzzleDialog,
    private val resp: GetSliderCaptchaResp?
) {

    fun run() {
        if (resp?.data != null) {
            if (resp.data.repCode == "0000") {
                // A null jigsaw image is passed on as an empty string.
                dialog.binding.puzzleView.setImages(resp.data.repData!!.originalImageBase64, resp.data.repData?.jigsawImageBase64 ?: "")
                // CheckCaptchaCoroutine later sends this record along with the user's point.
                dialog.captchaRecord = resp.data.repData
            } else {
                dialog.binding.puzzleView.setSBUnMove(false)
            }
        }
        dialog.binding.puzzleView.isVisible = true
        dialog.binding.loadingView.isVisible = false
    }

}
