/*
 * Labels each TextView child of the week bar from a string array, rotated to match the week start.
 * The base class's c(weekStart) runs first, then the labels are replaced.
 */
package com.galtedex.core.ui.calendar

import android.content.Context
import android.widget.TextView
import com.ralrevel.common.ArrayRes
import com.galtedex.core.ui.calendar.base.WeekBar

class DahuaWeekBar(context: Context) : WeekBar(context) {
    private fun getWeekLabel(index:Int , weekStart:Int):String{
        val weekLabel =  context.resources.getStringArray(ArrayRes.chinese_week_string_array)
        return when(weekStart){
            1 ->{
              weekLabel[index]
            }
            2 ->{
                // With weekStart 2 each index shifts forward and wraps, so index 0 takes entry 1
                // and index 6 takes entry 0. Any value other than 1 or 2 shifts backward instead,
                // so index 0 takes entry 6.
                weekLabel[ if(index == 6) 0 else  index+1]
            }
            else ->{
                weekLabel[if(index==0) 6 else index -1]
            }
        }
    }
    override fun onWeekStartChange(weekStart: Int) {
        super.onWeekStartChange(weekStart)
        val childCount = childCount
        for (i in 0 until childCount) {
            // Every child must be a TextView, and the array needs at least seven entries.
            val view = getChildAt(i) as TextView
            view.text = getWeekLabel(i ,weekStart)
        }
    }
}
