/*
 * Converts push time windows between PushTimeSectionBean and "HH:mm-HH:mm" text, formats that text
 * for display with a next-day marker, and shows a bottom sheet with four wheels for picking a
 * window. The parse and format functions share padTwoDigits and the bean's defaults, so missing or
 * unreadable parts fall back to 00:00 and 23:59. The dialog never changes the bean it is given; it
 * returns a new one through rightClick.
 */
@file:JvmName("PushTimeHelper")

package com.mm.android.devicemodule.devicemanager_phone.widget

import android.view.LayoutInflater
import android.view.animation.AnticipateOvershootInterpolator
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.databinding.DialogPushTimeSectionBinding
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.widget.antistatic.spinnerwheel.adapters.NumericWheelAdapter
import app.ids.LayoutIds
import app.ui.res.StyleRes as PlayWindowParams
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import utils.DimenUtils

/**
 * 将 PushTimeSectionBean 转换为时间字符串。
 * 例如，'00:00-23:59'。
 *
 * @param bean PushTimeSectionBean 对象
 * @return 格式化为 'HH:mm-HH:mm' 的时间字符串。
 */
fun formatPushTimeBean(bean: PushTimeSectionBean?): String {
    // A null bean yields an empty string rather than the default times.
    val pushTime = bean?.run {
        "${padTwoDigits(beginHour)}:${padTwoDigits(beginMinute)}-${padTwoDigits(endHour)}:${padTwoDigits(endMinute)}"
    } ?: ""
    LogUtil.i("blue", "convertPushTimeBeanToStr pushTime = $pushTime")
    return pushTime
}

/**
 * 将时间字符串解析为 PushTimeSectionBean。
 *
 * @param msgPushTime 时间字符串，例如 '00:00-23:59'
 * @return 解析后的 PushTimeSectionBean 对象。解析失败时返回默认 PushTimeSectionBean。
 */
fun parsePushTimeBean(msgPushTime: String?): PushTimeSectionBean {
    val bean = PushTimeSectionBean()
    if (msgPushTime == null) return bean
    return try {
        // Only the first two parts are read, and a side without both an hour and a minute keeps
        // its defaults, so "22:30-06:00" gives 22, 30, 6 and 0. Values are not range-checked, so
        // "25:70" is stored as 25 and 70.
        val parts = msgPushTime.split("-")
        if (parts.size >= 2) {
            val startParts = parts[0].split(":")
            if (startParts.size >= 2) {
                bean.beginHour = startParts[0].toIntOrNull() ?: 0
                bean.beginMinute = startParts[1].toIntOrNull() ?: 0
            }

            val endParts = parts[1].split(":")
            if (endParts.size >= 2) {
                bean.endHour = endParts[0].toIntOrNull() ?: 23
                bean.endMinute = endParts[1].toIntOrNull() ?: 59
            }
        }
        bean
    } catch (e: Exception) {
        e.printStackTrace()
        bean
    }
}

/**
 * 将时间字符串转换为模板时间字符串。
 * 开始时间不早于结束时间时，在结束时间前加上次日标识。
 *
 * @param msgPushTime 时间字符串，例如 '23:00-01:00'
 * @return 格式化后的时间字符串。
 */
fun formatPushTimeStr(msgPushTime: String?): String {
    var pushTime: String = msgPushTime ?: ""
    try {
        // A null input still parses to the defaults, so this returns "00:00-23:59", not an empty
        // string.
        val bean = parsePushTimeBean(msgPushTime)

        // 当 开始时间>=结束时间时显示次日标识
        val showNextDay = bean.beginHour > bean.endHour || (bean.beginHour == bean.endHour && bean.beginMinute >= bean.endMinute)
        val nextDayStr = DimenUtils.getString(StringRes2.next_day)

        pushTime =
            "${padTwoDigits(bean.beginHour)}:${padTwoDigits(bean.beginMinute)}-${if (showNextDay) nextDayStr else ""}${padTwoDigits(bean.endHour)}:${padTwoDigits(bean.endMinute)}"
    }
    catch (e: Exception) {
        // If anything throws, pushTime keeps the raw input, or an empty string for null.
        e.printStackTrace()
    }
    LogUtil.i("blue", "convertPushTimeToStr pushTime = $pushTime")
    return pushTime
}

