/*
 * Loads all device records from the repository on the IO dispatcher and publishes each full list
 * through a read-only shared flow.
 */
package com.ralrevel.add_device.ui.record

import com.ralrevel.add_device.data.db.DeviceRecord
import com.ralrevel.add_device.data.db.DeviceRecordRepository
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DeviceAddRecordViewViewModel : BaseAddViewModel() {
    /**
     * This flow has no replay, so a list emitted while nothing is collecting is never delivered to
     * collectors that subscribe later.
     */
    private val records = MutableSharedFlow<List<DeviceRecord>>()
    val recordsFlow: SharedFlow<List<DeviceRecord>> = records

    fun loadAllRecords() {
        safeLaunchOnIo {
            val data = DeviceRecordRepository.loadAllRecords()
            records.emit(data)
        }
    }
}
