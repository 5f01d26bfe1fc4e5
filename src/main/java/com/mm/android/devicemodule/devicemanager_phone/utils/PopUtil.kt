/*
 * Gates a caller's action behind app login. When the user is already logged in, negativeCallback
 * runs straight away. Otherwise a popup asks for login: its negative button runs the same
 * callback, and its positive button starts login through the router's login provider. A checkbox
 * in the popup records a preference in the cache.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.content.Context
import app.storage.DhCacheHelper as CacheHelper
import com.lxj.xpopup.XPopup
import com.mm.android.devicemodule.R
import com.fendarel.RouterProviders
import com.galtedex.core.ui.pop.DialogPopup
import app.popup.CancelListener
import app.popup.ConfirmListener
import utils.DimenUtils.getStringRes as resString

/**
 * 检测登录弹框
 */
fun checkAndShowLoginDialog(context: Context, negativeCallback: () -> Unit) {
    val isAppLogin = RouterProviders.loginProvider.isLoggedIn()
    if (!isAppLogin) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(DialogPopup(context, resString(R.string.hot_tips),
                resString(R.string.Common_Login_First_Tips),
                resString(R.string.Common_Next_Again),
                resString(R.string.setting_login),
                okColorRes = R.color.brand_fg_2_normal, cancelListener = CancelListener {
                    negativeCallback.invoke()
                }, confirmListener = ConfirmListener {
                    RouterProviders.loginProvider.login(context)
                }).apply {
                setTitleVisible(true)
                setExtrasContainer(false)
                // The checked state is stored inverted, so ticking the box saves false under
                // "show_login_dialog_again".
                setExtrasCallback { isChecked ->
                    CacheHelper.putValue("show_login_dialog_again", !isChecked)
                }
            })
            .show()
    } else {
        // Logged-in users never see the popup and continue through the same callback.
        negativeCallback.invoke()
    }
}
