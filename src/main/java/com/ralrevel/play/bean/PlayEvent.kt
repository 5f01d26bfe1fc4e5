/*
 * Play events carried on FlowEventBus: a window's resolution changed for a device channel.
 */
package com.ralrevel.play.bean

import com.fendarel.RouterEvent
import com.ralrevel.bean.ResolutionEntity

open class PlayEvent : RouterEvent() {

    data class resloutionChanged(
        val deviceId: String,
        val id: String,
        val resolutionEntity: ResolutionEntity
    ) : PlayEvent()
}
