/*
 * Bottom popup that lets the user pick one of the last seven days, ending today, plus a start and
 * end time of day, and reports both through OnTimeSelectedListener on save. onCreate builds the
 * day list, wires the close, save and period controls and, for cloud devices only, asks
 * SmbCommonApi which days have messages so those cells get a marker. Selection state lives in
 * selectedPosition and in the check flags of the adapter items. The six time fields are changed by
 * the period picker and read on save. Everything touching adapter or eventPeriodTextView relies on
 * onCreate having run first.
 */
package com.ralrevel.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateParam
import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateResp
import com.talberel.base.business.BusinessException
import com.talberel.huadesign.button.HDButton
import com.lxj.xpopup.core.BottomPopupView
import com.ralrevel.bean.OneDayTimeBean
import com.ralrevel.bean.OneWeekBean
import com.mm.android.qrscan.ColorRes as ColorIds
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.common.LayoutRes2
import com.ralrevel.common.R
import com.ralrevel.common.StringResourceIds
import com.ralrevel.widget.dialog.PeriodTimeWheelPickerDialog
import com.galtedex.core.utils.ToastUtils
import com.galtedex.core.utils.DateFormatUtil.getResponseTime
import com.galtedex.core.utils.launchCatchFlow
import com.galtedex.protocol.projson.SmbCommonApi
import logging.AppLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * selectPosition is a list index where 6 is today and 0 is six days back; a startTime or endTime
 * component of -1 is treated as unset.
 */
