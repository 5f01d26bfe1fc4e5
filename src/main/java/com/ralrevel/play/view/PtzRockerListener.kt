/*
 * Turns rocker clicks into callback pairs of click-type code and direction code. A click is
 * forwarded only when its pair differs from the last click's pair. onFinish resets the direction
 * to stop and, if the last click was a long press, sends one long-press stop.
 */
package com.ralrevel.play.view

import com.ralrevel.play.view.PTZRockerView.ClickType
import com.ralrevel.play.view.PTZRockerView.Direction

import logging.AppLogger

/**
 * PTZ 摇杆事件监听器
 * 用于处理摇杆输入，将 PTZ 事件通过回调转发
 */
class PtzRockerListener(private val callback: (clickType: String, operation: String) -> Unit) : PTZRockerView.RockerListener {

    /**
     * The starting values are the stop and short-press codes, so a first short press with no
     * direction, mapped to ("400", "10"), is not forwarded.
     */
    private var lastOperation: String = "10"
    private var lastClickType: String = "400"

    override fun onStart() {
    }


    /**
     * Only the direction is reset here, so a repeated long press in the same direction afterwards
     * differs from "10" and is forwarded again.
     */
    override fun onFinish() {
        lastOperation = "10" // 重置为静止
        // 上次点击类型是长按(300000)时，发送一次停止(10)
        if (lastClickType == "300000") {
            callback.invoke("300000", "10")
        }
    }

    override fun onDirectionChanged(direction: Direction?) {
    }

    override fun onRockerClick(direction: Direction?, clickType: ClickType?) {
        val currentOperation = getDirectionCode(direction)
        val currentClickType = getClickTypeCode(clickType)
        lastClickTimeMillis = System.currentTimeMillis()
        AppLogger.Logger.log("ptzLog", "currentClickType->${currentClickType}, lastClickType:${lastClickType},currentOperation:${currentOperation}, lastOperation:${lastOperation},UI耗时-> ${lastClickTimeMillis - uiStartTimeMillis}")
        // 只有当操作类型或移动方向发生变化时才触发回调
        if (currentOperation != lastOperation || currentClickType != lastClickType) {
            // 第一参数：点击类型
            // 第二参数:移动方向
            callback.invoke(currentClickType, currentOperation)
        }

        lastOperation = currentOperation
        lastClickType = currentClickType
    }

    companion object {
        /**
         * These live in the companion object, so every listener instance shares them.
         */
        private var lastClickTimeMillis: Long = 0
        private var uiStartTimeMillis: Long = 0
    }
    
}
