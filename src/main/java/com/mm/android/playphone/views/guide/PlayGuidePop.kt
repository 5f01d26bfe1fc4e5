/*
 * Inflates one of several guide layouts for an attached popup, chosen by the integer type passed
 * at construction.
 */
package com.mm.android.playphone.views.guide

import android.content.Context
import app.ui.res.ResourceIds
import com.lxj.xpopup.core.AttachPopupView

/**
 * 播放页引导弹窗
 *
 */
class PlayGuidePop(context: Context, val type: Int) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        // Types 0 to 5 map one to one. Any other value, such as the 6 the portrait controller
        // passes, falls to the drag layout.
        val resId = when (type) {
            0 -> ResourceIds.guide_play_portrait_window
            1 -> ResourceIds.guide_play_portrait_tab
            2 -> ResourceIds.guide_play_portrait_more
            3 -> ResourceIds.guide_play_land_record
            4 -> ResourceIds.guide_play_land_record_timeline
            5 -> ResourceIds.guide_play_land_record_hide
            else -> ResourceIds.guide_play_portrait_drag
        }

        return resId
    }
}
