/*
 * Sets a solar camera's timed wake-up by interval: the day and night intervals of its work mode's
 * timed wakeup. Save sends a TimeInterval wake-up schedule; on success the edited timed wakeup is
 * posted as a "time_wake_up" event (the working-mode screen keeps it) and the screen closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import com.ralrevel.add_device.StringResourceIds as StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import session.AppManager2

/**
 * Builds its whole layout in code: two number fields for day and night, and a save text. It needs
 * a Device under the extra "device". A missing extra or one of another type makes the cast in
 * onCreate throw.
 */
class AwakeTimeIntervalSettingActivity : BaseActivity() {

    private lateinit var device: Device
    private lateinit var dayInterval: EditText
    private lateinit var nightInterval: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = intent.getSerializableExtra("device") as Device
        // Any link in this chain may be null. Then both fields start empty instead of showing a
        // current interval.
        val timedWakeup = device.cloudDevice?.workMode?.timedWakeup
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { setText(StringRes.device_function_awake_setting_time_interval) })
        root.addView(TextView(this).apply { setText(StringRes.device_module_awake_time_interval_day) })
        dayInterval = intervalField(timedWakeup?.dayInterval)
        root.addView(dayInterval)
        root.addView(TextView(this).apply { setText(StringRes.common_night) })
        nightInterval = intervalField(timedWakeup?.nightInterval)
        root.addView(nightInterval)
        root.addView(TextView(this).apply {
            setText(StringRes.common_save)
            setOnClickListener { save() }
        })
        setContentView(root)
    }

    /**
     * The field accepts only digits. A null interval shows as empty text rather than the word
     * null.
     */
    private fun intervalField(value: Int?) = EditText(this).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        setText(value?.toString() ?: "")
    }

    private fun save() {
        // The texts are read on the main thread before the coroutine starts. The request sends
        // what was typed at the moment of the tap, and an empty field is sent as an empty string.
        val day = dayInterval.text.toString()
        val night = nightInterval.text.toString()
        showProgressDialog(StringRes.common_msg_wait, false)
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                try {
                    // A BusinessException counts as a failed save. Any other exception is not
                    // caught here. Day and night go to the provider as the raw strings.
                    AppManager2.getDeviceProvider().setWakeupSchedule(device.ip, SolarWorkMode.MODE_SCHEDULE, true,
                        null, day, night, "TimeInterval", 60000)
                } catch (e: BusinessException) {
                    false
                }
            }
            hideProgressDialogFragment()
            if (saved) {
                // When the device already has a timed wakeup, that object itself is edited;
                // otherwise a new one is made. Example: day "30" and night "" set dayInterval to
                // 30 and leave nightInterval as it was, because toIntOrNull gives null for "".
                val timedWakeup = device.cloudDevice?.workMode?.timedWakeup ?: SolarWorkMode.TimedWakeup()
                timedWakeup.mode = "TimeInterval"
                day.toIntOrNull()?.let { timedWakeup.dayInterval = it }
                night.toIntOrNull()?.let { timedWakeup.nightInterval = it }
                EventBus.getDefault().post(DeviceManagerCommonEvent("time_wake_up", Bundle().apply {
                    putSerializable("timedWakeUp", timedWakeup)
                }))
                finish()
            } else {
                // On failure the screen stays open with the edited values so the user can save
                // again.
                showToast(StringRes.emap_save_failed)
            }
        }
    }
}
