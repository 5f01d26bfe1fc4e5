/*
 * Bottom sheet to pick a period of the day: a title, an optional subtitle, a start and an end row of
 * hour, minute and second wheels, and cancel / confirm. Confirm runs the caller's listener, which
 * reads the chosen positions through startHour() ... endSecond() and closes the sheet itself; cancel
 * closes it.
 */
package com.ralrevel.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources4.StringIds
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog.VerticalWheel

class PeriodTimeWheelPickerDialog : BaseBottomDialogFragment() {

    /**
     * Title, subtitle, wheel lists and starting positions are set only by newInstance on the
     * instance itself; a fragment the system recreates starts with an empty title, no lists and
     * all positions 0.
     */
    private var title: String = ""
    private var subTitle: String = ""
    /**
     * Six lists in wheel order: start hour, minute and second, then end hour, minute and second.
     */
    private var wheelItems: List<ArrayList<String>> = emptyList()
    private val wheelIndexes = IntArray(6)
    /**
     * Null until onCreateView builds the wheels; selectedIndex falls back to wheelIndexes
     * meanwhile.
     */
    private val wheels = arrayOfNulls<VerticalWheel>(6)
    private var confirmListener: View.OnClickListener? = null

    fun setConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    /**
     * These getters return positions in the wheel lists, not the values shown.
     */
    fun startHour(): Int = selectedIndex(0)

    fun startMinute(): Int = selectedIndex(1)

    fun startSecond(): Int = selectedIndex(2)

    fun endHour(): Int = selectedIndex(3)

    fun endMinute(): Int = selectedIndex(4)

    fun endSecond(): Int = selectedIndex(5)

    /**
     * Before onCreateView, or for a wheel not built, gives the starting position, e.g.
     * endHourIndex 23 for wheel 3.
     */
    private fun selectedIndex(wheel: Int): Int = wheels[wheel]?.currentPosition ?: wheelIndexes[wheel]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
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
        // The subtitle row is added only for a non-empty subtitle, so an empty one leaves no gap.
        if (!TextUtils.isEmpty(subTitle)) {
            val subView = TextView(context)
            subView.text = subTitle
            subView.gravity = Gravity.CENTER
            root.addView(subView)
        }

        // Start wheels on the first row, end wheels on the second.
        for (row in 0..1) {
            val line = LinearLayout(context)
            line.orientation = LinearLayout.HORIZONTAL
            for (column in 0..2) {
                // row * 3 + column matches the order of wheelItems, e.g. row 0, column 1 is the
                // start minute.
                val index = row * 3 + column
                val wheel = VerticalWheel(context)
                // getOrNull keeps an empty wheelItems, as in a recreated fragment, from throwing;
                // the wheel then gets null data.
                wheel.setDataList(wheelItems.getOrNull(index))
                wheel.setCurrentPosition(wheelIndexes[index], false)
                wheels[index] = wheel
                line.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            root.addView(line)
        }

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancel = TextView(context)
        cancel.setText(StringIds.common_cancel)
        cancel.gravity = Gravity.CENTER
        // dismissAllowingStateLoss closes the sheet even after the host has saved its state, where
        // a plain dismiss would throw.
        cancel.setOnClickListener { dismissAllowingStateLoss() }
        buttons.addView(cancel, LinearLayout.LayoutParams(0, dp(48), 1f))
        val ok = TextView(context)
        ok.setText(StringIds.mobile_common_confirm)
        ok.setTextColor(0xFF1C6CF2.toInt())
        ok.gravity = Gravity.CENTER
        // onClick returns Unit, never null, so the sheet closes here only when no listener is set;
        // otherwise the listener must close it.
        ok.setOnClickListener { view ->
            confirmListener?.onClick(view) ?: dismissAllowingStateLoss()
        }
        buttons.addView(ok, LinearLayout.LayoutParams(0, dp(48), 1f))
        root.addView(buttons)
        return root
    }

    /**
     * Converts dp to pixels, truncating, e.g. 48 dp at density 3 gives 144.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        // JvmStatic lets Java call PeriodTimeWheelPickerDialog.newInstance without going through
        // Companion.
        @JvmStatic
        fun newInstance(
            title: String,
            subTitle: String,
            startHours: ArrayList<String>,
            startMinutes: ArrayList<String>,
            startSeconds: ArrayList<String>,
            endHours: ArrayList<String>,
            endMinutes: ArrayList<String>,
            endSeconds: ArrayList<String>,
            startHourIndex: Int,
            startMinuteIndex: Int,
            startSecondIndex: Int,
            endHourIndex: Int,
            endMinuteIndex: Int,
            endSecondIndex: Int,
        ): PeriodTimeWheelPickerDialog {
            val dialog = PeriodTimeWheelPickerDialog()
            dialog.title = title
            dialog.subTitle = subTitle
            // The order here fixes the wheel indexes used by the getters: 0 to 2 start, 3 to 5
            // end.
            dialog.wheelItems = listOf(startHours, startMinutes, startSeconds, endHours, endMinutes, endSeconds)
            // Copies the six positions into the existing array from index 0.
            intArrayOf(startHourIndex, startMinuteIndex, startSecondIndex, endHourIndex, endMinuteIndex, endSecondIndex)
                .copyInto(dialog.wheelIndexes)
            return dialog
        }
    }
}
