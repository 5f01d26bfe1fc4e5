/*
 * Describes, as Retrofit annotations, every HTTP call the app makes to a cloud gateway for
 * accounts, messages and per-device settings. Each method sends a POST whose JSON body is the
 * matching Param bean and returns an unexecuted Call typed to the matching Resp bean. Nothing runs
 * until the caller executes or enqueues that Call. Most paths begin with a slash, so Retrofit
 * resolves them against the host root and drops any path in the base URL. The few paths without a
 * leading slash are appended to the base URL's path instead, so those endpoints depend on the base
 * URL ending in the right segment.
 */
package api;

import com.talberel.autonet.smbcommonandroid.bean.AddDeviceChannelsParam;
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceChannelsResp;
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceRingtonParam;
import com.talberel.autonet.smbcommonandroid.bean.AddDeviceRingtonResp;
import com.talberel.autonet.smbcommonandroid.bean.ApplyForDeviceResetParam;
import com.talberel.autonet.smbcommonandroid.bean.ApplyForDeviceResetResp;
import com.talberel.autonet.smbcommonandroid.bean.ChannelSirenQueryParam;
import com.talberel.autonet.smbcommonandroid.bean.ChannelSirenQueryResp;
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeParam;
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeProcessParam;
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeProcessResp;
import com.talberel.autonet.smbcommonandroid.bean.ChannelUpgradeResp;
import com.talberel.autonet.smbcommonandroid.bean.CheckValidCodeParam;
import com.talberel.autonet.smbcommonandroid.bean.CheckValidCodeResp;
import com.talberel.autonet.smbcommonandroid.bean.ConfigCloseCameraPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.ConfigCloseCameraPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.ConfigDeviceAbilityEnableParam;
import com.talberel.autonet.smbcommonandroid.bean.ConfigDeviceAbilityEnableResp;
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightDurationParam;
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightDurationResp;
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightModeParam;
import com.talberel.autonet.smbcommonandroid.bean.ConfigLightModeResp;
import com.talberel.autonet.smbcommonandroid.bean.ConfigLocalRecordPlanRulesParam;
import com.talberel.autonet.smbcommonandroid.bean.ConfigLocalRecordPlanRulesResp;
import com.talberel.autonet.smbcommonandroid.bean.ConfigWhiteLightPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.ConfigWhiteLightPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.ControlResetPTZParam;
import com.talberel.autonet.smbcommonandroid.bean.ControlResetPTZResp;
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceChannelParam;
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceChannelResp;
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceRingtonParam;
import com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceRingtonResp;
import com.talberel.autonet.smbcommonandroid.bean.DeviceAddSoundParam;
import com.talberel.autonet.smbcommonandroid.bean.DeviceAddSoundResp;
import com.talberel.autonet.smbcommonandroid.bean.DeviceStorageParam;
import com.talberel.autonet.smbcommonandroid.bean.DeviceStorageResp;
import com.talberel.autonet.smbcommonandroid.bean.DeviceVersionListParam;
import com.talberel.autonet.smbcommonandroid.bean.DeviceVersionListResp;
import com.talberel.autonet.smbcommonandroid.bean.FrameReverseStatusParam;
import com.talberel.autonet.smbcommonandroid.bean.FrameReverseStatusResp;
import com.talberel.autonet.smbcommonandroid.bean.GeneralNetConfigParam;
import com.talberel.autonet.smbcommonandroid.bean.GeneralNetConfigResp;
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionParam;
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionResp;
import com.talberel.autonet.smbcommonandroid.bean.GetChannelUpgradeInfoParam;
import com.talberel.autonet.smbcommonandroid.bean.GetChannelUpgradeInfoResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmParamParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmParamResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCameraStatusParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCameraStatusResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceChannelListParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceChannelListResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCommonSensitivityParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceCommonSensitivityResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceNetWorkBySyncParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceNetWorkBySyncResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRemoteAlarmPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRemoteAlarmPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRingtonListParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceRingtonListResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceStaticWifiInfoParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceStaticWifiInfoResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUTCTimezoneParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUTCTimezoneResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUpStreamWithDelayParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUpStreamWithDelayResp;
import com.talberel.autonet.smbcommonandroid.bean.GetDoorBellMusicParam;
import com.talberel.autonet.smbcommonandroid.bean.GetDoorBellMusicResp;
import com.talberel.autonet.smbcommonandroid.bean.GetGearConfigParam;
import com.talberel.autonet.smbcommonandroid.bean.GetGearConfigResp;
import com.talberel.autonet.smbcommonandroid.bean.GetLanguageLatestVersionParam;
import com.talberel.autonet.smbcommonandroid.bean.GetLanguageLatestVersionResp;
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionParam;
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionResp;
import com.talberel.autonet.smbcommonandroid.bean.GetRingPlayTimesParam;
import com.talberel.autonet.smbcommonandroid.bean.GetRingPlayTimesResp;
import com.talberel.autonet.smbcommonandroid.bean.GetSDCardInitProgressParam;
import com.talberel.autonet.smbcommonandroid.bean.GetSDCardInitProgressResp;
import com.talberel.autonet.smbcommonandroid.bean.GetSaltParam;
import com.talberel.autonet.smbcommonandroid.bean.GetSaltResp;
import com.talberel.autonet.smbcommonandroid.bean.GetSoundVolumeSizeParam;
import com.talberel.autonet.smbcommonandroid.bean.GetSoundVolumeSizeResp;
import com.talberel.autonet.smbcommonandroid.bean.GetUnReadNumParam;
import com.talberel.autonet.smbcommonandroid.bean.GetUnReadNumResp;
import com.talberel.autonet.smbcommonandroid.bean.GetUserInfoParam;
import com.talberel.autonet.smbcommonandroid.bean.GetUserInfoResp;
import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateParam;
import com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateResp;
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailParam;
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailResp;
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageListParam;
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageListResp;
import com.talberel.autonet.smbcommonandroid.bean.GetValidCodeParam;
import com.talberel.autonet.smbcommonandroid.bean.GetValidCodeResp;
import com.talberel.autonet.smbcommonandroid.bean.GetVideoFrameRateParam;
import com.talberel.autonet.smbcommonandroid.bean.GetVideoFrameRateResp;
import com.talberel.autonet.smbcommonandroid.bean.GetZoomFocusParam;
import com.talberel.autonet.smbcommonandroid.bean.GetZoomFocusResp;
import com.talberel.autonet.smbcommonandroid.bean.GreyListParam;
import com.talberel.autonet.smbcommonandroid.bean.GreyListResp;
import com.talberel.autonet.smbcommonandroid.bean.InitDeviceAccountParam;
import com.talberel.autonet.smbcommonandroid.bean.InitDeviceAccountResp;
import com.talberel.autonet.smbcommonandroid.bean.LoginParam;
import com.talberel.autonet.smbcommonandroid.bean.LoginResp;
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceAlarmPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceAlarmPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceChannelParam;
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceChannelResp;
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceRemoteAlarmPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceRemoteAlarmPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.ModifyFrameReverseStatusParam;
import com.talberel.autonet.smbcommonandroid.bean.ModifyFrameReverseStatusResp;
import com.talberel.autonet.smbcommonandroid.bean.QueryCloseCameraPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.QueryCloseCameraPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.QueryDeviceAbilityEnableParam;
import com.talberel.autonet.smbcommonandroid.bean.QueryDeviceAbilityEnableResp;
import com.talberel.autonet.smbcommonandroid.bean.QueryLightDurationParam;
import com.talberel.autonet.smbcommonandroid.bean.QueryLightDurationResp;
import com.talberel.autonet.smbcommonandroid.bean.QueryLightModeParam;
import com.talberel.autonet.smbcommonandroid.bean.QueryLightModeResp;
import com.talberel.autonet.smbcommonandroid.bean.QueryLocalRecordPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.QueryLocalRecordPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.QueryWhiteLightPlanParam;
import com.talberel.autonet.smbcommonandroid.bean.QueryWhiteLightPlanResp;
import com.talberel.autonet.smbcommonandroid.bean.RainBrushControlParam;
import com.talberel.autonet.smbcommonandroid.bean.RainBrushControlResp;
import com.talberel.autonet.smbcommonandroid.bean.RecoverSDCardParam;
import com.talberel.autonet.smbcommonandroid.bean.RecoverSDCardResp;
import com.talberel.autonet.smbcommonandroid.bean.RegisterParam;
import com.talberel.autonet.smbcommonandroid.bean.RegisterResp;
import com.talberel.autonet.smbcommonandroid.bean.ResetPasswordParam;
import com.talberel.autonet.smbcommonandroid.bean.ResetPasswordResp;
import com.talberel.autonet.smbcommonandroid.bean.RestartDeviceParam;
import com.talberel.autonet.smbcommonandroid.bean.RestartDeviceResp;
import com.talberel.autonet.smbcommonandroid.bean.SetAudioNoiseReductionParam;
import com.talberel.autonet.smbcommonandroid.bean.SetAudioNoiseReductionResp;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceAlarmSensitivityParam;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceAlarmSensitivityResp;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCameraStatusParam;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCameraStatusResp;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCommonSensitivityParam;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceCommonSensitivityResp;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceRingtonParam;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceRingtonResp;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceUTCTimezoneParam;
import com.talberel.autonet.smbcommonandroid.bean.SetDeviceUTCTimezoneResp;
import com.talberel.autonet.smbcommonandroid.bean.SetGearConfigParam;
import com.talberel.autonet.smbcommonandroid.bean.SetGearConfigResp;
import com.talberel.autonet.smbcommonandroid.bean.SetMessageToReadStatusByMsgTypeParam;
import com.talberel.autonet.smbcommonandroid.bean.SetMessageToReadStatusByMsgTypeResp;
import com.talberel.autonet.smbcommonandroid.bean.SetMessageToReadStatusParam;
import com.talberel.autonet.smbcommonandroid.bean.SetMessageToReadStatusResp;
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionParam;
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionResp;
import com.talberel.autonet.smbcommonandroid.bean.SetRingPlayTimesParam;
import com.talberel.autonet.smbcommonandroid.bean.SetRingPlayTimesResp;
import com.talberel.autonet.smbcommonandroid.bean.SetSoundVolumeSizeParam;
import com.talberel.autonet.smbcommonandroid.bean.SetSoundVolumeSizeResp;
import com.talberel.autonet.smbcommonandroid.bean.SetVideoFrameRateParam;
import com.talberel.autonet.smbcommonandroid.bean.SetVideoFrameRateResp;
import com.talberel.autonet.smbcommonandroid.bean.SetZoomFocusParam;
import com.talberel.autonet.smbcommonandroid.bean.SetZoomFocusResp;
import com.talberel.autonet.smbcommonandroid.bean.SetZoomIrisParam;
import com.talberel.autonet.smbcommonandroid.bean.SetZoomIrisResp;
import com.talberel.autonet.smbcommonandroid.bean.UpgradeDeviceParam;
import com.talberel.autonet.smbcommonandroid.bean.UpgradeDeviceResp;
import com.talberel.autonet.smbcommonandroid.bean.UpgradeProcessDeviceParam;
import com.talberel.autonet.smbcommonandroid.bean.UpgradeProcessDeviceResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, so the annotations here
 * are the whole behaviour and there are no method bodies to step through. Each Call can be
 * executed only once; calling clone gives a fresh Call for a retry or a poll. Every method
 * declares Content-Type application/json, and getUnReadNum, getDeviceNetWorkBySync,
 * getDeviceStaticWifiInfo and getDeviceUpStreamWithDelay also declare Accept. Only the
 * user-management and valid-code calls take an X-DD-Account header argument, and register also
 * takes X-DD-Nonce. If one of those header arguments is null, Retrofit leaves that header out and
 * does not send an empty value.
 */
