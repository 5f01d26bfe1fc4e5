/*
 * The device and account requests of the cloud gateway (app.device.api.DeviceGatewayApi) as plain
 * static calls: each fills the request bean from its arguments, sends it through the shared
 * ApiClient2 and returns the answer bean, or the value the callers read from it. A request that
 * does not reach the gateway throws BusinessException(1); an answer without a body throws
 * BusinessException with the HTTP status. Callers in Java call these as static methods through
 * @JvmStatic.
 */
package app.api.legacy

import app.device.api.DeviceGatewayApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mm.android.mobilecommon.entity.AntiFillLightOverExposureBean
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon
import com.mm.android.mobilecommon.entity.device.DeviceResolutionInfo
import com.mm.android.mobilecommon.entity.preset.CruiseInfo
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.mm.android.mobilecommon.entity.wifi.UPnPResult
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo
import com.mm.android.mobilecommon.entity.preset.CollectionResultBean
import com.mm.android.mobilecommon.entity.RecReqParams
import com.mm.android.mobilecommon.entity.RecordInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.talberel.autonet.dhcorecommon.bean.*
import com.talberel.retrofitlib.api.ApiClient2
import com.telberen.client.api.dclouddms.alarmgateway.getDelayTimeConfig
import com.telberen.client.api.deviceuseroperate.preset.checkName
import java.io.IOException
import retrofit2.Call

object DeviceConfigApi {

    /** The code of an answer the gateway carried out. */
    private const val SUCCESS = "10000"

    private fun gateway(): DeviceGatewayApi = ApiClient2.getInstance().retrofit.create(DeviceGatewayApi::class.java)

