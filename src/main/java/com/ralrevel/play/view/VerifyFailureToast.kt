/*
 * Error handler for password verification that prints the stack trace, then shows the
 * verify-failed tip on the activity found from the view's context.
 */
package com.ralrevel.play.view

import app.resources4.StringIds
import com.fendarel.RouterManager
import com.galtedex.core.utils.ContextUtils

internal class VerifyFailureToast(private val view: SimpleStatusPlayerView) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        RouterManager.appBridge.showTip(
            ContextUtils.findActivity(view.context) ?: view.context,
            StringIds.Video_Device_Pwd_Verify_Failed
        )
    }
}
