/*
 * The alarm type page opened from AlarmPushActivity: one switch row per alarm event the device
 * reports (AlarmPushViewModel.getAlarmPushItems). A switch sends that one event's new state; back
 * hands the changed config to the caller under KEY_EVENT_REPORT_CONFIG.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush

import alarm.AlarmItem
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush.AlarmPushActivity.Companion.KEY_EVENT_REPORT_CONFIG
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import com.mm.android.mobilecommon.widget.CommonItemView
import com.ralrevel.add_device.StringResourceIds as StringRes2

/**
 * Builds its rows in code inside a ScrollView. config holds the latest event report settings and
 * is what the caller gets back.
 */
class AlarmPush1LevelActivity : BaseActivity() {

    private lateinit var viewModel: AlarmPushViewModel
    private lateinit var rows: LinearLayout
    private var device: Device? = null
    private var config: DeviceEventReportConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(rows) })
        // Both extras may be missing, and then device or config stays null. Without a device, the
        // switches send nothing.
        device = intent.getSerializableExtra("device") as Device?
        config = intent.getSerializableExtra(KEY_EVENT_REPORT_CONFIG) as DeviceEventReportConfig?
        viewModel = ViewModelProvider(this)[AlarmPushViewModel::class.java]
        // Progress and toasts come from the view model's LiveData. They reach the page only while
        // it is at least started.
        viewModel.showLoading.observe(this) { show ->
            if (show) showProgressDialog(StringRes2.common_msg_wait, false) else hideProgressDialogFragment()
        }
        viewModel.toastTip.observe(this) { tip -> showToast(tip) }
        showItems()
    }

    private fun showItems() {
        rows.removeAllViews()
        // Each call removes every row and builds new ones from the current config. The -1 is
        // passed to the view model as it stands.
        viewModel.getAlarmPushItems(this, -1, config).forEach { item ->
            val row = CommonItemView(this)
            row.showTitle(item.alarmName)
            row.showSwitch(true, item.isEnable)
            row.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
                override fun onSwitchClick(isOpen: Boolean) {
                    // The new switch state is not passed on. Only the item goes to the view model,
                    // which works out the change from it.
                    setAlarmPush(item)
                }
            })
            rows.addView(row)
        }
    }

    private fun setAlarmPush(item: AlarmItem) {
        // Taps are ignored when the device has no cloud device.
        val cloudDevice = device?.cloudDevice ?: return
        viewModel.setAlarmPushConfig(cloudDevice.sn, cloudDevice.sourceType, config, item) {
            // The view model's callback gives back the updated config. The rows are redrawn from
            // it, so each switch shows the stored state.
            config = it
            showItems()
        }
    }

    override fun onBackPressed() {
        // The result is always RESULT_OK with the current config, even when nothing changed or
        // config is null. The caller must handle both cases.
        setResult(RESULT_OK, Intent().putExtra(KEY_EVENT_REPORT_CONFIG, config))
        super.onBackPressed()
    }
}
