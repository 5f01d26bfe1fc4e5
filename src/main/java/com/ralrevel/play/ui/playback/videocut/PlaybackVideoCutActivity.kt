/*
 * Lets the user pick a span of recorded playback and returns it to the calling screen as start and
 * end timestamps. The activity turns the ViewModel's flows into updates to the timeline, selection
 * text, drag view and toasts, and sends timeline selection changes and record-list events back to
 * the ViewModel. Start and end come from the ViewModel as epoch seconds and are shown and edited
 * as local clock times, either by dragging on the timeline or through a wheel picker that writes a
 * seconds-of-day span back into the timeline. Confirming the download checks the span's length and
 * record coverage, may move the span onto the seek date, and finishes with RESULT_OK.
 */
package com.ralrevel.play.ui.playback.videocut

import com.mm.android.mobilecommon.utils.UIUtils
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources4.StringIds
import com.lxj.xpopup.XPopup
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent.RecordAppendEvent
import com.ralrevel.widget.dialog.LandPeriodTimeWheelPickerPopup as CutTimeWheelPickerPopup
import com.ralrevel.bean.EventPeriodTimeBean
import com.ralrevel.play.databinding.LayoutPlayPlaybackVideocutBinding
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.base.app.AppBarConfig
import com.galtedex.core.utils.dp
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PlaybackVideoCutActivity : BaseActivity<LayoutPlayPlaybackVideocutBinding>(
    LayoutPlayPlaybackVideocutBinding::inflate
) {

    /**
     * Activity-scoped ViewModel whose startTimestamp, endTimestamp and seekTimestamp (epoch
     * seconds) are read directly by the download check, the picker and the time text.
     */
    private val viewModel: PlaybackVideoCutViewModel by viewModels()

    override fun getAppBarConfig(): AppBarConfig {
        return AppBarConfig(
            BrandColorRes.playback_cut_status_bar,
            BrandColorRes.playback_cut_status_bar,
            false,
            true,
        )
    }

    override fun initDataSMB() {
        // No-op
    }

    override fun initViewSMB() {
        // 时轴渲染订阅 ViewModel.recordRangeFlow
        lifecycleScope.launch {
            // Each emission replaces the whole list of recorded blocks drawn on the timeline.
            viewModel.recordRangeFlow.collect { list ->
                actViewBinding.cutTimeline.videoBlockSecondList = list.toMutableList()
            }
        }

        lifecycleScope.launch {
            // Reconfigures the timeline's duration, maximum selectable seconds, seconds per mark
            // and long-line flag each time a config is emitted.
            viewModel.videoConfigFlow.collect { cfg ->
                actViewBinding.cutTimeline.configureTimeAxis(
                    cfg.timeDuration,
                    cfg.maxSelectSeconds,
                    cfg.secondsPerMark,
                    cfg.showLongLine
                )
            }
        }

        // 设置时轴起始秒
        lifecycleScope.launch {
            viewModel.firstMarkFlow.collect { s ->
                AppLogger.log("SMBPlay", "VideoCut setStartSecond=$s")
                actViewBinding.cutTimeline.setStartSecond(s)
            }
        }

        // lifecycleScope starts coroutines on the main dispatcher immediately, so the collectors
        // above are already running when setup begins wiring the player into playWindow.
        viewModel.startVideoCut(this, intent, actViewBinding.playWindow, lifecycle)

        actViewBinding.btnDownload.setOnClickListener {
            goDownload()
        }
        actViewBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // User edits on the timeline go to the ViewModel, with fromDrag telling drag gestures
        // apart from other changes.
        actViewBinding.cutTimeline.selectTimeChangeCallback = { startSecond, endSecond, fromDrag ->
            viewModel.onSelectTimeChanged(startSecond, endSecond, fromDrag)
        }
        lifecycleScope.launch {
            viewModel.privateModeFlow.collect { private ->
                actViewBinding.dragView.isGone = !private
                if (private) {
                    // Drag height is half of width times percent: a 2400 px wide screen uses 0.4
                    // and gets 480 px, while a 1080 px screen uses 0.35 and gets 189 px.
                    val percent = if (UIUtils.getWindowWidth(this@PlaybackVideoCutActivity) > 1920) 0.4f else 0.35f
                    actViewBinding.dragContainer.setDefaultHeight((UIUtils.getWindowWidth(this@PlaybackVideoCutActivity) * percent * 0.5f).toInt())
                }
            }
        }
        lifecycleScope.launch {
            viewModel.seekSecondsFlow.collect { tick ->
                actViewBinding.cutTimeline.setCurrentProgress(tick)
            }
        }
        lifecycleScope.launch {
            // The emitted value is ignored; the text is rebuilt from the ViewModel's current start
            // and end timestamps whenever the flow signals.
            viewModel.timeTextFlow.collect {
                val startTs = viewModel.getStartTimestamp()
                val endTs = viewModel.getEndTimestamp()
                val selectAll = "${formatTime(startTs)}－${formatTime(endTs)}"
                actViewBinding.tvSelectTime.text = selectAll
                AppLogger.logMessage(msg = "selectDuration:$selectAll")
            }
        }
        lifecycleScope.launch {
            viewModel.messageFlow.collect { msg ->
                toast(msg)
            }
        }

        // Splits the current start and end epoch seconds into local hour, minute and second so the
        // picker opens on the present selection.
        actViewBinding.tvSelectTime.setOnClickListener {
            val startTs = viewModel.getStartTimestamp()
            val endTs = viewModel.getEndTimestamp()
            val calendar = Calendar.getInstance()
            calendar.time = Date(startTs * 1000)
            val startHour = calendar.get(Calendar.HOUR_OF_DAY)
            val startMinute = calendar.get(Calendar.MINUTE)
            val startSecond = calendar.get(Calendar.SECOND)
            calendar.time = Date(endTs * 1000)
            val endHour = calendar.get(Calendar.HOUR_OF_DAY)
            val endMinute = calendar.get(Calendar.MINUTE)
            val endSecond = calendar.get(Calendar.SECOND)
            showTimePicker(
                this,
                startHour,
                startMinute,
                startSecond,
                endHour,
                endMinute,
                endSecond
            )
        }
    }

    private fun goDownload() {
        val startTimestamp = viewModel.getStartTimestamp()
        val endTimestamp = viewModel.getEndTimestamp()
        // Spans shorter than 3 seconds are rejected before any range check or result is built.
        if (endTimestamp - startTimestamp < 3) {
            toast(StringIds.Video_Records_Less_30s)
            return
        }
        if (!viewModel.isInRecordRange(startTimestamp, endTimestamp)) {
            toast(StringIds.Video_Records_Not_Found)
            return
        }
        val intent = Intent()
        // A positive seek timestamp means the seconds are converted to milliseconds for alignDate
        // and the aligned values are divided back to seconds, so both branches return epoch
        // seconds.
        if (viewModel.getSeekTimestamp() > 0) {
            // 有 seek 时间戳时，把起止时间对齐到 seek 所在的日期
            val tempStartTimestamp =
                alignDate(startTimestamp * 1000, viewModel.getSeekTimestamp() * 1000)
            val tempEndTimestamp = alignDate(endTimestamp * 1000, viewModel.getSeekTimestamp() * 1000)
            AppLogger.log("SMBPlay", "VideoCut goDownload seek startTimestamp=$tempStartTimestamp endTimestamp=$tempEndTimestamp")
            intent.putExtra("play_record_cut_start_timestamp", tempStartTimestamp / 1000)
            intent.putExtra("play_record_cut_end_timestamp", tempEndTimestamp / 1000)
        } else {
            val tempStartTimestamp = startTimestamp
            val tempEndTimestamp = endTimestamp
            AppLogger.log("SMBPlay", "VideoCut goDownload startTimestamp=$tempStartTimestamp endTimestamp=$tempEndTimestamp")
            intent.putExtra("play_record_cut_start_timestamp", tempStartTimestamp)
            intent.putExtra("play_record_cut_end_timestamp", tempEndTimestamp)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 把两个时间戳align到同一天，取第一个时间点。
     */
    fun alignDate(timestampA: Long, timestampB: Long): Long {
        val calendarA = Calendar.getInstance(TimeZone.getDefault())
        calendarA.timeInMillis = timestampA
        val calendarB = Calendar.getInstance(TimeZone.getDefault())
        calendarB.timeInMillis = timestampB
        if (isSameDay(timestampA, timestampB)) {
            return timestampA
        }
        calendarA.set(
            calendarB[Calendar.YEAR],
            calendarB[Calendar.MONTH],
            calendarB[Calendar.DAY_OF_MONTH]
        )
        return calendarA.timeInMillis
    }

    /**
     * Compares year, month and day of month in the device's default time zone, so two instants
     * count as the same day only when they share a local date.
     */
    fun isSameDay(timestampA: Long, timestampB: Long): Boolean {
        val calendarA = Calendar.getInstance(TimeZone.getDefault())
        calendarA.timeInMillis = timestampA
        val calendarB = Calendar.getInstance(TimeZone.getDefault())
        calendarB.timeInMillis = timestampB
        return calendarA[Calendar.YEAR] == calendarB[Calendar.YEAR] && calendarA[Calendar.MONTH] == calendarB[Calendar.MONTH] && calendarA[Calendar.DAY_OF_MONTH] == calendarB[Calendar.DAY_OF_MONTH]
    }

    private fun showTimePicker(
        context: Context,
        mStartHour: Int, mStartMinute: Int, mStartSecond: Int,
        mEndHour: Int, mEndMinute: Int, mEndSecond: Int
    ) {
        // Index equals the value in every list, because each one starts at 00 with single digits
        // zero-padded; hours stop at 23 while minutes and seconds reach 59, and every entry ends
        // with a space.
        val hours = ArrayList<String>()
        val minutes = ArrayList<String>()
        val seconds = ArrayList<String>()
        for (i in 0 until 10) {
            hours.add("0$i ")
            minutes.add("0$i ")
            seconds.add("0$i ")
        }
        for (i in 10..59) {
            if (i < 24) {
                hours.add("$i ")
            }
            minutes.add("$i ")
            seconds.add("$i ")
        }

        // A -1 argument falls back to the full day, 00:00:00 through 23:59:59.
        var startHour = 0
        var startMinute = 0
        var startSecond = 0
        var endHour = 23
        var endMinute = 59
        var endTime = 59
        if (mStartHour != -1) {
            startHour = mStartHour
        }
        if (mStartMinute != -1) {
            startMinute = mStartMinute
        }
        if (mStartSecond != -1) {
            startSecond = mStartSecond
        }
        if (mEndHour != -1) {
            endHour = mEndHour
        }
        if (mEndMinute != -1) {
            endMinute = mEndMinute
        }
        if (mEndSecond != -1) {
            endTime = mEndSecond
        }
        val times = EventPeriodTimeBean(
            hours,
            minutes,
            seconds,
            startHour,
            startMinute,
            startSecond,
            endHour,
            endMinute,
            endTime
        )

        // 点击事件触发  底部日期、时间选择器
        val timePopup = CutTimeWheelPickerPopup(
            context,
            context.resources.getString(StringIds.text_select_time), times
        )
        timePopup.setConfirmListener {
            val currentStartHour = timePopup.currentStartHourSelectedIndex
            val currentStartMinute = timePopup.currentStartMinuteSelectedIndex
            val currentStartSecond = timePopup.currentStartSecondSelectedIndex
            val currentEndHour = timePopup.currentEndHourSelectedIndex
            val currentEndMinute = timePopup.currentEndMinuteSelectedIndex
            val currentEndSecond = timePopup.currentEndSecondSelectedIndex
            // The selected indices are used directly as clock values, turned into seconds since
            // midnight; for example 10:05:30 gives 36330.
            val startTime = currentStartHour * 60 * 60 + currentStartMinute * 60 + currentStartSecond
            val endTime = currentEndHour * 60 * 60 + currentEndMinute * 60 + currentEndSecond
            // Spans longer than 600 seconds leave the popup open and show a tip; for example
            // 10:00:00 to 10:10:01 gives 601 and is refused.
            if (endTime - startTime > 10 * 60) {
                val information = getString(StringIds.Video_Playback_Cut_Tip_Duration)
                toast(information)
                return@setConfirmListener
            }
            timePopup.dismiss()
            // The timeline receives seconds of the day, not epoch timestamps.
            actViewBinding.cutTimeline.setSelectedRange(startTime, endTime)
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .autoOpenSoftInput(false)
            .enableDrag(false)
            .isDarkTheme(false)
            .isViewMode(true)
            .hasShadowBg(true)
            .isThreeDrag(false)
            .hasBlurBg(false)
            .dismissOnTouchOutside(true)
            .maxWidth(UIUtils.getWindowWidth(context) - 96f.dp.toInt())
            .dismissOnBackPressed(true)
            .asCustom(timePopup)
            .show()
    }

    /**
     * Turns epoch seconds into milliseconds and formats only the local clock time, so the date is
     * dropped from the shown text.
     */
    fun formatTime(timestamp: Long): String {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val date = Date(timestamp * 1000)
        return sdf.format(date)
    }

    override fun initObserver() {
        super.initObserver()
        // VM 信号为 true 时关闭页面
        lifecycleScope.launch {
            // A true value closes the screen; false values are ignored.
            viewModel.deviceDeletedFlow.collect { if (it) finish() }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // Listens on the event bus under the RecordAppendEvent class's simple name and runs on
            // the main dispatcher.
            FlowEventBus.getFlow(
                RecordAppendEvent::class.java.simpleName,
                false
            ).collect { event ->
                lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    // Only RecordAppendEvent instances are forwarded, so any other object that
                    // arrives on this key is dropped.
                    if (event is RecordAppendEvent) {
                        viewModel.onPlaybackRecordFileListUpdate(event)
                    }
                }
            }
        }
    }

}