// 个位数左侧补零。
private fun padTwoDigits(num: Int): String = if (num < 10) "0$num" else num.toString()

// 使用 BottomSheetDialog 和 NumericWheelAdapter 显示推送时间段选择器对话框。
fun FragmentActivity.showPushTimeDialog(
    title: String?,
    bean: PushTimeSectionBean?,
    leftClick: (() -> Unit)?,
    rightClick: ((PushTimeSectionBean) -> Unit)?
) {
    val binding = DialogPushTimeSectionBinding.inflate(LayoutInflater.from(this), null, false)
    val view = binding.root
    val bottomSheetDialog = BottomSheetDialog(this, PlayWindowParams.BottomSheetDialog).apply {
        setDismissWithAnimation(true)
        setContentView(view)
    }
    // These locals are captured by the wheel listeners and the confirm button, so they hold the
    // latest wheel positions. Null bean fields start at 00:00 to 23:59.
    var startHoursValue = bean?.beginHour ?: 0
    var startMinutesValue = bean?.beginMinute ?: 0
    var endHoursValue = bean?.endHour ?: 23
    var endMinutesValue = bean?.endMinute ?: 59
    // Both adapters start at 0, so a wheel's item index equals the hour or minute it shows. That
    // lets currentItem take the value directly and lets the listeners store the new index as the
    // value.
    val hoursWheelAdapter = NumericWheelAdapter(this@showPushTimeDialog, 0, 23, "%02d").apply {
        setTextSize(16)
        setItemResource(LayoutIds.item_effective_push_time_list)
        setItemTextResource(ViewIds.text)
    }
    val minutesWheelAdapter = NumericWheelAdapter(this@showPushTimeDialog, 0, 59, "%02d").apply {
        setTextSize(16)
        setItemResource(LayoutIds.item_effective_push_time_list)
        setItemTextResource(ViewIds.text)
    }
    binding.beginHourWheel.run {
        viewAdapter = hoursWheelAdapter
        // Cyclic wheels wrap, so scrolling past 23 returns to 00.
        isCyclic = true
        setInterpolator(AnticipateOvershootInterpolator())
        addChangingListener { _, _, new -> startHoursValue = new }
        currentItem = startHoursValue
    }
    binding.beginMinuteWheel.run {
        viewAdapter = minutesWheelAdapter
        isCyclic = true
        setInterpolator(AnticipateOvershootInterpolator())
        addChangingListener { _, _, new -> startMinutesValue = new }
        currentItem = startMinutesValue
    }
    binding.endHourWheel.run {
        viewAdapter = hoursWheelAdapter
        isCyclic = true
        setInterpolator(AnticipateOvershootInterpolator())
        addChangingListener { _, _, new -> endHoursValue = new }
        currentItem = endHoursValue
    }
    binding.endMinuteWheel.run {
        viewAdapter = minutesWheelAdapter
        isCyclic = true
        setInterpolator(AnticipateOvershootInterpolator())
        addChangingListener { _, _, new -> endMinutesValue = new }
        currentItem = endMinutesValue
    }
    binding.titleText.text = title
    //确定
    binding.confirmButton.setOnClickListener {
        // The dialog is dismissed before the callback runs. Closing it any way other than the two
        // buttons invokes neither callback.
        bottomSheetDialog.dismiss()
        rightClick?.invoke(PushTimeSectionBean(startHoursValue, startMinutesValue, endHoursValue, endMinutesValue))
    }
    //取消
    binding.cancelButton.setOnClickListener {
        bottomSheetDialog.dismiss()
        leftClick?.invoke()
    }
    bottomSheetDialog.show()
}
