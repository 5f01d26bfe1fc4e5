/*
 * Play-window overlay shown when the preview has no channel to play.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import app.resources4.StringIds
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode

/**
 * Fills the whole play window with a centred light-gray tip and starts hidden. This class
 * overrides no play callbacks and calls show nowhere, so its visibility is left to whoever holds
 * it.
 */
class PlayerEmptyDeviceListCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode
) : SimpleCustomBaseView(context) {

    init {
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.LTGRAY)
            setText(StringIds.Video_Playable_Channel_Empty)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = GONE
    }

    override fun getKey(): String = "player_empty_list"

    /**
     * This overlay is typed IN_PLAY_WINDOW, unlike the cell and surface overlays beside it.
     */
    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_PLAY_WINDOW
}
