/*
 * Loads the devices a doorbell can be linked to, along with its current links, and saves a new set
 * of links. queryDoorBellRefList fetches the doorbell's link records from the Sass provider and
 * stores their small-bell ids in shared fields. It then builds a list of local candidate devices,
 * with linked ones pre-checked. saveAboutInfo later reads those fields to unlink old bells before
 * linking the checked ones, so it must follow a query. queryDBListFromLocal builds the same
 * candidate list without touching shared state, and every job runs on Dispatchers.IO in
 * viewModelScope with callbacks delivered on Main.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.bell

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.isPaasOrNotPaasDevice
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.doorbell.AboutDSInfo
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import session.AppManager2

/**
 * 门铃关联设备配置的视图模型
 */
class AboutDBConfigViewModel : ViewModel() {

    /**
     * Posted true when queryDoorBellRefList or saveAboutInfo starts and false when any job ends;
     * queryDBListFromLocal only ever posts false.
     */
    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()
    /**
     * Each successful queryDoorBellRefList fetch refills this list with the ids of that fetch;
     * saveAboutInfo reads it to find links to remove.
     */
    private val smallBellIds: MutableList<String> = mutableListOf()
    /**
     * Holds the link records from the last queryDoorBellRefList; saveAboutInfo changes the state
     * of matching entries and sends them back.
     */
    private var doorBellRefs: List<DoorBellRefInfo> = mutableListOf()

