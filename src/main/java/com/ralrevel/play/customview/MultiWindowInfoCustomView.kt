/*
 * Cell overlay of the multi-window preview: the channel name at the top, and the play time and bit
 * rate of the window below it.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.ralrevel.play.bean.DevicePlayEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds one vertical column of three white text lines pinned to the top-left of the cell, holding
 * the name, the play time and the bit rate. The owner fills them through the three setters. No
 * window callback touches them, so each line keeps its text until the matching setter is called
 * again.
 */
class MultiWindowInfoCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    playManagerProxy: PlayManagerProxy?
) : SimpleCustomBaseView(context) {

    /**
     * These three are property initializers, so they run before the init block below, in
     * declaration order; init can then add them, and the column shows them in this order.
     */
    private val tvName = TextView(context).apply { setTextColor(Color.WHITE) }
    private val tvTime = TextView(context).apply { setTextColor(Color.WHITE) }
    private val tvBitrate = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        // The column fills the whole overlay, and START or TOP gravity keeps short lines in the
        // top-left corner.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.START or Gravity.TOP
            addView(tvName)
            addView(tvTime)
            addView(tvBitrate)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getKey(): String = "multi_window_info"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_CELL_WINDOW

    fun setDevicePlayEntity(entity: DevicePlayEntity) {
        tvName.text = entity.displayName
    }

    /** [time] is the play time in seconds. */
    fun updatePlayTime(time: Long) {
        // The seconds are multiplied by 1000 because Date takes milliseconds, and the result is
        // printed in the device's default time zone; for example 90 gives Date(90000), which shows
        // 1970-01-01 00:01:30 when that zone is UTC. A new formatter is built on each call.
        tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time * 1000))
    }

    /**
     * The string is shown exactly as given, with no unit or rounding added here.
     */
    fun setBitrate(bitrate: String) {
        tvBitrate.text = bitrate
    }
}
