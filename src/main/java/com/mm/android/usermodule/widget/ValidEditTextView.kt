/*
 * The resend count-down beside a verification code: startCountDown shows the seconds left (in
 * brackets unless setNeedBracket(false)) and tells the event listener when it starts and when it
 * runs out; stopCountDown ends it early without the finish call.
 */
package com.mm.android.usermodule.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ValidEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface ValidCodeEventListener {
        fun onStart()
        fun onFinish()
    }

    private var needBracket = true
    private var eventListener: ValidCodeEventListener? = null
    private var timer: CountDownTimer? = null

    fun setNeedBracket(needBracket: Boolean) {
        this.needBracket = needBracket
    }

    fun setValidCodeEventListener(listener: ValidCodeEventListener) {
        eventListener = listener
    }

    fun startCountDown() {
        timer?.cancel()
        eventListener?.onStart()
        timer = object : CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished + 999) / 1000
                text = if (needBracket) "(${seconds}s)" else "${seconds}s"
            }

            override fun onFinish() {
                timer = null
                eventListener?.onFinish()
            }
        }.start()
    }

    fun stopCountDown() {
        timer?.cancel()
        timer = null
    }

    override fun onDetachedFromWindow() {
        stopCountDown()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val COUNT_DOWN_MILLIS = 60_000L
    }
}
