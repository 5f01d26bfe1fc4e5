/*
 * A single-row renderer for week mode. It shares the month view's paint colors and dot logic, but
 * its selection rectangle spans the row's full height. Day text uses only two paints.
 */
package com.galtedex.core.ui.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.RequiresApi
import com.galtedex.core.ui.calendar.base.BaseView
import com.galtedex.core.ui.calendar.base.Calendar
import com.galtedex.core.ui.calendar.base.WeekView

class DahuaWeekView(context: Context) : WeekView(context) {
    /**
     * Stays zero until onPreviewHook() assigns BaseView.dipToPx(context, 2f).
     */
    var mPointRadius = 0 // 标记圆点半径

    init {
        mSelectedPaint.color = Color.parseColor("#eb4d44")
        mCurMonthTextPaint.color =   Color.WHITE
    }

    private val pointPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    override fun onPreviewHook() {
        super.onPreviewHook()
        mPointRadius = BaseView.dipToPx(getContext(), 2f)
    }


    /**
     * The Canvas.drawRoundRect overload that takes float coordinates was added in API 21.
     */
    @RequiresApi(21)
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean {
        // There is no y parameter, so y and height are members here. The rectangle runs from y to
        // y + height instead of one cell's height, with corner radii of BaseView.dipToPx(context, 8f).
        canvas?.drawRoundRect(x.toFloat(),y,(x+mItemWidth).toFloat(),y+height,BaseView.dipToPx(context,8f).toFloat(),BaseView.dipToPx(context,8f).toFloat(),mSelectedPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // Uses the member y without a BaseView.b offset, unlike the month view.
        val baselineY = mTextBaseLine + y
        val cx = (x + mItemWidth / 2).toFloat()
        // Only p for the selected day and s for every other day. There is no e(calendar) check
        // here.
        if (isSelected) {
            canvas?.drawText(
                calendar?.day?.toString()?:"", cx, baselineY, mSelectTextPaint)
        }else{
            canvas?.drawText(calendar?.day?.toString()?:"", cx, baselineY, mCurMonthTextPaint)
        }
    }



    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {
        // Same color rule as the month view. The dot sits BaseView.dipToPx(context, 6f) above y +
        // mItemHeight.
        val isScheme = isSelected(calendar)
        pointPaint.color = if(isScheme) Color.WHITE else Color.parseColor("#eb4d44")
        canvas?.drawCircle((x + mItemWidth /2).toFloat(),y + mItemHeight- BaseView.dipToPx(context,6f),mPointRadius.toFloat(),pointPaint)
    }


}
