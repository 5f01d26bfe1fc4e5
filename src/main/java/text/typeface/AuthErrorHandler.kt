/*
 * Tells the user that the account is forbidden (business error 2026) for the operation named by
 * the key ("Login", "GetValidCodeToPhone", "GetValidCodeToEmail").
 */
package text.typeface

import android.content.Context
import com.galtedex.core.utils.ToastUtils
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.utils.LogUtil

object AuthErrorHandler {
    private const val TAG = "AuthErrorHandler"

    @JvmStatic
    fun handleForbidden(context: Context?, key: String) {
        LogUtil.d(TAG, "account forbidden for $key")
        if (context == null) return
        ToastUtils.showToastRes(context, R.string.mobile_common_bec_common_forbidden)
    }
}
