/*
 * Fetches a captcha through the dialog's presenter and routes the response, or any thrown error,
 * to the load success or failure UI on the main dispatcher.
 */
package com.mm.android.usermodule.widget.captcha

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadCaptchaCoroutine(
    private val dialog: BlockPuzzleDialog
) {

    suspend fun run() {
        kotlin.runCatching {
            dialog.presenter.getCaptcha()
        }.onSuccess { resp ->
            withContext(Dispatchers.Main) { LoadCaptchaSuccessUi(dialog, resp).run() }
        }.onFailure {
            withContext(Dispatchers.Main) { LoadCaptchaFailureUi(dialog).run() }
        }
    }

}
