/*
 * Wraps the device-adding flow's calls to a cloud adapter and to a host bridge reached through
 * AddDeviceContext, and turns their results into DeviceModel fields, booleans, lists or nulls. The
 * cloud lookups (queryDevicePre, queryDeviceTypeList) fetch an unbound-device record and copy it
 * into a DeviceModel through fillDeviceModel, and later steps such as buildDeviceInfo,
 * autoConfigAudio and bind read that model. Most bridge calls switch to Dispatchers.IO, time
 * themselves, log the elapsed milliseconds, and turn any Throwable into a neutral result (false,
 * an empty list or null), so callers see failure only as that value. Adapter-backed methods
 * instead let exceptions propagate or raise DeviceAddException. The object keeps no mutable state
 * of its own; everything it changes lives on the DeviceModel passed in.
 */
package com.ralrevel.add_device.data

import android.text.TextUtils
import com.talberel.autonet.smbadddeviceandroid.bean.CommonResp
import com.talberel.autonet.smbadddeviceandroid.bean.DeviceLargeCategoryBean
import com.talberel.autonet.smbadddeviceandroid.bean.GeneralNetConfigParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceFlowRes
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbBluetoothDeviceMappingResp
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDDNSList
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUnBindDeviceDto
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUpnpList
import com.talberel.autonet.smbadddeviceandroid.bean.SmbWifiChannelBean
import com.talberel.base.business.BusinessException
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.DeviceCatalogList
import com.ralrevel.add_device.data.model.DeviceLargeCategory
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.data.model.DeviceSmallCategory
import com.ralrevel.add_device.data.model.DeviceType
import com.ralrevel.add_device.data.model.FrequencyType
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.data.model.SmbDDNSConfigModel
import com.ralrevel.add_device.data.network.SmbDeviceAdapterImpl
import com.ralrevel.add_device.data.network.dto.SmbCommonResp
import com.ralrevel.add_device.ext.isKnownBusinessError
import com.ralrevel.add_device.ext.isTimeoutError
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.extensions.tagOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 设备添加业务仓库
 * 封装设备添加过程中的业务逻辑
 */
object DeviceAddBizRepository {

    /**
     * SMB 设备适配器
     */
    private val adapter: SmbDeviceAdapterImpl = SmbDeviceAdapterImpl.getInstance()

    /**
     * 设置默认时区
     */
    private suspend fun setDefaultTimeZone(deviceModel: DeviceModel): Boolean {
        // The start time is taken before the try so that the finally block can log the elapsed
        // time whether saving succeeds or fails.
        val time = System.currentTimeMillis()
        return try {
            val record = AddDeviceContext.deviceAddBridge.getLocalRecord()
            // A null time zone from settings falls back to 0 before it is saved together with the
            // local record, the device suffix and the serial number.
            val timeZone = AddDeviceContext.deviceAddBridge.getSettingsRepository().id ?: 0
            AddDeviceContext.deviceAddBridge.saveLocalRecord(
                record,
                timeZone,
                deviceModel.deviceSuffix,
                deviceModel.serialNumber ?: ""
            )
        } catch (e: Throwable) {
            // Any Throwable, including Errors, is reduced to false here, and the finally block
            // still logs the duration afterwards.
            AddDeviceLog.error(tagOf(), "setDefaultTimeZone error", e)
            false
        } finally {
            AddDeviceLog.info(tagOf(), "setDefaultTimeZone 耗时:${System.currentTimeMillis() - time}")
        }
    }

    /**
     * 订阅设备错误检查
     */
    private fun subscribeDeviceErrorCheck(
        deviceId: String,
        devUser: String,
        devPassword: String,
        deviceCatalog: String,
        ability: String
    ) {
        // The result of the ability check is only logged and never returned, and a failure is
        // logged and swallowed, so a caller gets no signal either way.
        val time = System.currentTimeMillis()
        try {
            val loginError = AddDeviceContext.deviceAddBridge
                .isAbilitySupported(deviceId, devUser, devPassword, deviceCatalog, ability)
            AddDeviceLog.info(
                tagOf(),
                "subscribeDeviceErrorCheck $loginError 耗时:${System.currentTimeMillis() - time}"
            )
        } catch (e: Throwable) {
            AddDeviceLog.error(tagOf(), "subscribeDeviceErrorCheck e 耗时:${System.currentTimeMillis() - time}", e)
        }
    }