public interface DeviceApi {
    //灰度名单
    @Headers(value = "Content-Type:application/json")
    @POST("/gateway/us/app/v1/greyList")
    Call<GreyListResp> getGreyList(@Body GreyListParam greyListParam);

    /**
     * 获取随机数
     *
     * @param account
     * @param getSaltParam
     * @return
     */
    @Headers(value = "Content-Type:application/json")
    @POST("/gateway/dcloud-user/userManage/v1/getSalt")
    Call<GetSaltResp> getSalt(@Header("X-DD-Account") String account, @Body GetSaltParam getSaltParam);

    /**
     * 登录
     *
     * @param account
     * @param loginParam
     * @return
     */
    @Headers(value = "Content-Type:application/json")
    @POST("/gateway/dcloud-user/userManage/v1/login")
    Call<LoginResp> login(@Header("X-DD-Account") String account, @Body LoginParam loginParam);

    /**
     * 注册
     *
     * @param nonce      随机数
     * @param account    账号
     * @param request
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-user/userManage/v1/register")
    Call<RegisterResp> register(@Header("X-DD-Nonce")String nonce,@Header("X-DD-Account") String account,@Body RegisterParam request);

    /**
     * 获取验证码
     *
     * @param account
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-user/validCode/v1/getValidCode")
    Call<GetValidCodeResp> getValidCode(@Header("X-DD-Account") String account, @Body GetValidCodeParam param);

    /**
     * 校验通行码
     *
     * @param checkValidCodeParam
     * @return
     */
    @Headers(value = "Content-Type:application/json")
    @POST("/gateway/dcloud-user/validCode/v1/checkValidCode")
    Call<CheckValidCodeResp> checkValidCode(@Body CheckValidCodeParam checkValidCodeParam);

