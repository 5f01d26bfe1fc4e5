/*
 * The PTZ position part of a device's IVS info frame (type 0x21): which axis moved (SteeringType
 * 1 horizontal, 2 vertical) and the head's position on each axis.
 */
package com.ralrevel.play.bean

import com.google.gson.annotations.SerializedName

class PTZPositionInfo {
    @SerializedName("PTZ")
    var ptz: PTZPositionContainer? = null

    class PTZPositionContainer {
        @SerializedName("SteeringType")
        var steeringType: Int = 0

        @SerializedName("SteeringPos")
        var steeringPos: SteeringPos? = null
    }

    class SteeringPos {
        @SerializedName("HorizontalPosition")
        var horizontalPosition: Float = 0f

        @SerializedName("VerticalPosition")
        var verticalPosition: Float = 0f
    }
}
