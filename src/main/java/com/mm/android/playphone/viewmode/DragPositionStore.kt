/*
 * Remembers a position for each device, keyed by its serial string. Values are kept in a
 * process-wide map backed by a private SharedPreferences file, so only the first read for a device
 * touches storage. getDragPosition fills the cache lazily, while saveDragPosition writes to both
 * the cache and preferences.
 */
package com.mm.android.playphone.viewmode

import android.content.Context

import androidx.core.content.edit

import com.mm.android.mobilecommon.utils.LogHelper

object DragPositionStore {
    private val positionCache = HashMap<String, Int>()

    private fun loadDragPosition(context: Context, deviceSn: String): Int {
        // Stays 0 if reading preferences throws, whereas a key that was never saved yields -1.
        var position = 0
        try {
            val preferences = context.getSharedPreferences("DragViewLayoutPosition", Context.MODE_PRIVATE)
            position = preferences.getInt(deviceSn, -1)
        } catch (e: Exception) {
        }

        return position
    }

    fun getDragPosition(context: Context, deviceSn: String): Int {
        LogHelper.d("DragView", "getDragPosition.deviceSn:$deviceSn")
        return if (positionCache.containsKey(deviceSn)) {
            // The map only holds non-null Ints, so this returns the cached value, including a
            // cached -1.
            positionCache[deviceSn] ?: 0
        } else loadDragPosition(context, deviceSn).also { positionCache[deviceSn] = it }
    }

    fun saveDragPosition(context: Context, top: Int, deviceSn: String) {
        LogHelper.d("DragView", "saveDragPosition.deviceSn:$deviceSn")
        positionCache[deviceSn] = top
        // androidx edit applies asynchronously, but the cache is already updated, so reads right
        // away see the new value.
        context.getSharedPreferences("DragViewLayoutPosition", Context.MODE_PRIVATE).edit {
            putInt("$deviceSn", top)
        }
    }
}
