/*
 * IEvent a ViewModel posts to. Each posted value is delivered once to each observer that is
 * active (a screen coming back does not get old events again); post may be called from any
 * thread, delivery is on the main thread.
 */
package com.mm.android.mobilecommon.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class LifecycleEvent<T> : IEvent<T> {

    private class Envelope<T>(val value: T, val serial: Int)

    private val data = MutableLiveData<Envelope<T>>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var serial = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only events posted after this call reach the new observer.
        var seen = data.value?.serial ?: 0
        data.observe(owner) { envelope ->
            if (envelope != null && envelope.serial > seen) {
                seen = envelope.serial
                observer.onChanged(envelope.value)
            }
        }
    }

    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = Envelope(value, ++serial)
        } else {
            mainHandler.post { data.value = Envelope(value, ++serial) }
        }
    }
}
