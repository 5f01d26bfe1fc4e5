/*
 * Shows the device records saved by the add-device flow, behind a switch whose state is kept in
 * AddDevicePrefs. Turning the switch on, or resuming the screen with it on, shows the container
 * and asks the view model to reload; the collector started in initObserver then swaps between the
 * empty view and the list. Tapping a record converts it to a DeviceModel and runs the add-device
 * save flow under a loading indicator. Records reach the screen only through the view model's
 * shared flow, so the collector must already be active when a load emits.
 */
package com.ralrevel.add_device.ui.record

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talberel.base.business.BusinessException
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.db.DeviceRecordRepository
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.databinding.SmbAddDeviceRecordActivityBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.adapter.DeviceAddRecordAdapter
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceToast
import com.ralrevel.extensions.TAG
import com.galtedex.core.utils.launchOnMainSafe
import com.galtedex.core.utils.launchWithLoading
import device.settings.AddDevicePrefs
import views.setVisible

class DeviceAddRecordActivity :
    BaseVMActivity<SmbAddDeviceRecordActivityBinding, DeviceAddRecordViewViewModel>(
        SmbAddDeviceRecordActivityBinding::inflate
    ) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DeviceAddRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getTitleResId(): Int? {
        return StringResourceIds.Device_Add_Record_
    }

    override fun initObserver() {
        super.initObserver()
        launchOnMainSafe {
            viewModel.recordsFlow.collect {
                // An empty result shows the placeholder and hides the list.
                if (it.isEmpty()) {
                    actViewBinding.emptyView.setVisible(true)
                    actViewBinding.recordList.setVisible(false)
                } else {
                    //重置Adapter，Flow重复发射相同对象，不会触发刷新
                    adapter.submitList(emptyList( ))
                    adapter.submitList(it)
                    actViewBinding.emptyView.setVisible(false)
                    actViewBinding.recordList.setVisible(true)
                }
            }
        }
    }

    /**
     * This is a lazy delegate; createViewModel hands the base class this same instance, so both
     * share one view model.
     */
    private val viewModel: DeviceAddRecordViewViewModel by viewModels()

    override fun createViewModel(): DeviceAddRecordViewViewModel {
        return viewModel
    }

    private lateinit var adapter: DeviceAddRecordAdapter

    override fun initView() {
         // Each tap converts the tapped record to a DeviceModel and starts its save in a coroutine
         // on the main thread.
         adapter = DeviceAddRecordAdapter { record ->
            val model = DeviceRecordRepository.toDeviceModel(record)
            launchOnMainSafe {
                checkDevicePre(model)
            }
        }
        // The initial state is read from prefs before the listener is attached, so restoring it
        // does not write it back.
        actViewBinding.recordSwitch.isChecked = AddDevicePrefs.isRecordSwitchOn()
         updateRecordVisibility(actViewBinding.recordSwitch.isChecked)
        actViewBinding.recordSwitch.setOnCheckedChangeListener { _, isChecked ->
            AddDevicePrefs.setRecordSwitch(isChecked)
            updateRecordVisibility(isChecked)
        }

        actViewBinding.recordList.adapter = adapter
        actViewBinding.recordList.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen queries the repository again while the switch is on, so the
        // list shows the current records.
        updateRecordVisibility(actViewBinding.recordSwitch.isChecked)
    }

    private fun updateRecordVisibility(
        show: Boolean
    ) {
        if (show) {
            actViewBinding.recordContainer.setVisible(true)
           // The load is posted so that it runs after the current main-thread work has finished,
           // not inside this call.
           actViewBinding.recordContainer.post {
                viewModel.loadAllRecords()
            }
        } else {
            actViewBinding.recordContainer.setVisible(false)
        }
    }

    private suspend fun checkDevicePre(deviceModel: DeviceModel) {
        // Failures go to the second lambda: a BusinessException shows its errorMessage, or an
        // empty string when that is null, as a toast, and every failure is logged.
        launchWithLoading({
            AddDeviceFlowProvider.asDeviceAddFlow()
                .saveDevice(this, deviceModel)
        }, {
            if (it is BusinessException) {
                AddDeviceToast.show(this,  it.errorMessage ?: "")
            }
            AddDeviceLog.info(
                TAG,
                "checkDevicePre", it
            )
        }, {})
    }
}