    /**
     * 从云平台查询设备信息
     */
    suspend fun queryDevicePre(deviceModel: DeviceModel): DeviceModel {
        // This overload fills the given model in place and returns that same instance. The !!
        // turns a null adapter response into a NullPointerException, which is not a
        // BusinessException and is therefore rethrown unchanged at the end of the catch block.
        try {
            val sourceDeviceInfo = adapter.unbindDevice(deviceModel)!!
            // When success is false the model is returned without changes and no error is raised.
            if (sourceDeviceInfo.success) {
                fillDeviceModel(deviceModel, sourceDeviceInfo.data)
            }
        } catch (e: Exception) {
            if (e is BusinessException) {
                // One level of wrapping is peeled off so that the checks below classify the inner
                // business error rather than its wrapper.
                val businessException = unwrapCause(e)
                // A known business error does not fail the lookup: operation is set to "bind" and
                // the method returns normally with whatever the model already held.
                if (businessException.isKnownBusinessError()) {
                    deviceModel.operation = "bind"

                    val errorData = businessException.errorData
                    if (errorData != null) {
                        try {
                            if (errorData is JSONObject && errorData.has("boundInfo")) {
                                // boundInfo is copied into deviceRegistrationCode only when the
                                // error data is a JSONObject that has that key. A parsing failure
                                // is only logged, and the model is still returned.
                                deviceModel.deviceRegistrationCode = errorData.getString("boundInfo") ?: ""
                            }
                        } catch (ex: Exception) {
                            AddDeviceLog.error(tagOf(), "queryDevicePre", ex)
                        }
                    }
                    return deviceModel
                } else if (businessException.isTimeoutError()) {
                    // A timeout is replaced by a new BusinessException whose message is the
                    // localized StringResourceIds.mobile_common_bec_device_add_by_yourself text.
                    // The original exception is not attached as its cause.
                    throw BusinessException(
                        errorMessage = AddDeviceContext.instance.app.getString(StringResourceIds.mobile_common_bec_device_add_by_yourself)
                    )
                }
            }
            // Every other exception, including BusinessExceptions that are neither known errors
            // nor timeouts, is rethrown exactly as it arrived.
            throw e
        }
        return deviceModel
    }

    /**
     * 从给定URL查询设备信息
     */
    suspend fun queryDevicePre(url: String): DeviceModel {
        // Unlike the DeviceModel overload, a false success here throws DeviceAddException carrying
        // the response code. A successful response fills a newly created DeviceModel. A null
        // response again fails at the !!.
        val sourceDeviceInfo = adapter.unbindDevice(url)
        if (!sourceDeviceInfo.success) {
            throw DeviceAddException(sourceDeviceInfo.code)
        }
        val deviceModel = DeviceModel()
        fillDeviceModel(deviceModel, sourceDeviceInfo.data)
        return deviceModel
    }

    /**
     * 查询设备分类
     */
    fun queryDeviceCategoryBean(): CommonResp<DeviceLargeCategoryBean> {
        // This is a plain synchronous adapter call with no dispatcher switch, so adapter
        // exceptions reach the caller directly.
        return adapter.getDeviceLargeCategory()
    }

    /**
     * 设备分类列表
     */
    suspend fun queryDeviceTypeList(): SmbCommonResp<DeviceCatalogList> {
        // Any exception while fetching or mapping is logged and returns an empty catalog flagged as
        // unsuccessful, so callers can tell a failed fetch from real data by the
        // flag. If the response data or its category list is null, nothing is added, and an empty
        // catalog is returned as success.
        return try {
            val catalogBean = queryDeviceCategoryBean()
            val catalogList = mutableListOf<DeviceLargeCategory>()

            catalogBean?.data?.deviceLargeCategorys?.forEach { large ->
                val deviceLargeCategory = large.deviceLargeCategory
                val smallCategory = large.deviceSmallCategorys.map { small ->
                    val smallCategoryName = small.deviceSamllCategory
                    // Each type code goes through safeToInt, so "3.0" becomes 3 and unparsable
                    // text becomes -1 instead of aborting the whole catalog.
                    val deviceTypeList = small.deviceModels.map { info ->
                        DeviceType(info.deviceModel, info.deviceImageUrl, info.deviceType.safeToInt())
                    }.toMutableList()
                    DeviceSmallCategory(smallCategoryName, deviceTypeList)
                }.toMutableList()
                catalogList.add(DeviceLargeCategory(deviceLargeCategory, smallCategory))
            }
            SmbCommonResp(true, null, null, null, DeviceCatalogList(catalogList))
        } catch (e: Exception) {
            AddDeviceLog.error(tagOf(), "queryDeviceTypeList error", e)
            SmbCommonResp(false, null, null, null, DeviceCatalogList(mutableListOf()))
        }
    }

