/*
 * Callback interface that receives a selected date, which may be null.
 */
package com.mm.android.playphone.playback.dialog

import java.util.Date

interface DateSelectListener {
    fun onDateSelected(date: Date?)
}
