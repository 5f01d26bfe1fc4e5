/*
 * Sends the user's slider point to be checked against the stored captchaRecord, then hands the
 * response, or any thrown error, to the matching UI class on the main dispatcher.
 */
package com.mm.android.usermodule.widget.captcha

import helper.CaptchaRequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckCaptchaCoroutine(
    private val dialog: BlockPuzzleDialog,
    private val pointStr: String
) {

    suspend fun run() {
        kotlin.runCatching {
            // captchaRecord holds the repData kept by the last successful load.
            CaptchaRequestHelper.checkCaptcha(dialog.captchaRecord, pointStr)
        }.onSuccess { resp ->
            withContext(Dispatchers.Main) {
                CheckCaptchaSuccessUi(dialog, resp, pointStr).run()
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                CheckCaptchaFailureUi(dialog).run()
            }
        }
    }

}