    /**
     * 根据设备号获取设备版本列表
     *
     * @param version
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/version/v1/deviceVersionList")
    Call<DeviceVersionListResp> getDeviceVersionList(@Body DeviceVersionListParam version);


    /**
     * 初始化设备密码
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/initAccount")
    Call<InitDeviceAccountResp> initDeviceAccount(@Body InitDeviceAccountParam param);

    /**
     * 获取设备时区
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/getDeviceUTCTimezone")
    Call<GetDeviceUTCTimezoneResp> getDeviceUTCTimezone(@Body GetDeviceUTCTimezoneParam param);

    /**
     * 设置设备时区
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/setDeviceUTCTimezone")
    Call<SetDeviceUTCTimezoneResp> setDeviceUTCTimezone(@Body SetDeviceUTCTimezoneParam param);

    /**
     * 重启设备
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-device/action/restart")
    Call<RestartDeviceResp> restartDevice(@Body RestartDeviceParam param);

    /**
     * 设置帧翻转
     *
     * @param param param
     * @return resp
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v1/modifyFrameReverseStatus")
    Call<ModifyFrameReverseStatusResp> modifyFrameReverseStatus(@Body ModifyFrameReverseStatusParam param);

    /**
     * 查询帧翻转
     *
     * @param param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v1/frameReverseStatus")
    Call<FrameReverseStatusResp> getFrameReverseStatus(@Body FrameReverseStatusParam param);

    /**
     * 获取曝光档位
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/getGearConfig")
    Call<GetGearConfigResp> getGearConfig(@Body GetGearConfigParam param);


    /**
     * 设置曝光档位
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/setGearConfig")
    Call<SetGearConfigResp> setGearConfig(@Body SetGearConfigParam param);

    /**
     * 【设备侧】配置智能照明模式
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/whitelight/v1/modeConfig")
    Call<ConfigLightModeResp> configLightMode(@Body ConfigLightModeParam param);

    /**
     * 【设备侧】查询智能照明模式
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/whitelight/v1/modeQuery")
    Call<QueryLightModeResp> queryLightMode(@Body QueryLightModeParam param);

    /**
     * 【设备侧】配置智能照明计划
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/whitelight/v1/planConfig")
    Call<ConfigWhiteLightPlanResp> configWhiteLightPlan(@Body ConfigWhiteLightPlanParam param);

    /**
     * 【设备侧】查询智能照明计划
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/whitelight/v1/planQuery")
    Call<QueryWhiteLightPlanResp> queryWhiteLightPlan(@Body QueryWhiteLightPlanParam param);

    /**
     * 【设备侧】查询白光灯时长
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/whitelight/v1/lightdurationQuery")
    Call<QueryLightDurationResp> queryLightDuration(@Body QueryLightDurationParam param);

    /**
     * 【设备侧】设置白光灯时长
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/whitelight/v1/lightDurationConfig")
    Call<ConfigLightDurationResp> configLightDuration(@Body ConfigLightDurationParam param);

    /**
     * 【设备侧】配置关闭摄像机计划
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/closeCameraPlanConfig")
    Call<ConfigCloseCameraPlanResp> configCloseCameraPlan(@Body ConfigCloseCameraPlanParam param);

    /**
     * 【设备侧】查询关闭摄像机计划
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/closeCameraPlanQuery")
    Call<QueryCloseCameraPlanResp> queryCloseCameraPlan(@Body QueryCloseCameraPlanParam param);

    /**
     * 获取用户信息
     *
     * @param account      账号
     * @param userInfoData 参数
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-user/userManage/v1/getUserInfo")
    Call<GetUserInfoResp> getUserInfo(@Header("X-DD-Account") String account, @Body GetUserInfoParam userInfoData);

    /**
     * 修改设备信息
     *
     * @param modifyDeviceChannelParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/modifyDeviceChannel")
    Call<ModifyDeviceChannelResp> modifyDeviceChannel(@Body ModifyDeviceChannelParam modifyDeviceChannelParam);

    /**
     * 重置密码
     *
     * @param account
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-user/userManage/v1/resetPassword")
    Call<ResetPasswordResp> resetPassword(@Header("X-DD-Account") String account, @Body ResetPasswordParam param);


    /**
     * 升级设备
     *
     * @param upgradeDeviceParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/version/v1/upgradeDevice")
    Call<UpgradeDeviceResp> upgradeDevice(@Body UpgradeDeviceParam upgradeDeviceParam);

    /**
     * 查询设备升级进度
     *
     * @param upgradeProcessDeviceParam upgradeProcessDeviceParam
     * @return resp
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/version/v1/upgradeProcessDevice")
    Call<UpgradeProcessDeviceResp> upgradeProcessDevice(@Body UpgradeProcessDeviceParam upgradeProcessDeviceParam);

    /**
     * Posts the DeleteDeviceChannelParam bean, under the name deleteDeviceChannelUTC, to the
     * gateway's action/v1/deleteDeviceChannel path and returns a DeleteDeviceChannelResp Call. It
     * takes no header argument and has only the fixed Content-Type header, so every value the
     * endpoint needs must be set on the bean before the call. The leading slash makes the path
     * absolute from the host root. A change to the base URL's path therefore does not move this
     * endpoint.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/deleteDeviceChannel")
    Call<DeleteDeviceChannelResp> deleteDeviceChannel(@Body DeleteDeviceChannelParam deleteDeviceChannelUTC);

    /**
     * Posts an AddDeviceChannelsParam bean to action/v1/addDeviceChannels under the same gateway
     * prefix as deleteDeviceChannel and modifyDeviceChannel. It gives back a Call for
     * AddDeviceChannelsResp. Like those two methods, it sends only the JSON body and the fixed
     * Content-Type header. The leading slash means Retrofit ignores any path in the configured
     * base URL when it builds the address.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/addDeviceChannels")
    Call<AddDeviceChannelsResp> addDeviceChannels(@Body AddDeviceChannelsParam param);

    /**
     * 设备音量获取
     *
     * @param getSoundVolumeSizeParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/getSoundVolumeSize")
    Call<GetSoundVolumeSizeResp> getSoundVolumeSize(@Body GetSoundVolumeSizeParam getSoundVolumeSizeParam);

    /**
     * 设备音量设置
     *
     * @param setSoundVolumeSizeParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/setSoundVolumeSize")
    Call<SetSoundVolumeSizeResp> setSoundVolumeSize(@Body SetSoundVolumeSizeParam setSoundVolumeSizeParam);

    /**
     * 获取消息日期
     *
     * @param requestParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/messagequery/message/v1/getUserMessageDate")
    Call<GetUserMessageDateResp> getUserMessageDate(@Body GetUserMessageDateParam requestParam);

    /**
     * 获取推送消息列表
     *
     * @param requestParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/messagequery/message/v1/getUserPushMessageList")
    Call<GetUserPushMessageListResp> getUserPushMessageList(@Body GetUserPushMessageListParam requestParam);

    /**
     * 获取消息详情
     *
     * @param requestParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/messagequery/message/v1/getUserPushMessageDetail")
    Call<GetUserPushMessageDetailResp> getUserPushMessageDetail(@Body GetUserPushMessageDetailParam requestParam);

    /**
     * 未读消息数查询
     *
     * @param getUnreadNumParam
     * @return
     */
    @Headers({
            "Accept:application/json",
            "Content-Type:application/json"
    })
    @POST("dcloud-user/message/v1/unReadNum")
    Call<GetUnReadNumResp> getUnReadNum(@Body GetUnReadNumParam getUnreadNumParam);

