/*
 * Tells the user over a window that the device storage must be initialised before its records can
 * play. The page shows it; a tap hides it again.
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

class PlaySdCardNeedInitCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode
) : SimpleCustomBaseView(context) {

    init {
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setText(StringIds.Device_Storage_Need_Init_Tip)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setBackgroundColor(Color.BLACK)
        visibility = GONE
        setOnClickListener { hide() }
    }

    override fun getKey(): String = "play_sdcard_need_init"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_SURFACE_WINDOW
}
