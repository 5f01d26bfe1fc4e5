/*
 * The device and account calls of the cloud gateway as plain functions: each takes the request
 * bean, sends it through the matching call of api.DeviceApi on the shared ApiClient2 (whose base
 * URL the app configures from its server setting), and returns the answer bean. A call that does
 * not reach the server, or comes back without a body, throws BusinessException.
 */
package com.galtedex.protocol.projson

import api.DeviceApi
import com.talberel.base.business.BusinessException
import com.talberel.retrofitlib.api.ApiClient2
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceChannelsParam
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceChannelsResp
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceRingtonParam
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceRingtonResp
import com.talberel.autonet.smbcommonandroid.bean.ApplyForDeviceResetParam
import com.talberel.autonet.smbcommonandroid.bean.ApplyForDeviceResetResp
import com.talberel.autonet.smbcommonandroid.bean.ChannelSirenQueryParam
import com.talberel.autonet.smbcommonandroid.bean.ChannelSirenQueryResp
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeParam
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeProcessParam
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeProcessResp
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeResp
import com.talberel.autonet.smbcommonandroid.bean.ConfigCloseCameraPlanParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigCloseCameraPlanResp
import com.talberel.autonet.smbcommonandroid.bean.ConfigDeviceAbilityEnableParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigDeviceAbilityEnableResp
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightDurationParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightDurationResp
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightModeParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightModeResp
import com.talberel.autonet.smbcommonandroid.bean.ConfigLocalRecordPlanRulesParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigLocalRecordPlanRulesResp
import com.talberel.autonet.smbcommonandroid.bean.ConfigWhiteLightPlanParam
import com.talberel.autonet.smbcommonandroid.bean.ConfigWhiteLightPlanResp
import com.talberel.autonet.smbcommonandroid.bean.ControlResetPTZParam
import com.talberel.autonet.smbcommonandroid.bean.ControlResetPTZResp
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceChannelParam
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceChannelResp
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceRingtonParam
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceRingtonResp
import com.talberel.autonet.smbcommonandroid.bean.DeviceAddSoundParam
import com.talberel.autonet.smbcommonandroid.bean.DeviceAddSoundResp
import com.talberel.autonet.smbcommonandroid.bean.DeviceStorageParam
import com.talberel.autonet.smbcommonandroid.bean.DeviceStorageResp
import com.talberel.autonet.smbcommonandroid.bean.DeviceVersionListParam
import com.talberel.autonet.smbcommonandroid.bean.DeviceVersionListResp
import com.talberel.autonet.smbcommonandroid.bean.FrameReverseStatusParam
import com.talberel.autonet.smbcommonandroid.bean.FrameReverseStatusResp
import com.talberel.autonet.smbcommonandroid.bean.GeneralNetConfigParam
import com.talberel.autonet.smbcommonandroid.bean.GeneralNetConfigResp
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionParam
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionResp
import com.talberel.autonet.smbcommonandroid.bean.GetChannelUpgradeInfoParam
import com.talberel.autonet.smbcommonandroid.bean.GetChannelUpgradeInfoResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmParamParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmParamResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmPlanParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmPlanResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCameraStatusParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCameraStatusResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceChannelListParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceChannelListResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCommonSensitivityParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCommonSensitivityResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceNetWorkBySyncParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceNetWorkBySyncResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRemoteAlarmPlanParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRemoteAlarmPlanResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRingtonListParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRingtonListResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceStaticWifiInfoParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceStaticWifiInfoResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUTCTimezoneParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUTCTimezoneResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUpStreamWithDelayParam
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUpStreamWithDelayResp
import com.talberel.autonet.smbcommonandroid.bean.GetDoorBellMusicParam
import com.talberel.autonet.smbcommonandroid.bean.GetDoorBellMusicResp
import com.talberel.autonet.smbcommonandroid.bean.GetGearConfigParam
import com.talberel.autonet.smbcommonandroid.bean.GetGearConfigResp
import com.talberel.autonet.smbcommonandroid.bean.GetLanguageLatestVersionParam
import com.talberel.autonet.smbcommonandroid.bean.GetLanguageLatestVersionResp
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionParam
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionResp
import com.talberel.autonet.smbcommonandroid.bean.GetRingPlayTimesParam
import com.talberel.autonet.smbcommonandroid.bean.GetRingPlayTimesResp
import com.talberel.autonet.smbcommonandroid.bean.GetSDCardInitProgressParam
import com.talberel.autonet.smbcommonandroid.bean.GetSDCardInitProgressResp
import com.talberel.autonet.smbcommonandroid.bean.GetSoundVolumeSizeParam
import com.talberel.autonet.smbcommonandroid.bean.GetSoundVolumeSizeResp
import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateParam
import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateResp
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailParam
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailResp
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageListParam
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageListResp
import com.talberel.autonet.smbcommonandroid.bean.GetVideoFrameRateParam
import com.talberel.autonet.smbcommonandroid.bean.GetVideoFrameRateResp
import com.talberel.autonet.smbcommonandroid.bean.GetZoomFocusParam
import com.talberel.autonet.smbcommonandroid.bean.GetZoomFocusResp
import com.talberel.autonet.smbcommonandroid.bean.GreyListParam
import com.talberel.autonet.smbcommonandroid.bean.GreyListResp
import com.talberel.autonet.smbcommonandroid.bean.InitDeviceAccountParam
import com.talberel.autonet.smbcommonandroid.bean.InitDeviceAccountResp
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceAlarmPlanParam
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceAlarmPlanResp
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceChannelParam
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceChannelResp
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceRemoteAlarmPlanParam
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceRemoteAlarmPlanResp
import com.talberel.autonet.smbcommonandroid.bean.ModifyFrameReverseStatusParam
import com.talberel.autonet.smbcommonandroid.bean.ModifyFrameReverseStatusResp
import com.talberel.autonet.smbcommonandroid.bean.QueryCloseCameraPlanParam
import com.talberel.autonet.smbcommonandroid.bean.QueryCloseCameraPlanResp
import com.talberel.autonet.smbcommonandroid.bean.QueryDeviceAbilityEnableParam
import com.talberel.autonet.smbcommonandroid.bean.QueryDeviceAbilityEnableResp
import com.talberel.autonet.smbcommonandroid.bean.QueryLightDurationParam
import com.talberel.autonet.smbcommonandroid.bean.QueryLightDurationResp
import com.talberel.autonet.smbcommonandroid.bean.QueryLightModeParam
import com.talberel.autonet.smbcommonandroid.bean.QueryLightModeResp
import com.talberel.autonet.smbcommonandroid.bean.QueryLocalRecordPlanParam
import com.talberel.autonet.smbcommonandroid.bean.QueryLocalRecordPlanResp
import com.talberel.autonet.smbcommonandroid.bean.QueryWhiteLightPlanParam
import com.talberel.autonet.smbcommonandroid.bean.QueryWhiteLightPlanResp
import com.talberel.autonet.smbcommonandroid.bean.RainBrushControlParam
import com.talberel.autonet.smbcommonandroid.bean.RainBrushControlResp
import com.talberel.autonet.smbcommonandroid.bean.RecoverSDCardParam
import com.talberel.autonet.smbcommonandroid.bean.RecoverSDCardResp
import com.talberel.autonet.smbcommonandroid.bean.RestartDeviceParam
import com.talberel.autonet.smbcommonandroid.bean.RestartDeviceResp
import com.talberel.autonet.smbcommonandroid.bean.SetAudioNoiseReductionParam
import com.talberel.autonet.smbcommonandroid.bean.SetAudioNoiseReductionResp
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceAlarmSensitivityParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceAlarmSensitivityResp
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCameraStatusParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCameraStatusResp
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCommonSensitivityParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCommonSensitivityResp
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceRingtonParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceRingtonResp
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceUTCTimezoneParam
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceUTCTimezoneResp
import com.talberel.autonet.smbcommonandroid.bean.SetGearConfigParam
import com.talberel.autonet.smbcommonandroid.bean.SetGearConfigResp
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionParam
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionResp
import com.talberel.autonet.smbcommonandroid.bean.SetRingPlayTimesParam
import com.talberel.autonet.smbcommonandroid.bean.SetRingPlayTimesResp
import com.talberel.autonet.smbcommonandroid.bean.SetSoundVolumeSizeParam
import com.talberel.autonet.smbcommonandroid.bean.SetSoundVolumeSizeResp
import com.talberel.autonet.smbcommonandroid.bean.SetVideoFrameRateParam
import com.talberel.autonet.smbcommonandroid.bean.SetVideoFrameRateResp
import com.talberel.autonet.smbcommonandroid.bean.SetZoomFocusParam
import com.talberel.autonet.smbcommonandroid.bean.SetZoomFocusResp
import com.talberel.autonet.smbcommonandroid.bean.SetZoomIrisParam
import com.talberel.autonet.smbcommonandroid.bean.SetZoomIrisResp
import com.talberel.autonet.smbcommonandroid.bean.UpgradeDeviceParam
import com.talberel.autonet.smbcommonandroid.bean.UpgradeDeviceResp
import com.talberel.autonet.smbcommonandroid.bean.UpgradeProcessDeviceParam
import com.talberel.autonet.smbcommonandroid.bean.UpgradeProcessDeviceResp
import java.io.IOException
import retrofit2.Call

