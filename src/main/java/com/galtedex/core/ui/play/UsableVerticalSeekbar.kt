/*
 * The same touch blocking as UsableSeekbar on a VerticalSeekBar base: setEnabled only sets a flag,
 * and while it is false every touch is logged and consumed, with a fixed toast on ACTION_UP.
 */
package com.galtedex.core.ui.play

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.galtedex.core.utils.ToastUtils
import com.mm.android.mobilecommon.widget.VerticalSeekBar
import logging.AppLogger

class UsableVerticalSeekbar(context: Context, attr: AttributeSet) : VerticalSeekBar(context, attr) {

    private var touchEnabled = true
    private var tip: String = ""

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!touchEnabled) {
            AppLogger.log("onTouchEvent", event?.action.toString())
            if (event?.action == MotionEvent.ACTION_UP) {
                ToastUtils.showToast(context, "当前设备变焦功能不可用")
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }
}