    /**
     * 根据参数配置修改当前登录用户消息为已读
     *
     * @param setMessageToReadStatusParam
     * @return
     */
    @Headers({
            "Accept:application/json",
            "Content-Type:application/json"
    })
    @POST("/gateway/messagequery/unread/v1/setMessageToReadStatus")
    Call<SetMessageToReadStatusResp> setMessageToReadStatus(@Body SetMessageToReadStatusParam setMessageToReadStatusParam);

    /**
     * 设置当前用户指定消息类型下面的所有推送消息为已读
     *
     * @param setMessageToReadStatusParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/messagequery/unread/v1/setMessageToReadStatusByMsgType")
    Call<SetMessageToReadStatusByMsgTypeResp> setMessageToReadStatusByMsgType(@Body SetMessageToReadStatusByMsgTypeParam setMessageToReadStatusParam);

    /**
     * 获取设备对讲铃声列表
     *
     * @param getDeviceRingtonListParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/getDeviceRingtonList")
    Call<GetDeviceRingtonListResp> getDeviceRingtonList(@Body GetDeviceRingtonListParam getDeviceRingtonListParam);

    /**
     * 设置设备对讲铃声
     *
     * @param setDeviceRingtoneParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/setDeviceRington")
    Call<SetDeviceRingtonResp> setDeviceRingtone(@Body SetDeviceRingtonParam setDeviceRingtoneParam);

    /**
     * 设置设备报警计划
     *
     * @param modifyDeviceAlarmPlanParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/modifyDeviceAlarmPlan")
    Call<ModifyDeviceAlarmPlanResp> modifyDeviceAlarmPlan(@Body ModifyDeviceAlarmPlanParam modifyDeviceAlarmPlanParam);

    /**
     * 添加设备对讲铃声
     *
     * @param addDeviceRingtoneParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/addDeviceRington")
    Call<AddDeviceRingtonResp> addDeviceRingtone(@Body AddDeviceRingtonParam addDeviceRingtoneParam);

    /**
     * 删除铃声
     *
     * @param deleteDeviceRingtoneParam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/deleteDeviceRington")
    Call<DeleteDeviceRingtonResp> deleteDeviceRingtone(@Body DeleteDeviceRingtonParam deleteDeviceRingtoneParam);

    /**
     * 同步获取设备网络信息
     *
     * @param getDeviceNetWorkBySyncParam
     * @return
     */
    @Headers({
            "Accept:application/json",
            "Content-Type:application/json"
    })
    @POST("dcloud-deviceoperate/net/v1/getDeviceNetWorkBySync")
    Call<GetDeviceNetWorkBySyncResp> getDeviceNetWorkBySync(@Body GetDeviceNetWorkBySyncParam getDeviceNetWorkBySyncParam);

