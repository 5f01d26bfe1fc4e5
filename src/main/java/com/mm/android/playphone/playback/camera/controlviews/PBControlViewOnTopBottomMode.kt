/*
 * Inflates a fixed layout of four image buttons into this LinearLayout and lets one click listener
 * be applied to all of its direct children at once.
 */
package com.mm.android.playphone.playback.camera.controlviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds

class PBControlViewOnTopBottomMode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val playControllerView: ImageView
    private val playSpeedView: ImageView
    private val voiceControllerView: ImageView
    private val recordView: ImageView

    var mButtonClickListener: OnClickListener? = null
        set(value) {
            field = value
            // Every assignment re-applies the listener to each direct child present at that
            // moment, so children added later get none, and assigning null clears it from all of
            // them.
            children.forEach { it.setOnClickListener(field) }
        }

    /**
     * The lookups must follow the inflate call, because inflating with this view as root is what
     * attaches the buttons they search for.
     */
    init {
        LayoutInflater.from(context).inflate(ResourceIds.play_playback_center_control_on_top_bottom_mode, this)
        playControllerView = findViewById(IdRes2.iv_win_play_controller)
        playSpeedView = findViewById(IdRes2.iv_win_play_speed)
        voiceControllerView = findViewById(IdRes2.iv_win_voice_controller)
        recordView = findViewById(IdRes2.iv_win_record)
    }
}