    /**
     * 拼装DeviceModel实例对象
     */
    private fun fillDeviceModel(deviceModel: DeviceModel, unBindDeviceBean: SmbUnBindDeviceDto) {
        // The raw DTO is kept on the model as unbindInfo. For deviceModel, the order of precedence
        // is: requestData.dt first, then deviceCodeModel when it is not blank, and the DTO's
        // deviceModel only if the result is still empty.
        deviceModel.deviceUnbindDto = unBindDeviceBean
        unBindDeviceBean.requestData?.let {
            deviceModel.deviceModel = it.dt ?: ""
            deviceModel.deviceAddress = it.dt ?: ""
            deviceModel.deviceSuffix = it.sn ?: ""
            deviceModel.setLoginCode(it.sc ?: "")
        }
        // Worked example: dt "A" with deviceCodeModel "B" gives "B". A null dt with a blank
        // deviceCodeModel and deviceModel "C" gives "C".
        if (!unBindDeviceBean.deviceCodeModel.isNullOrBlank()) {
            deviceModel.deviceModel = unBindDeviceBean.deviceCodeModel ?: ""
        }
        if (deviceModel.deviceModel.isEmpty()) {
            deviceModel.deviceModel = unBindDeviceBean.deviceModel ?: ""
        }
        // deviceAddress starts as dt in the same way, and it is replaced by deviceModelName
        // whenever that value is not blank.
        if (!unBindDeviceBean.deviceModelName.isNullOrBlank()) {
            deviceModel.deviceAddress = unBindDeviceBean.deviceModelName ?: ""
        }
        // The remaining fields are overwritten unconditionally. Null strings become empty strings,
        // so the indexOf checks below never receive null.
        deviceModel.abilityValue = unBindDeviceBean.ability ?: ""
        deviceModel.wifiConfigMode = unBindDeviceBean.wifiConfigMode ?: ""
        deviceModel.ssidBandInfo = unBindDeviceBean.wifiTransferMode ?: ""
        deviceModel.deviceVendor = unBindDeviceBean.addProcess ?: ""
        deviceModel.deviceState = unBindDeviceBean.deviceType ?: ""
        deviceModel.operation = unBindDeviceBean.bindStatus ?: ""
        deviceModel.bindState = if (unBindDeviceBean.deviceExist) "exist" else ""
        deviceModel.onlineStatus = unBindDeviceBean.status
        deviceModel.hostName = unBindDeviceBean.type
        deviceModel.serialNumber = unBindDeviceBean.sourceType
        deviceModel.setDeviceCodeModel(unBindDeviceBean.deviceCodeModelBase ?: "")
        deviceModel.isSupportScanCodeScene = unBindDeviceBean.support
        deviceModel.deviceType = unBindDeviceBean.catalog ?: ""
        // Ability matching is by substring, and "Auth" is tested before "RegCode". A value
        // containing both therefore enables scanning and disables Wi-Fi search, and a value
        // containing neither disables both.
        if (deviceModel.abilityValue.indexOf("Auth") >= 0) {
            deviceModel.scanEnabled = true
            deviceModel.isWifiSearchEnabled = false
        } else if (deviceModel.abilityValue.indexOf("RegCode") >= 0) {
            deviceModel.scanEnabled = false
            deviceModel.isWifiSearchEnabled = true
        } else {
            deviceModel.scanEnabled = false
            deviceModel.isWifiSearchEnabled = false
        }
        // Any supportedFrequency containing "5Ghz" (case-sensitive) selects band5G; anything else,
        // including an empty string, selects band24G. The chosen band is stored in retryCount.
        deviceModel.frequencyType = if (deviceModel.ssidBandInfo.indexOf("5Ghz") >= 0) {
            FrequencyType.band5G
        } else {
            FrequencyType.band24G
        }
    }

    /**
     * The string is parsed as a Double and then truncated toward zero, so "2.9" gives 2 and "-1.5"
     * gives -1. A parse failure is logged and also yields -1.
     */
    private fun String.safeToInt(): Int {
        try {
            return toDouble().toInt()
        } catch (e: Exception) {
            AddDeviceLog.error(tagOf(), "safeToInt", e)
            return -1
        }
    }