    /**
     * 从本地数据库查询可关联的设备列表
     */
    fun queryDBListFromLocal(device: Device?, callback: ((valid: Boolean, deviceList: MutableList<AboutDSInfo>?) -> Unit)?) {
        // If the device or its cloudDevice is null, nothing runs and the callback is never
        // invoked.
        device?.cloudDevice?.let {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The candidates come from the local device table of the account returned by
                    // getUsername(3), not from the server.
                    val allDeviceList = DeviceDao.getInstance(
                        AppManager2.getAppProvider().getAppContext(),
                        AppManager2.getAccountProvider().getUsername(3)
                    ).allDeviceList
                    val tempList = mutableListOf<AboutDSInfo>()
                    allDeviceList.forEach { deviceEntity ->
                        if (device.cloudDevice.isPaasOrNotPaasDevice(deviceEntity)) {
                            // Only devices of type 6 or 24, or ones that isDSDevice accepts,
                            // become candidates, and each starts unchecked.
                            if (deviceEntity.getDeviceType() == 6 || deviceEntity.getDeviceType() == 24 || deviceEntity.isDSDevice()) {
                                val aboutDSInfo = AboutDSInfo()
                                aboutDSInfo.name = deviceEntity.deviceName
                                aboutDSInfo.sn = deviceEntity.sn
                                aboutDSInfo.isChecked = false
                                tempList.add(aboutDSInfo)
                            }
                        }
                    }
                    // The callback is launched as a Main-dispatched child of the IO coroutine, so
                    // it may touch UI code.
                    this.launch(Dispatchers.Main) {
                        callback?.invoke(true, tempList)
                    }
                } catch (e: Exception) {
                    // Any exception while reading the table reports false with a null list.
                    this.launch(Dispatchers.Main) {
                        callback?.invoke(false, null)
                    }
                }
                // This runs on both the success and failure paths, after the callback has been
                // scheduled.
                showLoading.postValue(false)
            }
        }
    }

    fun queryDoorBellRefList(device: Device?, callback: ((valid: Boolean, deviceList: MutableList<AboutDSInfo>?) -> Unit)?) {
        device?.cloudDevice?.let {
            showLoading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // This replaces doorBellRefs with the server's list for this doorbell's sn; a
                    // throw here skips the rest and reports failure.
                    doorBellRefs = AppManager2.getSassProvider().listDoorBellRefs(device.cloudDevice.sn, "", 10000)
                    smallBellIds.clear()
                    doorBellRefs.forEach {
                        smallBellIds.add(it.smallBellId)
                    }
                    val allDeviceList = DeviceDao.getInstance(
                        AppManager2.getAppProvider().getAppContext(),
                        AppManager2.getAccountProvider().getUsername(3)
                    ).allDeviceList
                    val tempList = mutableListOf<AboutDSInfo>()
                    allDeviceList.forEach { deviceEntity ->
                        if (device.cloudDevice.isPaasOrNotPaasDevice(deviceEntity)) {
                            if (deviceEntity.getDeviceType() == 6 || deviceEntity.getDeviceType() == 24 || deviceEntity.isDSDevice()) {
                                val aboutDSInfo = AboutDSInfo()
                                aboutDSInfo.name = deviceEntity.deviceName
                                aboutDSInfo.sn = deviceEntity.sn
                                aboutDSInfo.isChecked = false
                                tempList.add(aboutDSInfo)
                            }
                        }
                    }
                    // 已关联的设备默认勾选
                    tempList.forEach { aboutDSInfo ->
                        smallBellIds.forEach { id ->
                            if (id.equals(aboutDSInfo.sn, true)) {
                                // The match ignores case, so a stored id "ab12" checks a candidate
                                // whose sn is "AB12".
                                aboutDSInfo.isChecked = true
                            }
                        }
                    }
                    this.launch(Dispatchers.Main) {
                        callback?.invoke(true, tempList)
                    }
                } catch (e: Exception) {
                    this.launch(Dispatchers.Main) {
                        callback?.invoke(false, null)
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 解除原有关联后, 关联勾选的设备
     */
    fun saveAboutInfo(device: Device?, aboutDSInfoList: List<AboutDSInfo>?, callback: ((valid: Boolean) -> Unit)?) {
        device?.cloudDevice?.let {
            showLoading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val needDelDoorbells: MutableList<String> = mutableListOf()
                    val deviceDao = DeviceDao.getInstance(
                        AppManager2.getAppProvider().getAppContext(),
                        AppManager2.getAccountProvider().getUsername(3)
                    )
                    // Only previously linked ids whose local device is type 24 are unlinked; ids
                    // missing locally or of another type keep their links.
                    smallBellIds.forEach { id ->
                        deviceDao.getDeviceBySN(id)?.let { dto ->
                            if (dto.getDeviceType() == 24) {
                                needDelDoorbells.add(id)
                            }
                        }
                    }
                    if (needDelDoorbells.isNotEmpty()) {
                        val delList = mutableListOf<DoorBellRefInfo>()
                        doorBellRefs.forEach {
                            if (needDelDoorbells.contains(it.smallBellId)) {
                                // Matching records are sent back in one update call with state
                                // "2".
                                it.state = "2"
                                delList.add(it)
                            }
                        }
                        AppManager2.getSassProvider().saveDoorBellRefs(delList, 10000)
                    }
                    // With a null or empty selection the method only unlinks, and it still reports
                    // success.
                    if (!aboutDSInfoList.isNullOrEmpty()) {
                        val doorbellRefs: MutableList<String> = mutableListOf()
                        aboutDSInfoList.forEach {
                            if (it.isChecked) {
                                val sn = it.sn
                                deviceDao.getDeviceBySN(sn)?.let { dto ->
                                    if (dto.getDeviceType() == 24) {
                                        doorbellRefs.add(sn)
                                    }
                                }
                            }
                        }
                        if (doorbellRefs.isNotEmpty()) {
                            val addList = mutableListOf<DoorBellRefInfo>()
                            doorbellRefs.forEach {
                                val doorBellRefInfo = DoorBellRefInfo()
                                // Each new record carries id -1 and state "1", pairing this
                                // doorbell's sn with one checked sn.
                                doorBellRefInfo.id = -1L
                                doorBellRefInfo.doorBellId = device.cloudDevice.sn
                                doorBellRefInfo.smallBellId = it
                                doorBellRefInfo.state = "1"
                                addList.add(doorBellRefInfo)
                            }
                            AppManager2.getSassProvider().saveDoorBellRefs(addList, 10000)
                        }
                    }
                    this.launch(Dispatchers.Main) {
                        callback?.invoke(true)
                    }
                } catch (e: Exception) {
                    // If the link update throws after the unlink was sent, the callback reports
                    // false even though the unlink request has already gone out.
                    this.launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
                showLoading.postValue(false)
            }
        }
    }
}
