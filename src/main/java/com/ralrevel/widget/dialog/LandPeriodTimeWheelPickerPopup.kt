/*
 * Landscape drawer to pick a period of the day: a title, a start and an end row of hour, minute and
 * second wheels filled from an EventPeriodTimeBean, and cancel / confirm. Confirm runs the caller's
 * listener, which reads the chosen positions (currentStartHourSelectedIndex ...) and dismisses the
 * drawer; cancel dismisses it.
 */
package com.ralrevel.widget.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources4.StringIds
import com.lxj.xpopup.core.DrawerPopupView
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog.VerticalWheel
import com.ralrevel.bean.EventPeriodTimeBean

class LandPeriodTimeWheelPickerPopup(
    context: Context,
    private val title: String,
    private val periodTime: EventPeriodTimeBean
) : DrawerPopupView(context) {

    /**
     * Wheels in row order: 0 to 2 are start hour, minute and second, 3 to 5 the end ones; all stay
     * null until onCreate builds them.
     */
    private val wheels = arrayOfNulls<VerticalWheel>(6)
    private var confirmListener: View.OnClickListener? = null

    /**
     * Each getter gives the wheel's list position once it is built and falls back to periodTime's
     * starting field before that, e.g. startHour 8 read before onCreate gives 8.
     */
    val currentStartHourSelectedIndex: Int
        get() = wheels[0]?.currentPosition ?: periodTime.startHour
    val currentStartMinuteSelectedIndex: Int
        get() = wheels[1]?.currentPosition ?: periodTime.startMinute
    val currentStartSecondSelectedIndex: Int
        get() = wheels[2]?.currentPosition ?: periodTime.startSecond
    val currentEndHourSelectedIndex: Int
        get() = wheels[3]?.currentPosition ?: periodTime.endHour
    val currentEndMinuteSelectedIndex: Int
        get() = wheels[4]?.currentPosition ?: periodTime.endMinute
    val currentEndSecondSelectedIndex: Int
        get() = wheels[5]?.currentPosition ?: periodTime.endSecond

    /**
     * When a listener is set, confirm only calls it, so the drawer stays open until the listener
     * dismisses it.
     */
    fun setConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    /**
     * Builds the whole view in code at creation and adds it to the drawer container, so the wheels
     * exist only from here on.
     */
    override fun onCreate() {
        super.onCreate()
        val padding = dp(16)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(padding, padding, padding, 0)

        val titleView = TextView(context)
        titleView.text = title
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(Color.BLACK)
        titleView.gravity = Gravity.CENTER
        root.addView(titleView)

        // The start and end rows share the same hour, minute and second lists; only their starting
        // positions differ.
        val items = listOf(
            periodTime.hours, periodTime.minutes, periodTime.seconds,
            periodTime.hours, periodTime.minutes, periodTime.seconds
        )
        // The starting fields of periodTime are used as positions in those lists.
        val indexes = intArrayOf(
            periodTime.startHour, periodTime.startMinute, periodTime.startSecond,
            periodTime.endHour, periodTime.endMinute, periodTime.endSecond
        )
        // Start wheels on the first row, end wheels on the second.
        for (row in 0..1) {
            val line = LinearLayout(context)
            line.orientation = LinearLayout.HORIZONTAL
            for (column in 0..2) {
                // Maps the grid to the wheel array, e.g. row 1, column 2 gives 5, the end second.
                val index = row * 3 + column
                val wheel = VerticalWheel(context)
                wheel.setDataList(items[index])
                wheel.setCurrentPosition(indexes[index], false)
                wheels[index] = wheel
                // Width 0 with weight 1 splits the row evenly among its three wheels.
                line.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            root.addView(line)
        }

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancel = TextView(context)
        cancel.setText(StringIds.common_cancel)
        cancel.gravity = Gravity.CENTER
        cancel.setOnClickListener { dismiss() }
        buttons.addView(cancel, LinearLayout.LayoutParams(0, dp(48), 1f))
        val ok = TextView(context)
        ok.setText(StringIds.mobile_common_confirm)
        ok.setTextColor(0xFF1C6CF2.toInt())
        ok.gravity = Gravity.CENTER
        // onClick returns Unit, which is never null, so dismiss runs only when no listener is set.
        ok.setOnClickListener { view ->
            confirmListener?.onClick(view) ?: dismiss()
        }
        buttons.addView(ok, LinearLayout.LayoutParams(0, dp(48), 1f))
        root.addView(buttons)

        // The sheet is 360 dp wide and as tall as the drawer.
        drawerContentContainer.addView(
            root,
            ViewGroup.LayoutParams(dp(360), ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Converts dp to pixels and truncates, e.g. 16 dp at density 2.75 gives 44.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