class OneWeekPopup (
    baseContext: Context,
    val fragmentManager: FragmentManager,
    val selectPosition: Int,
    var callback: OnTimeSelectedListener,
    var param: GetUserMessageDateParam,
    val startTime: OneDayTimeBean,
    val endTime: OneDayTimeBean,
    private val isCloudDevice: Boolean,
) : BottomPopupView(baseContext) {
    /**
     * Index of the checked day in the adapter; it changes on every tap and is the value save
     * reports.
     */
    private var selectedPosition = selectPosition
    private lateinit var adapter: MsgFilterItemAdapter
    private lateinit var saveButton: HDButton
    /**
     * Working copies of the period; the picker opens an unset (-1) component at 0 for the start
     * and at 23 or 59 for the end.
     */
    private var startHour = startTime.hour
    private var startMinute = startTime.minute
    private var startSecond = startTime.second
    private var endHour = endTime.hour
    private var endMinute = endTime.minute
    private var endSecond = endTime.second
    private lateinit var eventPeriodTextView: TextView

    override fun getImplLayoutId(): Int =
        LayoutRes2.pop_one_week

    override fun onCreate() {
        super.onCreate()
        // Pattern d gives the day of month without padding, e.g. 7 rather than 07, which
        // queryUserMessageDate later parses back into an Int.
        val simpleDateFormat = SimpleDateFormat("d", Locale.getDefault())
        val calendar = Calendar.getInstance(Locale.getDefault())

        val daysList = LinkedList<OneWeekBean>()
        // Ordered Sunday first so that Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for
        // Saturday, maps to index day - 1.
        val weeks = arrayOf(
            resources.getString(StringResourceIds.message_headdate_sunday),
            resources.getString(StringResourceIds.message_headdate_monday),
            resources.getString(StringResourceIds.message_headdate_tuesday),
            resources.getString(StringResourceIds.message_headdate_wednesday),
            resources.getString(StringResourceIds.message_headdate_thursday),
            resources.getString(StringResourceIds.message_headdate_friday),
            resources.getString(StringResourceIds.message_headdate_saturday)
        )

        for (i in 0..6) {
            // The first pass keeps today and each later pass steps one day back, so every item's
            // time is that day at the time of day onCreate ran.
            calendar.add(Calendar.DAY_OF_MONTH, if (i == 0) 0 else -1)
            // 计算之前第 i 天日期
            val day = calendar[Calendar.DAY_OF_WEEK]
            // 返回 d 形式的日期数字
            val date = simpleDateFormat.format(calendar.time)

            // Item i ends up at list index 6 - i, so this checks exactly the item at index
            // selectPosition; e.g. selectPosition 6 checks i = 0, which is today. A selectPosition
            // outside 0..6 checks nothing.
            val check = i == (6-selectPosition)
            AppLogger.log("devlog", "i :$i,check:$check")

            //从后向前添加，所以index都是0
            val item = OneWeekBean(weeks[day - 1], date, calendar.time.time, check, false)
            // Inserting at the front turns the newest-first loop into oldest-first order, leaving
            // today at index 6, which the adapter's colour rule depends on.
            daysList.add(0,item)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClick(it)
        }

        val rcvList: RecyclerView = findViewById(R.id.rcv_list)
        // Seven columns put the whole week in one row.
        rcvList.layoutManager = GridLayoutManager(context, 7)
        adapter = MsgFilterItemAdapter()
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        saveButton = findViewById(R.id.save_button)
        saveButton.setOnClickListener {
            onSaveClick(it)
        }
        rcvList.adapter = adapter
        // The submitted list is a copy but shares the OneWeekBean objects, so later changes to
        // check and hasEvent appear after a refresh.
        adapter.submitList(daysList.toList())

        // 初始化事件时间段选择
        findViewById<LinearLayout>(R.id.set_period_ll).setOnClickListener {
            onSetPeriodClick(it)
        }
        eventPeriodTextView = findViewById(R.id.event_period_time_tv)
        // Only startHour decides whether a period was passed in; otherwise the full-day range is
        // shown as text while the fields stay -1.
        if (startHour != -1) {
            updatePeriodText()
        } else {
            eventPeriodTextView.text = "00:00:00 ~ 23:59:59"
        }

        // Other devices never get hasEvent set, so their cells show no marker.
        if (isCloudDevice) {
            queryUserMessageDate()
        }
    }

    /**
     * Renders each day as a cell with weekday name, day of month and a round point.
     */
    class MsgFilterItemAdapter :
        BaseQuickAdapter<OneWeekBean, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            // Every cell comes from item_one_week regardless of viewType.
            val viewHolder = QuickViewHolder(LayoutRes2.item_one_week, parent)
            return viewHolder
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: OneWeekBean?
        ) {
            // The colour passed for tv_day_of_month is the inverted foreground when checked, the
            // brand colour for an unchecked item at position 6 (today) and the neutral colour
            // otherwise. tv_day_of_month_ll gets bg_button_theme only when checked, else 0;
            // round_point_iv gets hasEvent and a drawable that follows the check state. A null
            // item counts as unchecked with no event.
            holder.setText(R.id.tv_day_of_week, item?.weekNum)
                .setText(R.id.tv_day_of_month, item?.dayOfMonth)
                .setTextColor(
                    R.id.tv_day_of_month, if (item?.check == true) {
                        context.resources.getColor(ColorIds.neutral_fg_inverted)
                    } else {
                        if (position == 6) {
                            context.resources.getColor(ColorIds.brand_fg_1_normal)
                        } else {
                            context.resources.getColor(ColorIds.neutral_fg_2_normal)
                        }
                    }
                )
                .setBackgroundResource(
                    R.id.tv_day_of_month_ll,
                    if (item?.check == true) DrawableRes.bg_button_theme else 0
                )
                .setVisible(R.id.round_point_iv, item?.hasEvent == true)
                .setBackgroundResource(
                    R.id.round_point_iv, if (item?.check == true) {
                        DrawableRes.svg_smb_round_point_selected
                    } else {
                        DrawableRes.svg_smb_round_point_normal
                    }
                )
        }

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clearing the old item before setting the new one keeps the cell checked when the same
        // position is tapped again.
        val oldItem = this.adapter.getItem(selectedPosition)
        oldItem?.check = false
        val newItem = this.adapter.getItem(position)
        newItem?.check = true
        selectedPosition = position
        // A full refresh redraws both the old and the new cell.
        this.adapter.notifyDataSetChanged()
    }

    private fun onSaveClick(view: View) {
        // Reports the chosen day's time in milliseconds with the current period fields, which
        // still hold -1 if no period was ever set; with no item at selectedPosition the callback
        // is skipped.
        val selectedItem = this.adapter.getItem(selectedPosition)
        selectedItem?.let {
            callback.onTimeSelected(it.time, selectedPosition,
                OneDayTimeBean(startHour, startMinute, startSecond),
                OneDayTimeBean(endHour, endMinute, endSecond)
            )
        }
        // dismiss() runs whether or not the callback fired.
        dismiss()
    }

    private fun onSetPeriodClick(view: View) {
        showPeriodPicker()
    }

    private fun queryUserMessageDate() {
        lifecycleScope.launch {
            // On failure a toast appears only when the cause is a BusinessException, the stack
            // trace is printed in every case, and the day list stays unchanged.
            launchCatchFlow({ SmbCommonApi.getUserMessageDate(param) }
                , catchCallback = { e ->
                    (e.cause as? BusinessException)?.let {
                        ToastUtils.showToastWithDuration(context, it.errorMessage, 0)
                    }
                    e.printStackTrace()
                }
            ).collect { sR: GetUserMessageDateResp ->
                for (date in sR.data.userMessageDate) {
                    val eventDate = getResponseTime(date)
                    for (item in adapter.items) {
                        // Days match by day of month alone; seven consecutive days always have
                        // distinct day numbers, so each returned date marks at most one cell, and
                        // a date outside the week still marks a cell whose day number matches.
                        if (Integer.parseInt(item.dayOfMonth) == eventDate.date) {
                            item.hasEvent = true
                        }
                    }
                }
                // One refresh after all returned dates have been applied.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun showPeriodPicker() {
        val hourList = arrayListOf<String>()
        val minuteList = arrayListOf<String>()
        val secondList = arrayListOf<String>()
        // Entries are zero-padded below 10 and end with a space, so entry n shows value n: hours
        // 00 to 23, minutes and seconds 00 to 59. The current values can then be passed straight
        // in as initial positions.
        for (i in 0..9) {
            hourList.add("0$i ")
            minuteList.add("0$i ")
            secondList.add("0$i ")
        }
        for (i in 10..59) {
            if (i <= 23) {
                hourList.add("$i ")
            }
            minuteList.add("$i ")
            secondList.add("$i ")
        }

        // The same three lists serve both the start and end columns; unset components open the
        // wheels on 00:00:00 ~ 23:59:59.
        val dialog = PeriodTimeWheelPickerDialog.newInstance(
            context.resources.getString(StringResourceIds.Video_Event_Period_Time_Page_Title),
            "",
            hourList,
            minuteList,
            secondList,
            hourList,
            minuteList,
            secondList,
            if (startHour == -1) {
                0
            } else {
                startHour
            },
            if (startMinute == -1) {
                0
            } else {
                startMinute
            },
            if (startSecond == -1) {
                0
            } else {
                startSecond
            },
            if (endHour == -1) {
                23
            } else {
                endHour
            },
            if (endMinute == -1) {
                59
            } else {
                endMinute
            },
            if (endSecond == -1) {
                59
            } else {
                endSecond
            },
        )
        dialog.setConfirmListener {
            onPeriodConfirmed(dialog, it)
        }
        dialog.show(fragmentManager, "EventPeriodPickerDialog")
    }

    private fun onPeriodConfirmed(dialog: PeriodTimeWheelPickerDialog, view: View) {
        // The fields are overwritten before updatePeriodText runs so the label shows the confirmed
        // values.
        startHour = dialog.startHour()
        startMinute = dialog.startMinute()
        startSecond = dialog.startSecond()
        endHour = dialog.endHour()
        endMinute = dialog.endMinute()
        endSecond = dialog.endSecond()
        updatePeriodText()
        dialog.dismiss()
    }

    private fun updatePeriodText() {
        // Each part gets a leading zero below 10, e.g. 9, 5, 0 to 18, 30, 59 shows as 09:05:00 ~
        // 18:30:59.
        var startHourEndPrefix = if (startHour < 10) "0" else ""
        var startMinuteEndPrefix = if (startMinute < 10) "0" else ""
        var startSecondEndPrefix = if (startSecond < 10) "0" else ""
        var endHourEndPrefix = if (endHour < 10) "0" else ""
        var endMinuteEndPrefix = if (endMinute < 10) "0" else ""
        var endSecondEndPrefix = if (endSecond < 10) "0" else ""

        eventPeriodTextView.text = startHourEndPrefix + startHour + ":" +
                startMinuteEndPrefix + startMinute + ":" +
                startSecondEndPrefix + startSecond + " ~ " +
                endHourEndPrefix + endHour + ":" +
                endMinuteEndPrefix + endMinute + ":" +
                endSecondEndPrefix + endSecond
    }

    /**
     * Receives the chosen day's time in milliseconds, its list index (6 is today) and the start
     * and end of the chosen period.
     */
    interface OnTimeSelectedListener {
        fun onTimeSelected(time: Long, position: Int, startTime: OneDayTimeBean, endTime: OneDayTimeBean)
    }
}
