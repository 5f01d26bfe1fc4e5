/*
 * The count-down of a sent verification code: from setup's valid time it ticks every interval with
 * the milliseconds left, then calls onFinished. It stops when its lifecycle is destroyed.
 */
package com.mm.android.usermodule.verify

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class VerifyCodeValidTimer(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    private var timer: CountDownTimer? = null

    init {
        lifecycle.addObserver(this)
    }

    /** Replaces any count-down running; start begins the new one. */
    fun setup(validTime: Long, interval: Long, onTick: (Long) -> Unit, onFinished: () -> Unit) {
        timer?.cancel()
        timer = object : CountDownTimer(validTime, interval) {
            override fun onTick(millisUntilFinished: Long) = onTick(millisUntilFinished)
            override fun onFinish() = onFinished()
        }
    }

    fun start() {
        timer?.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer?.cancel()
        timer = null
    }
}
