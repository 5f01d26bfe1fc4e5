/*
 * Lets the user turn a device's snooze (sleepy) mode on or off and shows a live countdown until it
 * ends. On start it reads the device from the intent, asks the view model for the current state,
 * and if snooze is active it starts a one-second Timer that counts sleepEndTime down and redraws
 * the remaining time. Choosing a duration in the bottom-sheet picker, or flipping the switch, goes
 * through saveSleepState, which sends an end timestamp to the view model and, on success, restarts
 * or cancels that same timer. When the countdown reaches zero the screen switches snooze off
 * itself with a silent save.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.snooze

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.talberel.huadesign.picker.internal.OnPickerCancelListener
import com.talberel.huadesign.picker.internal.OnPickerConfirmListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.databinding.ActivityDeviceSnoozeBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonItemView
import picker.WheelPicker as BottomSheetPicker
import wheel.WheelAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class DeviceSnoozeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read from the "device" intent extra in initData and passed unchanged to every view model
     * query and save.
     */
    private var device: Device? = null
    private var channelNum = -1
    private lateinit var binding: ActivityDeviceSnoozeBinding
    private val viewModel: DeviceSnoozeViewModel by viewModels()
    /**
     * At most one Timer runs at a time: startTimer always cancels the previous one first, and
     * onDestroy cancels it so no ticks run after the activity is gone.
     */
    private var timer: Timer? = null
    private var sleepEndTime: Long = 0  //休眠模式剩余时间，单位：秒，0：无效


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // subscribeUI runs before initData so the loading and toast observers are already attached
        // when initData sends the first state request.
        binding = ActivityDeviceSnoozeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeUI()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun formatDuration(sleepTime: Long): String {
        var durationText: String = ""
        var hour: Long
        var minute: Long
        var second: Long
        // Splits whole seconds into h:m:s; for example 3725 gives hour 1, then 125 left, minute 2,
        // second 5, so the result is "01:02:05".
        second = sleepTime
        hour = second / 3600
        second -= hour * 3600
        minute = second / 60
        second -= minute * 60

        if (hour >= 0) {
            durationText += padTwoDigits(hour)
        }
        if (minute >= 0) {
            durationText += ":${padTwoDigits(minute)}"
        }
        if (second >= 0) {
            durationText += ":${padTwoDigits(second)}"
        }
        return durationText
    }

    //显示两位数
    private fun padTwoDigits(h: Long): String = if (h < 10) "0$h" else "$h"

    //把时间转换成所需的值，单位：毫秒。-1表示休眠到24点，0表示取消休眠
    private fun snoozeDurationMillis(index: Int): Long = when (index) {
        // Indexes follow the picker rows in showSnoozePicker: 30 min, 1 h, 2 h, 4 h, 8 h, then
        // until end of day; for example index 2 gives 7,200,000 ms.
        0 -> 30 * 60 * 1000L
        1 -> 1 * 60 * 60 * 1000L
        2 -> 2 * 60 * 60 * 1000L
        3 -> 4 * 60 * 60 * 1000L
        4 -> 8 * 60 * 60 * 1000L
        5 -> -1L
        else -> 0L
    }

    // 获取休眠状态
    private fun requestSleepState() {
        // The loading state is cleared by the showSwitch or showErrorView call in the callback.
        binding.snoozeItemView.showLoading(true)
        viewModel.querySleepyMode(device) { ability, isOpen, sleepy, timeSecond ->
            when (ability) {
                true -> {
                    // Snooze counts as active only when the device reports it on and the remaining
                    // seconds are positive.
                    val ket = sleepy && timeSecond > 0L
                    binding.snoozeItemView.showSwitch(true, ket)
                    if (ket) {
                        binding.timeItemView.visibility = View.VISIBLE
                        // timeSecond is stored as remaining seconds, the same unit the timer
                        // decrements.
                        sleepEndTime = timeSecond
                        startTimer()
                    } else {
                        binding.timeItemView.visibility = View.GONE
                    }
                }
                false -> {
                    binding.snoozeItemView.showErrorView(true)
                }
            }
        }
    }

    private fun saveSleepState(isSilent: Boolean, index: Int, sleepSwitch: Boolean) {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Turning snooze off uses a duration of 0, so the timestamp sent is simply the current
        // time.
        var duration = if (sleepSwitch) snoozeDurationMillis(index) else 0L

        //休眠到24:00
        if (duration == -1L) {
            val day = Calendar.getInstance()
            day.set(Calendar.HOUR_OF_DAY, 23)
            day.set(Calendar.MINUTE, 59)
            day.set(Calendar.SECOND, 59)
            day.set(Calendar.MILLISECOND, 0)
            // Both calendars give epoch milliseconds, so the difference is the time left until
            // 23:59:59 local time; at 22:00:00.000 it is 7,199,000 ms, which becomes a countdown
            // of 7199 seconds.
            duration = day.timeInMillis - now.timeInMillis
        }
        val sleepTimeStamp = now.timeInMillis + duration
        // Silent saves, used when the countdown runs out, show no progress dialog and no failure
        // toast.
        if (!isSilent) {
            viewModel.showLoading.postValue(true)
        }
        viewModel.setSleepyMode(device, 2, true, sleepSwitch, sleepTimeStamp) { ad ->
            if (ad) {
                binding.snoozeItemView.showSwitch(true, sleepSwitch)
                // Clears the old countdown text so the new one is drawn from scratch by the
                // timer's first tick.
                binding.timeItemView.showRightContent("")
                if (sleepSwitch) {
                    binding.timeItemView.visibility = View.VISIBLE
                    // Converts milliseconds to the seconds the countdown uses.
                    sleepEndTime = duration / 1000
                    startTimer()
                } else {
                    sleepEndTime = 0
                    cancelTimer()
                    binding.timeItemView.visibility = View.GONE
                }
            } else {
                if (!isSilent) {
                    showToast(StringRes2.common_msg_save_cfg_failed)
                }
            }
        }
    }

    private fun showSnoozePicker(selectIndex: Int) {
        val codes = arrayOf(
            "${30}${getString(StringRes2.common_minute)}",
            "${1}${getString(StringRes2.Common_Hours)}",
            "${2}${getString(StringRes2.Common_Hours)}",
            "${4}${getString(StringRes2.Common_Hours)}",
            "${8}${getString(StringRes2.Common_Hours)}",
        ).toMutableList().apply {
            add(getString(StringRes2.time_snooze_until_end_day))
        }

        // The picker rows must stay in the same order as the indexes in snoozeDurationMillis,
        // because the confirmed row index is passed to it directly.
        val items = ArrayList(codes.toList())
        //1）新建一个BottomSheetDialog滚轮选择器
        val mAlert: BottomSheetDialog = BottomSheetDialog(this)
        mAlert.setDismissWithAnimation(true)
        //2）将要显示的数据装配进适配器
        val adapter = WheelAdapter(items)
        val adapterList = arrayListOf(
            Pair(
                adapter,
                selectIndex
            )
        )
        //3）生成BottomSheetDialog滚轮选择器
        BottomSheetPicker.builder(this)
            .setAdapters(adapterList)
            .setOnConfirmListener(object : OnPickerConfirmListener {
                override fun onConfirm(items: List<Int>) {
                    mAlert.dismiss()
                    // An empty selection leaves the current state unchanged.
                    if (items.isEmpty()) return
                    val index = items[0]
                    // A picked duration always means switching snooze on, with a visible progress
                    // dialog.
                    saveSleepState(false, index, true)
                }
            })
            .setOnCancelListener(object : OnPickerCancelListener {
                override fun onCancel() {
                    mAlert.dismiss()
                }
            })
            .setShowHeader(true)
            .setTitle(getString(StringRes2.gate_msg_time))
            .setConfirmText(getString(StringRes2.mobile_common_confirm))
            .setCancelText(getString(StringRes2.common_cancel))
            .build().also {
                mAlert.setContentView(it)
            }
        //4)弹出
        mAlert.show()
    }

    private fun startTimer() {
        cancelTimer()

        if (timer == null) {
            timer = Timer()
        }
        // Delay 0 and period 1000 make the first tick run at once, so the display drops by one
        // second as soon as the timer starts.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread; the work is moved to the main thread
                // because it changes views and shared fields.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (sleepEndTime > 0) {
                        sleepEndTime--
                        val str = formatDuration(sleepEndTime)
                        binding.timeItemView.showRightContent(str)
                    }
                    // Once the count reaches zero, the switch and time row are reset after a short
                    // delay and snooze is saved off silently; a successful save then cancels this
                    // timer.
                    if (sleepEndTime == 0L) {
                        binding.snoozeItemView.postDelayed({
                            binding.snoozeItemView.showSwitch(true, false)
                            binding.timeItemView.visibility = View.GONE
                            saveSleepState(true, 0, false)
                        }, 100)
                    }
                }
            }
        }, 0, 1000)
    }

    private fun subscribeUI() {
        // The view model can post this flag from any thread; this observer turns it into showing
        // or hiding the progress dialog.
        viewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        viewModel.toastTip.observe(this) {
            showToast(it)
        }
    }

    private fun initData() {
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)
        binding.snoozeItemView.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {
                requestSleepState()
            }

            // When isOpen is true, snooze is saved off right away. Otherwise the switch is only
            // drawn on and the time row is shown, and nothing is saved until a duration is picked.
            override fun onSwitchClick(isOpen: Boolean) {
                if (isOpen) {
                    saveSleepState(false, 0, false)
                } else {
                    binding.snoozeItemView.showSwitch(true, true)
                    binding.timeItemView.visibility = View.VISIBLE
                }
            }
        })
        binding.timeItemView.setOnClickListener(this)
        requestSleepState()
    }

    private fun initView() {
        binding.titleLayout.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.titleLayout.titleLeftImage.setOnClickListener(this)
        binding.titleLayout.titleRightImage.visibility = View.INVISIBLE

        binding.titleLayout.titleRightText.also {
            it.text = it.resources.getString(StringRes2.common_save)
            it.visibility = View.GONE
            it.setOnClickListener(this)
        }
        binding.titleLayout.titleCenter.text =
            resources.getString(StringRes2.device_function_snooze)

    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are ignored so that a second picker or a second finish call is not
        // started.
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> {
                finish()
            }

            ViewIds.time_item_view -> {
                // The picker always opens on the first row, 30 minutes, whatever duration is
                // currently active.
                showSnoozePicker(0)
            }
        }
    }
}
