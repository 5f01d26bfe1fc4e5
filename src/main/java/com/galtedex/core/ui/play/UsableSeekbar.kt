/*
 * A SeekBar whose setEnabled only flips a flag and does not call super, so the bar keeps its
 * enabled look. While the flag is false, onTouchEvent logs every event and shows a fixed toast on
 * ACTION_UP.
 */
package com.galtedex.core.ui.play

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.galtedex.core.utils.ToastUtils
import logging.AppLogger

class UsableSeekbar(context: Context, attr: AttributeSet) : AppCompatSeekBar(context, attr) {

    private var touchEnabled = true
    private var tip: String = ""

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!touchEnabled) {
            AppLogger.log("onTouchEvent", event?.action.toString())
            if (event?.action == MotionEvent.ACTION_UP) {
                ToastUtils.showToast(context, "当前设备变焦功能不可用")
            }
            // Returning true consumes the whole gesture, so the progress never moves.
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }
}