    /**
     * 【设备侧】获取设备隐私模式
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/getDeviceCameraStatus")
    Call<GetDeviceCameraStatusResp> getDeviceCameraStatus(@Body GetDeviceCameraStatusParam param);

    /**
     * 【设备侧】设置设备隐私模式
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/setDeviceCameraStatus")
    Call<SetDeviceCameraStatusResp> setDeviceCameraStatus(@Body SetDeviceCameraStatusParam param);


    /**
     * 【设备侧】查询能力配置
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/queryDeviceAbility")
    Call<QueryDeviceAbilityEnableResp> queryDeviceAbility(@Body QueryDeviceAbilityEnableParam param);

    /**
     * 【设备侧】设置能力配置
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/configDeviceAbility")
    Call<ConfigDeviceAbilityEnableResp> configDeviceAbility(@Body ConfigDeviceAbilityEnableParam param);


    /**
     * 【设备侧】录像计划，查询本地录像启用状态，索引
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/storage/v1/queryLocalRecordPlan")
    Call<QueryLocalRecordPlanResp> queryLocalRecordPlan(@Body QueryLocalRecordPlanParam param);

    /**
     * 【设备侧】设置本地录像计划规则
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/storage/v1/setLocalRecordPlanRules")
    Call<ConfigLocalRecordPlanRulesResp> setLocalRecordPlanRules(@Body ConfigLocalRecordPlanRulesParam param);

    /**
     * 【设备侧】查询设备存储信息
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/storage/v1/deviceStorage")
    Call<DeviceStorageResp> getDeviceStorage(@Body DeviceStorageParam param);

    /**
     * 【设备侧】SD卡初始化
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/storage/v1/recoverSDCard")
    Call<RecoverSDCardResp> recoverSDCard(@Body RecoverSDCardParam param);

    /**
     * 【设备侧】查询SD卡初始化进度
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/storage/v1/getSDCardInitProgress")
    Call<GetSDCardInitProgressResp> getSDCardInitProgress(@Body GetSDCardInitProgressParam param);

    /**
     * 申请重置设备密码
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-device/resetPassword/applyForDeviceReset")
    Call<ApplyForDeviceResetResp> applyForDeviceReset(@Body ApplyForDeviceResetParam param);

    /**
     * 降噪设置
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/setAudioNoiseReduction")
    Call<SetAudioNoiseReductionResp> setAudioNoiseReduction(@Body SetAudioNoiseReductionParam param);

    /**
     * 获取降噪状态
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/getAudioNoiseReduction")
    Call<GetAudioNoiseReductionResp> getAudioNoiseReduction(@Body GetAudioNoiseReductionParam param);

    /**
     * 获取门铃音乐
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/getDoorBellMusic")
    Call<GetDoorBellMusicResp> getDoorBellMusic(@Body GetDoorBellMusicParam param);

    /**
     * 查询铃声播放次数
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/ringPlayTimesQuery")
    Call<GetRingPlayTimesResp> queryRingPlayTimes(@Body GetRingPlayTimesParam param);

    /**
     * 设置铃声播放次数
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/ringPlayTimesConfig")
    Call<SetRingPlayTimesResp> setRingPlayTimes(@Body SetRingPlayTimesParam param);

    /**
     * 【设备侧】获取视频帧率
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v1/getVideoFrameRate")
    Call<GetVideoFrameRateResp> getVideoFrameRate(@Body GetVideoFrameRateParam param);

    /**
     * 【设备侧】设置视频帧率
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v1/setVideoFrameRate")
    Call<SetVideoFrameRateResp> setVideoFrameRate(@Body SetVideoFrameRateParam param);

    /**
     * 通用网络配置接口
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/net/v1/generalNetConfig")
    Call<GeneralNetConfigResp> generalNetConfig(@Body GeneralNetConfigParam param);

    /**
     * 获取设备静态IP
     *
     * @param param
     * @return
     */
    @Headers({
            "Accept:application/json",
            "Content-Type:application/json"
    })
    @POST("dcloud-deviceoperate/net/v1/getDeviceStaticWifiInfo")
    Call<GetDeviceStaticWifiInfoResp> getDeviceStaticWifiInfo(@Body GetDeviceStaticWifiInfoParam param);

