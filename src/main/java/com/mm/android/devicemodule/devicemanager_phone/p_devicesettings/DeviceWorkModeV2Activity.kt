/*
 * Shows a device's solar work modes as a selectable list, sends the chosen mode to the view model,
 * and hands the current mode back to the caller when the screen closes. The device comes from the
 * launching intent, and its cloudDevice work mode is the shared state: the list is built from it,
 * the solarWorkMode setter writes every new value into it, and finish returns it. In onCreate the
 * device must be read before initView and observeWorkMode, because both reach it through
 * getWorkMode. An update event stores the new mode and asks the view model to query the device
 * again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.devicemodule.databinding.DeviceModuleDeviceWorkModeBinding
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceWorkModeAdapter
import com.mm.android.devicemodule.devicemanager_phone.adapter.WorkModeItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceWorkModeV2VM
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import router.RouteNavigator

class DeviceWorkModeV2Activity : BaseActivity() {
    private lateinit var device: Device
    private var solarWorkMode: SolarWorkMode? = null
        set(value) {
            field = value
            device.cloudDevice?.workMode = value
        }
    private lateinit var binding: DeviceModuleDeviceWorkModeBinding
    private lateinit var adapter: DeviceWorkModeAdapter

    private val viewModel by lazy { ViewModelProvider(this)[DeviceWorkModeV2VM::class.java] }

    /**
     * Display order used by sortModeItems; workModeMap has exactly these four keys, so every kept
     * item has an index here.
     */
    private val workModes = listOf(
        SolarWorkMode.MODE_POWER_ON, SolarWorkMode.MODE_AOV, SolarWorkMode.MODE_SCHEDULE,
        SolarWorkMode.MODE_SSTINT
    )
    /**
     * Lazy because getString needs the activity's context, which is not attached while property
     * initializers run; the last flag is true only for the AOV and schedule modes.
     */
    private val workModeMap: Map<String, WorkModeItem> by lazy {
        mapOf(
            SolarWorkMode.MODE_POWER_ON to WorkModeItem(
                SolarWorkMode.MODE_POWER_ON,
                getString(StringRes.Device_Work_Mode_Always_Awake_Title),
                getString(StringRes.Device_Performance_Mode_Tip),
                false
            ),
            SolarWorkMode.MODE_AOV to WorkModeItem(
                SolarWorkMode.MODE_AOV,
                getString(StringRes.Device_Work_Mode_Aov_Event_Awake_Title),
                getString(StringRes.Device_Aov_Mode_Tip),
                true
            ),
            SolarWorkMode.MODE_SCHEDULE to WorkModeItem(
                SolarWorkMode.MODE_SCHEDULE,
                getString(StringRes.device_working_mode_energy_conservation),
                getString(StringRes.Device_Energy_Saving_Mode_Tip),
                true
            ),
            SolarWorkMode.MODE_SSTINT to WorkModeItem(
                SolarWorkMode.MODE_SSTINT,
                getString(StringRes.Device_Work_Mode_User_Manual_Awake_Title),
                getString(StringRes.Device_Ultra_Power_Saving_Mode_Tip),
                false
            ),
        )
    }

    // Keeps only known modes, ordered as in workModes
    private fun sortModeItems(modes: List<String>): List<WorkModeItem> {
        // Example: [MODE_SCHEDULE, an unknown string, MODE_POWER_ON] drops the unknown entry and
        // yields POWER_ON then SCHEDULE; duplicates are kept and stay next to each other.
        return modes.mapNotNull { workModeMap[it] }.sortedBy { workModes.indexOf(it.workMode) }
    }

    private fun getWorkMode(): SolarWorkMode? {
        if (!::device.isInitialized) return null
        return device.cloudDevice?.workMode
    }

    private fun observeWorkMode() {
        observerBaseViewModel(viewModel)
        viewModel.workMode.observe(this) {
            // Stores a clone rather than the instance held by the LiveData.
            solarWorkMode = it?.clone()
            // A null value passes null as the selection.
            adapter.setSelectedValue(it?.mode)
        }
    }

    private fun initView() {
        binding.commonTitle.setOnTitleClickListener {
            // Title index 0 is the back action.
            if (it == 0) {
                finish()
            }
        }
        adapter = DeviceWorkModeAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A tap sends the device ip, the fixed argument "0" and the mode to the view model; the
        // highlight itself is set by the workMode observer.
        adapter.setOnItemClickListener { item ->
            viewModel.updateWorkMode(device.ip, "0", item.workMode)
        }
        // Opens the per-mode settings screen for a result with request code 1000, passing the
        // device and its current work mode.
        adapter.setOnSubSettingClickListener { item ->
            RouteNavigator.getInstance()
                .build("/DeviceModule/activity/EventWorkModeSettingActivity")
                .withSerializable("device", device)
                .withSerializable("solar_work_mode_bean", getWorkMode())
                .withString("event_work_mode_title", item.workName)
                .navigation(this@DeviceWorkModeV2Activity, 1000)
        }
        // Built once from the modes the device reports; a null work mode gives an empty list.
        adapter.refreshDatas(sortModeItems(getWorkMode()?.modes ?: listOf()))
    }

    /**
     * Every close, including the title back button, returns RESULT_OK with the current work mode,
     * which may be null.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("solarWorkMode", getWorkMode())
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.device_module_device_work_mode)
        binding.lifecycleOwner = this
        // When the intent carries no device, onCreate returns here and the list is never set up.
        device = intent.getSerializableExtra("device") as Device? ?: return
        initView()
        observeWorkMode()
        // Runs after observeWorkMode so the observer is already attached when the initial mode is
        // pushed.
        viewModel.setWorkMode(getWorkMode())
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        if ("DEVICE_SOLAR_WORK_MODE_DATA_UPDATE" == event?.code && ::device.isInitialized) {
            event as DeviceManagerCommonEvent
            // A missing or wrongly typed bean returns before the query; otherwise the setter also
            // writes the value into the device.
            solarWorkMode = (event.bundle.getSerializable("solar_work_mode_bean") as? SolarWorkMode) ?: return
            viewModel.queryWorkMode(device.ip)
        }
    }
}
