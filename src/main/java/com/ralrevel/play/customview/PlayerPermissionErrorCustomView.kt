/*
 * Shows an in-cell overlay asking for a password when playback in its window fails with a key
 * error, and opens a password dialog when its icon is tapped. The shared state is keyErrorType.
 * onPlayStatusCallback sets it from the failure status and picks the tip text.
 * onPlayInfoBeanChange shows the overlay again while it is not NONE. A played stream, a new play
 * request, unbinding or resetUI clear it to NONE. On confirm, the dialog passes the window index,
 * the current keyErrorType and the entered text to playerAbility.onPasswordInput, and
 * dismissPasswordDialog and setDialogTip later act on that same popup.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.popup.ConfirmListener2
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources4.StringIds
import app.resources2.DrawableRes2 as DrawableIds
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.utils.PlayerUtil
import com.android.dhsdk.play.windowcomponent.window.CellWindow
import com.lxj.xpopup.XPopup
import com.fendarel.RouterProviders
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.constant.SMBPlayConstant
import com.galtedex.core.ui.pop.EditTextDialogPopup
import logging.AppLogger

/**
 * 播放密码错误提示
 *
 */
class PlayerPermissionErrorCustomView(
    context: Context, playWindowMode: PlayWindowMode,
    val playerAbility: PlayerAbility
) : PlayerCommonCustomView(context, playWindowMode) {

    /**
     * NONE means no password error is pending; DEVICE_PWD or CUSTOM_PWD chooses the dialog title
     * and is passed along with the entered password.
     */
    private var keyErrorType = PlayKeyErrorType.NONE
    /**
     * Holds the most recently built dialog so dismissPasswordDialog and setDialogTip can reach it.
     * Each open replaces it, and nothing in this class sets it back to null.
     */
    private var passwordPopup: EditTextDialogPopup? = null

    /**
     * 显示密码输入弹窗
     */
    private fun showPasswordDialog() {
        // The title follows keyErrorType: DEVICE_PWD uses the device password string, and any
        // other value, including NONE, uses the video password string.
        val desc = if (keyErrorType == PlayKeyErrorType.DEVICE_PWD) {
            context.getString(StringIds.device_add_detail_pwd)
        } else {
            context.getString(StringIds.Video_Device_PWD)
        }
        val strHint = context.getString(StringIds.web_cos_please_enter)
        passwordPopup = EditTextDialogPopup(
            this.context, desc,
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ~`!@#$%^*()/\\-_=+<>|{}?.\\[\\]",
            null,
            strHint,
            32,
            null,
            BrandColorRes.brand_fg_2_normal,
            confirmListener = ConfirmListener2 {
                // keyErrorType is read when the user confirms, not when the dialog opens, so a
                // status change while the dialog is open changes the type that gets reported.
                playerAbility.verifyDevicePassword(playerWindowInfo.winIndex, keyErrorType, it)
            }
        )
        XPopup.Builder(context)
            .isDestroyOnDismiss(true).hasBlurBg(false).hasShadowBg(true).autoOpenSoftInput(false)
            .dismissOnTouchOutside(false).dismissOnBackPressed(true)
            .asCustom(passwordPopup)
            .show()
    }

    override fun getKey(): String {
        return "player_permission_error"
    }

    override fun getCustomViewType(): CustomViewType {
        return CustomViewType.IN_CELL_WINDOW
    }

    override fun updateTipView(ivCommon: ImageView, tvCommon: TextView) {
        ivCommon.setImageResource(DrawableIds.smb_icon_card_encryption_48_n)
        tvCommon.text = context.getString(StringIds.Video_Click_To_Input_Device_Pwd)
    }

    /**
     * Tapping the icon is the only path in this class that opens the password dialog.
     */
    override fun onClickIcon(ivCommon: ImageView) {
        showPasswordDialog()
    }

    override fun hide() {
        super.hide()
        AppLogger.log("SMBPlay", "PlayerPermissionErrorCustomView hide winIndex=${playerWindowInfo?.winIndex}")
    }

    /**
     * Does nothing if no dialog has been opened yet, since passwordPopup starts as null.
     */
    fun dismissPasswordDialog() {
        passwordPopup?.dismissPopup()
    }

    fun setDialogTip(tipContent: String) {
        passwordPopup?.showHintTip(tipContent)
    }

    override fun onCellWindowBound(cellWindow: CellWindow?, playerWindowInfo: PlayerWindowInfo?) {
        super.onCellWindowBound(cellWindow, playerWindowInfo)
        // Binding to a cell hides the overlay; it comes back only when a later status or info
        // change calls show.
        if (isVisible) {
            hide()
        }
    }

    override fun onCellWindowUnbound(cellWindow: CellWindow?) {
        super.onCellWindowUnbound(cellWindow)
        // Clears the error so that a reused view does not carry the previous window's password
        // prompt.
        keyErrorType = PlayKeyErrorType.NONE
        if (isVisible) {
            hide()
        }
    }

    override fun onPlayInfoBeanChange(info: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        // Acts only when the changed info is the same object this view already holds.
        if (null != playerWindowInfo && playerWindowInfo == info) {
            // In privacy mode or for an offline device the overlay is hidden; otherwise it shows
            // only if a key error has been recorded.
            if (!playerWindowInfo.isPrivacyMode && !playerWindowInfo.isOfflineDevice) {
                if (keyErrorType != PlayKeyErrorType.NONE) {
                    show()
                }
            } else {
                hide()
            }
        }
    }

    override fun onPlayStatusCallback(winIndex: Int, subIndex: Int, playStatusType: PlayStatusType?) {
        super.onPlayStatusCallback(winIndex, subIndex, playStatusType)
        // Callbacks for other windows are ignored.
        if (checkWinIndexHit(winIndex)) {
            // Each branch yields the tip text. An empty string means no prompt, and the check at
            // the end then leaves the overlay as it is.
            val failedMessage = when (playStatusType) {
                PlayStatusType.eStreamPlayed -> {
                    keyErrorType = PlayKeyErrorType.NONE
                    if (isVisible) {
                        hide()
                    }
                    ""
                }
                PlayStatusType.eplayHlsKeyError,
                PlayStatusType.eplayRtspKeyMismatch,
                PlayStatusType.ePlayDhHttpKeyError -> {
                    // Re-evaluates only when no error is recorded or the overlay is hidden. If a
                    // prompt is already visible, the method returns early and keeps its text and
                    // type.
                    if ((keyErrorType == PlayKeyErrorType.NONE) || !isVisible) {
                        // The device is looked up by parent window index. A null entity or a null
                        // flag counts as no TCM ability, which leads to CUSTOM_PWD.
                        val index = PlayerUtil.getParentIndexByWinIndex(winIndex)
                        val playEntity = playerAbility.getDevicePlayEntity(index)
                        val hasTCMAbility = playEntity?.deviceEntity?.isUseEncryptType3 ?: false
                        if (hasTCMAbility) {
                            AppLogger.log("SMBPlay", "PlayerPermissionErrorCustomView hasTCMAbility winIndex=${playerWindowInfo?.winIndex}")
                            keyErrorType = PlayKeyErrorType.DEVICE_PWD
                            context.getString(StringIds.Video_Click_To_Input_Device_Pwd_EX)
                        } else {
                            keyErrorType = PlayKeyErrorType.CUSTOM_PWD
                            context.getString(StringIds.Video_Click_To_Input_Device_Pwd)
                        }
                    } else {
                        return
                    }
                }
                else -> {
                    // Other statuses are mapped through the play provider. PWD_ERR and
                    // LOCAL_PWD_ERR both set DEVICE_PWD but give different tip texts.
                    if (RouterProviders.playProvider.getLocalDevType(playStatusType?.code.orEmpty(), playStatusType?.type) == SMBPlayConstant.LOCAL_DEV_TYPE.PWD_ERR) {
                        keyErrorType = PlayKeyErrorType.DEVICE_PWD
                        context.getString(StringIds.Video_Click_To_Input_Device_Pwd_EX)
                    } else if (RouterProviders.playProvider.getLocalDevType(playStatusType?.code.orEmpty(), playStatusType?.type) == SMBPlayConstant.LOCAL_DEV_TYPE.LOCAL_PWD_ERR) {
                        keyErrorType = PlayKeyErrorType.DEVICE_PWD
                        context.getString(StringIds.Video_Password_Error)
                    } else if (playStatusType == PlayStatusType.ePlayFailed && (playStatusType.code == "3" || playStatusType.code == "401000") || playStatusType?.code == "9050" || playStatusType?.code == "13005") {
                        keyErrorType = PlayKeyErrorType.DEVICE_PWD
                        context.getString(StringIds.Video_Click_To_Input_Device_Pwd_EX)
                    } else {
                        ""
                    }
                }
            }

            // Both conditions are needed because keyErrorType may still hold an earlier value. For
            // example, an unrelated failure after a recorded error yields empty text and leaves
            // the overlay unchanged.
            if ((keyErrorType != PlayKeyErrorType.NONE) && (!TextUtils.isEmpty(failedMessage))) {
                tvCommon.text = failedMessage
                show()
                // Raises the overlay above its sibling views in the cell.
                bringToFront()
            }
        }
    }

    override fun onRequestPlay(winIndex: Int, subIndex: Int) {
        super.onRequestPlay(winIndex, subIndex)
        if (checkWinIndexHit(winIndex, subIndex)) {
            // A new play request for this window clears any pending password prompt.
            keyErrorType = PlayKeyErrorType.NONE
            hide()
        }
    }

    override fun resetUI() {
        super.resetUI()
        keyErrorType = PlayKeyErrorType.NONE
    }

    override fun show() {
        super.show()
        AppLogger.log("SMBPlay", "PlayerPermissionErrorCustomView show winIndex=${playerWindowInfo?.winIndex} keyErrorType=$keyErrorType" )
    }
}