    /**
     * 获取设备上行带宽及延迟
     *
     * @param param
     * @return
     */
    @Headers({
            "Accept:application/json",
            "Content-Type:application/json"
    })
    @POST("dcloud-deviceoperate/net/v1/getDeviceUpStreamWithDelay")
    Call<GetDeviceUpStreamWithDelayResp> getDeviceUpStreamWithDelay(@Body GetDeviceUpStreamWithDelayParam param);

    /**
     * 【设备侧】查询上报告警配置
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/getDeviceAlarmParam")
    Call<GetDeviceAlarmParamResp> getDeviceAlarmParam(@Body GetDeviceAlarmParamParam param);

    /**
     * 【设备侧】获取报警灵敏度
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/getDeviceCommonSensitivity")
    Call<GetDeviceCommonSensitivityResp> getDeviceCommonSensitivity(@Body GetDeviceCommonSensitivityParam param);

    /**
     * 【设备侧】设置报警灵敏度
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/setDeviceCommonSensitivity")
    Call<SetDeviceCommonSensitivityResp> setDeviceCommonSensitivity(@Body SetDeviceCommonSensitivityParam param);

    /**
     * 【设备侧】设置遮挡区域
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/setDetectionRegion")
    Call<SetOcclusionRegionResp> setDetectionRegion(@Body SetOcclusionRegionParam param);

    /**
     * 【设备侧】获取遮挡区域
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/getDetectionRegion")
    Call<GetOcclusionRegionResp> getDetectionRegion(@Body GetOcclusionRegionParam param);

    /**
     * 【设备侧】配置设备报警计划
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/modifyDeviceRemoteAlarmPlan")
    Call<ModifyDeviceRemoteAlarmPlanResp> modifyDeviceRemoteAlarmPlan(@Body ModifyDeviceRemoteAlarmPlanParam param);

    /**
     * 【设备侧】查询设备侧配置的报警计划
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/getDeviceRemoteAlarmPlan")
    Call<GetDeviceRemoteAlarmPlanResp> getDeviceRemoteAlarmPlan(@Body GetDeviceRemoteAlarmPlanParam param);

    /**
     * 雨刷控制
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/ptz/v1/rainBrushControl")
    Call<RainBrushControlResp> rainBrushControl(@Body RainBrushControlParam param);

    /**
     * 设备侧光圈设置
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/ptz/v1/setZoomIris")
    Call<SetZoomIrisResp> setZoomIris(@Body SetZoomIrisParam param);

    /**
     * 设备侧变焦，变倍
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v1/setZoomFocus")
    Call<SetZoomFocusResp> setZoomFocus(@Body SetZoomFocusParam param);

    /**
     * 获取设备变焦，变倍
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v1/getZoomFocus")
    Call<GetZoomFocusResp> getZoomFocus(@Body GetZoomFocusParam param);

    /**
     * 云台复位
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/ptz/v1/controlResetPTZ")
    Call<ControlResetPTZResp> controlResetPTZ(@Body ControlResetPTZParam param);

    /**
     * 设备语言包最新版本查询
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/getLatestVersion")
    Call<GetLanguageLatestVersionResp> getLanguageLatestVersion(@Body GetLanguageLatestVersionParam param);

    /**
     * 上传铃声文件
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/deviceAddSound")
    Call<DeviceAddSoundResp> deviceAddSound(@Body DeviceAddSoundParam param);

    /**
     * 获取设备报警计划
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/getDeviceAlarmPlan")
    Call<GetDeviceAlarmPlanResp> getDeviceAlarmPlan(@Body GetDeviceAlarmPlanParam param);

    /**
     * 设置设备侧告警灵敏度
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/alarm/v1/setDeviceAlarmSensitivity")
    Call<SetDeviceAlarmSensitivityResp> setDeviceAlarmSensitivity(@Body SetDeviceAlarmSensitivityParam param);

    /**
     * 【设备侧】远程查询通道警笛
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/nvrChannel/v1/channelSirenQuery")
    Call<ChannelSirenQueryResp> getChannelSirenQuery(@Body ChannelSirenQueryParam param);

    /**
     * 【设备侧】远程触发通道升级
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/nvrChannel/v1/channelUpgrade")
    Call<ChannelUpgradeResp> channelUpgrade(@Body ChannelUpgradeParam param);

    /**
     * 【设备侧】查看远程通道升级进度
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/nvrChannel/v1/channelUpgradeProcess")
    Call<ChannelUpgradeProcessResp> channelUpgradeProcess(@Body ChannelUpgradeProcessParam param);

    /**
     * 【设备侧】查询远程通道信息
     *
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/nvrChannel/v1/getChannelUpgradeInfo")
    Call<GetChannelUpgradeInfoResp> getChannelUpgradeInfo(@Body GetChannelUpgradeInfoParam param);

    /**
     * 获取设备通道列表
     * @param param
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/getDeviceChannelList")
    Call<GetDeviceChannelListResp> getDeviceChannelList(@Body GetDeviceChannelListParam param);

}
