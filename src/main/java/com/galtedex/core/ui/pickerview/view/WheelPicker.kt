/*
 * A vertical wheel of items of type T: shows dataList as the wheel's entries, reports the
 * selected position, and tells its listener which item and position the user settled on.
 */
package com.galtedex.core.ui.pickerview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

open class WheelPicker<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    interface OnWheelChangeListener<T> {
        fun onWheelSelected(item: T, position: Int)
    }

    var dataList: List<T>? = null
        private set

    var onWheelChangeListener: OnWheelChangeListener<T>? = null

    var isCyclic: Boolean
        get() = wrapSelectorWheel
        set(value) {
            wrapSelectorWheel = value
        }

    val currentPosition: Int
        get() = value

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setOnValueChangedListener { _, _, newVal ->
            val list = dataList
            if (list != null && newVal in list.indices) {
                onWheelChangeListener?.onWheelSelected(list[newVal], newVal)
            }
        }
    }

    fun setDataList(list: List<T>) {
        val cyclic = isCyclic
        dataList = list
        // displayedValues must not be shorter than the range, so the range is cut first
        displayedValues = null
        minValue = 0
        maxValue = if (list.isEmpty()) 0 else list.size - 1
        displayedValues = if (list.isEmpty()) null else list.map { it.toString() }.toTypedArray()
        isCyclic = cyclic
    }

    fun setCurrentPosition(position: Int, smoothScroll: Boolean) {
        value = position
    }
}
