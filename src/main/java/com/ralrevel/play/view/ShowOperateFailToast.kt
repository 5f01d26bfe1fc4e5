/*
 * Error handler that shows an operation-failed toast, using a BusinessException's own error
 * message when it has one and the generic string otherwise.
 */
package com.ralrevel.play.view

import app.resources4.StringIds
import com.talberel.base.business.BusinessException
import com.fendarel.RouterManager

internal class ShowOperateFailToast(private val view: SimpleStatusPlayerView) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        var message = view.resources.getString(StringIds.mobile_common_bec_operate_fail)
        if (it is BusinessException) {
            message = it.errorMessage ?: view.resources.getString(StringIds.mobile_common_bec_operate_fail)
        }
        RouterManager.appBridge.showToast(view.context, message)
    }
}
