/*
 * Reads and writes a device's DDNS server settings and keeps one enabled entry per device in the
 * local database. Results reach the UI through LiveData and optional callbacks. Devices with an id
 * of 1000000 or more go through the device service over the network. The others log in through
 * LoginModule and use INetSDK GetConfig/SetConfig on one structure that holds every server entry.
 * Both read paths drop some entries before passing the list on, and a network write for
 * isPaasDevice devices first reads that device's full server list again.
 */
package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_DDNS_INFO
import com.company.NetSDK.SDK_DDNS_SERVER_CFG
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.StringUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.RouteNavigator
import session.AppManager2

class DDNSConfigViewModel : ViewModel() {

    /**
     * Set to true when a save or channel query starts and false when a load or save ends;
     * getDDNSConfig only ever posts false, so a caller wanting a spinner during a read must set
     * it.
     */
    val showLoading = MutableLiveData<Boolean>()

    /**
     * Carries a string resource id for the save result message, not the text itself.
     */
    val toastTip = MutableLiveData<Int>()

    val ddnsConfigListLiveData = MutableLiveData<ArrayList<DDNSConfig>?>()

    /**
     * True after a save that SetConfig or the device service accepted, false after a failed login,
     * SetConfig or BusinessException.
     */
    val saveDDNSConfigSuccessLiveData = MutableLiveData<Boolean?>()

    /**
     * Gets the first stored config for a device, or null when nothing is stored.
     */
    val queryDDNSConfigLiveData = MutableLiveData<DDNSConfig>()

    /**
     * Posted only for WiFi NVR devices: the entity found by IP, paired with the channels whose
     * DeviceInfo.Enable is true.
     */
    val goSmbWifiNvrChannelManagerPage =
        MutableLiveData<Pair<DeviceEntity, ArrayList<LinkedChanelBeans>>>()