    /**
     * 查询未绑定设备全部信息
     */
    suspend fun queryUnBindDeviceAllInfo(deviceModel: DeviceModel): SmbUnBindDeviceDto? {
        // data is returned without checking success, so a failed response can still yield a body.
        // The result is null only when the adapter itself returns null, and exceptions propagate.
        val sourceDeviceInfo = adapter.unbindDevice(deviceModel)
        return sourceDeviceInfo?.data
    }

    /**
     * 自动配置音频
     */
    suspend fun autoConfigAudio(deviceModel: DeviceModel) {
        // Devices without audio-encode support are left untouched. Door and VTH devices get audio
        // switched on, and every other supported device gets it switched off explicitly. The
        // outcome is only logged.
        if (!deviceModel.supportsAudioEncode()) {
            return
        }
        val time = System.currentTimeMillis()
        val setAudio = deviceModel.isDoorDevice() || deviceModel.isVthDevice()
        val setSucceed = setAudioEnable(deviceModel, setAudio)
        AddDeviceLog.info(tagOf(), "setAudioEnable:${setSucceed}" + " 耗时：${System.currentTimeMillis() - time}")
    }

    /**
     * 设置设备音频开关
     */
    suspend fun setAudioEnable(deviceModel: DeviceModel, open: Boolean): Boolean = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        // A bridge failure of any kind becomes false, so a caller cannot tell a refusal from an
        // exception.
        val setSucceed = try {
            AddDeviceContext.deviceAddBridge.setAudioEncodeControl(
                deviceModel.deviceSuffix,
                deviceModel.hasAbility("AudioEncodeControl"),
                deviceModel.hasAbility("AudioEncodeControlV2"),
                deviceModel.hasAbility("AECV3"),
                open
            )
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "setAudioEnable error", e)
            false
        }
        AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "setAudioEnable $setSucceed 耗时:${System.currentTimeMillis() - time}")
        return@withContext setSucceed
    }

    /**
     * 配置动态域名
     */
    suspend fun setNetDDNSConfig(
        deviceId: String,
        ddnsConfig: SmbDDNSConfigModel,
        originalDDNSConfigList: ArrayList<SmbDDNSConfigModel>
    ): Boolean = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        try {
            // This returns the bridge's own answer. On a Throwable, execution falls past the catch
            // block to the trailing false.
            val setSucceed = adapter.setNetDDNSConfig(deviceId, ddnsConfig, originalDDNSConfigList).success
            AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "setNetDDNSConfig: $setSucceed  耗时:${System.currentTimeMillis() - time}")
            return@withContext setSucceed
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "setNetDDNSConfig error  耗时:${System.currentTimeMillis() - time}", e)
        }
        false
    }

    /**
     * upnp配置
     */
    suspend fun setSmbUpnpConfig(sn: String, smbUpnpList: SmbUpnpList): Boolean = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        try {
            // This follows the same pattern as the DDNS setter: it returns the bridge result on
            // success and false on any Throwable.
            val setSucceed = adapter.setSmbNetUPnPParam(sn, smbUpnpList).success
            AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "setSmbUpnpConfig: $setSucceed  耗时:${System.currentTimeMillis() - time}")
            return@withContext setSucceed
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "setSmbUpnpConfig error  耗时:${System.currentTimeMillis() - time}", e)
        }
        false
    }

    /**
     * 变更设备名称
     */
    suspend fun modifyDevName(deviceId: String, name: String): Boolean = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        try {
            // The name is passed through unchanged, and a failure becomes false after the catch
            // block.
            val setSucceed = adapter.modifyDeviceName(deviceId, name).success
            AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "modifyDevName: $setSucceed  耗时:${System.currentTimeMillis() - time}")
            return@withContext setSucceed
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "modifyDevName error  耗时:${System.currentTimeMillis() - time}", e)
        }
        false
    }

    /**
     * 开启Wi-Fi NVR搜索
     */
    suspend fun wifiNvrStartSearchOpen(sn: String, timeout: Long): Boolean {
        // There is no IO switch and no catch here. Adapter exceptions propagate, and only the
        // success flag of the response is returned.
        return adapter.wifiNvrStartSearch(sn, timeout).success
    }

    /**
     * 订阅设备消息
     */
    suspend fun dmssSubscribe(deviceModel: DeviceModel) {
        // subscribeMessage only logs its result, so this returns normally even when the
        // subscription failed.
        withContext(Dispatchers.IO) {
            subscribeDeviceErrorCheck(
                deviceModel.deviceSuffix,
                deviceModel.getLoginRole(),
                deviceModel.getLoginCode(),
                deviceModel.deviceType,
                deviceModel.abilityValue,
            )
            subscribeMessage(deviceModel.deviceSuffix)
        }
    }

    /**
     * 获取Wi-Fi NVR通道列表
     */
    suspend fun getWifiNvrChannelList(sn: String): List<SmbWifiChannelBean> = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        try {
            // On failure the exception is logged, then the elapsed time is logged, and an empty
            // mutable list is returned.
            val wifiNvrSearchInfo = adapter.getSmbWifiNvrChannelList(sn).data.deviceChannelList.map { it.device }
            AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "getWifiNvrChannelList $wifiNvrSearchInfo 耗时:${System.currentTimeMillis() - time}")
            return@withContext wifiNvrSearchInfo
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "getWifiNvrChannelList", e)
        }
        AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "getWifiNvrChannelList error 耗时:${System.currentTimeMillis() - time}")
        mutableListOf<SmbWifiChannelBean>()
    }

    /**
     * 通用网络配置
     */
    suspend fun generalNetConfig(
        deviceId: String,
        username: String,
        password: String?,
        dhcpEnable: Boolean,
        deviceNvrInfo: NvrChannelSearchInfo?
    ): Boolean {
        // The IPv4 payload is built from the NVR search info. A null deviceNvrInfo leaves the
        // gateway, mask, IP and MAC null. The old address is the current IP when DHCP is on, and
        // oldIp when it is off.
        val devConfigBeanInner = GeneralNetConfigParam.IPv4AddressBean().apply {
            defaultGateway = deviceNvrInfo?.szGateway
            subnetMask = deviceNvrInfo?.szSubmask
            setIPAddress(deviceNvrInfo?.ip)
            iPAddressOld = if (dhcpEnable) deviceNvrInfo?.ip else deviceNvrInfo?.oldIp
            this.dhcpEnable = dhcpEnable
        }
        val param = GeneralNetConfigParam().apply {
            this.deviceId = deviceId
            this.username = username
            this.mac = deviceNvrInfo?.deviceMac
            // The password is set only when it is non-empty, so null or "" leaves the parameter's
            // default value in place.
            if (!TextUtils.isEmpty(password)) {
                this.password = password
            }
            this.devConfig = GeneralNetConfigParam.DevConfigBean().apply {
                this.iPv4Address = devConfigBeanInner
            }
        }
        // There is no catch or dispatcher switch here, so adapter exceptions reach the caller, and
        // only the success flag is returned.
        return adapter.generalNetConfig(param).success
    }

    /**
     * 修改NVR通道信息
     */
    suspend fun modifyNvrChannel(
        deviceId: String,
        channelId: String,
        ipAddress: String,
        port: Int,
        userName: String,
        password: String,
        channel: String
    ): Boolean = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        try {
            // All arguments are forwarded unchanged, and any Throwable ends in false after both
            // log lines.
            val modifyNvrChannelRes = adapter.modifyNvrChannel(
                deviceId,
                channelId,
                ipAddress,
                port,
                userName,
                password,
                channel
            )
            AddDeviceLog.info(
                DeviceAddBizRepository.tagOf(),
                "modifyNvrChannel $modifyNvrChannelRes 耗时:${System.currentTimeMillis() - time}"
            )
            return@withContext modifyNvrChannelRes.success
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "modifyNvrChannel", e)
        }
        AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "modifyNvrChannel error 耗时:${System.currentTimeMillis() - time}")
        false
    }

    /**
     * 获取NVR通道列表
     */
    suspend fun getSmbDeviceChannelList(sn: String): List<LinkedChanelEntity> = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        try {
            // A failure yields an empty list, so "no channels" and "query failed" look the same to
            // callers.
            val smbDeviceChannelList = adapter.getSmbDeviceChannelList(sn).data.channelList
            AddDeviceLog.info(
                DeviceAddBizRepository.tagOf(),
                "getSmbDeviceChannelList $smbDeviceChannelList 耗时:${System.currentTimeMillis() - time}"
            )
            return@withContext smbDeviceChannelList
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "getSmbDeviceChannelList", e)
        }
        AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "getSmbDeviceChannelList error 耗时:${System.currentTimeMillis() - time}")
        mutableListOf<LinkedChanelEntity>()
    }

    /**
     * 获取UPNP列表
     */
    suspend fun getSmbUpnpList(sn: String): SmbUpnpList? = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        try {
            // null is returned both when the bridge fails and when the bridge itself returns null.
            val upnpList = adapter.getSmbUpnpList(sn).data
            AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "getSmbUpnpList $upnpList 耗时:${System.currentTimeMillis() - time}")
            return@withContext upnpList
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "getSmbUpnpList", e)
        }
        AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "getSmbUpnpList error 耗时:${System.currentTimeMillis() - time}")
        null
    }

    suspend fun deleteDeviceChannel(sn: String, channels: List<String>, autoReset: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            val time = System.currentTimeMillis()
            try {
                // The bridge takes channels before sn, which is a different argument order from
                // this method's signature. Any failure returns false.
                val result = adapter.deleteDeviceChannel(sn, channels.joinToString(","), autoReset).success
                AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "deleteDeviceChannelIo $result 耗时:${System.currentTimeMillis() - time}")
                return@withContext result
            } catch (e: Throwable) {
                AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "deleteDeviceChannelIo", e)
            }
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "deleteDeviceChannelIo error 耗时:${System.currentTimeMillis() - time}")
            false
        }
    }

    /**
     * 获取设备信号强度
     */
    suspend fun getNetInfo(sn: String, isCellularDevice: Boolean): String? {
        // Cellular devices report rsrp from the cellular info, and other devices report rssi from
        // the static Wi-Fi info. A null or unsuccessful response gives null, and exceptions
        // propagate.
        if (isCellularDevice) {
            val resp = adapter.getDeviceCellularNetInfo(sn)
            return if (resp != null && resp.success) resp.data.rsrp else null
        } else {
            val resp = adapter.getDeviceStaticWifiInfo(sn)
            return if (resp != null && resp.success) resp.data.rssi else null
        }
    }

    /**
     * 绑定设备
     */
    suspend fun bind(deviceModel: DeviceModel, storeId: String): Boolean = withContext(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        try {
            // Any Throwable from the bridge is logged with the elapsed time and ends in false.
            val result = adapter.bindDevice(
                deviceModel.getDisplayId(),
                deviceModel.deviceRegistrationCode,
                deviceModel.deviceSuffix,
                storeId,
                deviceModel.getLoginRole(),
                deviceModel.getLoginCode(),
                deviceModel.serialNumber ?: "",
                deviceModel.deviceType
            ).success
            AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "bindDevice:${result} 耗时:${System.currentTimeMillis() - time}")
            return@withContext result
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "bindDevice error 耗时:${System.currentTimeMillis() - time}", e)
        }
        false
    }

    /**
     * 查询设备流程信息
     */
    suspend fun getDeviceFlow(deviceCodeModel: String, sn: String): CommonResp<GetDeviceFlowRes> {
        // An empty string is passed as the first argument and a fixed 1 as the third, and the
        // response is returned without inspection.
        return adapter.getDeviceFlow("", deviceCodeModel, 1, sn)
    }

    /**
     * 检测设备是否在线
     */
    suspend fun checkDeviceOnline(sn: String): Boolean = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        try {
            // A failure returns false, so an offline device and a failed check cannot be told
            // apart.
            val isOnline = AddDeviceContext.deviceAddBridge.checkDeviceOnline(sn)
            AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "checkDeviceOnline $isOnline  耗时:${System.currentTimeMillis() - startTime}")
            return@withContext isOnline
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "checkDeviceOnline error", e)
        }
        AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "checkDeviceOnline error 耗时:${System.currentTimeMillis() - startTime}")
        false
    }

    /**
     * 获取DDNS列表
     */
    suspend fun getSmbDDNSList(sn: String): List<SmbDDNSList.ListBean> = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        try {
            // A failure returns an empty mutable list after logging both the exception and the
            // elapsed time.
            val list = adapter.getSmbDDNSList(sn).data.list
            AddDeviceLog.info(DeviceAddBizRepository.tagOf(), "getSmbDDNSList $list  耗时:${System.currentTimeMillis() - startTime}")
            return@withContext list
        } catch (e: Throwable) {
            AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "getSmbDDNSList error", e)
        }
        AddDeviceLog.error(DeviceAddBizRepository.tagOf(), "getSmbDDNSList error 耗时:${System.currentTimeMillis() - startTime}")
        mutableListOf<SmbDDNSList.ListBean>()
    }

    /**
     * 查询蓝牙设备映射
     */
    suspend fun btDeviceMapping(btDeviceType: String): List<GetSmbBluetoothDeviceMappingResp.DataBean> {
        val resp = adapter.getSmbBluetoothDeviceMapping(btDeviceType)
        // An unsuccessful response throws DeviceAddException carrying errMsg, and a successful one
        // returns its data list directly.
        if (!resp.success) {
            throw DeviceAddException(resp.errMsg)
        }
        return resp.data
    }

    /**
     * 构建设备信息
     * 查询设备名称和设备能力集
     */
    suspend fun buildDeviceInfo(deviceModel: DeviceModel) = withContext(Dispatchers.IO) {
        // Nothing in this method is wrapped in a try, so bridge exceptions propagate. The name is
        // queried only when needThirdSupport is true. Otherwise, or when the query returns an
        // empty name, "Mobile IPC System" is used.
        val needThirdSupport: Boolean = AddDeviceContext.deviceAddBridge.needThirdSupport()
        var deviceName: String
        if (needThirdSupport) {
            deviceName = AddDeviceContext.deviceAddBridge.queryDeviceName(deviceModel.deviceModel)
            AddDeviceLog.error("IDE", "deviceName$deviceName")
        } else {
            deviceName = ""
        }

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = "Mobile IPC System"
        }
        deviceModel.deviceName = deviceName
        val remoteDeviceInfo =
            AddDeviceContext.deviceAddBridge.getRemoteDeviceSmbInfo(deviceModel.deviceModel)
        var isWifiSearchEnabled = false
        // 后台是返回的模糊字符串，需要计算
        if (remoteDeviceInfo != null
            && remoteDeviceInfo.getCode() == 0
            && remoteDeviceInfo.getData() != null
            && remoteDeviceInfo.getData().support != null
        ) {
            // Each support tag is fed to capability.processTag, and the flag is latched: once
            // isWifiSearch reads true after any tag, it stays true for the rest of the loop.
            for (curSupport in remoteDeviceInfo.getData().support) {
                deviceModel.capability.processTag(curSupport)
                isWifiSearchEnabled = isWifiSearchEnabled || deviceModel.capability.isWifiSearch
            }
        }
        // This overwrites the value fillDeviceModel derived from the ability string. A missing
        // response, a non-zero code or an absent support list sets it to false.
        deviceModel.isWifiSearchEnabled = isWifiSearchEnabled
    }

    /**
     * 对应字段的信息传递
     */
    private fun applyDeviceInfo(deviceInfo: DeviceEntity, deviceModel: DeviceModel) {
        // canBeUpgrade is copied unconditionally. The model, ability and name fields are copied
        // only when they are non-null, so null values keep the model's existing data. name is
        // written into deviceName, and the whole entity is kept on the model.
        deviceModel.isConnectStep = deviceInfo.canBeUpgrade
        deviceInfo.deviceModel?.let { deviceModel.deviceModel = it }
        deviceInfo.ability?.let { deviceModel.abilityValue = it }
        deviceInfo.deviceName?.let { deviceModel.deviceName = it }
        deviceModel.deviceEntity = deviceInfo
    }

    /**
     * 订阅设备msg消息
     */
    private fun subscribeMessage(sn: String) {
        val time = System.currentTimeMillis()
        try {
            // The subscription result is only logged, and a Throwable is logged and swallowed, so
            // callers never learn the outcome.
            val msgSubscription = AddDeviceContext.deviceAddBridge.msgSubscription(sn)
            AddDeviceLog.info(
                tagOf(),
                "msgSubscription $msgSubscription 耗时:${System.currentTimeMillis() - time}"
            )
        } catch (e: Throwable) {
            AddDeviceLog.error(
                tagOf(),
                "msgSubscription e 耗时:${System.currentTimeMillis() - time}",
                e
            )
        }
    }

    private fun unwrapCause(e: BusinessException): BusinessException {
        // Only the direct cause is examined. A BusinessException cause one level down is returned
        // in place of the wrapper; otherwise the original exception comes back unchanged.
        if (e.cause is BusinessException) {
            return e.cause as BusinessException
        }
        return e
    }

}
