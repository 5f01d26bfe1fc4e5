/*
 * Applies a password verification result to one player window. On success it hides the loading
 * indicator and hands the PSK or password to the view's static handlers. It then closes the
 * password dialog in the window's permission-error custom view and saves the password through the
 * device provider. On failure it keeps the dialog open and sets a verify-failed tip on it.
 */
package com.ralrevel.play.view

import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.fendarel.RouterManager
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.play.VerifyPasswordResult
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.customview.PlayerPermissionErrorCustomView
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.ContextUtils
import app.resources4.StringIds
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyResultCollector(
    private val view: SimpleStatusPlayerView,
    private val devicePlayEntity: DevicePlayEntity,
    private val windowIndex: Int,
    private val keyErrorType: PlayKeyErrorType,
    private val pwd: String,
    private val deviceEntity: DeviceEntity
) : FlowCollector<VerifyPasswordResult> {
    override suspend fun emit(value: VerifyPasswordResult) {
        if (value.success) {
            (ContextUtils.findActivity(view.context) as BaseActivity<*>?)?.hideLoading()
            // verifyByPsk decides which credential is applied, and a missing value is passed as an
            // empty string.
            if (value.verifyByPsk) {
                view.handleVerifyPskResult(devicePlayEntity, value.psk ?: "")
            } else {
                view.handleVerifyPwdResult(devicePlayEntity, value.pwd ?: "")
            }
            (view.playerManager.getCustomView(
                windowIndex,
                CustomViewType.IN_CELL_WINDOW,
                "player_permission_error"
            ) as PlayerPermissionErrorCustomView?)?.dismissPasswordDialog()
            // The saved password is the one given to this collector, not the value returned in the
            // result.
            RouterManager.smbPlayerApi.savePassword(deviceEntity.deviceId, pwd)
        } else {
            (view.playerManager.getCustomView(
                windowIndex,
                CustomViewType.IN_CELL_WINDOW,
                "player_permission_error"
            ) as PlayerPermissionErrorCustomView?)
                ?.setDialogTip(view.resources.getString(StringIds.Video_Device_Pwd_Verify_Failed))
        }
    }
}
