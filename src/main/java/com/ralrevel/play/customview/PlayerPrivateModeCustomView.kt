/*
 * Shows an in-surface overlay while the bound window's device is in privacy mode and online, and
 * lets a tap turn privacy mode off. Binding and info changes for a matching window both call
 * updateVisibility, which reads the stored playerWindowInfo rather than the argument. Unbinding
 * always hides the overlay. A tap checks the device's privacy permission, then either asks
 * playerAbility to disable privacy mode or shows a forbidden toast.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.resources4.StringIds
import app.resources2.DrawableRes2 as DrawableIds
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.window.CellWindow
import com.fendarel.RouterProviders

/**
 * 播放隐私模式
 *
 */
class PlayerPrivateModeCustomView(
    context: Context, playWindowMode: PlayWindowMode,
    val playerAbility: PlayerAbility
) : PlayerCommonCustomView(context, playWindowMode) {

    override fun getKey(): String {
        return "player_private_mode"
    }

    override fun getCustomViewType(): CustomViewType {
        return CustomViewType.IN_SURFACE_WINDOW
    }

    override fun updateTipView(ivCommon: ImageView, tvCommon: TextView) {
        ivCommon.setImageResource(DrawableIds.smb_icon_card_privacy_48_n)
        tvCommon.text = context.getString(StringIds.Video_Click_To_Exit_Privacy_Mode)
    }

    override fun onClickIcon(ivCommon: ImageView) {
        playerWindowInfo?.let {
            // The device is looked up by winIndex; if none is found, the tap does nothing.
            playerAbility.getDevicePlayEntity(it.winIndex)?.let { curDev ->
                if (curDev.deviceEntity.hasPrivacyOperatePermission()) {
                    playerAbility.setPrivacyMode(curDev, false)
                } else {
                    RouterProviders.appBridge.showToast(ivCommon.context, ivCommon.context.getString(StringIds.mobile_common_bec_common_forbidden))
                }
            }
        }
    }

    override fun onCellWindowBound(cellWindow: CellWindow?, playerWindowInfo: PlayerWindowInfo?) {
        super.onCellWindowBound(cellWindow, playerWindowInfo)
        // Only a window this view matches triggers a refresh; other bindings leave visibility
        // unchanged.
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) {
            updateVisibility()
        }
    }

    override fun onCellWindowUnbound(cellWindow: CellWindow?) {
        super.onCellWindowUnbound(cellWindow)
        hide()
    }

    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) {
            updateVisibility()
        }
    }

    private fun updateVisibility() {
        playerWindowInfo?.also {
            // An offline device never gets this overlay, even in privacy mode. With no stored
            // info, visibility stays as it is.
            if (it.isPrivacyMode && !it.isOfflineDevice) {
                show()
            } else {
                hide()
            }
        }
    }
}
