/*
 * A PTZ command from the preview's control: the operation (0-3 directions, 4 zoom out, 5 zoom in),
 * whether the button went down (1) or up, and whether it is held.
 */
package com.ralrevel.play.bean

class PtzOperationEvent(
    val ptzOperationType: Int,
    val actionType: Int,
    val isLongPress: Boolean
)
