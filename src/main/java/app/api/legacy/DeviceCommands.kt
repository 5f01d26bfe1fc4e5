/*
 * Turns each device operation into one call on SmbCommonApi: the method fills a request bean from
 * its arguments, sends it, and maps the reply into the app's entity types such as
 * LightTimeSectionInfo, RingstoneConfig, UpgradeInfo or AbilityStatusInfo. The object holds no
 * state, so methods can be called in any order and from Java as plain static calls through
 * @JvmStatic. A null reply, or null data for calls whose result is read, becomes
 * BusinessException(9). Every method rethrows whatever it catches after printing it, so callers
 * see the same exception the call produced. Time-plan reads and writes share one shape: a
 * LightTimeSectionInfo whose channels list holds ChannelsElement entries of TimeSlice rules.
 */
package app.api.legacy

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.widget.Toast
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceChannelsParam
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceRingtonParam
import com.talberel.autonet.smbcommonandroid.bean.ApplyForDeviceResetParam
import com.talberel.autonet.smbcommonandroid.bean.ChannelSirenQueryParam
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeParam
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeProcessParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigCloseCameraPlanParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigDeviceAbilityEnableParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightDurationParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightModeParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigLocalRecordPlanRulesParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigWhiteLightPlanParam
import com.talberel.autonet.smbcommonandroid.bean.ControlResetPTZParam
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceChannelParam
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceRingtonParam
import com.talberel.autonet.smbcommonandroid.bean.DeviceAddSoundParam
import com.talberel.autonet.smbcommonandroid.bean.DeviceStorageParam
import com.talberel.autonet.smbcommonandroid.bean.DeviceStorageResp
import com.talberel.autonet.smbcommonandroid.bean.DeviceVersionListParam
import com.talberel.autonet.smbcommonandroid.bean.FrameReverseStatusParam
import com.talberel.autonet.smbcommonandroid.bean.GeneralNetConfigParam
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionParam
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionResp
import com.talberel.autonet.smbcommonandroid.bean.GetChannelUpgradeInfoParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmParamParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmPlanParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCameraStatusParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceChannelListParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCommonSensitivityParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRemoteAlarmPlanParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRingtonListParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUTCTimezoneParam
import com.talberel.autonet.smbcommonandroid.bean.GetDoorBellMusicParam
import com.talberel.autonet.smbcommonandroid.bean.GetGearConfigParam
import com.talberel.autonet.smbcommonandroid.bean.GetLanguageLatestVersionParam
import com.talberel.autonet.smbcommonandroid.bean.GetRingPlayTimesParam
import com.talberel.autonet.smbcommonandroid.bean.GetSDCardInitProgressParam
import com.talberel.autonet.smbcommonandroid.bean.GetSDCardInitProgressResp
import com.talberel.autonet.smbcommonandroid.bean.GetSoundVolumeSizeParam
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailParam
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailResp
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageListParam
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageListResp
import com.talberel.autonet.smbcommonandroid.bean.GetVideoFrameRateParam
import com.talberel.autonet.smbcommonandroid.bean.GetZoomFocusParam
import com.talberel.autonet.smbcommonandroid.bean.InitDeviceAccountParam
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceAlarmPlanParam
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceChannelParam
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceRemoteAlarmPlanParam
import com.talberel.autonet.smbcommonandroid.bean.ModifyFrameReverseStatusParam
import com.talberel.autonet.smbcommonandroid.bean.QueryCloseCameraPlanParam
import com.talberel.autonet.smbcommonandroid.bean.QueryDeviceAbilityEnableParam
import com.talberel.autonet.smbcommonandroid.bean.QueryLightDurationParam
import com.talberel.autonet.smbcommonandroid.bean.QueryLightModeParam
import com.talberel.autonet.smbcommonandroid.bean.QueryLocalRecordPlanParam
import com.talberel.autonet.smbcommonandroid.bean.QueryWhiteLightPlanParam
import com.talberel.autonet.smbcommonandroid.bean.RainBrushControlParam
import com.talberel.autonet.smbcommonandroid.bean.RecoverSDCardParam
import com.talberel.autonet.smbcommonandroid.bean.RestartDeviceParam
import com.talberel.autonet.smbcommonandroid.bean.SetAudioNoiseReductionParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceAlarmSensitivityParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCameraStatusParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCommonSensitivityParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceRingtonParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceUTCTimezoneParam
import com.talberel.autonet.smbcommonandroid.bean.SetGearConfigParam
import com.talberel.autonet.smbcommonandroid.bean.SetRingPlayTimesParam
import com.talberel.autonet.smbcommonandroid.bean.SetSoundVolumeSizeParam
import com.talberel.autonet.smbcommonandroid.bean.SetVideoFrameRateParam
import com.talberel.autonet.smbcommonandroid.bean.SetZoomFocusParam
import com.talberel.autonet.smbcommonandroid.bean.SetZoomIrisParam
import com.talberel.autonet.smbcommonandroid.bean.UpgradeDeviceParam
import com.talberel.autonet.smbcommonandroid.bean.UpgradeProcessDeviceParam
import com.mm.android.mobilecommon.entity.ChannelsElement
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon
import com.mm.android.mobilecommon.entity.GearInfo
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo
import com.mm.android.mobilecommon.entity.SummerTimeInfo
import com.mm.android.mobilecommon.entity.TimeSlice
import com.mm.android.mobilecommon.entity.UploadRingRequest
import com.mm.android.mobilecommon.entity.device.DeviceLanguageInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo
import com.mm.android.mobilecommon.entity.things.UpgradeInfo
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightModeElementBean
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.LogUtil
import com.ralrevel.bean.LinkedChanelEntity
import com.galtedex.protocol.projson.SmbCommonApi
import session.AppManager2

/**
 * 设备相关命令封装（PaaS 接口）
 */
object DeviceCommands {

