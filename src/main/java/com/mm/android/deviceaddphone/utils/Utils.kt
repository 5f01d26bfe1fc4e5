/*
 * Shows a login prompt before an action that needs a signed-in user, then hands control back to
 * the caller through two callbacks. Each public method checks login state first. When no prompt is
 * needed, it runs the negative callback at once, so callers should treat that callback as the
 * continue-without-login path. Inside the dialog, cancel routes to the negative callback, and
 * confirm runs the optional login callback and then opens the login screen. Both methods store the
 * inverted value from the dialog's extras callback under one shared cache key.
 */
package com.mm.android.deviceaddphone.utils

import android.content.Context
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.storage.DhCacheHelper
import utils.DimenUtils
import com.lxj.xpopup.XPopup
import com.mm.android.mobilecommon.login.LoginModule
import com.fendarel.RouterProviders
import com.ralrevel.extensions.RouteBuilder
import com.galtedex.core.ui.pop.DialogPopup

@Suppress("TooManyFunctions", "Deprecation", "MagicNumber")
object Utils {

    /**
     * 显示登录对话框时如果需要
     */
    @JvmStatic
    fun checkAndShowLoginDialog(context: Context, negativeCallback: () -> Unit, toLoginCallback: (() -> Unit)?) {

        // The prompt appears only when the user is signed out and isTMCountry is false; in every
        // other case the negative callback runs immediately and no dialog is built.
        if (!RouterProviders.loginProvider.isLoggedIn() && !LoginModule.instance().isTMCountry) {
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    DialogPopup(
                        context, DimenUtils.getString(StringRes2.hot_tips), DimenUtils.getString(StringRes2.Common_Login_First_Tips),
                        DimenUtils.getString(StringRes2.Common_Next_Again),
                        DimenUtils.getString(StringRes2.setting_login),
                        okColorRes = ColorRes.brand_fg_2_normal, hideCancel = false, cancelListener = {
                            invokeNegativeCallback(negativeCallback)
                        }, confirmListener = {
                            invokeLoginCallback(toLoginCallback, context)
                        }).apply {
                        setTitleVisible(true)
                        setExtrasContainer(false)
                        setExtrasCallback {
                            // Stores the inverse of the value received, so receiving true saves
                            // false; both methods write this same key.
                            DhCacheHelper.putValue("show_login_dialog_again", !it)
                        }
                    }).show()
        } else {
            negativeCallback.invoke()
        }
    }

    private fun invokeNegativeCallback(negativeCallback: () -> Unit) {
        negativeCallback.invoke()
    }

    private fun invokeLoginCallback(toLoginCallback: (() -> Unit)?, context: Context) {
        toLoginCallback?.invoke()
        // The caller's hook runs first, if given, and then navigation to the login route always
        // follows with from set to 11; a null hook skips only the hook.
        RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 11).prepare().navigation(context)
    }

    /**
     * 添加设备时显示登录提示对话框
     */
    @JvmStatic
    fun checkAndShowLoginDialog2(context: Context, negativeCallback: () -> Unit, toLoginCallback: (() -> Unit)?) {

        // Uses the same gate as the first method; this variant differs only in its message and
        // button texts and in hiding the title.
        if (!RouterProviders.loginProvider.isLoggedIn() && !LoginModule.instance().isTMCountry) {
            XPopup.Builder(context).isDestroyOnDismiss(true)
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(DialogPopup(context, DimenUtils.getString(StringRes2.hot_tips), DimenUtils
                            .getString(StringRes2.Device_Add_Login_Tip), DimenUtils
                            .getString(StringRes2.common_cancel), DimenUtils.getString(StringRes2.common_login),
                            okColorRes = ColorRes.brand_fg_2_normal, hideCancel = false,
                            cancelListener = { invokeDeviceAddNegativeCallback(negativeCallback) }, confirmListener = { invokeDeviceAddLoginCallback(toLoginCallback,
                            context) }).apply {
                        setTitleVisible(false)
                        setExtrasContainer(false)
                        setExtrasCallback {
                            DhCacheHelper.putValue("show_login_dialog_again", !it)
                        }
                    }).show()
        } else {
            negativeCallback.invoke()
        }
    }

    private fun invokeDeviceAddNegativeCallback(negativeCallback: () -> Unit) {
        negativeCallback.invoke()
    }

    private fun invokeDeviceAddLoginCallback(toLoginCallback: (() -> Unit)?,
                                             context: Context) {
        // Keeps the same order as the other login path: hook first, then navigation with the same
        // route and extra.
        toLoginCallback?.invoke()
        RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 11).prepare().navigation(context)
    }
}
