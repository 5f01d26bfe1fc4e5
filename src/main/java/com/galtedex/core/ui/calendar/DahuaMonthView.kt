/*
 * A month-grid cell renderer for the dialog. It draws the selected day as a rounded rectangle with
 * the inherited paint mSelectedPaint. Day numbers use one of three inherited paints, and scheme days get a
 * small dot whose color depends on isSelected(calendar). The text baseline is raised so the number sits
 * above the dot.
 */
package com.galtedex.core.ui.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.galtedex.core.ui.calendar.base.BaseView
import com.galtedex.core.ui.calendar.base.Calendar
import com.galtedex.core.ui.calendar.base.MonthView

class DahuaMonthView(context: Context) : MonthView(context) {
    /**
     * Stays zero until onPreviewHook() assigns BaseView.dipToPx(context, 3f).
     */
    var mPointRadius = 0 // 标记圆点半径

    /**
     * Property initializers and init blocks run in declaration order, so pointPaint does not exist
     * yet inside this block.
     */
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
        mPointRadius = BaseView.dipToPx(getContext(), 3f)
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Fills the whole cell, from (x, y) to (x + mItemWidth, y + mItemHeight), with both corner
        // radii set to BaseView.dipToPx(context, 8f).
        canvas?.drawRoundRect(x.toFloat(),y.toFloat(),(x+mItemWidth).toFloat(),(y+mItemHeight).toFloat(),BaseView.dipToPx(context,8f).toFloat(),BaseView.dipToPx(context,8f).toFloat(),mSelectedPaint) //设置圆角
        return true
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // The baseline is the base class's mTextBaseLine offset by the cell's y, minus
        // BaseView.dipToPx(context, 10f).
        val baselineY = (mTextBaseLine + y - BaseView.dipToPx(context, 10f)).toFloat()
        val cx = (x + mItemWidth / 2).toFloat()
        // Paint choice: a selected day uses p; a non-null day for which e(calendar) is false uses
        // q; anything else, including a null calendar drawn as an empty string, uses s.
        if (isSelected) {
            canvas?.drawText(calendar?.day?.toString()?:"", cx, baselineY, mSelectTextPaint)
        } else if (calendar != null && !isInRange(calendar)) {
            canvas?.drawText(
                calendar.day.toString(), cx, baselineY,
                mOtherMonthTextPaint
            )
        } else {
            canvas?.drawText(
                calendar?.day?.toString()?:"", cx, baselineY,
                mCurMonthTextPaint
            )
        }
    }



    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        val isScheme = isSelected(calendar)
        // The dot color is white when isSelected(calendar) is true; otherwise it uses the same color given
        // to k in init.
        pointPaint.color = if(isScheme) Color.WHITE else Color.parseColor("#eb4d44")
        // The dot is centered horizontally and sits BaseView.dipToPx(context, 18f) above the bottom of
        // the cell.
        canvas?.drawCircle((x + mItemWidth /2).toFloat(),(y + mItemHeight- BaseView.dipToPx(context,18f)).toFloat(),mPointRadius.toFloat(),pointPaint)
    }


}