    /**
     * Reads one sensitivity level for a device, channel and type, and returns the reply's
     * sensitiveLevel; setDeviceCommonSensitivity writes the same value back.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceCommonSensitivity(deviceId: String?, channelId: String?, type: String?): Int {
        try {
            val param = GetDeviceCommonSensitivityParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.type = type
            }
            val resp = SmbCommonApi.getDeviceCommonSensitivity(param)
            // The return inside let leaves the whole method, so the elvis branch is reached only
            // when the reply or its data is null, and then code 9 is thrown.
            resp?.data?.let { return it.sensitiveLevel }
                ?: throw BusinessException(9)
        } catch (e: Exception) {
            // Every method in this object ends with this same handler: any exception is printed,
            // only a BusinessException is also logged with its code and description, and the
            // original object is rethrown unchanged, so runtime errors pass through untouched.
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDeviceCommonSensitivity: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the remote alarm time plan for one channel and wraps it as a LightTimeSectionInfo that
     * always holds exactly one ChannelsElement; modifyDeviceRemoteAlarmPlan writes the same shape
     * back.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceRemoteAlarmPlan(deviceId: String?, channelId: String?): LightTimeSectionInfo {
        try {
            val param = GetDeviceRemoteAlarmPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            }
            val resp = SmbCommonApi.getDeviceRemoteAlarmPlan(param)
            val data = resp?.data ?: throw BusinessException(9)

            val timeSection = LightTimeSectionInfo()
            val channelEl = ChannelsElement().apply {
                // The channel id comes from the reply, not from the argument: "5" becomes 5, while
                // null or a non-numeric string such as "a" becomes 0.
                this.channelId = data.channelId?.toIntOrNull() ?: 0
                // A null rules list gives an empty rule list; a null entry still yields a
                // TimeSlice, with null period, beginTime and endTime.
                rules = data.rules?.map { TimeSlice(it?.period, it?.beginTime, it?.endTime) } ?: arrayListOf()
            }
            timeSection.channels = arrayListOf(channelEl)
            return timeSection
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDeviceRemoteAlarmPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the ringtone list for a channel and relate type, keeping the selected ringIndex and
     * one RingBean per entry.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceRingtonList(deviceId: String?, channelId: String?, relateType: String?): RingstoneConfig {
        try {
            val param = GetDeviceRingtonListParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.relateType = relateType
            }
            val config = SmbCommonApi.getDeviceRingtonList(param)?.data ?: throw BusinessException(9)

            return RingstoneConfig().apply {
                ringIndex = config.ringIndex
                // A null list in the reply yields an empty list; relateType of each entry is not
                // copied here, unlike getDoorBellMusic.
                list = config.list?.map { RingstoneConfig.RingBean().apply {
                    index = it.index; name = it.name; type = it.type
                    state = it.state; ringMode = it.ringMode
                }} ?: arrayListOf()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDeviceRingtonList: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the device's area, time zone and daylight-saving settings into a SummerTimeInfo;
     * setDeviceUtcTimezone sends the same values back.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceUtcTimezone(deviceId: String?): SummerTimeInfo {
        try {
            val d = SmbCommonApi.getDeviceUTCTimezone(GetDeviceUTCTimezoneParam().apply {
                this.deviceId = deviceId
            })?.data ?: throw BusinessException(9)

            return SummerTimeInfo().apply {
                areaIndex = d.areaIndex; timeZone = d.timeZone; mode = d.mode
                // The reply's *SunTime fields are copied into the entity's *SumTime fields one to
                // one, begin to begin and end to end, for both the date form and the week form.
                beginSumTime = d.beginSunTime; endSumTime = d.endSunTime
                beginWeekSumTime = d.beginWeekSunTime; endWeekSumTime = d.endWeekSunTime
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDeviceUTCTimezone: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Like getDeviceRingtonList, but for doorbell music, and it also copies each entry's
     * relateType into the RingBean.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDoorBellMusic(deviceId: String?, channelId: String?, relateType: String?): RingstoneConfig {
        try {
            val param = GetDoorBellMusicParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.relateType = relateType
            }
            val data = SmbCommonApi.getDoorBellMusic(param)?.data ?: throw BusinessException(9)
            // A null list becomes empty before mapping, so the returned RingstoneConfig always has
            // a non-null list.
            val paasList = data.list ?: arrayListOf()
            return RingstoneConfig().apply {
                ringIndex = data.ringIndex
                list = paasList.map { RingstoneConfig.RingBean().apply {
                    index = it.index; name = it.name; type = it.type
                    state = it.state; this.relateType = it.relateType; ringMode = it.ringMode
                }}
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDoorBellMusic: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads gear settings for the requested types; the types list is sent as given, null included,
     * and one GearInfo is returned per reply entry.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getGearConfig(deviceId: String?, channelId: String?, types: List<String>?): List<GearInfo> {
        try {
            val paasGears = SmbCommonApi.getGearConfig(GetGearConfigParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.type = types
            })?.data ?: throw BusinessException(9)

            return paasGears.map { GearInfo().apply {
                // The value arrives as a string and is parsed: "3" becomes 3, while null or a
                // non-numeric value such as "abc" becomes 0.
                this.type = it.type; value = it.value?.toIntOrNull() ?: 0
            }}
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getGearConfig: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Lists the latest language packages for a device class, copying every field of each reply
     * entry into a DeviceLanguageInfo with no filtering or sorting.
     */
    @JvmStatic
    @Throws(com.talberel.base.business.BusinessException::class, BusinessException::class)
    fun getLanguageLatestVersion(deviceId: String?, deviceClass: String?): List<DeviceLanguageInfo> {
        try {
            val paasList = SmbCommonApi.getLanguageLatestVersion(GetLanguageLatestVersionParam().apply {
                this.deviceId = deviceId; this.deviceClass = deviceClass
            })?.data ?: throw BusinessException(9)

            return paasList.map { DeviceLanguageInfo().apply {
                languageType = it.languageType; nativeLanguageType = it.nativeLanguageType
                packageName = it.packageName; ossUrl = it.ossUrl
                packageVersion = it.packageVersion; packageType = it.packageType
                this.deviceClass = it.deviceClass; isDeviceConfig = it.isDeviceConfig
                isNeedUpgrade = it.isNeedUpgrade
            }}
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getLanguageLatestVersion: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads how many times the ring plays for a remote channel and relate type; the returned
     * timesNumber may still be null when data is present.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getRingPlayTimes(deviceId: String?, remoteChannel: String?, relateType: String?): String? {
        try {
            val data = SmbCommonApi.queryRingPlayTimes(GetRingPlayTimesParam().apply {
                this.deviceId = deviceId; this.remoteChannel = remoteChannel; this.relateType = relateType
            })?.data ?: throw BusinessException(9)
            return data.timesNumber
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getRingPlayTimesPaas: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Returns the whole reply rather than its data, but only after checking that data is non-null.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getSdCardInitProgress(deviceId: String?): GetSDCardInitProgressResp {
        try {
            // The throw inside also fires when data is null; the outer elvis covers a null reply,
            // so both cases end in code 9.
            return SmbCommonApi.getSDCardInitProgress(GetSDCardInitProgressParam().apply { this.deviceId = deviceId })?.also {
                it.data ?: throw BusinessException(9)
            } ?: throw BusinessException(9)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getSdCardInitProgress: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads one sound volume setting by type and returns its value, or an empty string when the
     * value is null.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getSoundVolumeSize(deviceId: String?, channelId: String?, type: String?): String {
        try {
            val data = SmbCommonApi.getSoundVolumeSize(GetSoundVolumeSizeParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.type = type
            })?.data ?: throw BusinessException(9)
            return data.value ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getSoundVolumeSize: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Returns the reply object as it is; unlike getSdCardInitProgress, its data is not checked
     * here, so only a null reply becomes code 9.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getUserPushMessageDetail(msgId: Long): GetUserPushMessageDetailResp {
        try {
            return SmbCommonApi.getUserPushMessageDetail(GetUserPushMessageDetailParam().apply { this.msgId = msgId })
                ?: throw BusinessException(9)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getUserPushMessageDetail: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Passes count and msgId through unchanged and returns the raw reply; any paging across calls
     * is left to the caller.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getUserPushMessageList(count: Int, msgId: Long): GetUserPushMessageListResp {
        try {
            return SmbCommonApi.getUserPushMessageList(GetUserPushMessageListParam().apply { this.count = count; this.msgId = msgId })
                ?: throw BusinessException(9)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getUserPushMessageList: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the video standard either for the device as a whole (channel -1) or for one remote
     * channel.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getVideoFrameRate(deviceId: String?, channel: Int): String {
        try {
            val data = SmbCommonApi.getVideoFrameRate(GetVideoFrameRateParam().apply {
                this.deviceId = deviceId
                // For channel 3 the request carries remoteChannels ["3"]; for -1 the list is left
                // unset so the device-level value is asked for.
                if (channel != -1) remoteChannels = arrayListOf(channel.toString())
            })?.data ?: throw BusinessException(9)
            // With -1 the reply's standard is returned directly; otherwise the last remote channel
            // entry whose remoteChan equals the channel is used, and "" is returned when none
            // matches.
            return when (channel) {
                -1 -> data.standard
                else -> data.remoteChannels?.lastOrNull { it.remoteChan == channel }?.standard ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getVideoFrameRate: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the zoom value of one channel and returns it as a whole percentage.
     */
    @JvmStatic
    @Throws(com.talberel.base.business.BusinessException::class, BusinessException::class)
    fun getZoomFocus(deviceId: String?, channelId: String?): Int {
        try {
            // Only deviceId is sent; channelId is used afterwards to pick the entry locally, so
            // "0.5" for the matching channel gives 50, and no match or an unparsable value gives
            // 0.
            val resp = SmbCommonApi.getZoomFocus(GetZoomFocusParam().apply { this.deviceId = deviceId })?.data
                ?: throw BusinessException(9)
            // 取最后一个匹配通道的变焦值，换算为百分比
            return ((resp.channels?.lastOrNull { it.channelId == channelId }?.zoomFocus?.toFloatOrNull() ?: 0F) * 100).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getZoomFocusPaas: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Initialises the device account using the given code and the MAC and IP taken from info, and
     * returns true once a non-null reply arrives.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun initDeviceAccount(deviceId: String?, code: String?, info: DeviceNvrInfoCommon?): Boolean {
        try {
            // Exactly one list entry is built; with a null info its mac and ip are null, while
            // netMode and protocol are fixed values.
            val list = arrayListOf(
                InitDeviceAccountParam.ListBean().apply {
                    mac = info?.deviceMac; ip = info?.ip; netMode = 1; protocol = 0
                }
            )
            SmbCommonApi.initDeviceAccount(InitDeviceAccountParam().apply {
                this.deviceId = deviceId; this.usePreSecret = 1
                this.code = code; this.mode = 0; this.list = list
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("initDeviceAccount: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Sends an alarm time plan for one channel, built from every rule in info; the channelId
     * argument, not the ids inside info, names the channel.
     */
    @JvmStatic
    @Throws(com.talberel.base.business.BusinessException::class, BusinessException::class)
    fun setDeviceAlarmPlan(deviceId: String?, channelId: String?, info: LightTimeSectionInfo?): Boolean {
        try {
            // Rules of all channel elements are joined in order, so elements with 2 and 1 rules
            // give 3 rules; a null info or null channels list sends an empty rules list.
            val rules = info?.channels?.flatMap { ch ->
                ch.rules.map { ModifyDeviceAlarmPlanParam.RulesBean().apply {
                    period = it.period; beginTime = it.beginTime; endTime = it.endTime
                }}
            }?.toMutableList() ?: mutableListOf()

            SmbCommonApi.modifyDeviceAlarmPlan(ModifyDeviceAlarmPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.rules = rules
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setDeviceAlarmPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Changes one linked channel's address, port, credentials and channel value, always as a
     * single-entry channelInfos list.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun modifyDeviceChannel(deviceId: String?, channelId: String?, address: String?,
                            port: Int, username: String?, password: String?, channel: String?): Boolean {
        try {
            val channels = arrayListOf(
                ModifyDeviceChannelParam.ChannelInfosBean().apply {
                    this.channelId = channelId; this.address = address; this.port = port
                    this.userName = username; this.password = password; this.channel = channel
                }
            )
            SmbCommonApi.modifyDeviceChannel(ModifyDeviceChannelParam().apply {
                this.deviceId = deviceId; channelInfos = channels
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("modifyDeviceChannel: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes the remote alarm plan read by getDeviceRemoteAlarmPlan, flattening info's rules the
     * same way setDeviceAlarmPlan does but into a different bean and call.
     */
    @JvmStatic
    @Throws(com.talberel.base.business.BusinessException::class, BusinessException::class)
    fun modifyDeviceRemoteAlarmPlan(deviceId: String?, channelId: String?, info: LightTimeSectionInfo?): Boolean {
        try {
            val rules = info?.channels?.flatMap { ch ->
                ch.rules.map { ModifyDeviceRemoteAlarmPlanParam.RulesBean().apply {
                    period = it.period; beginTime = it.beginTime; endTime = it.endTime
                }}
            }?.toMutableList() ?: mutableListOf()

            SmbCommonApi.modifyDeviceRemoteAlarmPlan(ModifyDeviceRemoteAlarmPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.rules = rules
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("modifyDeviceRemoteAlarmPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Sets the picture direction for a channel; frameReverseStatus reads the same value back.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun modifyFrameReverseStatus(deviceId: String?, channelId: String?, direction: String?): Boolean {
        try {
            SmbCommonApi.modifyFrameReverseStatus(ModifyFrameReverseStatusParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.direction = direction
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("modifyFrameReverseStatus: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the camera-off time plan for one channel as a single-channel LightTimeSectionInfo.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryCloseCameraPlan(deviceId: String?, channelId: String?): LightTimeSectionInfo {
        try {
            val d = SmbCommonApi.queryCloseCameraPlan(QueryCloseCameraPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            })?.data ?: throw BusinessException(9)

            return LightTimeSectionInfo().apply {
                channels = arrayListOf(ChannelsElement().apply {
                    // Here the channel id comes from the argument, since this reply carries only
                    // rules; null or non-numeric gives 0.
                    this.channelId = channelId?.toIntOrNull() ?: 0
                    // The reply's data is itself the rule list, so each element is mapped directly
                    // into a TimeSlice.
                    rules = d.map { TimeSlice(it?.period, it?.beginTime, it?.endTime) }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("queryCloseCameraPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Asks which abilities are enabled at device level and per channel, and returns them as a
     * device map and a per-channel SparseArray of type-to-enable maps.
     */
    @JvmStatic
    @Throws(com.talberel.base.business.BusinessException::class, BusinessException::class)
    fun queryDeviceAbilityEnable(deviceId: String?, deviceTypes: List<String>?,
                                 channelDetailTypes: Map<String, List<String>>?): AbilityStatusInfo {
        try {
            val reqParam = QueryDeviceAbilityEnableParam().apply {
                this.deviceId = deviceId
                // A null or empty deviceTypes leaves the device list unset; otherwise one
                // DeviceBean per type is sent.
                if (!deviceTypes.isNullOrEmpty()) {
                    device = ArrayList(deviceTypes.map { QueryDeviceAbilityEnableParam.DeviceBean().apply { this.type = it } })
                }
                if (!channelDetailTypes.isNullOrEmpty()) {
                    // One ChannelsBean per map key: key "2" with types ["a","b"] gives channelId 2
                    // with those types; a non-numeric key becomes channel 0.
                    channels = ArrayList(channelDetailTypes.keys.map { chId ->
                        QueryDeviceAbilityEnableParam.ChannelsBean().apply {
                            channelId = chId.toIntOrNull() ?: 0
                            type = channelDetailTypes[chId] ?: arrayListOf()
                        }
                    })
                }
            }

            val d = SmbCommonApi.queryDeviceAbility(reqParam)?.data ?: throw BusinessException(9)

            return AbilityStatusInfo().apply {
                // deviceMap is assigned only when the reply has a device list; later entries with
                // the same type overwrite earlier ones.
                if (d.device != null) {
                    val map = HashMap<String, String>()
                    d.device.forEach { map[it.type] = it.enable }
                    deviceMap = map
                }
                if (d.channels != null) {
                    // The SparseArray is keyed by the reply's channelId; a repeated channel id
                    // replaces the earlier map.
                    val array = SparseArray<HashMap<String, String>>()
                    d.channels.forEach { ch ->
                        val m = HashMap<String, String>()
                        ch.detail?.forEach { m[it.type] = it.enable }
                        array.put(ch.channelId, m)
                    }
                    channelArray = array
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("queryDeviceAbilityEnable: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads light duration settings for a light type, asking for one LightDurationBean per scene
     * name.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryLightDuration(deviceId: String?, channelId: String?, lightType: String?,
                           scenes: List<String>?): List<WhiteLightDurationElementBean> {
        try {
            // A null scenes list sends an empty duration list.
            val lightDurBeans = scenes?.map { QueryLightDurationParam.LightDurationBean().apply { type = it } } ?: arrayListOf()
            val d = SmbCommonApi.queryLightDuration(
                QueryLightDurationParam().apply {
                    this.deviceId = deviceId; this.channelId = channelId
                    this.lightType = lightType; lightDuration = lightDurBeans
                }
            )?.data ?: throw BusinessException(9)

            return d.lightDuration?.map {
                WhiteLightDurationElementBean().apply {
                    // reDuration is turned into a string here, while duration is copied as is;
                    // null modes or ranges become empty lists.
                    duration = it.duration; reDuration = it.reDuration.toString()
                    durationModes = it.durationModes ?: arrayListOf()
                    durationRange = it.durationRange ?: arrayListOf()
                }
            } ?: arrayListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("queryLightDuration: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the current mode and the allowed modes for each requested light type; a reply without
     * types yields an empty list.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryLightMode(deviceId: String?, channelId: String?, lightTypes: List<String>?): List<WhiteLightModeElementBean> {
        try {
            val d = SmbCommonApi.queryLightMode(
                QueryLightModeParam().apply {
                    this.deviceId = deviceId; this.channelId = channelId; types = lightTypes
                }
            )?.data ?: throw BusinessException(9)
            return d.types?.map {
                WhiteLightModeElementBean().apply {
                    type = it.type; mode = it.mode; modes = it.modes
                }
            } ?: arrayListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("queryLightMode: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the local recording time plan as a single-channel LightTimeSectionInfo, with the
     * channel id taken from the argument as in queryCloseCameraPlan.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryLocalRecordPlan(deviceId: String?, channelId: String?): LightTimeSectionInfo {
        try {
            val d = SmbCommonApi.queryLocalRecordPlan(QueryLocalRecordPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            })?.data ?: throw BusinessException(9)

            return LightTimeSectionInfo().apply {
                channels = arrayListOf(ChannelsElement().apply {
                    this.channelId = channelId?.toIntOrNull() ?: 0
                    rules = d.rules?.map { TimeSlice(it?.period, it?.beginTime, it?.endTime) } ?: arrayListOf()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("queryLocalRecordPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the white-light time plan of one type for a channel; configWhiteLightPlan writes the
     * same plan back.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun queryWhiteLightPlan(deviceId: String?, channelId: String?, type: String?): LightTimeSectionInfo {
        try {
            val d = SmbCommonApi.queryWhiteLightPlan(QueryWhiteLightPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                // Exactly one plan type is requested per call.
                plans = arrayListOf(QueryWhiteLightPlanParam.PlansBean().apply { this.type = type })
            })?.data ?: throw BusinessException(9)

            val chEl = ChannelsElement().apply {
                this.channelId = channelId?.toIntOrNull() ?: 0
                // Rules of every returned plan are merged into one channel: plans with 2 and 3
                // rules yield 5 TimeSlices, and a plan with null rules adds none.
                rules = d.plans?.flatMap { p ->
                    p.rules?.map { TimeSlice(it?.period, it?.beginTime, it?.endTime) } ?: emptyList()
                } ?: arrayListOf()
            }
            return LightTimeSectionInfo().apply { channels = arrayListOf(chEl) }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("queryWhiteLightPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Sends a rain brush action and interval for a channel as they are; the method only checks
     * that a reply arrived.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun rainBrushControl(deviceId: String?, channelId: String?, action: String?, interval: String?): Boolean {
        try {
            SmbCommonApi.rainBrushControl(RainBrushControlParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.action = action; this.interval = interval
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("rainBrushControl: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Adds channels to a device, one group per entry of channelInfoList, and returns true when a
     * reply arrives.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun addDeviceChannels(deviceId: String?, userName: String?, password: String?,
                          channelInfoList: List<DeviceNvrInfoBean>?): Boolean {
        try {
            // Each group uses the entry's address and port, the user name "admin", the shared
            // password argument and protocolType "Private"; a null list sends no groups.
            val groups = channelInfoList?.map { bean ->
                AddDeviceChannelsParam.GroupsBean().apply {
                    deviceSummary = AddDeviceChannelsParam.DeviceSummaryBean().apply {
                        address = bean.address; port = bean.port
                        this.userName = "admin"; this.password = password
                        protocolType = "Private"
                    }
                }
            } ?: arrayListOf()

            SmbCommonApi.addDeviceChannels(AddDeviceChannelsParam().apply {
                this.deviceId = deviceId; this.groups = groups
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("addDeviceChannels: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Starts SD card recovery and returns the reply's result, which is null when data or result is
     * missing.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun recoverSdCard(deviceId: String?, partition: String?): String? {
        try {
            val resp = SmbCommonApi.recoverSDCard(RecoverSDCardParam().apply {
                this.deviceId = deviceId
                // The partition goes into channelId only when it is non-empty, so null or ""
                // leaves that field unset.
                if (!partition.isNullOrEmpty()) channelId = partition
            }) ?: throw BusinessException(9)
            return resp.data?.result
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("recoverSDCard: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Uploads a ringtone reference for a channel using name, type, URL and relate type taken from
     * ringData; a null ringData sends those fields as null.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun addDeviceRingtone(deviceId: String?, channelId: String?, ringData: UploadRingRequest?): Boolean {
        try {
            SmbCommonApi.addDeviceRingtone(AddDeviceRingtonParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                name = ringData?.name; type = ringData?.ringType
                // relateType is an enum in UploadRingRequest, and its constant name is what is
                // sent.
                relateType = ringData?.relateType?.name; this.url = ringData?.url
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("addDeviceRington: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Restarts one device by sending it as a single-element deviceIds list.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun restartDevice(deviceId: String?): Boolean {
        try {
            SmbCommonApi.restartDevice(RestartDeviceParam().apply { deviceIds = listOf(deviceId) })
                ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("restartDevice: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Requests a device reset with the given passwords, passed through unchanged.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun applyForDeviceReset(deviceId: String?, authPassword: String?, newPassword: String?,
                            specificNewPassword: String?): Boolean {
        try {
            SmbCommonApi.applyForDeviceReset(ApplyForDeviceResetParam().apply {
                this.deviceId = deviceId; this.authPassword = authPassword
                this.newPassword = newPassword; this.specificNewPassword = specificNewPassword
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("applyForDeviceReset: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Sets noise reduction on or off and its gear for a channel; getAudioNoiseReduction reads them
     * back.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setAudioNoiseReduction(deviceId: String?, channelId: String?, enable: String?, gear: String?): Boolean {
        try {
            SmbCommonApi.setAudioNoiseReduction(SetAudioNoiseReductionParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.enable = enable; this.gear = gear
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setAudioNoiseReduction: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the siren state of one channel and converts it into a SoundCameraStatusInfo.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun channelSirenQuery(deviceId: String?, channelId: String?): SoundCameraStatusInfo {
        try {
            val resp = SmbCommonApi.getChannelSirenQuery(ChannelSirenQueryParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            })?.data ?: throw BusinessException(9)

            // The entry whose channelId equals the argument is used; with a null channels list the
            // channel stays null and the defaults below apply.
            val channel = resp.channels?.firstOrNull { it.channelId == channelId }
            return SoundCameraStatusInfo().apply {
                this.deviceId = deviceId
                // A client local time that is not a number becomes 0.
                clientLocalTime = resp.clientLocalTime.toLongOrNull() ?: 0L
                countDownTime = channel?.time ?: 0
                // isWhiteLightOn is true only when whiteLight equals "on" in any letter case.
                isWhiteLightOn = channel?.whiteLight.equals("on", ignoreCase = true) ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("channelSirenQuery: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes the alarm sensitivity of a channel as the given integer.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceAlarmSensitivity(deviceId: String?, channelId: String?, sensitive: Int): Boolean {
        try {
            SmbCommonApi.setDeviceAlarmSensitivity(SetDeviceAlarmSensitivityParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.sensitive = sensitive
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setDeviceAlarmSensitivity: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Starts a channel firmware upgrade from a package URL; channelUpgradeProcess takes the same
     * deviceId and channelSN pair.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun channelUpgrade(deviceId: String?, channelSN: String?, upgradeUrl: String?): Boolean {
        try {
            SmbCommonApi.channelUpgrade(ChannelUpgradeParam().apply {
                this.deviceId = deviceId; this.channelSn = channelSN; packageUrl = upgradeUrl
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("channelUpgrade: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Turns one camera ability on or off, sending "on" for true and "off" for false;
     * getDeviceCameraStatus reads the state back.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceCameraStatus(deviceId: String?, channelId: String?, enableType: String?, isOpen: Boolean): Boolean {
        try {
            SmbCommonApi.setDeviceCameraStatus(SetDeviceCameraStatusParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.enableType = enableType; enable = if (isOpen) "on" else "off"
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setDeviceCameraStatus: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads a channel upgrade's percent, status and version into an UpgradeStatusInfo, copying the
     * fields without defaults.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun channelUpgradeProcess(deviceId: String?, channelSN: String?): UpgradeStatusInfo {
        try {
            val d = SmbCommonApi.channelUpgradeProcess(ChannelUpgradeProcessParam().apply {
                this.deviceId = deviceId; this.channelSn = channelSN
            })?.data ?: throw BusinessException(9)

            return UpgradeStatusInfo().apply {
                percent = d.percent; status = d.status; this.version = d.version
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("channelUpgradeProcess: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes the value read by getDeviceCommonSensitivity; sensitive goes into sensitiveLevel for
     * the given type.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceCommonSensitivity(deviceId: String?, channelId: String?, sensitive: Int, type: String?): Boolean {
        try {
            SmbCommonApi.setDeviceCommonSensitivity(SetDeviceCommonSensitivityParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                sensitiveLevel = sensitive; this.type = type
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setDeviceCommonSensitivity: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes the camera-off time plan read by queryCloseCameraPlan, flattening the rules of all
     * channel elements in order.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun configCloseCameraPlan(deviceId: String?, channelId: String?, info: LightTimeSectionInfo?): Boolean {
        try {
            // Unlike setDeviceAlarmPlan, a channel element with null rules is skipped here instead
            // of being mapped.
            val rules = info?.channels?.flatMap { ch ->
                ch.rules?.map { ConfigCloseCameraPlanParam.RulesBean().apply {
                    period = it.period; beginTime = it.beginTime; endTime = it.endTime
                }} ?: emptyList()
            }?.toMutableList() ?: mutableListOf()

            SmbCommonApi.configCloseCameraPlan(ConfigCloseCameraPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId.toString()
                this.rules = rules
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("configCloseCameraPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Selects a ringtone for a channel by its index, the same index carried by each RingBean from
     * getDeviceRingtonList.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceRingtone(deviceId: String?, channelId: String?, relateType: String?, ringNum: Int): Boolean {
        try {
            SmbCommonApi.setDeviceRingtone(SetDeviceRingtonParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.relateType = relateType; index = ringNum
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setDeviceRington: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes ability switches either at device level or for channels, taking the values from an
     * AbilityStatusInfo such as one from queryDeviceAbilityEnable.
     */
    @JvmStatic
    @Throws(com.talberel.base.business.BusinessException::class, BusinessException::class)
    fun configDeviceAbilityEnable(deviceId: String?, channelId: String?, info: AbilityStatusInfo?): Boolean {
        // A null info returns false before any request is sent.
        info ?: return false
        try {
            val param = ConfigDeviceAbilityEnableParam().apply {
                this.deviceId = deviceId
                // An empty channelId or "-1" selects the device branch, which sends one DeviceBean
                // per deviceMap entry, or none when the map is null.
                if (TextUtils.isEmpty(channelId) || channelId == "-1") {
                    device = ArrayList(info.deviceMap?.map {
                        ConfigDeviceAbilityEnableParam.DeviceBean().apply {
                            type = it.key; enable = it.value
                        }
                    } ?: emptyList())
                } else {
                    channels = arrayListOf<ConfigDeviceAbilityEnableParam.ChannelsBean>().also { list ->
                        // 每个通道的每个能力项各用一个 bean
                        val bean = ConfigDeviceAbilityEnableParam.ChannelsBean()
                        // With channels 1 and 2 in the array, one bean is added per detail of each
                        // channel's map, in the HashMap's order.
                        val arr = info.channelArray
                        if (arr != null) {
                            for (i in 0 until arr.size()) {
                                val chId = arr.keyAt(i)
                                val m = arr.valueAt(i)
                                val detailList = m.keys.map {
                                    ConfigDeviceAbilityEnableParam.DetailBean().apply {
                                        type = it; enable = m[it]
                                    }
                                }
                                val details: List<ConfigDeviceAbilityEnableParam.DetailBean?> =
                                    if (detailList.isEmpty()) listOf(null) else detailList
                                for (d in details) {
                                    list.add(ConfigDeviceAbilityEnableParam.ChannelsBean().apply {
                                        this.channelId = chId
                                        this.detail = d
                                    })
                                }
                            }
                        }
                        // When nothing was added, as when channelArray is null, one ChannelsBean
                        // with unset fields is then sent.
                        if (list.isEmpty()) list.add(bean)
                    }
                }
            }
            SmbCommonApi.configDeviceAbility(param) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("configDeviceAbilityEnable: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes area, time zone and daylight-saving times; the *SunTime arguments land in the
     * request's *DstTime fields.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceUtcTimezone(deviceId: String?, areaIndex: String?, timezone: String?,
                             beginSunTime: String?, endSunTime: String?,
                             weekBeginSunTime: String?, weekEndSunTime: String?): Boolean {
        try {
            SmbCommonApi.setDeviceUTCTimezone(SetDeviceUTCTimezoneParam().apply {
                this.deviceId = deviceId; this.areaIndex = areaIndex
                // The time zone is sent as an integer: "8" becomes 8, while null or non-numeric
                // text becomes 0.
                this.timezone = timezone?.toIntOrNull() ?: 0
                beginDstTime = beginSunTime; endDstTime = endSunTime
                beginWeekDstTime = weekBeginSunTime; endWeekDstTime = weekEndSunTime
                // areaDesc is always sent as an empty string.
                areaDesc = ""
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setDeviceUTCTimezone: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Sets a light duration either as a custom value or as a preset, chosen by isCustom.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun configLightDuration(deviceId: String?, channelId: String?, lightType: String?,
                            duration: String?, isCustom: Boolean): Boolean {
        try {
            SmbCommonApi.configLightDuration(ConfigLightDurationParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.lightType = lightType
                lightDuration = arrayListOf(ConfigLightDurationParam.LightDurationBean().apply {
                    // A custom "30s" is sent as reDuration "30", and a null one as ""; otherwise
                    // the text goes unchanged into duration and reDuration stays unset.
                    if (isCustom) reDuration = duration?.replace("s", "") ?: ""
                    else this.duration = duration
                })
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("configLightDuration: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes one gear value by type, the counterpart of getGearConfig.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setGearConfig(deviceId: String?, channelId: String?, type: String?, value: String?): Boolean {
        try {
            SmbCommonApi.setGearConfig(SetGearConfigParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.type = type; this.value = value
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getGearConfig: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Sets the mode of one light type, choosing from the modes returned by queryLightMode.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun configLightMode(deviceId: String?, channelId: String?, type: String?, mode: String?): Boolean {
        try {
            SmbCommonApi.configLightMode(ConfigLightModeParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.type = type; this.mode = mode
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("configLightMode: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes the ring play count that getRingPlayTimes reads; remoteChannel is the only
     * non-nullable argument.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setRingPlayTimes(deviceId: String?, times: String?, remoteChannel: String, relateType: String?): Boolean {
        try {
            SmbCommonApi.setRingPlayTimes(SetRingPlayTimesParam().apply {
                this.deviceId = deviceId; this.timesNumber = times
                this.remoteChannel = remoteChannel; this.relateType = relateType
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setRingPlayTimesPaas: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes the local recording plan from info, the counterpart of queryLocalRecordPlan, with no
     * separate channel argument.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun configLocalRecordPlanRules(deviceId: String?, info: LightTimeSectionInfo?): Boolean {
        try {
            // The channel id is taken from the first channel element and sent as text, so 0
            // becomes "0"; a null info or channels list also gives 0.
            val channelId = info?.channels?.get(0)?.channelId ?: 0
            // Rules from every channel element are joined in order, and elements with null rules
            // add nothing.
            val rules = info?.channels?.flatMap { ch ->
                ch.rules?.map { ConfigLocalRecordPlanRulesParam.RulesBean().apply {
                    period = it.period; beginTime = it.beginTime; endTime = it.endTime
                }} ?: emptyList()
            }?.toMutableList() ?: mutableListOf()

            SmbCommonApi.setLocalRecordPlanRules(ConfigLocalRecordPlanRulesParam().apply {
                this.deviceId = deviceId; this.channelId = channelId.toString(); this.rules = rules
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("configLocalRecordPlanRules: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes one sound volume value by type, the counterpart of getSoundVolumeSize.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setSoundVolumeSize(deviceId: String?, channelId: String?, type: String?, value: String?): Boolean {
        try {
            SmbCommonApi.setSoundVolumeSize(SetSoundVolumeSizeParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.type = type; this.value = value
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setSoundVolumeSize: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes the white-light plan of one type, the counterpart of queryWhiteLightPlan.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun configWhiteLightPlan(deviceId: String?, channelId: String?, type: String?,
                             info: LightTimeSectionInfo?): Boolean {
        try {
            val rules = info?.channels?.flatMap { ch ->
                ch.rules.map { ConfigWhiteLightPlanParam.PlansBean.RulesBean().apply {
                    period = it.period; beginTime = it.beginTime; endTime = it.endTime
                }}
            }?.toMutableList() ?: mutableListOf()

            SmbCommonApi.configWhiteLightPlan(ConfigWhiteLightPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                // All rules flattened from info go into a single plan of the given type, which
                // reverses the merge done when the plan is read.
                plans = arrayListOf(ConfigWhiteLightPlanParam.PlansBean().apply {
                    this.type = type; this.rules = rules
                })
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("configWhiteLightPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Writes the video standard either for the whole device or for one remote channel, matching
     * getVideoFrameRate.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setVideoFrameRate(deviceId: String?, channel: Int, standard: String?): Boolean {
        try {
            SmbCommonApi.setVideoFrameRate(SetVideoFrameRateParam().apply {
                this.deviceId = deviceId
                // For -1 only the top-level standard is set; any other channel sends a single
                // RemoteChannelsBean and leaves the top-level standard unset.
                if (channel == -1) this.standard = standard
                else remoteChannels = arrayListOf(SetVideoFrameRateParam.RemoteChannelsBean().apply {
                    remoteChan = channel; this.standard = standard
                })
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setVideoFrameRate: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Resets the PTZ position of a channel and returns a ResultBean whose code is set to 200
     * whenever a reply arrives.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun controlResetPtz(deviceId: String?, channelId: String?): ResultBean {
        try {
            SmbCommonApi.controlResetPTZ(ControlResetPTZParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            }) ?: throw BusinessException(9)
            return ResultBean().apply { code = 200 }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("controlResetPTZ: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Sends a zoom or focus value by type; it returns true whenever a reply arrives, including one
     * with success false.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setZoomFocus(deviceId: String?, channelId: String?, type: String?, value: String?): Boolean {
        try {
            val resp = SmbCommonApi.setZoomFocus(SetZoomFocusParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.type = type; zoomFocus = value
            }) ?: throw BusinessException(9)
            // A failed reply with a non-empty msg is shown to the user as a long Toast on the
            // application context.
            if (!resp.success && resp.msg.isNotEmpty()) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(AppManager2.getInstance().getAppContext(), resp.msg ?: "", Toast.LENGTH_LONG).show()
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setZoomFocusPaas: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Removes a channel from a device.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun deleteDeviceChannel(deviceId: String?, channelId: String?, connectMode: String?): Boolean {
        try {
            SmbCommonApi.deleteDeviceChannel(DeleteDeviceChannelParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                // autoReset is true only when connectMode is exactly "1"; any other value, null
                // included, gives false.
                autoReset = (connectMode == "1")
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("deleteDeviceChannel: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Nudges the iris by a fixed step rather than setting an absolute value.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setZoomIris(deviceId: String?, channelId: String?, iris: String?): Boolean {
        try {
            // "irisLarge" in any letter case gives 0.5, sent as "0.5"; any other value, null
            // included, gives -0.5.
            val change = if ("irisLarge".equals(iris, true)) 0.5 else -0.5
            SmbCommonApi.setZoomIris(SetZoomIrisParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.change = change.toString()
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setZoomIris: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Deletes the ringtone at the given index for a channel and relate type.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun deleteDeviceRingtone(deviceId: String?, channelId: String?, relateType: String?, index: Int): Boolean {
        try {
            SmbCommonApi.deleteDeviceRingtone(DeleteDeviceRingtonParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.relateType = relateType; this.index = index
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("setDeviceRington: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Starts a device upgrade; upgradeProcessDevice reads its progress for the same deviceId.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun upgradeDevice(deviceId: String?): Boolean {
        try {
            SmbCommonApi.upgradeDevice(UpgradeDeviceParam().apply { this.deviceId = deviceId })
                ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("upgradeDevice: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Uploads a sound reference with its language, name, type, URL, version and relate type, all
     * passed through unchanged.
     */
    @JvmStatic
    @Throws(com.talberel.base.business.BusinessException::class, BusinessException::class)
    fun deviceAddSound(deviceId: String?, channelId: String?, language: String?, name: String?,
                       type: String?, url: String?, version: String?, relateType: String?): Boolean {
        try {
            SmbCommonApi.deviceAddSound(DeviceAddSoundParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
                this.language = language; this.name = name; this.type = type
                this.url = url; this.version = version; this.relateType = relateType
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("deviceAddSound: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads device upgrade progress, turning every null version, status or percent into an empty
     * string.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun upgradeProcessDevice(deviceId: String?): UpgradeStatusInfo {
        try {
            val d = SmbCommonApi.upgradeProcessDevice(UpgradeProcessDeviceParam().apply { this.deviceId = deviceId })?.data
                ?: throw BusinessException(9)

            return UpgradeStatusInfo().apply {
                version = d.version ?: ""
                status = d.status ?: ""
                percent = d.percent ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("upgradeProcessDevice: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Returns the storage reply as it is; only a null reply becomes code 9.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun deviceStorage(deviceId: String?): DeviceStorageResp {
        try {
            return SmbCommonApi.getDeviceStorage(DeviceStorageParam().apply { this.deviceId = deviceId })
                ?: throw BusinessException(9)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("deviceStorage: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads version and upgrade details for one device into an UpgradeInfo.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun deviceVersionList(deviceId: String?): UpgradeInfo {
        try {
            val d = SmbCommonApi.getDeviceVersionList(DeviceVersionListParam().apply {
                deviceIds = listOf(deviceId)
            })?.data ?: throw BusinessException(9)

            // Only the first entry of the version list is used; when it is missing, currentVersion
            // is null, canBeUpgrade is false and the upgrade texts are empty.
            val device = d.deviceVersionList?.firstOrNull()
            return UpgradeInfo().apply {
                currentVersion = device?.version
                canBeUpgrade = device?.canBeUpgrade ?: false
                upgradeDescription = device?.upgradeInfo?.description ?: ""
                upgradeUrl = device?.upgradeInfo?.packageUrl ?: ""
                upgradeVersion = device?.upgradeInfo?.version ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("deviceVersionList: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the picture direction set by modifyFrameReverseStatus, returning "" when it is null.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun frameReverseStatus(deviceId: String?, channelId: String?): String {
        try {
            val data = SmbCommonApi.getFrameReverseStatus(FrameReverseStatusParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            })?.data ?: throw BusinessException(9)
            return data.direction ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("frameReverseStatus: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Sends IPv4 settings for a device found on the network, addressed by its MAC address, with
     * the user name "admin".
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun generalNetConfig(deviceId: String?, password: String?, isDhcp: Boolean,
                         info: DeviceNvrInfoCommon?): Boolean {
        try {
            val paasInfo = GeneralNetConfigParam.IPv4AddressBean().apply {
                defaultGateway = info?.szGateway; subnetMask = info?.szSubmask
                setIPAddress(info?.ip)
                // With DHCP the current ip is also sent as the old address; with a static address
                // the entity's oldIp is sent.
                iPAddressOld = if (isDhcp) info?.ip else info?.oldIp
                dhcpEnable = isDhcp
            }
            SmbCommonApi.generalNetConfig(GeneralNetConfigParam().apply {
                this.deviceId = deviceId; username = "admin"; mac = info?.deviceMac
                // An empty or null password leaves the request's password unset rather than
                // sending an empty value.
                if (!TextUtils.isEmpty(password)) this.password = password
                devConfig = GeneralNetConfigParam.DevConfigBean().apply {
                    iPv4Address = paasInfo
                }
            }) ?: throw BusinessException(9)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("generalNetConfig: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Returns the whole noise reduction reply, but only when its data is non-null, the same check
     * as getSdCardInitProgress.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getAudioNoiseReduction(deviceId: String?, channelId: String?): GetAudioNoiseReductionResp {
        try {
            return SmbCommonApi.getAudioNoiseReduction(GetAudioNoiseReductionParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            })?.also {
                it.data ?: throw BusinessException(9)
            } ?: throw BusinessException(9)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getAudioNoiseReduction: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads a channel's current version and, when an upgrade is offered, its description, package
     * URL and latest version.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getChannelUpgradeInfo(deviceId: String?, channelId: String?): UpgradeInfo {
        try {
            val d = SmbCommonApi.getChannelUpgradeInfo(GetChannelUpgradeInfoParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            })?.data ?: throw BusinessException(9)

            return UpgradeInfo().apply {
                currentVersion = d.currentVersion
                canBeUpgrade = d.upgrade
                channelSN = d.channelSn
                // When upgrade is false, the three upgrade fields keep whatever values a new
                // UpgradeInfo starts with.
                if (d.upgrade) {
                    upgradeDescription = d.description ?: ""
                    upgradeUrl = d.packageUrl ?: ""
                    upgradeVersion = d.latestVersion ?: ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getChannelUpgradeInfo: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the motion region grid and its settings; sensitive and threshold are parsed from text,
     * so "60" gives 60 and null or non-numeric gives 0.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceAlarmParam(deviceId: String?, channelId: String?): MotionRegionInfo {
        try {
            val d = SmbCommonApi.getDeviceAlarmParam(GetDeviceAlarmParamParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            })?.data ?: throw BusinessException(9)

            return MotionRegionInfo().apply {
                column = d.column; region = d.region; row = d.row
                sensitive = d.sensitive?.toIntOrNull() ?: 0
                stall = d.stall; threshold = d.threshold?.toIntOrNull() ?: 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDeviceAlarmParam: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the alarm time plan as a single-channel LightTimeSectionInfo, taking the channel id
     * from the reply as getDeviceRemoteAlarmPlan does; setDeviceAlarmPlan writes it back.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceAlarmPlan(deviceId: String?, channelId: String?): LightTimeSectionInfo {
        try {
            val d = SmbCommonApi.getDeviceAlarmPlan(GetDeviceAlarmPlanParam().apply {
                this.deviceId = deviceId; this.channelId = channelId
            })?.data ?: throw BusinessException(9)

            return LightTimeSectionInfo().apply {
                channels = arrayListOf(ChannelsElement().apply {
                    this.channelId = d.channelId?.toIntOrNull() ?: 0
                    rules = d.rules?.map { TimeSlice(it?.period, it?.beginTime, it?.endTime) } ?: arrayListOf()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDeviceAlarmPlan: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Reads the status of one camera ability set by setDeviceCameraStatus, returning "" when it is
     * null.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceCameraStatus(deviceId: String?, channelId: String?, enableType: String?): String {
        try {
            val data = SmbCommonApi.getDeviceCameraStatus(GetDeviceCameraStatusParam().apply {
                this.deviceId = deviceId; this.channelId = channelId; this.enableType = enableType
            })?.data ?: throw BusinessException(9)
            return data.status ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDeviceCameraStatus: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    /**
     * Lists the channels linked to a device, one LinkedChanelBeans per reply entry, in reply
     * order.
     */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getDeviceChannelList(deviceId: String?): ArrayList<LinkedChanelBeans> {
        try {
            val d = SmbCommonApi.getDeviceChannelList(GetDeviceChannelListParam().apply { this.deviceId = deviceId })
                ?.data ?: throw BusinessException(9)

            // A null channel list yields an empty ArrayList; channel and uniqueChannel are parsed
            // from text, with non-numeric values giving 0.
            return (d.channelList ?: emptyList()).mapTo(ArrayList<LinkedChanelBeans>()) { bean ->
                LinkedChanelBeans().apply {
                    Type = bean.type; connectionState = bean.connectionState
                    sn = bean.channelSn ?: ""
                    Channel = bean.channel?.toIntOrNull() ?: 0
                    connectMode = bean.connectMode
                    UniqueChannel = bean.uniqueChannel?.toIntOrNull() ?: 0
                    DeviceInfo = LinkedChanelEntity.DeviceInfoInfo().apply {
                        Enable = true; Address = bean.address; Name = bean.name
                        // Enable is always true, and PoE is true only when the reply's value is
                        // exactly "true" in lower case.
                        PoE = "true" == bean.poE
                        // The port arrives as text, so "37777" gives 37777 and null or non-numeric
                        // gives 0.
                        Port = bean.port?.toIntOrNull() ?: 0
                        UserName = bean.userName
                        // Only the first MAC is kept, and Mac stays unset when the list is null or
                        // empty.
                        if (!bean.macs.isNullOrEmpty()) Mac = bean.macs[0]
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BusinessException) LogUtil.i("getDeviceChannelList: code = ${e.errorCode}, message = ${e.errorDescription}")
            throw e
        }
    }

    // The commands below have no request in SmbCommonApi: each fails the way a command that does
    // not reach the device does, BusinessException(1).

    /** Runs an action on a channel of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun controlChannel(deviceId: String?, channelId: String?, action: String?, param: String?): Boolean = throw BusinessException(1)

    /** Sets the channels of an NVR. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setNvrChannels(type: String?, videoSource: String?, mode: String?, channels: List<DeviceNvrInfoBean>?): Boolean = throw BusinessException(1)

    /** The security code of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun getSecurityCode(userName: String?, password: String?, type: String?): String = throw BusinessException(1)

    /** Sets a time setting of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun updateSetting(deviceId: String?, channelId: String?, name: String?, mode: Int, startValue: String?, endValue: String?, index: String?): Boolean = throw BusinessException(1)

    /** Sets the timeout of a backup device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setDeviceTimeout(deviceId: String?, channelId: String?, lowFlowId: String?): Boolean = throw BusinessException(1)

    /** Sets the recording of an NVR. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setNvrRecording(userName: String?, deviceId: String?, info: DeviceNvrInfoCommon?): Boolean = throw BusinessException(1)

    /** Sets the preset of a channel. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setChannelPresets(deviceId: String?, value: String?): ResultBean = throw BusinessException(1)

    /** Sets the network mode of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setNetworkMode(userName: String?, password: String?, deviceId: String?, isSmartAp: Boolean): Boolean = throw BusinessException(1)

    /** Marks the phone of an account as verified. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setPhoneVerified(account: String?, areaCode: String?, phone: String?): Boolean = throw BusinessException(1)

    /** Sets the face detection rule of a device. */
    @JvmStatic
    @Throws(BusinessException::class)
    fun setFaceDetectRule(accessToken: String?, password: String?, info: String?, encrypted: String?): Boolean = throw BusinessException(1)
}
