/*
 * Turns a failed privacy-mode operation into a user-facing message, emitted on the view model's
 * message flow from a coroutine in its scope.
 */
package com.ralrevel.play.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources4.StringIds
import com.talberel.base.business.BusinessException
import kotlinx.coroutines.launch

internal class OperatePrivateModeErrorHandler(
    private val model: MultiWindowPreviewViewModel
) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

        model.viewModelScope.launch {
            // Starts with the generic failure text; a BusinessException's own message replaces it,
            // and a null message falls back to the generic text.
            var errorMsg = model.getStringOrEmpty(StringIds.mobile_common_bec_operate_fail)
            if (error is BusinessException) {
                errorMsg = error.errorMessage
                    ?: model.getStringOrEmpty(
                        StringIds.mobile_common_bec_operate_fail
                    )
            }
            model.messageFlow.emit(errorMsg)
        }

    }
}
