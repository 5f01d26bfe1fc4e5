/*
 * The PTZ part of a device's IVS info frame; PtzLimitStatus holds the pan and tilt limit flags,
 * 1 or -1 when the head has reached a limit.
 */
package com.ralrevel.bean.play

import com.google.gson.annotations.SerializedName

class PtzMoveInfo {
    @SerializedName("PTZ")
    var ptz: Ptz? = null

    class Ptz {
        @SerializedName("PtzLimitStatus")
        var ptzLimitStatus: List<Int>? = null
    }
}