object SmbCommonApi {

    /**
     * Reads the Retrofit instance that ApiClient2 holds at the moment of each call and builds a
     * new DeviceApi proxy from it, so a request always goes through whichever Retrofit instance,
     * and so base URL, is current then.
     */
    private fun deviceApi(): DeviceApi = ApiClient2.getInstance().retrofit.create(DeviceApi::class.java)

    /**
     * Runs the call synchronously and blocks the calling thread until an answer or a failure
     * arrives, so callers must be off the Android main thread, where network work is refused. A
     * Retrofit Call can run only once; each wrapper gets a new one from deviceApi(), so none is
     * reused.
     */
    private fun <T> execute(call: Call<T>): T {
        // An IOException, such as no connection or a socket timeout, becomes a BusinessException
        // with code "1" and the IOException as its cause; other exceptions pass through unchanged.
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw BusinessException("1", throwable = e)
        }
        // Retrofit gives a null body for any status outside 2xx and for 204 or 205, and all of
        // these end here: for example, a 404 answer throws code "404", httpCode 404 and the HTTP
        // reason text as errorMessage. A 2xx body is returned as parsed, and no result field
        // inside it is checked, so callers must read the answer bean to see whether the server
        // accepted the request.
        return response.body() ?: throw BusinessException(response.code().toString(), errorMessage = response.message(), httpCode = response.code())
    }

    /**
     * The matching write by name is setDeviceCommonSensitivity further down; it takes its own
     * SetDeviceCommonSensitivityParam class, separate from the class read here.
     */
    @JvmStatic
    fun getDeviceCommonSensitivity(param: GetDeviceCommonSensitivityParam): GetDeviceCommonSensitivityResp = execute(deviceApi().getDeviceCommonSensitivity(param))

    /**
     * Channels that this call adds are changed through modifyDeviceChannel and removed through
     * deleteDeviceChannel, and each of those uses its own bean class.
     */
    @JvmStatic
    fun addDeviceChannels(param: AddDeviceChannelsParam): AddDeviceChannelsResp = execute(deviceApi().addDeviceChannels(param))

    /**
     * Reads what configCloseCameraPlan sends; the query bean and the config bean are separate
     * classes.
     */
    @JvmStatic
    fun queryCloseCameraPlan(param: QueryCloseCameraPlanParam): QueryCloseCameraPlanResp = execute(deviceApi().queryCloseCameraPlan(param))

    /**
     * The function name is spelled Ringtone, but the bean classes are spelled Rington, as are
     * those of setDeviceRingtone, deleteDeviceRingtone and getDeviceRingtonList; a search or
     * rename must cover both spellings.
     */
    @JvmStatic
    fun addDeviceRingtone(param: AddDeviceRingtonParam): AddDeviceRingtonResp = execute(deviceApi().addDeviceRingtone(param))

    /**
     * The function drops the word Enable that the bean names carry
     * (QueryDeviceAbilityEnableParam), and configDeviceAbility below does the same.
     */
    @JvmStatic
    fun queryDeviceAbility(param: QueryDeviceAbilityEnableParam): QueryDeviceAbilityEnableResp = execute(deviceApi().queryDeviceAbility(param))

    /**
     * This one and modifyDeviceRemoteAlarmPlan are their own DeviceApi calls with their own beans;
     * they are distinct from getDeviceAlarmPlan and modifyDeviceAlarmPlan.
     */
    @JvmStatic
    fun getDeviceRemoteAlarmPlan(param: GetDeviceRemoteAlarmPlanParam): GetDeviceRemoteAlarmPlanResp = execute(deviceApi().getDeviceRemoteAlarmPlan(param))

    /**
     * Only sends the reset request and returns the answer bean; nothing here waits for the device
     * or checks it afterwards.
     */
    @JvmStatic
    fun applyForDeviceReset(param: ApplyForDeviceResetParam): ApplyForDeviceResetResp = execute(deviceApi().applyForDeviceReset(param))

    /**
     * The matching write by name is configLightDuration; queryLightMode and configLightMode form a
     * similar pair with separate beans.
     */
    @JvmStatic
    fun queryLightDuration(param: QueryLightDurationParam): QueryLightDurationResp = execute(deviceApi().queryLightDuration(param))

    @JvmStatic
    fun getDeviceRingtonList(param: GetDeviceRingtonListParam): GetDeviceRingtonListResp = execute(deviceApi().getDeviceRingtonList(param))

    /**
     * The function has a get prefix, but the bean classes are named ChannelSirenQuery without one;
     * the DeviceApi method carries the function's name.
     */
    @JvmStatic
    fun getChannelSirenQuery(param: ChannelSirenQueryParam): ChannelSirenQueryResp = execute(deviceApi().getChannelSirenQuery(param))

    @JvmStatic
    fun queryLightMode(param: QueryLightModeParam): QueryLightModeResp = execute(deviceApi().queryLightMode(param))

    /**
     * Each call is a single request; progress is read through channelUpgradeProcess, which is one
     * request per call, so a caller that follows progress repeats that call itself.
     */
    @JvmStatic
    fun channelUpgrade(param: ChannelUpgradeParam): ChannelUpgradeResp = execute(deviceApi().channelUpgrade(param))

    /**
     * The matching write is setLocalRecordPlanRules, whose beans are named
     * ConfigLocalRecordPlanRules, not Query or Set.
     */
    @JvmStatic
    fun queryLocalRecordPlan(param: QueryLocalRecordPlanParam): QueryLocalRecordPlanResp = execute(deviceApi().queryLocalRecordPlan(param))

    /**
     * The matching write by name is setDeviceUTCTimezone, which takes its own bean class.
     */
    @JvmStatic
    fun getDeviceUTCTimezone(param: GetDeviceUTCTimezoneParam): GetDeviceUTCTimezoneResp = execute(deviceApi().getDeviceUTCTimezone(param))

    /**
     * Applies to a channel; the device-level counterparts are upgradeDevice and
     * upgradeProcessDevice, with separate DeviceApi calls and beans.
     */
    @JvmStatic
    fun channelUpgradeProcess(param: ChannelUpgradeProcessParam): ChannelUpgradeProcessResp = execute(deviceApi().channelUpgradeProcess(param))

    /**
     * The matching write by name is configWhiteLightPlan, which takes its own bean class.
     */
    @JvmStatic
    fun queryWhiteLightPlan(param: QueryWhiteLightPlanParam): QueryWhiteLightPlanResp = execute(deviceApi().queryWhiteLightPlan(param))

    @JvmStatic
    fun configCloseCameraPlan(param: ConfigCloseCameraPlanParam): ConfigCloseCameraPlanResp = execute(deviceApi().configCloseCameraPlan(param))

    @JvmStatic
    fun rainBrushControl(param: RainBrushControlParam): RainBrushControlResp = execute(deviceApi().rainBrushControl(param))

    @JvmStatic
    fun getDoorBellMusic(param: GetDoorBellMusicParam): GetDoorBellMusicResp = execute(deviceApi().getDoorBellMusic(param))

    /**
     * Reaches DeviceApi.configDeviceAbility with a ConfigDeviceAbilityEnableParam; its answer is a
     * ConfigDeviceAbilityEnableResp.
     */
    @JvmStatic
    fun configDeviceAbility(param: ConfigDeviceAbilityEnableParam): ConfigDeviceAbilityEnableResp = execute(deviceApi().configDeviceAbility(param))

    @JvmStatic
    fun recoverSDCard(param: RecoverSDCardParam): RecoverSDCardResp = execute(deviceApi().recoverSDCard(param))

    /**
     * The matching write by name is setGearConfig, which takes its own bean class.
     */
    @JvmStatic
    fun getGearConfig(param: GetGearConfigParam): GetGearConfigResp = execute(deviceApi().getGearConfig(param))

    @JvmStatic
    fun configLightDuration(param: ConfigLightDurationParam): ConfigLightDurationResp = execute(deviceApi().configLightDuration(param))

    /**
     * Returns as soon as the server answers the request; it does not wait for the device to come
     * back.
     */
    @JvmStatic
    fun restartDevice(param: RestartDeviceParam): RestartDeviceResp = execute(deviceApi().restartDevice(param))

    @JvmStatic
    fun configLightMode(param: ConfigLightModeParam): ConfigLightModeResp = execute(deviceApi().configLightMode(param))

    @JvmStatic
    fun setAudioNoiseReduction(param: SetAudioNoiseReductionParam): SetAudioNoiseReductionResp = execute(deviceApi().setAudioNoiseReduction(param))

    /**
     * Sent through DeviceApi like the device calls, on the same Retrofit client and with the same
     * error handling.
     */
    @JvmStatic
    fun getLanguageLatestVersion(param: GetLanguageLatestVersionParam): GetLanguageLatestVersionResp = execute(deviceApi().getLanguageLatestVersion(param))

    /**
     * Named set in Kotlin and in DeviceApi, but the beans are ConfigLocalRecordPlanRulesParam and
     * ConfigLocalRecordPlanRulesResp.
     */
    @JvmStatic
    fun setLocalRecordPlanRules(param: ConfigLocalRecordPlanRulesParam): ConfigLocalRecordPlanRulesResp = execute(deviceApi().setLocalRecordPlanRules(param))

    /**
     * No matching getter of the same name appears in this object; getDeviceAlarmParam is a
     * separate call with separate beans.
     */
    @JvmStatic
    fun setDeviceAlarmSensitivity(param: SetDeviceAlarmSensitivityParam): SetDeviceAlarmSensitivityResp = execute(deviceApi().setDeviceAlarmSensitivity(param))

    @JvmStatic
    fun configWhiteLightPlan(param: ConfigWhiteLightPlanParam): ConfigWhiteLightPlanResp = execute(deviceApi().configWhiteLightPlan(param))

    @JvmStatic
    fun setDeviceCameraStatus(param: SetDeviceCameraStatusParam): SetDeviceCameraStatusResp = execute(deviceApi().setDeviceCameraStatus(param))

    /**
     * The function and DeviceApi call are named query, but the beans are GetRingPlayTimesParam and
     * GetRingPlayTimesResp; the matching write is setRingPlayTimes.
     */
    @JvmStatic
    fun queryRingPlayTimes(param: GetRingPlayTimesParam): GetRingPlayTimesResp = execute(deviceApi().queryRingPlayTimes(param))

    @JvmStatic
    fun controlResetPTZ(param: ControlResetPTZParam): ControlResetPTZResp = execute(deviceApi().controlResetPTZ(param))

    @JvmStatic
    fun setDeviceCommonSensitivity(param: SetDeviceCommonSensitivityParam): SetDeviceCommonSensitivityResp = execute(deviceApi().setDeviceCommonSensitivity(param))

    /**
     * Each call reads progress once; a caller that follows initialisation calls it again, and each
     * call sends a new request.
     */
    @JvmStatic
    fun getSDCardInitProgress(param: GetSDCardInitProgressParam): GetSDCardInitProgressResp = execute(deviceApi().getSDCardInitProgress(param))

    @JvmStatic
    fun deleteDeviceChannel(param: DeleteDeviceChannelParam): DeleteDeviceChannelResp = execute(deviceApi().deleteDeviceChannel(param))

    @JvmStatic
    fun setDeviceRingtone(param: SetDeviceRingtonParam): SetDeviceRingtonResp = execute(deviceApi().setDeviceRingtone(param))

    @JvmStatic
    fun deleteDeviceRingtone(param: DeleteDeviceRingtonParam): DeleteDeviceRingtonResp = execute(deviceApi().deleteDeviceRingtone(param))

    @JvmStatic
    fun setDeviceUTCTimezone(param: SetDeviceUTCTimezoneParam): SetDeviceUTCTimezoneResp = execute(deviceApi().setDeviceUTCTimezone(param))

    /**
     * The matching write by name is setSoundVolumeSize, which takes its own bean class.
     */
    @JvmStatic
    fun getSoundVolumeSize(param: GetSoundVolumeSizeParam): GetSoundVolumeSizeResp = execute(deviceApi().getSoundVolumeSize(param))

    @JvmStatic
    fun deviceAddSound(param: DeviceAddSoundParam): DeviceAddSoundResp = execute(deviceApi().deviceAddSound(param))

    @JvmStatic
    fun setGearConfig(param: SetGearConfigParam): SetGearConfigResp = execute(deviceApi().setGearConfig(param))

    /**
     * The bean classes are DeviceStorageParam and DeviceStorageResp, with no Get prefix.
     */
    @JvmStatic
    fun getDeviceStorage(param: DeviceStorageParam): DeviceStorageResp = execute(deviceApi().getDeviceStorage(param))

    /**
     * This call and getUserPushMessageList, getUserMessageDate and getGreyList go to the same
     * DeviceApi and Retrofit client as the device calls.
     */
    @JvmStatic
    fun getUserPushMessageDetail(param: GetUserPushMessageDetailParam): GetUserPushMessageDetailResp = execute(deviceApi().getUserPushMessageDetail(param))

    /**
     * The bean classes are DeviceVersionListParam and DeviceVersionListResp, with no Get prefix.
     */
    @JvmStatic
    fun getDeviceVersionList(param: DeviceVersionListParam): DeviceVersionListResp = execute(deviceApi().getDeviceVersionList(param))

    @JvmStatic
    fun setRingPlayTimes(param: SetRingPlayTimesParam): SetRingPlayTimesResp = execute(deviceApi().setRingPlayTimes(param))

    @JvmStatic
    fun getUserPushMessageList(param: GetUserPushMessageListParam): GetUserPushMessageListResp = execute(deviceApi().getUserPushMessageList(param))

    /**
     * The bean classes are FrameReverseStatusParam and FrameReverseStatusResp; the matching write
     * is modifyFrameReverseStatus, with Modify-named beans.
     */
    @JvmStatic
    fun getFrameReverseStatus(param: FrameReverseStatusParam): FrameReverseStatusResp = execute(deviceApi().getFrameReverseStatus(param))

    @JvmStatic
    fun setSoundVolumeSize(param: SetSoundVolumeSizeParam): SetSoundVolumeSizeResp = execute(deviceApi().setSoundVolumeSize(param))

    /**
     * The matching write by name is setVideoFrameRate, which takes its own bean class.
     */
    @JvmStatic
    fun getVideoFrameRate(param: GetVideoFrameRateParam): GetVideoFrameRateResp = execute(deviceApi().getVideoFrameRate(param))

    @JvmStatic
    fun generalNetConfig(param: GeneralNetConfigParam): GeneralNetConfigResp = execute(deviceApi().generalNetConfig(param))

    @JvmStatic
    fun setVideoFrameRate(param: SetVideoFrameRateParam): SetVideoFrameRateResp = execute(deviceApi().setVideoFrameRate(param))

    /**
     * The matching write by name is setZoomFocus; setZoomIris has no getter in this object.
     */
    @JvmStatic
    fun getZoomFocus(param: GetZoomFocusParam): GetZoomFocusResp = execute(deviceApi().getZoomFocus(param))

    /**
     * The matching write by name is setAudioNoiseReduction, which takes its own bean class.
     */
    @JvmStatic
    fun getAudioNoiseReduction(param: GetAudioNoiseReductionParam): GetAudioNoiseReductionResp = execute(deviceApi().getAudioNoiseReduction(param))

    @JvmStatic
    fun setZoomFocus(param: SetZoomFocusParam): SetZoomFocusResp = execute(deviceApi().setZoomFocus(param))

    @JvmStatic
    fun initDeviceAccount(param: InitDeviceAccountParam): InitDeviceAccountResp = execute(deviceApi().initDeviceAccount(param))

    @JvmStatic
    fun getChannelUpgradeInfo(param: GetChannelUpgradeInfoParam): GetChannelUpgradeInfoResp = execute(deviceApi().getChannelUpgradeInfo(param))

    @JvmStatic
    fun setZoomIris(param: SetZoomIrisParam): SetZoomIrisResp = execute(deviceApi().setZoomIris(param))

    @JvmStatic
    fun modifyDeviceAlarmPlan(param: ModifyDeviceAlarmPlanParam): ModifyDeviceAlarmPlanResp = execute(deviceApi().modifyDeviceAlarmPlan(param))

    @JvmStatic
    fun getDeviceAlarmParam(param: GetDeviceAlarmParamParam): GetDeviceAlarmParamResp = execute(deviceApi().getDeviceAlarmParam(param))

    @JvmStatic
    fun upgradeDevice(param: UpgradeDeviceParam): UpgradeDeviceResp = execute(deviceApi().upgradeDevice(param))

    @JvmStatic
    fun modifyDeviceChannel(param: ModifyDeviceChannelParam): ModifyDeviceChannelResp = execute(deviceApi().modifyDeviceChannel(param))

    /**
     * The matching write by name is modifyDeviceAlarmPlan, which takes its own bean class.
     */
    @JvmStatic
    fun getDeviceAlarmPlan(param: GetDeviceAlarmPlanParam): GetDeviceAlarmPlanResp = execute(deviceApi().getDeviceAlarmPlan(param))

    @JvmStatic
    fun upgradeProcessDevice(param: UpgradeProcessDeviceParam): UpgradeProcessDeviceResp = execute(deviceApi().upgradeProcessDevice(param))

    @JvmStatic
    fun modifyDeviceRemoteAlarmPlan(param: ModifyDeviceRemoteAlarmPlanParam): ModifyDeviceRemoteAlarmPlanResp = execute(deviceApi().modifyDeviceRemoteAlarmPlan(param))

    /**
     * The matching write by name is setDeviceCameraStatus, which takes its own bean class.
     */
    @JvmStatic
    fun getDeviceCameraStatus(param: GetDeviceCameraStatusParam): GetDeviceCameraStatusResp = execute(deviceApi().getDeviceCameraStatus(param))

    @JvmStatic
    fun modifyFrameReverseStatus(param: ModifyFrameReverseStatusParam): ModifyFrameReverseStatusResp = execute(deviceApi().modifyFrameReverseStatus(param))

    @JvmStatic
    fun getDeviceChannelList(param: GetDeviceChannelListParam): GetDeviceChannelListResp = execute(deviceApi().getDeviceChannelList(param))

    /**
     * The bean classes are GreyListParam and GreyListResp, with no Get prefix.
     */
    @JvmStatic
    fun getGreyList(param: GreyListParam): GreyListResp = execute(deviceApi().getGreyList(param))

    /**
     * The Kotlin name and beans say OcclusionRegion, but the call goes to
     * DeviceApi.getDetectionRegion; a search for one name alone misses the other.
     */
    @JvmStatic
    fun getOcclusionRegion(param: GetOcclusionRegionParam): GetOcclusionRegionResp = execute(deviceApi().getDetectionRegion(param))

    @JvmStatic
    fun getUserMessageDate(param: GetUserMessageDateParam): GetUserMessageDateResp = execute(deviceApi().getUserMessageDate(param))

    /**
     * Goes to DeviceApi.setDetectionRegion, the write that matches getOcclusionRegion, although
     * the name here says Occlusion.
     */
    @JvmStatic
    fun setOcclusionRegion(param: SetOcclusionRegionParam): SetOcclusionRegionResp = execute(deviceApi().setDetectionRegion(param))

    /**
     * Unlike the wrappers above, this one takes only a device id and builds the request bean
     * itself with only deviceId set; any other field keeps the bean's default value.
     */
    @JvmStatic
    fun getDeviceNetWorkBySync(deviceId: String): GetDeviceNetWorkBySyncResp = execute(deviceApi().getDeviceNetWorkBySync(GetDeviceNetWorkBySyncParam().apply { this.deviceId = deviceId }))

    /**
     * Builds GetDeviceStaticWifiInfoParam the same way, with deviceId as its only assigned field.
     */
    @JvmStatic
    fun getDeviceStaticWifiInfo(deviceId: String): GetDeviceStaticWifiInfoResp = execute(deviceApi().getDeviceStaticWifiInfo(GetDeviceStaticWifiInfoParam().apply { this.deviceId = deviceId }))

    /**
     * Builds GetDeviceUpStreamWithDelayParam from the id alone; the answer and failure handling
     * are the same as for every other call.
     */
    @JvmStatic
    fun getDeviceUpStreamWithDelay(deviceId: String): GetDeviceUpStreamWithDelayResp = execute(deviceApi().getDeviceUpStreamWithDelay(GetDeviceUpStreamWithDelayParam().apply { this.deviceId = deviceId }))
}