    @Throws(BusinessException::class)
    private fun <T> execute(call: Call<T>): T {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw BusinessException(1, e)
        }
        return response.body() ?: throw BusinessException(response.code(), response.message())
    }

    private fun toResultBean(success: Boolean): ResultBean = ResultBean().apply { code = if (success) 0 else -1 }

    /** The public key the gateway encrypts passwords with. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getPublicKey(): String {
        val param = GetPublicKeyParam()
        val resp = execute(gateway().getPublicKey(param))
        return resp.data?.publicKey ?: throw BusinessException(9)
    }

    /**
     * How many times the siren rings on a device (or on one channel of it) that is not served
     * through the PaaS relate types.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getRingStatus(deviceId: String?, channelId: String?): String? =
        DeviceCommands.getRingPlayTimes(deviceId, channelId, null)

    /** Whether and how an account is registered. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getRegisterInfo(areaCode: String?, account: String?): GetRegisterInfoResp {
        val param = GetRegisterInfoParam().apply {
            this.areaCode = areaCode
            this.account = account
        }
        return execute(gateway().getRegisterInfo(param))
    }

    /** The countries and areas the service offers. */
    @JvmStatic
    fun getCountries(): GetCountriesResp {
        val param = GetCountriesParam()
        return execute(gateway().getCountries(param))
    }

    /** Asks for a verification code for the account; country and account go in the headers. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getValidCode(country: String?, account: String?, param: GetValidCodeParam): GetValidCodeResp {
        return execute(gateway().getValidCode(country, account, param))
    }

    /** Whether the accounts exist (in the given areas). */
    @JvmStatic
    @Throws(BusinessException::class)
    fun checkAccount(accounts: List<String>?, areaCode: List<String>?): CheckAccountStateResp {
        val param = CheckAccountStateParam().apply {
            this.accounts = accounts
            this.areaCode = areaCode
        }
        return execute(gateway().checkAccountState(param))
    }

    /** Binds another account (email or phone) to the signed-in user. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun bindUserAccount(account: String?, areaCode: String?, password: String?): BindUserAccountResp {
        val param = BindUserAccountParam().apply {
            this.account = account
            this.areaCode = areaCode
            this.password = password
        }
        return execute(gateway().bindUserAccount(param))
    }

    /** The signed-in user's account details. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getUserAccount(): GetUserAccountResp {
        val param = GetUserAccountParam()
        return execute(gateway().getUserAccount(param))
    }

    /** Checks a password. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun verifyPassword(userName: String?, password: String?): VerifyPasswordResp {
        val param = VerifyPasswordParam().apply {
            this.userName = userName
            this.password = password
        }
        return execute(gateway().verifyPassword(param))
    }

    /** Sets when new terminals may sign in. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setTerminalBindConfigure(isTerminalTime: Boolean, timeZone: String?, beginTime: String?, endTime: String?): SetTerminalBindConfigureResp {
        val param = SetTerminalBindConfigureParam().apply {
            this.isTerminalTime = isTerminalTime
            this.timeZone = timeZone
            this.beginTime = beginTime
            this.endTime = endTime
        }
        return execute(gateway().setTerminalBindConfigure(param))
    }

    /** The terminals signed in to the account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getTerminalListByAccount(): GetTerminalListByAccountResp {
        val param = GetTerminalListByAccountParam()
        return execute(gateway().getTerminalListByAccount(param))
    }

    /** The terminals and whether new ones need validation. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getTerminalListAndValidation(): GetTerminalListAndValidationResp {
        val param = GetTerminalListAndValidationParam()
        return execute(gateway().getTerminalListAndValidation(param))
    }

    /** Signs the given terminals out of the account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun deleteTerminalByAccount(terminalIds: List<String>?, account: String?): DeleteTerminalByAccountResp {
        val param = DeleteTerminalByAccountParam().apply {
            this.terminalIds = terminalIds
            this.account = account
        }
        return execute(gateway().deleteTerminalByAccount(param))
    }

    /** System messages from startId on. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getSystemMessages(startId: Long, type: Int): GetSystemMessageListResp {
        val param = GetSystemMessageListParam().apply {
            this.startId = startId
            this.type = type
        }
        return execute(gateway().getSystemMessageList(param))
    }

    /** The engineer ranking. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun showEngineerRanking(): ShowEngineerRankingResp {
        val param = ShowEngineerRankingParam()
        return execute(gateway().showEngineerRanking(param))
    }

    /** The resolutions a channel offers and the one in use. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getResolution(deviceId: String?, channelId: String?): DeviceResolutionInfo {
        val param = GetDeviceResolutionParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        val resp = execute(gateway().getDeviceResolution(param))
        return Gson().fromJson(Gson().toJson(resp.data), DeviceResolutionInfo::class.java)
    }

    /** Sets the resolution of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setResolution(deviceId: String?, channelId: String?, mode: String?): Boolean {
        val param = SetDeviceResolutionParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.mode = mode
        }
        val resp = execute(gateway().setDeviceResolution(param))
        return true
    }

    /** Changes a device's password; true when the gateway took it. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun modifyDevicePassword(deviceId: String?, oldPassword: String?, newPassword: String?): Boolean {
        val param = ModifyDevicePwdParam().apply {
            this.deviceId = deviceId
            this.oldPwd = oldPassword
            this.newPwd = newPassword
        }
        val resp = execute(gateway().modifyDevicePassword(param))
        return SUCCESS == resp.code
    }

    /** The on/off state of device and channel abilities. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryDeviceAbility(deviceId: String?, devices: List<QueryDeviceAbilityParam.DeviceBean>?, channels: List<QueryDeviceAbilityParam.ChannelsBean>?): QueryDeviceAbilityResp {
        val param = QueryDeviceAbilityParam().apply {
            this.deviceId = deviceId
            this.device = devices
            this.channels = channels
        }
        return execute(gateway().queryDeviceAbility(param))
    }

    /** The ability states that queryDeviceAbility answers. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceAbility(deviceId: String?, devices: List<QueryDeviceAbilityParam.DeviceBean>?, channels: List<QueryDeviceAbilityParam.ChannelsBean>?): QueryDeviceAbilityResp.DataBean? {
        return queryDeviceAbility(deviceId, devices, channels).data
    }

    /** Switches device and channel abilities on or off. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun configDeviceAbility(deviceId: String?, devices: List<ConfigDeviceAbilityParam.DeviceBean>?, channels: List<ConfigDeviceAbilityParam.ChannelsBean>?): Boolean {
        val param = ConfigDeviceAbilityParam().apply {
            this.deviceId = deviceId
            this.device = devices
            this.channels = channels
        }
        val resp = execute(gateway().configDeviceAbility(param))
        return resp.success
    }

    /** Binds a device to the account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun bindDevice(deviceId: String?, deviceCatalog: String?, userName: String?, password: String?, safeCode: String?, deviceName: String?): DeviceBindResp {
        val param = DeviceBindParam().apply {
            this.deviceId = deviceId
            this.deviceCatalog = deviceCatalog
            this.userName = userName
            this.password = password
            this.safeCode = safeCode
            this.deviceName = deviceName
        }
        return execute(gateway().bindDevice(param))
    }

    /** Unbinds a device from the account. */
    @JvmStatic
    @JvmOverloads
    @Throws(BusinessException::class)
    fun unbindDevice(deviceId: String?, companyId: String? = "", deleteCloudRecord: Int = 0): DeviceUnBindResp {
        val param = DeviceUnBindParam().apply {
            this.deviceId = deviceId
            this.companyId = companyId
            this.deleteCloudRecord = deleteCloudRecord
        }
        return execute(gateway().unbindDevice(param))
    }

    /** Looks a device up. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryDevice(deviceId: String?, companyId: String?, roomId: String?, keyword: String?): DeviceQueryResp {
        val param = DeviceQueryParam().apply {
            this.deviceId = deviceId
            this.companyId = companyId
            this.roomId = roomId
            this.keyword = keyword
        }
        return execute(gateway().queryDevice(param))
    }

    /** Moves a device to a room. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun updateDevice(deviceId: String?, roomId: String?, roomName: String?, terminalId: String?, type: Int, status: Int): DeviceUpdateResp {
        val param = DeviceUpdateParam().apply {
            this.deviceId = deviceId
            this.roomId = roomId
            this.roomName = roomName
            this.terminalId = terminalId
            this.type = type
            this.status = status
        }
        return execute(gateway().updateDevice(param))
    }

    /** Renames a device or one of its channels. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun updateDeviceName(deviceId: String?, companyId: String?, channelId: String?, name: String?, type: Int, status: Int): DeviceModifyNameResp {
        val param = DeviceModifyNameParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.name = name
            this.type = type
            this.status = status
        }
        return execute(gateway().updateDeviceName(companyId, param))
    }

    /** Renames a device (or a channel when channelId is given) under a company. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun modifyDeviceName(companyId: String?, deviceId: String?, channelId: String?, name: String?): DeviceModifyNameResp {
        val param = DeviceModifyNameParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.name = name
        }
        return execute(gateway().updateDeviceName(companyId, param))
    }

    /** Renames a device for the account the token belongs to. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun modifyName(token: String?, deviceId: String?, name: String?, accountType: String?, channelId: String?): Boolean {
        val param = DeviceModifyNameParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.name = name
            this.token = token
            this.accountType = accountType
        }
        val resp = execute(gateway().updateDeviceName("", param))
        return SUCCESS == resp.code
    }

    /** The name of a device or of one of its channels. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceName(deviceId: String?, channelId: String?): String {
        val param = DeviceDeviceInfoParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        val resp = execute(gateway().getDeviceInfo("", param))
        return resp.data?.name ?: ""
    }

    /** The work mode of a solar or battery device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceWorkMode(deviceId: String?): GetDeviceWorkModeResp {
        val param = GetDeviceWorkModeParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().getDeviceWorkMode(param))
    }

    /** Sets the work mode of a solar or battery device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceWorkMode(deviceId: String?, channelId: String?, mode: String?, recordTime: String?, intervalTime: String?, stayTime: String?, aovSuspendTime: String?): SetDeviceWorkModeResp {
        val param = SetDeviceWorkModeParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.mode = mode
            this.recordTime = recordTime
            this.intervalTime = intervalTime
            this.stayTime = stayTime
            this.aovSuspendTime = aovSuspendTime
        }
        return execute(gateway().setDeviceWorkMode(param))
    }

    /** The scene type of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getSceneType(deviceId: String?, channelId: String?, channelType: String?): GetSceneTypeResp {
        val param = GetSceneTypeParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.channelType = channelType
        }
        return execute(gateway().getSceneType(param))
    }

    /** Whether the cloud notifies the account when the device (or its channel) goes offline: "1" is on. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceOfflineState(deviceId: String?, channelId: String?): String {
        val param = GetDeviceOfflineStateParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        return execute(gateway().getDeviceOfflineState(param)).data?.onOff ?: ""
    }

    /** Switches the offline notice of the device (or its channel): onOff 1 on, 0 off. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceOfflineState(deviceId: String?, channelId: String?, onOff: Int): Boolean {
        val param = SetDeviceOfflineStateParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.onOff = onOff
        }
        execute(gateway().setDeviceOfflineState(param))
        return true
    }

    /** Whether the electron multiplier of a channel is on. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getElectronMultiplierStatus(deviceId: String?, channelId: String?): GetElectronMultiplierStatusResp {
        val param = GetElectronMultiplierStatusParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        return execute(gateway().getElectronMultiplierStatus(param))
    }

    /** Switches the electron multiplier of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setElectronMultiplierStatus(deviceId: String?, channelId: String?, enable: Boolean): SetElectronMultiplierStatusResp {
        val param = SetElectronMultiplierStatusParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.enable = enable
        }
        return execute(gateway().setElectronMultiplierStatus(param))
    }

    /** The fill-light over-exposure protection of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getAntiFillLightOverExposure(deviceId: String?, channelId: String?): AntiFillLightOverExposureBean? {
        val param = GetAntiFillLightOverExposureParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        val resp = execute(gateway().getAntiFillLightOverExposure(param))
        return Gson().fromJson(Gson().toJson(resp.data), AntiFillLightOverExposureBean::class.java)
    }

    /** Sets the fill-light over-exposure protection of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setAntiFillLightOverExposure(deviceId: String?, channelId: String?, mode: String?): Boolean {
        val param = SetAntiFillLightOverExposureParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.mode = mode
        }
        val resp = execute(gateway().setAntiFillLightOverExposure(param))
        return resp.success
    }

    /** Sets the night vision mode of channels; answers the white light value the device now uses. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setNightVisionMode(param: SetNightVisionModeParam): Int {
        val resp = execute(gateway().setNightVisionMode(param))
        return resp.data?.whiteLightValue ?: throw BusinessException(9)
    }

    /** The PIR sensitivity of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getPirSensitivityInfo(deviceId: String?): GetPirSensitivityInfoResp {
        val param = GetPirSensitivityInfoParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().getPirSensitivityInfo(param))
    }

    /** Sets the PIR sensitivity of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setPirSensitivity(deviceId: String?, value: Int): SetPirSensitivityResp {
        val param = SetPirSensitivityParam().apply {
            this.deviceId = deviceId
            this.value = value
        }
        return execute(gateway().setPirSensitivity(param))
    }

    /** The battery thresholds of a low-power device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getLowPowerDeviceThresholdInfo(deviceId: String?, type: String?): GetLowPowerDeviceThresholdInfoResp {
        val param = GetLowPowerDeviceThresholdInfoParam().apply {
            this.deviceId = deviceId
            this.type = type
        }
        return execute(gateway().getLowPowerDeviceThresholdInfo(param))
    }

    /** Sets one battery threshold of a low-power device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceConfigValue(deviceId: String?, key: String?, value: Int): SetDeviceBatteryThresholdResp {
        val param = SetDeviceBatteryThresholdParam().apply {
            this.deviceId = deviceId
            this.key = key
            this.value = value
        }
        return execute(gateway().setDeviceBatteryThreshold(param))
    }

    /** Sets one standby-time value of a low-power device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setConfigValue(deviceId: String?, key: String?, value: Int): SetDormantTimeConfigResp {
        val param = SetDormantTimeConfigParam().apply {
            this.deviceId = deviceId
            this.key = key
            this.value = value
        }
        return execute(gateway().setDormantTimeConfig(param))
    }

    /** Wakes a low-power device and keeps it from going to sleep. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun cancelDeviceEnterSleepMode(deviceId: String?): SetCancelDeviceEnterSleepModeResp {
        val param = SetCancelDeviceEnterSleepModeParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().setCancelDeviceEnterSleepMode(param))
    }

    /** The snooze settings of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun querySleepyMode(deviceId: String?): QuerySleepyModeResp.DataBean {
        val param = QuerySleepyModeParam().apply {
            this.deviceId = deviceId
        }
        val resp = execute(gateway().querySleepyMode(param))
        return resp.data ?: throw BusinessException(9)
    }

    /** Sets the snooze settings of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setSleepyMode(deviceId: String?, type: Int, bellSwitch: Boolean, sleepSwitch: Boolean, sleepTime: Long): SetSleepyModeResp {
        val param = SetSleepyModeParam().apply {
            this.deviceId = deviceId
            this.type = type
            this.bellSwitch = bellSwitch
            this.sleepSwitch = sleepSwitch
            this.sleepTime = sleepTime
        }
        return execute(gateway().setSleepyMode(param))
    }

    /** The SIM card of a cellular device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getSimInfo(deviceId: String?): GetSimInfoResp {
        val param = GetSimInfoParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().getSimInfo(param))
    }

    /** The cellular network of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceCellularNetInfo(deviceId: String?): GetDeviceCellularNetInfoResp {
        val param = GetDeviceCellularNetInfoParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().getDeviceCellularNetInfo(param))
    }

    /** Opens a tunnel to a device for remote access. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun createIotTunnelServer(deviceId: String?): CreateIotTunnelServerResp {
        val param = CreateIotTunnelServerParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().createIotTunnelServer(param))
    }

    /** Whether the voice pack of a device can be upgraded. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun deviceVoiceCanUpgrade(deviceId: String?): DeviceVoiceCanUpgradeResp {
        val param = DeviceVoiceCanUpgradeParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().queryDeviceVoiceCanUpgrade(param))
    }

    /** Sets the ring volume of a doorbell in percent. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDoorBellRingVolume(deviceId: String?, volume: Int): SetDoorBellRingVolumeSizeResp {
        val param = SetDoorBellRingVolumeSizeParam().apply {
            this.deviceId = deviceId
            this.volume = volume
        }
        return execute(gateway().setDoorBellRingVolumeSize(param))
    }

    /** Door openings of a device between two times, count at a time from recordId on. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getOpenDoorRecord(deviceId: String?, recordId: Long?, count: Int, startTime: String?, endTime: String?): GetOpenDoorRecordResp {
        val param = GetOpenDoorRecordParam().apply {
            this.deviceId = deviceId
            this.recordId = recordId
            this.count = count
            this.startTime = startTime
            this.endTime = endTime
        }
        return execute(gateway().getOpenDoorRecord(param))
    }

    /** The access controller settings of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getAccessControllerConfig(deviceId: String?): GetAccessControllerConfigResp {
        val param = GetAccessControllerConfigParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().getAccessControllerConfig(param))
    }

    /** Switches usage reporting of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceBuryingPoint(deviceId: String?, enable: Boolean?): SetDeviceBuryingPointResp {
        val param = SetDeviceBuryingPointParam().apply {
            this.deviceId = deviceId
            this.enable = enable
        }
        return execute(gateway().setDeviceBuryingPoint(param))
    }

    /** The shared devices ("-1" for all). */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getShareDeviceList(deviceId: String?): GetShareDeviceListResp {
        val param = GetShareDeviceListParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().getShareDeviceList(param))
    }

    /** Who a device is shared with. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceShareInfo(deviceId: String?): GetDeviceShareInfoResp {
        val param = GetDeviceShareInfoParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().getDeviceShareInfo(param))
    }

    /** Shares a device with an account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setShareDevice(account: String?, areaCode: String?, deviceId: String?, functions: String?): SetShareDeviceResp {
        val param = SetShareDeviceParam().apply {
            this.account = account
            this.areaCode = areaCode
            this.deviceId = deviceId
            this.functions = functions
        }
        return execute(gateway().setShareDevice(param))
    }

    /** Stops sharing a device with an account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun deleteShareDevice(deviceId: String?, functions: String?, account: String?, accountType: String?, channelId: String?): DeleteShareDeviceResp {
        val param = DeleteShareDeviceParam().apply {
            this.deviceId = deviceId
            this.functions = functions
            this.account = account
            this.accountType = accountType
            this.channelId = channelId
        }
        return execute(gateway().deleteShareDevice(param))
    }

    /** Shares several devices with one user. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun batchShareDevices(shareDeviceInfos: List<BatchDeviceShareParam.ShareDeviceInfosBean>?, targetUserId: String?, targetOwnerId: String?): BatchDeviceShareResp {
        val param = BatchDeviceShareParam().apply {
            this.shareDeviceInfos = shareDeviceInfos
            this.targetUserId = targetUserId
            this.targetOwnerId = targetOwnerId
        }
        return execute(gateway().batchDeviceShare(param))
    }

    /** Shares channels of a device with an account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun batchChnShare(account: String?, areaCode: String?, deviceId: String?, catalog: String?, permission: String?, chnShareInfos: List<BatchChnShareParam.ChnShareInfosBean>?): BatchChnShareResp {
        val param = BatchChnShareParam().apply {
            this.account = account
            this.areaCode = areaCode
            this.deviceId = deviceId
            this.catalog = catalog
            this.permission = permission
            this.chnShareInfos = chnShareInfos
        }
        return execute(gateway().batchChannelShare(param))
    }

    /** Stops sharing channels of a device with a user. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun batchDeleteChannelShare(deviceId: String?, targetOpenUserId: String?, channelIdList: List<String>?): BatchDelChnShareResp {
        val param = BatchDelChnShareParam().apply {
            this.deviceId = deviceId
            this.targetOpenUserId = targetOpenUserId
            this.channelIdList = channelIdList
        }
        return execute(gateway().batchDeleteChannelShare(param))
    }

    /** Who the channels of a device are shared with. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getChnShare(deviceId: String?): GetChnShareResp {
        val param = GetChnShareParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().getChannelShare(param))
    }

    /** Saves which channels of a device a user shares. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun saveChnShare(targetOpenUserId: String?, deviceId: String?, channelShareList: List<SaveChnShareParam.ChannelShareListBean>?, delChannelShareList: List<SaveChnShareParam.DelChannelShareListBean>?): SaveChnShareResp {
        val param = SaveChnShareParam().apply {
            this.targetOpenUserId = targetOpenUserId
            this.deviceId = deviceId
            this.channelShareList = channelShareList
            this.delChannelShareList = delChannelShareList
        }
        return execute(gateway().saveChannelShare(param))
    }

    /** The permissions a user holds on a shared device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceTheSharerInfo(deviceId: String?, openUserId: String?): GetDeviceTheSharerInfoResp {
        val param = GetDeviceTheSharerInfoParam().apply {
            this.deviceId = deviceId
            this.openUserId = openUserId
        }
        return execute(gateway().getDeviceSharerInfo(param))
    }

    /** Changes the permissions of a user on a shared device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun updateDeviceTheSharerInfo(deviceId: String?, channelId: String?, targetOpenUserId: String?, permission: String?): UpdateDeviceTheSharerInfoResp {
        val param = UpdateDeviceTheSharerInfoParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.targetOpenUserId = targetOpenUserId
            this.permission = permission
        }
        return execute(gateway().updateDeviceSharerInfo(param))
    }

    /** Renames the user devices are shared with. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun updateTargetName(deviceIds: List<String>?, fromUserId: String?, targetUserId: String?, name: String?): UpdateTargetNameResp {
        val param = UpdateTargetNameParam().apply {
            this.deviceIds = deviceIds
            this.fromUserId = fromUserId
            this.targetUserId = targetUserId
            this.name = name
        }
        return execute(gateway().updateTargetName(param))
    }

    /** Whether a gateway takes accessories of a type. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun checkPartDic(deviceId: String?, type: String?): CheckPartDicResp {
        val param = CheckPartDicParam().apply {
            this.deviceId = deviceId
            this.type = type
        }
        return execute(gateway().checkPartDic(param))
    }

    /** Has an alarm gateway search for one accessory. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun searchSpecificDevice(gatewayId: String?, deviceId: String?): ArcSearchSpecificDeviceResp {
        val param = ArcSearchSpecificDeviceParam().apply {
            this.gatewayId = gatewayId
            this.deviceId = deviceId
        }
        return execute(gateway().searchSpecificDevice(param))
    }

    /** Initialises (when asked) an accessory found by an alarm gateway and adds it. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun initAndAddAccessory(init: Boolean, mac: String?, password: String?, deviceName: String?, deviceType: String?, serialNo: String?, ip: String?, port: Int, gatewayId: String?, transmitterType: String?, roomId: String?): InitAndAddAccessoryResp {
        val param = InitAndAddAccessoryParam().apply {
            this.init = init
            this.mac = mac
            this.password = password
            this.deviceName = deviceName
            this.deviceType = deviceType
            this.serialNo = serialNo
            this.ip = ip
            this.port = port
            this.gatewayId = gatewayId
            this.transmitterType = transmitterType
            this.roomId = roomId
        }
        return execute(gateway().initAndAddAccessory(param))
    }

    /** Whether an accessory is already added to an alarm gateway. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun isSubDeviceAdded(gatewayId: String?, deviceId: String?): Boolean {
        val param = GetPartAdditionStatusParam().apply {
            this.gatewayId = gatewayId
            this.deviceId = deviceId
        }
        val resp = execute(gateway().getPartAdditionStatus(param))
        return resp.data?.added ?: false
    }

    /** The state of an automatic calibration. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryAutoCalibration(deviceId: String?, timeout: Int): AutoCalibrationQueryResp {
        val param = AutoCalibrationQueryParam().apply {
            this.deviceId = deviceId
            this.timeout = timeout
        }
        return execute(gateway().queryAutoCalibration(param))
    }

    /** Starts an automatic calibration of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getAutoCalibrationConfig(deviceId: String?, channelId: Int): AutoCalibrationConfigResp {
        val param = AutoCalibrationConfigParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        return execute(gateway().configAutoCalibration(param))
    }

    /** The kinds of recordings a channel has. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryRecordType(param: RecordTypeQueryParam): RecordTypeQueryResp {
        return execute(gateway().queryRecordType(param))
    }

    /** The user's unbinding appeals. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getUnbindHistory(): AppealDeviceUnbindHistoryResp {
        val param = AppealDeviceUnbindHistoryParam()
        return execute(gateway().listAppealUnbindHistory(param))
    }

    /** Appeals the binding of a device by authorisation code. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceUnbindAuthCode(deviceId: String?): AppealDeviceUnbindAuthCodeResp {
        val param = AppealDeviceUnbindAuthCodeParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().appealUnbindAuthCode(param))
    }

    /** Appeals the binding of a device with its (encrypted) password. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun appealDeviceUnbindByPwd(deviceId: String?, password: String?, deviceSn: String?): AppealDeviceUnbindByPwdResp {
        val param = AppealDeviceUnbindByPwdParam().apply {
            this.deviceId = deviceId
            this.password = password
            this.deviceSn = deviceSn
        }
        return execute(gateway().appealUnbindByPassword(param))
    }

    /** Checks the picture sent with an unbinding appeal. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun appealDeviceUnbindCheckPic(deviceId: String?, operateType: String?, account: String?, requestId: Int): AppealDeviceUnbindCheckPicResp {
        val param = AppealDeviceUnbindCheckPicParam().apply {
            this.deviceId = deviceId
            this.operateType = operateType
            this.account = account
            this.requestId = requestId
        }
        return execute(gateway().checkAppealUnbindPicture(param))
    }

    /** Unbinds an online device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun deleteDeviceChannel(deviceId: String?): UnbindDeviceOnlineResp {
        val param = UnbindDeviceOnlineParam().apply {
            this.deviceId = deviceId
        }
        return execute(gateway().unbindDeviceOnline(param))
    }

    /** The account's devices with problems. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getAbnormalList(pageSize: Int, pageNo: Int, account: String?): AbnormalListResp {
        val param = AbnormalListParam().apply {
            this.pageSize = pageSize
            this.pageNo = pageNo
            this.account = account
        }
        return execute(gateway().listAbnormal(param))
    }

    /** Resets the key that encrypts the recordings. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun resetRecordSecretKey(account: String?, userName: String?, password: String?): ResetRecordSecretKeyResp {
        val param = ResetRecordSecretKeyParam().apply {
            this.account = account
            this.userName = userName
            this.password = password
        }
        return execute(gateway().resetRecordSecretKey(param))
    }

    /** Whether a newer app is out in a country. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun checkAppUpgradeByCountry(country: String?, language: String?, currentVersion: String?): CheckAppUpgradeByCountryResp {
        val param = CheckAppUpgradeByCountryParam().apply {
            this.country = country
            this.language = language
            this.currentVersion = currentVersion
        }
        return execute(gateway().checkAppUpgradeByCountry(param))
    }

    /** Whether a newer app is out for the signed-in account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun checkAppUpgradeByAccount(country: String?, language: String?, currentVersion: String?, areaCode: String?): CheckAppUpgradeByAccountResp {
        val param = CheckAppUpgradeByAccountParam().apply {
            this.country = country
            this.language = language
            this.currentVersion = currentVersion
            this.areaCode = areaCode
        }
        return execute(gateway().checkAppUpgradeByAccount(param))
    }

    /** The latest alarm message of each device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getLatestDCloudDeviceAlarmMessage(token: String?, channelId: String?, deviceList: List<GetDCloudDeviceLatestAlarmMessageParam.DataBean.DeviceListBean>?): GetDCloudDeviceLatestAlarmMessageResp {
        val param = GetDCloudDeviceLatestAlarmMessageParam().apply {
            this.token = token
            this.channelId = channelId
            this.deviceList = deviceList
        }
        return execute(gateway().getLatestDCloudDeviceAlarmMessage(param))
    }

    /** Alarm messages of a device in a time range, count at a time. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceAlarmMessages(deviceId: String?, eid: String?, loginId: Int, beginTime: String?, endTime: String?, startId: Long, endId: Long, count: Int, cateType: String?, sourceType: String?): GetDCloudDeviceAlarmMessageResp {
        val param = GetDCloudDeviceAlarmMessageParam().apply {
            this.deviceId = deviceId
            this.eid = eid
            this.loginId = loginId
            this.beginTime = beginTime
            this.endTime = endTime
            this.startId = startId
            this.endId = endId
            this.count = count
            this.cateType = cateType
            this.sourceType = sourceType
        }
        return execute(gateway().getDCloudDeviceAlarmMessage(param))
    }

    /** The zoom and focus of the channels of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getZoomFocusChannels(deviceId: String?, channelId: String?): List<GetZoomFocusResp.DataBean.ChannelsBean>? {
        val param = GetZoomFocusParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        val resp = execute(gateway().getZoomFocus(param))
        return resp.data?.channels
    }

    /** Renames the channels of a dual-lens device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setChannelNames(deviceId: String?, channelIds: List<Int>, names: List<String>): Boolean {
        val param = UpdateDoubleChannelNameParam().apply {
            this.deviceId = deviceId
            this.channelIds = channelIds
            this.names = names
        }
        val resp = execute(gateway().updateDoubleChannelName(param))
        return resp.success
    }

    /** Whether UPnP is on on a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getUPnPResult(deviceId: String?): UPnPResult {
        val param = GetNetUPnPParam().apply {
            this.deviceId = deviceId
        }
        val resp = execute(gateway().getNetUPnP(param))
        return UPnPResult().apply { enable = resp.data?.enable ?: false }
    }

    /** Switches UPnP on a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setUpnp(deviceId: String?, result: UPnPResult): Boolean {
        val param = SetNetUPnPParam().apply {
            this.deviceId = deviceId
            this.enable = result.enable
        }
        val resp = execute(gateway().setNetUPnP(param))
        return true
    }

    /** The detection sensitivity of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun querySensitivity(deviceId: String?, channelId: String?, type: String?): QueryDetectionSensitiveResp {
        val param = QueryDetectionSensitiveParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.type = type
        }
        return execute(gateway().queryDetectionSensitive(param))
    }

    /** The detection sensitivity of an NVR channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryNvrSensitive(deviceId: String?, channelId: String?, type: String?): NvrSensitiveQueryResp {
        val param = NvrSensitiveQueryParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.type = type
        }
        return execute(gateway().queryNvrSensitive(param))
    }

    /** The cruise tours of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getCruises(deviceId: String?, channelId: Int): GetTourListResp {
        val param = GetTourListParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        return execute(gateway().getTourList(param))
    }

    /** Adds or changes a cruise tour of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setCruiseConfig(deviceId: String?, channelId: Int, index: Int, oldName: String?, name: String?, presets: List<CruisePresetListElement>?, presetCount: Int, mode: String?, console: String?): ResultBean {
        val param = AddOrUpdateTourParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.index = index
            this.oldName = oldName
            this.name = name
            this.presets = presets
            this.presetCount = presetCount
            this.mode = mode
            this.console = console
        }
        val resp = execute(gateway().addOrUpdateTour(param))
        return toResultBean(resp.success)
    }

    /** Saves the current position of a PTZ channel as a preset. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setPtzPreset(deviceId: String?, type: Int, index: Int, name: String?, userName: String?): ResultBean {
        val param = AddPresetParam().apply {
            this.deviceId = deviceId
            this.type = type
            this.index = index
            this.name = name
            this.userName = userName
        }
        val resp = execute(gateway().addPreset(param))
        return toResultBean(resp.success)
    }

    /** Saves the presets of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun updatePresets(deviceId: String?, channelId: Int, presets: List<Int>?): ResultBean {
        val param = UpdatePresetParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.presets = presets
        }
        val resp = execute(gateway().updatePreset(param))
        return toResultBean(resp.success)
    }

    /** Turns a PTZ channel to a preset. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun operatePreset(deviceId: String?, channelId: Int, index: Int, userName: String?, password: String?): ResultBean {
        val param = GotoPresetParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.index = index
            this.userName = userName
            this.password = password
        }
        val resp = execute(gateway().gotoPreset(param))
        return toResultBean(resp.success)
    }

    /** Moves a PTZ channel one step. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun controlPtz(deviceId: String?, operation: Int, step: Int, channelId: String?, continuous: Boolean?): ResultBean {
        val param = PTZStepMoveParam().apply {
            this.deviceId = deviceId
            this.operation = operation
            this.step = step
            this.channelId = channelId
            this.continuous = continuous
        }
        val resp = execute(gateway().movePtzStep(param))
        return toResultBean(resp.success)
    }

    /** Searches the recordings of a channel in a time range. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun searchVideo(endTime: String?, channelId: Int, deviceId: String?, streamType: String?, eventList: List<*>?, extraEventList: List<String>?, filterLFR: Boolean, sn: String?, areaId: Int, beginTime: String?): VideoSearchResp {
        val param = VideoSearchParam().apply {
            this.endTime = endTime
            this.channelId = channelId
            this.deviceId = deviceId
            this.streamType = streamType
            this.eventList = eventList
            this.extraEventList = extraEventList
            this.filterLFR = filterLFR
            this.sn = sn
            this.areaId = areaId
            this.beginTime = beginTime
        }
        return execute(gateway().searchVideo(param))
    }

    /** The night vision modes of the given channels of a device, in the order of the channels. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getNightVisionMode(device: DeviceEntity, channels: List<ChannelEntity>): List<GetNightVisionModeResp.DataBean>? {
        val param = GetNightVisionModeParam().apply {
            this.deviceId = device.sn
            this.channelIds = channels.map { it.num.toString() }
        }
        val resp = execute(gateway().getNightVisionMode(param))
        return resp.data
    }

    /** The presets of a PTZ channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getPresetList(deviceId: String?, channelId: Int, proto: Int, port: Int): ArrayList<PresetInfo> {
        val param = GetPresetListParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.proto = proto
            this.port = port
        }
        val resp = execute(gateway().getPresetList(param))
        return Gson().fromJson<ArrayList<PresetInfo>>(resp.data, object : TypeToken<ArrayList<PresetInfo>>() {}.type) ?: ArrayList()
    }

    /** One cruise tour of a PTZ channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getCruiseInfo(deviceId: String?, channelId: Int, index: Int): CruiseInfo {
        val param = GetTourParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            this.index = index
        }
        val resp = execute(gateway().getTour(param))
        return Gson().fromJson(resp.data, CruiseInfo::class.java) ?: throw BusinessException(9)
    }

    /** The shortest and the longest stay at a point of a cruise tour of a channel, in seconds: [min, max]. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getCruiseWaitTimeRange(deviceId: String?, channelId: Int): List<Int> {
        val param = GetPresetDurationParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
        }
        val resp = execute(gateway().getPresetDuration(param))
        return Gson().fromJson<List<Int>>(resp.data, object : TypeToken<List<Int>>() {}.type) ?: emptyList()
    }

    /** The DDNS settings of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDdnsConfigs(deviceId: String?): ArrayList<DDNSConfig> {
        val param = GetNetDDNSParam().apply {
            this.deviceId = deviceId
        }
        val resp = execute(gateway().getNetDDNS(param))
        return Gson().fromJson<ArrayList<DDNSConfig>>(resp.data, object : TypeToken<ArrayList<DDNSConfig>>() {}.type) ?: ArrayList()
    }

    /** Saves the DDNS settings of a device: the one just edited and the whole list. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun updateDdns(deviceId: String?, latest: DDNSConfig?, ddnsList: ArrayList<DDNSConfig>?): Boolean {
        val param = SetNetDDNSParam().apply {
            this.deviceId = deviceId
            this.latest = latest
            this.ddnsList = ddnsList
        }
        execute(gateway().setNetDDNS(param))
        return true
    }

    // Unless said otherwise, the requests below have no endpoint in DeviceGatewayApi: each fails the
    // way a request that does not reach the gateway does, BusinessException(1).

    /**
     * Unbinds the device sn (of deviceType, which the gateway's unbind does not take) from the
     * account, as the delete of a device does; deleteCloudRecord 1 deletes its cloud recordings.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun checkPhoneCode(sn: String?, deviceType: String?, deleteCloudRecord: Int): Any = unbindDevice(sn, "", deleteCloudRecord)

    /** Whether a phone number is bound to a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun checkPhoneBound(deviceId: String?, phone: String?, areaCode: String?): Boolean = throw BusinessException(1)

    /** The online state of the accessories of a device at devIp. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryDeviceStatus(devIp: String?, userName: String?, password: String?, accessories: List<Int>?): Boolean = throw BusinessException(1)

    /**
     * Checks the name userName for the PTZ collect point newPosition of the device (the channel,
     * oldPosition, is not sent) with the preset checkName request; code 15001 when another point
     * of the device has it.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setFaceDetect(deviceId: String?, oldPosition: Int, newPosition: Int, userName: String?): ResultBean {
        val request = checkName().apply { data.sn = deviceId; data.name = userName; data.index = newPosition }
        val result = ApiClient2.getInstance().request<checkName.Response>(request, 60000)?.data?.result ?: throw BusinessException(9)
        return ResultBean().apply { setCode(result.code); setDesc(result.desc) }
    }

    /** Sets the channel list of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setChannelList(deviceId: String?, channels: List<Int>?): Boolean = throw BusinessException(1)

    /** Sets the PTZ focus of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setPtzFocus(deviceId: String?, mode: Int, channelId: Int, userName: String?, password: String?): ResultBean = throw BusinessException(1)

    /** Resets the alarm of a device at ip:port. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun resetDeviceAlarm(ip: String?, port: String?, param: String?): Boolean = throw BusinessException(1)

    /** Sets the time slots of a device, stamped with time. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun updateTimeSlots(sn: String?, time: String?, slots: List<Int>?): Boolean = throw BusinessException(1)

    /** Sets the cruise speed of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setCruiseSpeed(deviceId: String?, channelId: String?, speed: String?): Boolean = throw BusinessException(1)

    /** Sets the NVR stream info of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setNvrInfo(deviceId: String?, streamInfo: String?, isMain: Boolean, info: DeviceNvrInfoCommon?): Boolean = throw BusinessException(1)

    /** The power-off check delay of a device, in seconds (the delay time of its configuration). */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getPowerOffCheckDelay(sn: String?, timeout: Int): Int {
        val request = getDelayTimeConfig().apply { data.deviceId = sn }
        val response = ApiClient2.getInstance().request<getDelayTimeConfig.Response>(request, timeout)
        return response?.data?.delayTime ?: throw BusinessException(9)
    }

    /** Renames one of the account's terminals, with the code sent to the account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun verifyBindPhone(terminalId: String?, terminalName: String?, validCode: String?): ResultBean {
        val param = ModifyTerminalNameParam().apply {
            this.terminalId = terminalId
            this.terminalName = terminalName
            this.validCode = validCode
        }
        return ResultBean().apply { code = execute(gateway().modifyTerminalName(param)).code }
    }

    /** The siren and light states of the channels of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getSoundCameraStatus(deviceId: String?, password: String?, channels: List<Int>?): SoundCameraStatusInfo = throw BusinessException(1)

    /** Sets the talk and message capacity of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setCapacity(deviceId: String?, listenCapacity: String?, messageCapacity: Int): Boolean = throw BusinessException(1)

    /** Sends one command to several resources of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun sendBatchCommand(deviceId: String?, method: Int, scene: Int, resources: List<String>?): ResultBean = throw BusinessException(1)

    /** The index list of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryIndexList(sn: String?): List<Int> = throw BusinessException(1)

    /** The alarm channels of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun listAlarmChannels(sn: String?, localType: Int): List<Int> = throw BusinessException(1)

    /** Marks a preset of a channel as collected or not. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun collectPresetResult(deviceId: String?, channelId: Int, index: Int, presetName: String?, presetId: String?, collected: Boolean?): CollectionResultBean = throw BusinessException(1)

    /** The upgrade package address of a device behind a gateway. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getOtaUrl(deviceId: String?, gatewayId: String?): String = throw BusinessException(1)

    /** Sets the tags of an account. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setAccountTags(account: String?, tagId: String?, tagNames: List<String>?): Boolean = throw BusinessException(1)

    /** The records of a device found by event types. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryRecordsByEventTypes(params: RecReqParams?, token: String?, eventId: Int, deviceId: String?, types: List<String>?, encrypt: Int): List<RecordInfo> = throw BusinessException(1)

    /** Sets the time of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceTime(deviceId: String?, time: String?, timeZone: String?): Boolean = throw BusinessException(1)

    /** Moves the PTZ of a channel by steps. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryDeviceStatus(deviceId: String?, channelId: String?, direction: String?, steps: List<Int>?, startDirection: String?, speed: Int, timeout: Int): Boolean = throw BusinessException(1)
}
