/*
 * Handles a permission request result. A denial where some permission no longer calls for a
 * rationale opens the explain dialog, and the callback is skipped. Any other result goes to the
 * optional callback.
 */
package com.ralrevel.add_device.ext

import android.content.Context

internal class RequestPermissionLambda3(
    private val permissions: Array<String>,
    private val showExplainDialog: () -> Unit,
    private val callback: ((Boolean) -> Unit)?,
    private val context: Context
) : (Boolean) -> Unit by {
    if (!it && !permissions.allPermissionsSatisfy(RequestPermissionLambda3Inner1(context))) {
        // 再次提示也被拒绝了
        showExplainDialog.invoke()
    } else {
        callback?.invoke(it)
    }

}
