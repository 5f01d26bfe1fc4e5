/*
 * Shows a no-play-permission card (image plus message text) inside a player window when that
 * window gets custom message code 8005. It builds on PlayerCommonCustomView, which supplies
 * parentView, ivCommon, tvCommon and show(). This class fills in the content and reacts to window
 * callbacks. It hides the vCommon overlay when the window's device is sleeping or offline, and
 * rescales the icon and text spacing when the window mode value is 4.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import res.R

class PlayerNoSharerBackPlayPermissionCustomView(context: Context, playWindowMode: PlayWindowMode) :
    PlayerCommonCustomView(context, playWindowMode) {

    /**
     * Looked up in parentView on first access and cached. show() makes it visible and
     * onPlayInfoBeanChange hides it.
     */
    val vCommon: View by lazy { parentView.findViewById(R.id.v_common) }

    override fun getCustomViewType(): CustomViewType {
        return CustomViewType.IN_SURFACE_WINDOW
    }

    override fun getKey(): String {
        return "player_sharer_no_backplay"
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Makes the message text visible after every resize, whatever state it had before.
        tvCommon.visibility = VISIBLE
    }

    override fun onCustomMessage(winIndex: Int, subIndex: Int, customMessage: CustomMessage?) {
        super.onCustomMessage(winIndex, subIndex, customMessage)
        // Only a non-null message for this window whose code converts to 8005 raises the card.
        // bringToFront then lifts it above sibling views.
        if (checkWinIndexHit(winIndex) && customMessage != null && customMessage.code?.toInt() == 8005) {
            show()
            bringToFront()
        }
    }
    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        playerWindowInfo?:return
        if (checkWinIndexHit(playerWindowInfo.winIndex)) {
            // A sleeping or offline device hides only vCommon; the card's own visibility is not
            // changed here.
            if (playerWindowInfo.isSleeping() || playerWindowInfo.isOfflineDevice) {
                vCommon?.visibility = GONE
            }
        }
    }

    /**
     * Left empty; the image is set in updateTipView together with the text.
     */
    override fun bindImage(ivCommon: ImageView) {
    }

    override fun updateTipView(ivCommon: ImageView, tvCommon: TextView) {
        ivCommon.setImageResource(R.drawable.smb_icon_card_noscreen_28_n)
        tvCommon.text = context.getString(R.string.Video_No_Play_Permission)
    }

    override fun show() {
        super.show()
        vCommon?.visibility = VISIBLE
    }

    /**
     * Scales the 48dp icon and the 8dp gap above the text by the same factor, then requests layout
     * so the new params apply. For example, scale 0.5 gives a 24dp square and a 4dp margin.
     */
    private fun applyScale(scale: Float) {
        ivCommon.layoutParams?.let {
            it.width = (context.resources.getDimensionPixelSize(R.dimen.dp_48) * scale).toInt()
            it.height = (context.resources.getDimensionPixelSize(R.dimen.dp_48) * scale).toInt()
        }

        (tvCommon.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.topMargin = (context.resources.getDimensionPixelSize(R.dimen.dp_8) * scale).toInt()
        }

        requestLayout()
    }

    override fun onScaleChange(scale: Float, pageCellNumber: Int, isInit: Boolean, isShowAction: Boolean) {
        super.onScaleChange(scale, pageCellNumber, isInit, isShowAction)
        // Rescales only in window mode 4, and only when parentView exists or the change carries
        // isShowAction.
        if (playWindowMode.mode == 4 && (parentView != null || isShowAction)) {
            applyScale(scale)
        }
    }

    companion object
}
