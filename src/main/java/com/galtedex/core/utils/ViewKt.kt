/*
 * Click helpers for views. They include a throttled click whose delay and last accepted time are
 * stored in the view's tags, and a check that a view fits fully on screen.
 */
@file:JvmName("ViewClickKt")

package com.galtedex.core.utils

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View

/**
 * Passes the listener's view back cast to the receiver type, so the block receives the concrete
 * view type.
 */
fun <T : View> T.click(block: (T) -> Unit){
    setOnClickListener{
        @Suppress("UNCHECKED_CAST")
        block(it as T)
    }
}

/**
 * Sets a click listener that ignores clicks arriving within [time] milliseconds of the last handled click.
 *
 * @receiver View
 * @param time minimum interval between two handled clicks
 * @param block action run with the clicked view
 */
fun <T:View>T.clickWithTrigger(time:Long= 600,block:(T)-> Unit){
    // The delay is stored in a tag, so it stays with the view, and clickEnable reads it on every
    // click.
    triggerDelay = time
    setOnClickListener{
        if (clickEnable()){
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }

    }
}
private fun <T:View>T.clickEnable():Boolean{
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // With a delay of 600 and the last accepted click at 1000 ms, a click at 1500 is ignored and
    // the stored time is not updated. A click at 1600 passes and becomes the new last time.
    if(currentClickTime-triggerLastTime >= triggerDelay){
        triggerLastTime = currentClickTime
        flag = true
    }
    return flag
}
private var <T : View> T.triggerDelay: Long
    get() {
        var time = 600L
        val triggerDelay = getTag(TRIGGER_DELAY_KEY)
        if(triggerDelay == null){
            time = 600
        } else time = triggerDelay as Long

        return time
    }
    set(time) {
        setTag(TRIGGER_DELAY_KEY,time)
    }
var <T : View> T.triggerLastTime: Long
    get() {
        // -601 means no click has been accepted yet. Any current time minus -601 exceeds the 600
        // ms default.
        var time = -601L
        val triggerLastTime = getTag(TRIGGER_LAST_TIME_KEY)
        if(triggerLastTime == null){
            time = -601
        }else time = triggerLastTime as Long
        return time
    }
    set(time) {
        setTag(TRIGGER_LAST_TIME_KEY,time)
    }

/**
 * View tag keys holding the click throttling state.
 */
private const val TRIGGER_LAST_TIME_KEY = 1123460103
private const val TRIGGER_DELAY_KEY = 1123461123

/**
 * Checks whether the view is shown and lies completely within the screen bounds.
 */
fun <T : View> T.isVisibleOnScreen():Boolean{
    var statue = false
    if(this.isShown && this.visibility == View.VISIBLE){
        val location = IntArray(2)
        getLocationOnScreen(location)
        val myViewTop = location[1]
        val myViewBottom = myViewTop+this.height
        val myViewLeft = location[0]
        val myViewRight = myViewLeft+this.width
        // The screen size comes from the window's default display, so the view's context must
        // itself be an Activity; a wrapped context makes that cast throw.
        val dm = DisplayMetrics()

        (this.context as Activity).windowManager.defaultDisplay.getMetrics(dm)
        val screenHeight = dm.heightPixels
        val screenWidth = dm.widthPixels
        // Partial overlap counts as off screen. For example, a top of 1800 with a height of 200 on
        // a 1920-pixel-high screen gives a bottom of 2000 and returns false.
        statue = myViewTop >= 0 && myViewBottom <= screenHeight
                && myViewLeft >= 0 && myViewRight <= screenWidth
    }
    return statue
}
