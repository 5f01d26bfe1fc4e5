/*
 * Loading overlay for a play window that, besides the base loading behaviour, posts a
 * preview-loading event each time it is shown and re-checks its indicators after every show or
 * hide. A custom message for this window whose numeric code is in MessageCodes.hideLoadingCodes
 * triggers hide(), so updateLoadingVisibility runs on that path too.
 */
package com.mm.android.playmodule.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.action.ControlActionEvent
import logging.AppLogger as Logger
import app.ids.ViewIds as IdRes
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.mm.android.playmodule.helper.MessageCodes
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.hasChannelAbility
import com.mm.android.playmodule.helper.hasDeviceAbility
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.customview.PlayerLoadingCustomView

@SuppressLint("ViewConstructor")
class DMSSLoadingCustomView(
    context: Context,
    playWindowMode: PlayWindowMode,
    playerAbility: PlayerAbility
) : PlayerLoadingCustomView(context, playWindowMode, playerAbility, true, true) {

    /**
     * Hides the loading text and animation only when the window or its child is both playing and
     * played, the device lacks the "MultiFlag" ability, and the device or channel reports
     * "SupportMultiFile"; otherwise visibility stays as the base class left it.
     */
    private fun updateLoadingVisibility() {

        val windowInfo = PlayHelper.toWindowInfo(playerWindowInfo)

        if ((playerWindowInfo?.isPlaying == true && playerWindowInfo?.isPlayed == true) ||
            (playerWindowInfo?.isChildPlaying == true && playerWindowInfo?.isChildPlayed == true)
        ) {
            if (!windowInfo.hasDeviceAbility("MultiFlag"
                ) && (windowInfo.hasDeviceAbility("SupportMultiFile")
                        || windowInfo.hasChannelAbility("SupportMultiFile"))
            ) {
                findViewById<View>(IdRes.tv_loading).visibility = View.GONE
                findViewById<View>(IdRes.lottie_loading).visibility = View.GONE
            }
        }
    }

    /**
     * Turns a null or non-numeric code into -1 so the lookup never throws, e.g. "1014" gives 1014
     * while "abc" or null gives -1.
     */
    private fun String?.parseCode() = try {
        this?.toInt() ?: -1
    } catch (ex: NumberFormatException) {
        -1
    }

    override fun show() {
        super.show()
        PlayHelper.postEvent(ControlActionEvent.PREVIEW_LOADING_ACTION)

        // Runs after super.show(), so in the multi-file case the indicators are hidden again right
        // after being shown.
        updateLoadingVisibility()
    }

    override fun hide() {
        super.hide()

        updateLoadingVisibility()
    }

    override fun onCustomMessage(winIndex: Int, subIndex: Int, customMessage: CustomMessage?) {
        super.onCustomMessage(winIndex, subIndex, customMessage)
        // Messages addressed to other windows are ignored.
        if (!checkWinIndexHit(winIndex)) return
        if (MessageCodes.hideLoadingCodes.contains(customMessage?.code.parseCode())) {
            Logger.log(
                "SMBPlay",
                "winIndex=$winIndex subIndex=$subIndex DMSSLoadingCustomView hide onCustomMessage=$customMessage"
            )
            hide()
        }
    }
}
