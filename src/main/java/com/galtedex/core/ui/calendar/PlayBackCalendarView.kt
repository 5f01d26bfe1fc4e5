/*
 * Builds a date picker: inflates its layout into this LinearLayout, reads optional XML attributes
 * for a show mode, a title and three colors, then finds the child views and registers itself as
 * the month-change, day-select and click listener. Order in initView matters, because the
 * attributes must be read before the colors go to calendarView and before updateModeViews checks
 * showMode. After setup, month changes rewrite the header text, the arrow buttons page the
 * calendar, and day selection stores year, month and day.
 */
package com.galtedex.core.ui.calendar

import com.mm.android.mobilecommon.utils.UIUtils
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import app.resources2.DrawableRes2 as ItemSpacing
import com.ralrevel.common.LayoutRes2
import app.ids.ViewIds as ResId
import com.ralrevel.common.R.styleable as StyleableAttrs
import com.mm.android.mobilecommon.widget.CommonTitle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlayBackCalendarView : LinearLayout, CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarSelectListener, View.OnClickListener {
    private var context: Context? = null
    private var attributes: AttributeSet? = null
    private var selectedTextColor = Color.parseColor("#ffffff")
    private var selectedThemeColor = Color.parseColor("#2590ff")
    private var currentDayTextColor = Color.parseColor("#2590ff")
    private var calendarView: CalendarView? = null
    private var year = 0
    private var month = 0
    private var day = 0
    private var previousButton: ImageView? = null
    private var nextButton: ImageView? = null
    private var dateText: TextView? = null
    private var startTimeSelect: ConstraintLayout? = null
    private var okButton: TextView? = null
    private var commonTitle: CommonTitle? = null
    /**
     * Defaults to 2 here and in the attribute read, so a view with no attrs or no show-mode
     * attribute starts in mode 2.
     */
    private var showMode = 2
    private var title: String? = ""
    private var selectDate: TextView? = null
    private var changeDateLayout: ConstraintLayout? = null
    private var calendarLayout: CalendarLayout? = null

    /**
     * With null attrs the attribute block is skipped, so the three color fields keep their
     * default values and are handed to the calendar as those.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        this.context = context
        attributes = attrs
        // Inflating with this as root attaches the layout's views to this view, which the
        // findViewById lookups below rely on.
        LayoutInflater.from(context)
            .inflate(LayoutRes2.play_playback_date_picker, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.PlayBackCalendarView)
            showMode = typedArray.getInt(
                StyleableAttrs.PlayBackCalendarView_calendar_view_show_mode,
                2
            )
            // getString gives null when the attribute is absent, so title can be null when it
            // reaches setTitle.
            title = typedArray.getString( StyleableAttrs.PlayBackCalendarView_calendar_title)
            selectedTextColor = typedArray.getColor(
                StyleableAttrs.PlayBackCalendarView_calendar_selected_text_color,
                Color.parseColor("#ffffff")
            )
            selectedThemeColor = typedArray.getColor(
                StyleableAttrs.PlayBackCalendarView_calendar_selected_theme_color,
                Color.parseColor("#2590ff")
            )
            currentDayTextColor = typedArray.getColor(
                StyleableAttrs.PlayBackCalendarView_calendar_current_day_text_color,
                Color.parseColor("#2590ff")
            )
            // Recycling must come after every read, since the TypedArray may not be used once
            // recycled.
            typedArray.recycle()
        }
        calendarView = findViewById(ResId.calendarView)
        previousButton = findViewById(ResId.previous_img)
        nextButton = findViewById(ResId.next_img)
        startTimeSelect = findViewById(ResId.start_time_select)
        okButton = findViewById(ResId.ok_btn)
        dateText = findViewById(ResId.date_txt)
        commonTitle = findViewById(ResId.common_title_play)
        selectDate = findViewById(ResId.select_date)
        changeDateLayout = findViewById(ResId.change_date_layout)
        calendarLayout = findViewById(ResId.calendar_layout)
        // Each reference is nullable, so a view id missing from the layout makes its calls here
        // silently do nothing.
        calendarView?.setOnMonthChangeListener(this)
        calendarView?.setOnCalendarSelectListener(this)
        // Uses the colors just read, which is why this comes after the attribute block.
        calendarView?.setSelectedColor(selectedThemeColor, selectedTextColor, 0)
        calendarView?.setTextColor(
            currentDayTextColor, currentDayTextColor, currentDayTextColor,
            currentDayTextColor, currentDayTextColor
        )
        previousButton?.setOnClickListener(this)
        nextButton?.setOnClickListener(this)
        startTimeSelect?.setOnClickListener(this)
        okButton?.setOnClickListener(this)
        commonTitle?.visibility = View.VISIBLE
        commonTitle?.setIconLeft(ItemSpacing.ic_account_close)
        commonTitle?.setTitleTextCenter(title)
        // Runs last, because it needs both showMode and the looked-up view references.
        updateModeViews()
    }

    // Show mode 1 shows select_date, show mode 2 shows change_date_layout
    private fun updateModeViews() {
        // Any showMode other than 1 or 2 changes no visibility and calls neither t() nor s(),
        // leaving the inflated state.
        if (showMode == 1) {
            selectDate?.visibility = View.VISIBLE
            changeDateLayout?.visibility = View.GONE
            calendarLayout?.shrink()
        } else if (showMode == 2) {
            selectDate?.visibility = View.GONE
            changeDateLayout?.visibility = View.VISIBLE
            calendarLayout?.expand()
        }
    }

    interface OnPlayBackCalendarViewListener {
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    fun setPlayBackCalendarViewListener(listener: OnPlayBackCalendarViewListener) {

    }

    /**
     * Writes the same year and month fields as onMonthChange, so whichever callback ran last
     * decides their values.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        month = calendar.month
        day = calendar.day
        year = calendar.year
        val selectDate = Date(calendar.timeInMillis)
    }

    override fun onClick(view: View) {
        // Any click that UIUtils.isFastDoubleClick(200L) reports is dropped before the id is checked.
        if (UIUtils.isFastDoubleClick(200L)) {
            return
        }
        val id = view.id
        // Only the two arrow ids are matched, and any other clicked id passes the guard with no
        // further effect.
        if (ResId.previous_img == id) {
            calendarView?.scrollToPre()
        } else if (ResId.next_img == id) {
            calendarView?.scrollToNext()
        }
    }

    /**
     * The callback's month is 1-based, while java.util.Calendar.MONTH is 0-based, hence the minus
     * one; for example, year 2024 and month 3 set MONTH to 2 and the header shows "2024/03".
     */
    override fun onMonthChange(year: Int, month: Int) {
        this.year = year
        this.month = month
        val cal = java.util.Calendar.getInstance()
        cal[java.util.Calendar.DAY_OF_MONTH] = 1
        cal[java.util.Calendar.YEAR] = year
        cal[java.util.Calendar.MONTH] = month - 1
        val date = Date(cal.timeInMillis)
        dateText?.text = format2(date, "yyyy/MM")
    }

    companion object {
        /**
         * A null date returns the empty string; Locale.US keeps the formatted digits the same
         * whatever the device locale, and a new formatter per call means callers share no
         * formatter state.
         */
        fun format2(d: Date?, pattern: String?): String {
            var result = ""
            if (d == null) {
                return result
            }
            val takeLocal: Locale = Locale.US
            val formater = SimpleDateFormat(pattern, takeLocal)
            result = formater.format(d)
            return result
        }
    }
}
