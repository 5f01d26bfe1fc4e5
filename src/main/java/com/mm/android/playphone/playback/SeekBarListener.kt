/*
 * Receives the seek positions, in seconds, that SeekBarScrollHelper reports while the bar is
 * dragged.
 */
package com.mm.android.playphone.playback

interface SeekBarListener {
    fun onTimeChanged(curSeconds: Long?)
}
