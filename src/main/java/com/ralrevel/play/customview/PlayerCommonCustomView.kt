/*
 * Base of the player's tip cards: a dimmed cover with an icon and a message in the middle of the
 * window. Subclasses fill the icon and the default message once, when the card is built (bindImage,
 * updateTipView; they may change the message later), hear taps on the icon (onClickIcon) and put
 * their own state back in resetUI. The card starts hidden.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIds
import app.resources4.LayoutIds
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode

abstract class PlayerCommonCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode
) : SimpleCustomBaseView(context) {

    val parentView: View = LayoutInflater.from(context).inflate(LayoutIds.layout_custom_view_player_common, this, false)
    val ivCommon: ImageView = parentView.findViewById(ViewIds.iv_icon)
    val tvCommon: TextView = parentView.findViewById(ViewIds.tv_tip)

    init {
        addView(parentView)
        ivCommon.setOnClickListener { onClickIcon(ivCommon) }
        visibility = GONE
        bindImage(ivCommon)
        updateTipView(ivCommon, tvCommon)
    }

    open fun bindImage(ivCommon: ImageView) {
    }

    open fun updateTipView(ivCommon: ImageView, tvCommon: TextView) {
    }

    open fun onClickIcon(ivCommon: ImageView) {
    }

    open fun resetUI() {
    }
}
