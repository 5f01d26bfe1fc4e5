/*
 * Builds a drawer popup where the user picks one of the last seven days, ending with today, plus a
 * time-of-day range, then hands both to a listener. onCreate fills a seven-column grid of day
 * beans ordered oldest first. Taps move the single checked item, whose index currentPosition
 * tracks. Confirm passes the checked day's timestamp, its index and the start and end times. The
 * six time fields start from the passed beans and are overwritten by the wheel picker's indices;
 * for cloud devices a request flags days that have messages.
 */
package com.ralrevel.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateParam
import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateResp
import com.talberel.base.business.BusinessException
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.ralrevel.bean.EventPeriodTimeBean
import com.ralrevel.bean.OneDayTimeBean
import com.ralrevel.bean.OneWeekBean
import com.mm.android.qrscan.ColorRes as ColorIds
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.common.LayoutRes2
import app.ids.ViewIds as ResId
import com.ralrevel.common.StringResourceIds
import com.ralrevel.widget.dialog.LandPeriodTimeWheelPickerPopup
import com.galtedex.core.utils.DateFormatUtil
import com.galtedex.core.utils.ToastUtils
import com.galtedex.core.utils.launchCatchFlow as requestFlow
import com.galtedex.protocol.projson.SmbCommonApi
import logging.AppLogger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// 周选择界面
class LandOneWeekPopup(
    context: Context, val fragmentManager: FragmentManager,
    val selectPosition: Int,
    var callback: OnTimeSelectedListener,
    var param: GetUserMessageDateParam,
    val startTime: OneDayTimeBean,
    val endTime: OneDayTimeBean,
    private val isCloudDevice: Boolean
) : DrawerPopupView(context) {
    // 确定按钮
    private lateinit var confirmTextView: AppCompatTextView
    // 适配器
    private lateinit var adapter: MsgFilterItemAdapter

    private lateinit var eventPeriodTextView: TextView
    /**
     * Working copy of the period that confirm sends back; a startHour of -1 means no range was
     * chosen, so the full day is shown.
     */
    private var startHour = startTime.hour
    private var startMinute = startTime.minute
    private var startSecond = startTime.second
    private var endHour = endTime.hour
    private var endMinute = endTime.minute
    private var endSecond = endTime.second
    // 当前选中的日期位置
    private var currentPosition = selectPosition

    override fun getImplLayoutId(): Int {
        return LayoutRes2.pop_one_week_landscape
    }

    override fun onCreate() {
        super.onCreate()
        val format = SimpleDateFormat("d", Locale.getDefault())
        val cal = Calendar.getInstance(Locale.getDefault())

        val data = LinkedList<OneWeekBean>()

        val weekNum = arrayOf(
            resources.getString(StringResourceIds.message_headdate_sunday),
            resources.getString(StringResourceIds.message_headdate_monday),
            resources.getString(StringResourceIds.message_headdate_tuesday),
            resources.getString(StringResourceIds.message_headdate_wednesday),
            resources.getString(StringResourceIds.message_headdate_thursday),
            resources.getString(StringResourceIds.message_headdate_friday),
            resources.getString(StringResourceIds.message_headdate_saturday)
        )

        // cal starts at the current moment and the first pass adds zero, so i = 0 is today and
        // each later pass steps one day back, ending at six days ago.
        for (i in 0..6) {
            cal.add(Calendar.DAY_OF_MONTH, if (i == 0) 0 else -1)
            val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
            val dayOfMonth = format.format(cal.time)
            // Items are inserted at the front, so bean i ends at list index 6 - i; checking i == 6
            // - selectPosition puts the checked item at index selectPosition (selectPosition 6
            // checks today).
            val check = (6 - selectPosition) == i
            AppLogger.log("leer", "i :" + i + ",check:" + check)
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and weekNum starts at Sunday,
            // hence the minus one.
            val strWeek: String = weekNum[dayOfWeek - 1]
            // cal.time.time keeps the current clock time, so each bean's timestamp is now minus n
            // days in milliseconds, not midnight.
            val oneWeekBean = OneWeekBean(
                strWeek, dayOfMonth, cal.time.time, check, false
            )
            // Front insertion reverses the loop order so the list reads oldest to newest, with
            // today at index 6.
            data.add(0, oneWeekBean)
        }

        findViewById<ImageView>(ResId.iv_back).setOnClickListener { dismiss() }

        val recyclerView = findViewById<RecyclerView>(ResId.rcv_list)
        recyclerView.layoutManager = GridLayoutManager(context, 7)
        adapter = MsgFilterItemAdapter()
        // Unchecks the previous item before checking the tapped one so only one stays checked; a
        // full refresh repaints both rows.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(currentPosition)?.check = false
            adapter.getItem(position)?.check = true
            currentPosition = position
            adapter.notifyDataSetChanged()
        }
        confirmTextView = findViewById(ResId.confirm_tv)
        confirmTextView.setOnClickListener {
            // If no item exists at currentPosition the listener is skipped, but the following call
            // still runs.
            adapter.getItem(currentPosition)?.let { bean ->
                val time: Long = bean.time
                callback.onTimeSelected(
                    time, currentPosition,
                    OneDayTimeBean(startHour, startMinute, startSecond),
                    OneDayTimeBean(endHour, endMinute, endSecond)
                )
            }
            dismiss()
        }
        recyclerView.adapter = adapter
        adapter.submitList(data.toList())

        findViewById<LinearLayout>(ResId.set_period_ll).setOnClickListener {
            showPeriodPicker()
        }
        eventPeriodTextView = findViewById(ResId.event_period_time_tv)
        // Only startHour is tested; when it is set, all six fields are assumed valid for
        // formatting.
        if (startHour != -1) {
            updateEventPeriodText()
        } else {
            eventPeriodTextView.text = "00:00:00 ~ 23:59:59"
        }

        if (isCloudDevice) {
            queryUserMessageDate()
        }
    }

    /**
     * 查询有消息的日期，并在对应日期上显示标记
     */
    private fun queryUserMessageDate() {
        // The request is tied to the view's lifecycle scope. Errors show a toast only when the
        // cause is a BusinessException, and their stack trace is printed either way.
        lifecycleScope.launch {
            requestFlow(
                { SmbCommonApi.getUserMessageDate(param) },
                catchCallback = {
                    (it.cause as? BusinessException)?.let { be ->
                        ToastUtils.showToastWithDuration(
                            context,
                            be.errorMessage,
                            0
                        )
                    }
                    it.printStackTrace()
                }
            )
                .collect(object : FlowCollector<GetUserMessageDateResp> {
                    override suspend fun emit(value: GetUserMessageDateResp) {
                        // Each returned date is parsed and matched against the cells by
                        // day-of-month number alone; seven consecutive days never share one, so at
                        // most one cell matches each date.
                        value.data.userMessageDate.forEach {
                            val date = DateFormatUtil.getResponseTime(it)
                            adapter.items.forEach { item ->
                                if (item.dayOfMonth.toInt() == date.date) {
                                    item.hasEvent = true
                                }
                            }
                        }
                        // One refresh after all dates are applied, not one per match.
                        adapter.notifyDataSetChanged()
                    }
                })
        }
    }

    /**
     * Builds wheel lists whose index equals the value they show: hours "00 " to "23 ", minutes and
     * seconds "00 " to "59 ", each with a trailing space.
     */
    private fun showPeriodPicker() {
        val hourList = ArrayList<String>()
        val minuteList = ArrayList<String>()
        val secondList = ArrayList<String>()
        for (i in 0..9) {
            hourList.add("0$i ")
            minuteList.add("0$i ")
            secondList.add("0$i ")
        }
        // One loop fills values 10 to 59 for all three lists, with i < 24 stopping the hours at
        // 23.
        for (i in 10..59) {
            if (i < 24) {
                hourList.add("$i ")
            }
            minuteList.add("$i ")
            secondList.add("$i ")
        }

        // Unset fields (-1) open the wheels on the full day, 00:00:00 to 23:59:59.
        val eventPeriodTimeBean = EventPeriodTimeBean(
            hourList, minuteList, secondList,
            if (startHour == -1) 0 else startHour, if (startMinute == -1) 0 else startMinute,
            if (startSecond == -1) 0 else startSecond, if (endHour == -1) 23 else endHour,
            if (endMinute == -1) 59 else endMinute, if (endSecond == -1) 59 else endSecond
        )
        val dialog = LandPeriodTimeWheelPickerPopup(
            context,
            context.resources.getString(StringResourceIds.Video_Event_Period_Time_Page_Title),
            eventPeriodTimeBean
        )
        // Because each list index equals its value, the selected indices are stored directly as
        // hour, minute and second numbers, then the label is refreshed.
        dialog.setConfirmListener {
            dialog.dismiss()
            startHour = dialog.currentStartHourSelectedIndex
            startMinute = dialog.currentStartMinuteSelectedIndex
            startSecond = dialog.currentStartSecondSelectedIndex
            endHour = dialog.currentEndHourSelectedIndex
            endMinute = dialog.currentEndMinuteSelectedIndex
            endSecond = dialog.currentEndSecondSelectedIndex
            updateEventPeriodText()
        }
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .hasStatusBar(false)
            .asCustom(dialog).show()

    }

    /**
     * Pads each value to two digits; for example start 7, 5, 0 and end 23, 59, 59 give "07:05:00 ~
     * 23:59:59".
     */
    private fun updateEventPeriodText() {
        val hourStart =
            if (startHour < 10) "0$startHour" else "$startHour"
        val minuteStart =
            if (startMinute < 10) "0$startMinute" else "$startMinute"
        val secondStart =
            if (startSecond < 10) "0$startSecond" else "$startSecond"
        val hourEnd =
            if (endHour < 10) "0$endHour" else "$endHour"
        val minuteEnd =
            if (endMinute < 10) "0$endMinute" else "$endMinute"
        val secondEnd =
            if (endSecond < 10) "0$endSecond" else "$endSecond"
        eventPeriodTextView.text = "$hourStart:$minuteStart:$secondStart ~ $hourEnd:$minuteEnd:$secondEnd"
    }

    class MsgFilterItemAdapter : BaseQuickAdapter<OneWeekBean, QuickViewHolder>() {
        /**
         * The checked day gets neutral_fg_inverted text with bg_button_theme; otherwise index 6,
         * today, gets the brand color and other days the title color, with 0 passed in place of
         * the background. The dot depends on hasEvent and uses the selected drawable when checked.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OneWeekBean?) {
            holder.setText(ResId.tv_day_of_week, item?.weekNum)
                .setText(ResId.tv_day_of_month, item?.dayOfMonth)
                .setTextColor(
                    ResId.tv_day_of_month, when {
                        item?.check == true -> {
                            context.resources.getColor(ColorIds.neutral_fg_inverted)
                        }

                        position == 6 -> {
                            context.resources.getColor(ColorIds.brand_fg_1_normal)
                        }

                        else -> context.resources.getColor(ColorIds.neutral_land_title_text_color)
                    }
                )
                .setBackgroundResource(
                    ResId.tv_day_of_month_ll,
                    if (item?.check == true) DrawableRes.bg_button_theme else 0
                )
                .setVisible(ResId.round_point_iv, item?.hasEvent == true)
                .setBackgroundResource(
                    ResId.round_point_iv,
                    if (item?.check == true) DrawableRes.svg_smb_round_point_selected
                    else DrawableRes.svg_smb_round_point_normal
                )
        }

        /**
         * Every view type uses the same item_one_week_land holder.
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(
                LayoutRes2.item_one_week_land,
                parent
            )
        }
    }

    /**
     * Receives the chosen day's millisecond timestamp, its index from 0 (oldest) to 6 (today) and
     * the start and end of the chosen period.
     */
    interface OnTimeSelectedListener {
        fun onTimeSelected(
            time: Long,
            position: Int,
            startTime: OneDayTimeBean,
            endTime: OneDayTimeBean
        )
    }
}
