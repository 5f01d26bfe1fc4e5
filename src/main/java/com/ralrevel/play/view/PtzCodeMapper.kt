/*
 * Maps rocker click types and directions to the string codes sent through PtzRockerListener's
 * callback. Anything unmatched falls back to a default code.
 */
package com.ralrevel.play.view

import com.ralrevel.play.view.PTZRockerView.ClickType
import com.ralrevel.play.view.PTZRockerView.Direction

/**
 * 获取点击类型代码
 * PRESS_SHORT: 短按(400)
 * PRESS_LONG: 长按(300000)
 */
fun getClickTypeCode(type: ClickType?): String {
    return mapClickType(type)
}

/**
 * 获取方向代码
 * 停止: 10
 * 右: 3
 * 左: 2
 * 上: 0
 * 下: 1
 */
fun getDirectionCode(direction: Direction?): String {
    return mapDirection(direction)
}

/**
 * 映射点击类型到键值
 * PRESS_SHORT: 短按(400)
 * PRESS_LONG: 长按(300000)
 */
private fun mapClickType(clickType: ClickType?) : String {
    // A null click type gets the long-press code, not the short-press code.
    return when (clickType) {
        ClickType.PRESS_SHORT -> "400"
        ClickType.PRESS_LONG -> "300000"
        else -> "300000"
    }
}

/**
 * 映射方向到键值
 * 停止: 10
 * 右: 3
 * 左: 2
 * 上: 0
 * 下: 1
 */
private fun mapDirection(direction: Direction?) : String {
    return when (direction) {
        Direction.DIRECTION_UP -> "0"
        Direction.DIRECTION_DOWN -> "1"
        Direction.DIRECTION_RIGHT -> "3"
        Direction.DIRECTION_LEFT -> "2"
        // Diagonals keep only their horizontal part; for example, up-left sends the same code as
        // left.
        Direction.DIRECTION_UP_LEFT -> "2" // 左上角视为左
        Direction.DIRECTION_UP_RIGHT -> "3" // 右上角视为右
        Direction.DIRECTION_DOWN_LEFT -> "2" // 左下角视为左
        Direction.DIRECTION_DOWN_RIGHT -> "3" // 右下角视为右
        else -> "10" // 停止
    }
}