    /**
     * Passes the filtered server list to callback on the main thread, or null when login or
     * GetConfig fails. The result is also written to the database. With no callback, a call only
     * refreshes the stored entry.
     */
    fun getDDNSConfig(
        device: Device?,
        callback: ((ArrayList<DDNSConfig>?) -> Unit)? = null
    ) {
        device ?: return
        // Ids at or above 1000000 are read through the device service instead of INetSDK.
        if (device.id >= 1000000) {
            getDDNSConfigListFromNet(device, callback)
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val loginInfo = LoginModule.instance().getLoginHandle(device)
                // A zero handle means no login, and the callback then gets null.
                if (loginInfo.handle != 0L) {
                    val ddnsInfo = NET_DDNS_INFO()
                    // Fills ddnsInfo in place, waiting up to 15000 ms for the device.
                    val result = INetSDK.GetConfig(
                        loginInfo.handle,
                        1703,
                        -1,
                        ddnsInfo,
                        15000,
                        null
                    )
                    val ddnsConfigList = arrayListOf<DDNSConfig>()
                    if (result) {
                        ddnsInfo.stuDdnsServer?.forEach { item ->
                            val ddnsServer = DDNSConfig().apply {
                                type = StringUtility.byteArray2String(item?.szServerType)
                                alias = StringUtility.byteArray2String(item?.szAlias)
                                enable = if (item?.bEnable == true) 1 else 0
                                address = StringUtility.byteArray2String(item?.szServerIp)
                                domain = StringUtility.byteArray2String(item?.szDomainName)
                                username = StringUtility.byteArray2String(item?.szUserName)
                                password = StringUtility.byteArray2String(item?.szUserPsw)
                                // The period is divided by 60 for display, the inverse of the ×60
                                // in setDDNSConfig; integer division drops the remainder, so 300
                                // gives 5 and 90 gives 1.
                                keepTime =
                                    (item?.dwAlivePeriod ?: 0) / 60
                            }

                            // Entries with neither alias nor type are dropped, and so are entries
                            // whose address equals either of the two fixed names, ignoring case.
                            if (ddnsServer.alias.isNotEmpty() || ddnsServer.type.isNotEmpty()) {
                                if (!ddnsServer.address.equals("dahua", true) && !ddnsServer.address.equals(
                                        "quick",
                                        true
                                    )
                                ) {
                                    ddnsConfigList.add(ddnsServer)
                                }
                            }
                        }
                        // The database copy is built from the unfiltered ddnsInfo, so it can keep
                        // an enabled entry that the filter hid from the list.
                        saveDDNSConfigToDB(device, ddnsInfo, true)
                        // launch inside withContext is a child of that scope, so withContext waits
                        // for the main-thread callback to finish before returning.
                        launch(Dispatchers.Main) {
                            callback?.invoke(ddnsConfigList)
                        }
                    } else {
                        launch(Dispatchers.Main) {
                            callback?.invoke(null)
                        }
                    }
                } else {
                    launch(Dispatchers.Main) {
                        callback?.invoke(null)
                    }
                }
                // Posted on every outcome of the local path.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Devices whose cloudDevice reports isPaasDevice are queried by IP alone; others by IP, device
     * name and password with a 15000 ms wait. Only BusinessException is turned into a null
     * callback.
     */
    private fun getDDNSConfigListFromNet(
        device: Device?,
        callback: ((ArrayList<DDNSConfig>?) -> Unit)? = null
    ) {
        device ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val ddnsConfigList = if (device.cloudDevice?.isPaasDevice() == true) {
                        AppManager2.deviceService().queryPaasDDNSConfigs(device.ip)
                    } else {
                        AppManager2.deviceService().queryDDNSConfigs(
                            device.ip,
                            device.getDeviceName(),
                            device.getPassWord(),
                            15000
                        )
                    }
                    val showList = arrayListOf<DDNSConfig>()
                    ddnsConfigList.forEach { item ->
                        if (item.alias.isNotEmpty() || item.type.isNotEmpty()) {
                            if (!item.address.equals("dahua", true) && !item.address.equals(
                                    "quick",
                                    true
                                )
                            ) {
                                showList.add(item)
                            }
                        }
                    }
                    // Only the filtered list is saved; if the filter leaves it empty, the list
                    // overload returns early and the stored entry stays as it was.
                    saveDDNSConfigToDB(device, showList)
                    launch(Dispatchers.Main) {
                        callback?.invoke(showList)
                    }
                } catch (businessException: BusinessException) {
                    launch(Dispatchers.Main) {
                        callback?.invoke(null)
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Reads the database off the main thread; when several configs are stored, only the first is
     * posted.
     */
    fun queryDDNSConfigFromDB(device: Device?) {
        device ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val ddnsConfig = DeviceManager.instance()
                    .queryDDNSConfigByDevice(device)
                if (ddnsConfig != null && ddnsConfig.size > 0)
                    queryDDNSConfigLiveData.postValue(ddnsConfig[0])
                else
                    queryDDNSConfigLiveData.postValue(null)

            }
        }
    }

    /**
     * 设置 DDNS 配置参数
     */
    fun setDDNSConfig(
        device: Device?,
        alias: String,
        address: String,
        isOpen: Boolean,
        domain: String,
        username: String,
        password: String,
        keepTime: String,
        protocol: String?
    ) {
        device ?: return
        // Same 1000000 split as getDDNSConfig: higher ids save through the device service.
        if (device.id >= 1000000) {
            setDDNSConfigFromNet(
                device,
                alias,
                address,
                isOpen,
                domain,
                username,
                password,
                keepTime,
                protocol
            )
            return
        }
        viewModelScope.launch {
            // Set before switching to IO and cleared at the end of the block on every branch.
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val loginInfo = LoginModule.instance().getLoginHandle(device)
                if (loginInfo.handle != 0L) {
                    val ddnsServerInfo = NET_DDNS_INFO()
                    // The current structure is read first so that SetConfig writes back every
                    // server entry, not only the edited one.
                    if (INetSDK.GetConfig(
                            loginInfo.handle,
                            1703,
                            -1,
                            ddnsServerInfo,
                            15000,
                            null
                        )
                    ) {
                        // Matches an entry whose alias or server type equals the given alias. The
                        // loop runs to the end, so with duplicates the last match is edited.
                        // address and protocol are not used on this path.
                        var index = -1
                        ddnsServerInfo.stuDdnsServer.onEachIndexed { index2, item ->
                            if (alias == StringUtility.byteArray2String(item.szAlias)
                                || alias == StringUtility.byteArray2String(item.szServerType)
                            ) {
                                index = index2
                            }
                        }
                        // With no match the structure goes back unchanged, and the outcome still
                        // follows SetConfig's result.
                        if (index != -1 && ddnsServerInfo.stuDdnsServer.size > index) {
                            ddnsServerInfo.stuDdnsServer[index].run {
                                bEnable = isOpen
                                // The string's bytes are written from offset 0 of the fixed-size
                                // field; the encoded text must fit, since arraycopy throws when it
                                // overruns the field.
                                szDomainName.fill(0)
                                System.arraycopy(
                                    domain.toByteArray(),
                                    0,
                                    szDomainName,
                                    0,
                                    domain.toByteArray().size
                                )
                                szUserName.fill(0)
                                System.arraycopy(
                                    username.toByteArray(),
                                    0,
                                    szUserName,
                                    0,
                                    username.toByteArray().size
                                )
                                szUserPsw.fill(0)
                                System.arraycopy(
                                    password.toByteArray(),
                                    0,
                                    szUserPsw,
                                    0,
                                    password.toByteArray().size
                                )
                                // Minutes from the form are stored times 60: "5" becomes 300, and
                                // an empty string gives 0.
                                dwAlivePeriod = if (keepTime.isEmpty()) 0 else keepTime.toInt() * 60
                            }
                        }

                        // Writes the whole structure back with the same code and wait time as the
                        // read.
                        if (INetSDK.SetConfig(
                                loginInfo.handle,
                                1703,
                                -1,
                                ddnsServerInfo,
                                15000,
                                null,
                                null
                            )
                        ) {
                            // On success the stored entry is rebuilt from the edited structure
                            // before the result is posted.
                            saveDDNSConfigToDB(device, ddnsServerInfo, true)
                            toastTip.postValue(R.string.emap_save_success)
                            saveDDNSConfigSuccessLiveData.postValue(true)
                        } else {
                            toastTip.postValue(R.string.emap_save_failed)
                            saveDDNSConfigSuccessLiveData.postValue(false)
                        }
                    } else {
                        toastTip.postValue(R.string.emap_save_failed)
                        saveDDNSConfigSuccessLiveData.postValue(false)
                    }
                } else {
                    toastTip.postValue(R.string.emap_save_failed)
                    saveDDNSConfigSuccessLiveData.postValue(false)
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Builds one DDNSConfig from the form and saves it through the device service. keepTime is
     * passed as entered, without the ×60 used on the INetSDK path, and protocol becomes type.
     */
    private fun setDDNSConfigFromNet(
        device: Device?,
        alias: String,
        address: String,
        isOpen: Boolean,
        domain: String,
        username: String,
        password: String,
        keepTime: String,
        protocol: String?
    ) {
        device ?: return
        // Posted before the coroutine starts, so the flag is already set when this call returns.
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val ddnsConfig = DDNSConfig().apply {
                        deviceId = device.ip
                        this.alias = alias
                        this.address = address
                        this.enable = if (isOpen) 1 else 0
                        this.domain = domain
                        this.username = username
                        this.password = password
                        this.keepTime = if (keepTime.isEmpty()) 0 else keepTime.toInt()
                        this.type = protocol
                    }

                    // isPaasDevice devices also receive the full list, read again from this
                    // device.
                    if (device.cloudDevice?.isPaasDevice() == true) {
                        AppManager2.deviceService().addPaasDDNSConfig(
                            device.ip,
                            ddnsConfig,
                            AppManager2.deviceService().queryPaasDDNSConfigs(device.ip)
                        )
                    } else {
                        AppManager2.deviceService().addDDNSConfig(
                            device.getDeviceName(),
                            device.getPassWord(),
                            ddnsConfig,
                            15000
                        )
                    }
                    val showList = arrayListOf<DDNSConfig>()
                    showList.add(ddnsConfig)
                    // Stored at once if enabled; a disabled entry makes the list overload delete
                    // the stored config instead.
                    saveDDNSConfigToDB(device, showList)
                    // A fresh read follows the write, and the success signals wait for its
                    // callback. That read also swallows BusinessException and calls back with
                    // null, so success is posted even when the re-read fails.
                    getDDNSConfig(device) {
                        toastTip.postValue(R.string.emap_save_success)
                        saveDDNSConfigSuccessLiveData.postValue(true)
                        showLoading.postValue(false)
                    }
                } catch (businessException: BusinessException) {
                    toastTip.postValue(R.string.emap_save_failed)
                    saveDDNSConfigSuccessLiveData.postValue(false)
                    showLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Stores the first enabled server of an INetSDK structure for the device, or deletes the
     * stored entry when none is enabled. If isAddToLocal is false, neither happens.
     */
    private fun saveDDNSConfigToDB(
        device: Device?,
        ddnsServerInfo: NET_DDNS_INFO?,
        isAddToLocal: Boolean
    ) {
        if (!isAddToLocal) return
        device ?: run {
            return
        }
        ddnsServerInfo ?: run {
            return
        }
        var ddnsServer: SDK_DDNS_SERVER_CFG? = null
        // Only the first enabled entry is kept; later enabled entries are ignored.
        ddnsServerInfo.stuDdnsServer?.forEach { item ->
            if (item.bEnable) {
                if (ddnsServer == null) {
                    ddnsServer = item
                }
            }
        }
        if (ddnsServer != null) {
            val ddnsConfig = DDNSConfig().apply {
                type = StringUtility.byteArray2String(ddnsServer?.szServerType)
                alias = StringUtility.byteArray2String(ddnsServer?.szAlias)
                enable = if (ddnsServer?.bEnable == true) 1 else 0
                address = StringUtility.byteArray2String(ddnsServer?.szServerIp)
                // Unlike the list built in getDDNSConfig, this copy also carries the server port.
                port = ddnsServer?.dwServerPort ?: 0
                domain = StringUtility.byteArray2String(ddnsServer?.szDomainName)
                username = StringUtility.byteArray2String(ddnsServer?.szUserName)
                password = StringUtility.byteArray2String(ddnsServer?.szUserPsw)
                keepTime = (ddnsServer?.dwAlivePeriod ?: 0) / 60
            }
            DeviceManager.instance().insertOrUpdateDDNSConfig(device, ddnsConfig)
        } else {
            DeviceManager.instance().deleteDDNSConfigByDevice(device)
        }
    }

    /**
     * Stores the first entry with enable == 1, or deletes the stored entry when none has it. An
     * empty list returns early without touching the database, so [] and [one disabled entry] have
     * different effects.
     */
    private fun saveDDNSConfigToDB(
        device: Device?,
        ddnsServerInfo: ArrayList<DDNSConfig>,
        isAddToLocal: Boolean = true
    ) {
        if (!isAddToLocal) return
        device ?: run {
            return
        }
        if (ddnsServerInfo.isEmpty()) {
            return
        }
        val showList = arrayListOf<DDNSConfig>()
        ddnsServerInfo.forEach { item ->
            if (item.enable == 1) {
                showList.add(item)
            }
        }
        if (!showList.isNullOrEmpty()) {
            DeviceManager.instance().insertOrUpdateDDNSConfig(device, showList[0])
        } else {
            DeviceManager.instance().deleteDDNSConfigByDevice(device)
        }
    }

    /**
     * Fetches the channels linked to a cloud device with a 30000 ms wait, then opens a channel
     * page. Devices without cloudDevice are ignored.
     */
    fun getLinkedChannels(device: Device?) {
        device ?: return
        if (device.cloudDevice == null) return
        viewModelScope.launch {
            showLoading.postValue(true)
            val list = arrayListOf<LinkedChanelBeans>()
            withContext(Dispatchers.IO) {
                try {
                    AppManager2.deviceService()
                        .queryLinkedChannels(
                            device.cloudDevice?.userName,
                            device.cloudDevice?.passWord,
                            device.cloudDevice?.sn,
                            30000
                        )?.let { linkedChannelsList ->
                            list.addAll(linkedChannelsList)
                        }
                } catch (businessException: BusinessException) {
                    // a failed query leaves the list empty
                }
                // Cleared before sorting and navigation, whether the query succeeded or not.
                showLoading.postValue(false)
            }
            val onLineChannels = arrayListOf<LinkedChanelBeans>()
            val offlineChannels = arrayListOf<LinkedChanelBeans>()

            // Channels are split on DeviceInfo.Enable: true goes to the online list, false to the
            // offline list.
            list.forEach { item ->
                if (item.DeviceInfo.Enable) {
                    onLineChannels.add(item)
                } else {
                    offlineChannels.add(item)
                }
            }

            // This runs on viewModelScope's main dispatcher after withContext returns. WiFi NVR
            // devices hand the work to an observer through LiveData; all others navigate directly,
            // passing the offline channels as unLinked.
            if (device.cloudDevice?.isWifiNVRDevice() == true) {
                val deviceEntity =
                    AppManager2.getCloudService().deviceEntityByIp(device.ip)
                goSmbWifiNvrChannelManagerPage.postValue(Pair(deviceEntity, onLineChannels))
            } else {
                RouteNavigator.getInstance()
                    .build("/DeviceModule/activity/DeviceManagerListActivity")
                    .withString("from", "device_add")
                    .withObject("data", onLineChannels)
                    .withObject("unLinked", offlineChannels)
                    .withObject("device", device.cloudDevice)
                    .navigation()
            }
        }
    }
}
