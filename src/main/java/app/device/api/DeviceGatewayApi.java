package app.device.api;

import com.talberel.autonet.dhcorecommon.bean.AbnormalListParam;
import com.talberel.autonet.dhcorecommon.bean.AbnormalListResp;
import com.talberel.autonet.dhcorecommon.bean.AddOrUpdateTourParam;
import com.talberel.autonet.dhcorecommon.bean.AddOrUpdateTourResp;
import com.talberel.autonet.dhcorecommon.bean.AddPresetParam;
import com.talberel.autonet.dhcorecommon.bean.AddPresetResp;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindAuthCodeParam;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindAuthCodeResp;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindByPwdParam;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindByPwdResp;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindCheckPicParam;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindCheckPicResp;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindHistoryParam;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindHistoryResp;
import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceParam;
import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp;
import com.talberel.autonet.dhcorecommon.bean.AutoCalibrationConfigParam;
import com.talberel.autonet.dhcorecommon.bean.AutoCalibrationConfigResp;
import com.talberel.autonet.dhcorecommon.bean.AutoCalibrationQueryParam;
import com.talberel.autonet.dhcorecommon.bean.AutoCalibrationQueryResp;
import com.talberel.autonet.dhcorecommon.bean.BatchChnShareParam;
import com.talberel.autonet.dhcorecommon.bean.BatchChnShareResp;
import com.talberel.autonet.dhcorecommon.bean.BatchDelChnShareParam;
import com.talberel.autonet.dhcorecommon.bean.BatchDelChnShareResp;
import com.talberel.autonet.dhcorecommon.bean.BatchDeviceShareParam;
import com.talberel.autonet.dhcorecommon.bean.BatchDeviceShareResp;
import com.talberel.autonet.dhcorecommon.bean.BindUserAccountParam;
import com.talberel.autonet.dhcorecommon.bean.BindUserAccountResp;
import com.talberel.autonet.dhcorecommon.bean.CallAnswerParam;
import com.talberel.autonet.dhcorecommon.bean.CallAnswerResp;
import com.talberel.autonet.dhcorecommon.bean.CallHangUpParam;
import com.talberel.autonet.dhcorecommon.bean.CallHangUpResp;
import com.talberel.autonet.dhcorecommon.bean.CheckAccountStateParam;
import com.talberel.autonet.dhcorecommon.bean.CheckAccountStateResp;
import com.talberel.autonet.dhcorecommon.bean.CheckAppUpgradeByAccountParam;
import com.talberel.autonet.dhcorecommon.bean.CheckAppUpgradeByAccountResp;
import com.talberel.autonet.dhcorecommon.bean.CheckAppUpgradeByCountryParam;
import com.talberel.autonet.dhcorecommon.bean.CheckAppUpgradeByCountryResp;
import com.talberel.autonet.dhcorecommon.bean.CheckPartDicParam;
import com.talberel.autonet.dhcorecommon.bean.CheckPartDicResp;
import com.talberel.autonet.dhcorecommon.bean.CheckPresetNameParam;
import com.talberel.autonet.dhcorecommon.bean.CheckPresetNameResp;
import com.talberel.autonet.dhcorecommon.bean.CheckSliderCaptchaParam;
import com.talberel.autonet.dhcorecommon.bean.CheckSliderCaptchaResp;
import com.talberel.autonet.dhcorecommon.bean.CheckStorageDiskParam;
import com.talberel.autonet.dhcorecommon.bean.CheckStorageDiskResp;
import com.talberel.autonet.dhcorecommon.bean.CloseTourParam;
import com.talberel.autonet.dhcorecommon.bean.CloseTourResp;
import com.talberel.autonet.dhcorecommon.bean.ConfigDeviceAbilityParam;
import com.talberel.autonet.dhcorecommon.bean.ConfigDeviceAbilityResp;
import com.talberel.autonet.dhcorecommon.bean.CreateIotTunnelServerParam;
import com.talberel.autonet.dhcorecommon.bean.CreateIotTunnelServerResp;
import com.talberel.autonet.dhcorecommon.bean.DelPresetListParam;
import com.talberel.autonet.dhcorecommon.bean.DelPresetListResp;
import com.talberel.autonet.dhcorecommon.bean.DelTourParam;
import com.talberel.autonet.dhcorecommon.bean.DelTourResp;
import com.talberel.autonet.dhcorecommon.bean.DeleteShareDeviceParam;
import com.talberel.autonet.dhcorecommon.bean.DeleteShareDeviceResp;
import com.talberel.autonet.dhcorecommon.bean.DeleteTerminalByAccountParam;
import com.talberel.autonet.dhcorecommon.bean.DeleteTerminalByAccountResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceAddDeviceParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceAddDeviceResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceBindParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceBindResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceChangePwdParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceChangePwdResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceDeleteDeviceParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceDeleteDeviceResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceDeviceInfoParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceDeviceInfoResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceModifyNameParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceModifyNameResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceQueryParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceQueryResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceUnBindParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceUnBindResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceUpdateParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceUpdateResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceVoiceCanUpgradeParam;
import com.talberel.autonet.dhcorecommon.bean.DeviceVoiceCanUpgradeResp;
import com.talberel.autonet.dhcorecommon.bean.DimouAccountReportParam;
import com.talberel.autonet.dhcorecommon.bean.DimouAccountReportResp;
import com.talberel.autonet.dhcorecommon.bean.GatewayMessageGetPermissionParam;
import com.talberel.autonet.dhcorecommon.bean.GatewayMessageGetPermissionResp;
import com.talberel.autonet.dhcorecommon.bean.GatewayMessageModifyPermissionParam;
import com.talberel.autonet.dhcorecommon.bean.GatewayMessageModifyPermissionResp;
import com.talberel.autonet.dhcorecommon.bean.GetAccessControllerConfigParam;
import com.talberel.autonet.dhcorecommon.bean.GetAccessControllerConfigResp;
import com.talberel.autonet.dhcorecommon.bean.GetAntiFillLightOverExposureParam;
import com.talberel.autonet.dhcorecommon.bean.GetAntiFillLightOverExposureResp;
import com.talberel.autonet.dhcorecommon.bean.GetChnShareParam;
import com.talberel.autonet.dhcorecommon.bean.GetChnShareResp;
import com.talberel.autonet.dhcorecommon.bean.GetCountriesParam;
import com.talberel.autonet.dhcorecommon.bean.GetCountriesResp;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceAlarmMessageParam;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceAlarmMessageResp;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceLatestAlarmMessageParam;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceLatestAlarmMessageResp;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceCellularNetInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceCellularNetInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceOfflineStateParam;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceOfflineStateResp;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceResolutionParam;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceResolutionResp;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceShareInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceShareInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceTheSharerInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceTheSharerInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceWorkModeParam;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceWorkModeResp;
import com.talberel.autonet.dhcorecommon.bean.GetDoorBellRingVolumeSizeParam;
import com.talberel.autonet.dhcorecommon.bean.GetDoorBellRingVolumeSizeResp;
import com.talberel.autonet.dhcorecommon.bean.GetDormantTimeInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetDormantTimeInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetElectronMultiplierStatusParam;
import com.talberel.autonet.dhcorecommon.bean.GetElectronMultiplierStatusResp;
import com.talberel.autonet.dhcorecommon.bean.GetLowPowerDeviceElectricInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetLowPowerDeviceElectricInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetLowPowerDeviceThresholdInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetLowPowerDeviceThresholdInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetNetDDNSParam;
import com.talberel.autonet.dhcorecommon.bean.GetNetDDNSResp;
import com.talberel.autonet.dhcorecommon.bean.GetNetUPnPParam;
import com.talberel.autonet.dhcorecommon.bean.GetNetUPnPResp;
import com.talberel.autonet.dhcorecommon.bean.GetNightVisionModeParam;
import com.talberel.autonet.dhcorecommon.bean.GetNightVisionModeResp;
import com.talberel.autonet.dhcorecommon.bean.GetOpenDoorRecordParam;
import com.talberel.autonet.dhcorecommon.bean.GetOpenDoorRecordResp;
import com.talberel.autonet.dhcorecommon.bean.GetPTZStepLevelConfigParam;
import com.talberel.autonet.dhcorecommon.bean.GetPTZStepLevelConfigResp;
import com.talberel.autonet.dhcorecommon.bean.GetPartAdditionStatusParam;
import com.talberel.autonet.dhcorecommon.bean.GetPartAdditionStatusResp;
import com.talberel.autonet.dhcorecommon.bean.GetPirSensitivityInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetPirSensitivityInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetPresetDurationParam;
import com.talberel.autonet.dhcorecommon.bean.GetPresetDurationResp;
import com.talberel.autonet.dhcorecommon.bean.GetPresetListParam;
import com.talberel.autonet.dhcorecommon.bean.GetPresetListResp;
import com.talberel.autonet.dhcorecommon.bean.GetPublicKeyParam;
import com.talberel.autonet.dhcorecommon.bean.GetPublicKeyResp;
import com.talberel.autonet.dhcorecommon.bean.GetRegisterInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetRegisterInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetResolutionParam;
import com.talberel.autonet.dhcorecommon.bean.GetResolutionResp;
import com.talberel.autonet.dhcorecommon.bean.GetRingPlayTimesParam;
import com.talberel.autonet.dhcorecommon.bean.GetRingPlayTimesResp;
import com.talberel.autonet.dhcorecommon.bean.GetSceneTypeParam;
import com.talberel.autonet.dhcorecommon.bean.GetSceneTypeResp;
import com.talberel.autonet.dhcorecommon.bean.GetShareDeviceListParam;
import com.talberel.autonet.dhcorecommon.bean.GetShareDeviceListResp;
import com.talberel.autonet.dhcorecommon.bean.GetSimInfoParam;
import com.talberel.autonet.dhcorecommon.bean.GetSimInfoResp;
import com.talberel.autonet.dhcorecommon.bean.GetSliderCaptchaParam;
import com.talberel.autonet.dhcorecommon.bean.GetSliderCaptchaResp;
import com.talberel.autonet.dhcorecommon.bean.GetSystemMessageListParam;
import com.talberel.autonet.dhcorecommon.bean.GetSystemMessageListResp;
import com.talberel.autonet.dhcorecommon.bean.GetTerminalListAndValidationParam;
import com.talberel.autonet.dhcorecommon.bean.GetTerminalListAndValidationResp;
import com.talberel.autonet.dhcorecommon.bean.GetTerminalListByAccountParam;
import com.talberel.autonet.dhcorecommon.bean.GetTerminalListByAccountResp;
import com.talberel.autonet.dhcorecommon.bean.GetTourListParam;
import com.talberel.autonet.dhcorecommon.bean.GetTourListResp;
import com.talberel.autonet.dhcorecommon.bean.GetTourParam;
import com.talberel.autonet.dhcorecommon.bean.GetTourResp;
import com.talberel.autonet.dhcorecommon.bean.GetUserAccountParam;
import com.talberel.autonet.dhcorecommon.bean.GetUserAccountResp;
import com.talberel.autonet.dhcorecommon.bean.GetValidCodeParam;
import com.talberel.autonet.dhcorecommon.bean.GetValidCodeResp;
import com.talberel.autonet.dhcorecommon.bean.GetZoomFocusParam;
import com.talberel.autonet.dhcorecommon.bean.GetZoomFocusResp;
import com.talberel.autonet.dhcorecommon.bean.GotoPresetParam;
import com.talberel.autonet.dhcorecommon.bean.GotoPresetResp;
import com.talberel.autonet.dhcorecommon.bean.InitAndAddAccessoryParam;
import com.talberel.autonet.dhcorecommon.bean.InitAndAddAccessoryResp;
import com.talberel.autonet.dhcorecommon.bean.ModifyDevicePwdParam;
import com.talberel.autonet.dhcorecommon.bean.ModifyDevicePwdResp;
import com.talberel.autonet.dhcorecommon.bean.ModifyTerminalNameParam;
import com.talberel.autonet.dhcorecommon.bean.ModifyTerminalNameResp;
import com.talberel.autonet.dhcorecommon.bean.NvrSensitiveQueryParam;
import com.talberel.autonet.dhcorecommon.bean.NvrSensitiveQueryResp;
import com.talberel.autonet.dhcorecommon.bean.OpenTourParam;
import com.talberel.autonet.dhcorecommon.bean.OpenTourResp;
import com.talberel.autonet.dhcorecommon.bean.PTZStepMoveParam;
import com.talberel.autonet.dhcorecommon.bean.PTZStepMoveResp;
import com.talberel.autonet.dhcorecommon.bean.PushSwitchOperationParam;
import com.talberel.autonet.dhcorecommon.bean.PushSwitchOperationResp;
import com.talberel.autonet.dhcorecommon.bean.QueryDetectionSensitiveParam;
import com.talberel.autonet.dhcorecommon.bean.QueryDetectionSensitiveResp;
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityParam;
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityResp;
import com.talberel.autonet.dhcorecommon.bean.QueryLocalRecordsParam;
import com.talberel.autonet.dhcorecommon.bean.QueryLocalRecordsResp;
import com.talberel.autonet.dhcorecommon.bean.QuerySleepyModeParam;
import com.talberel.autonet.dhcorecommon.bean.QuerySleepyModeResp;
import com.talberel.autonet.dhcorecommon.bean.QuerySubscriptionParam;
import com.talberel.autonet.dhcorecommon.bean.QuerySubscriptionResp;
import com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryParam;
import com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryResp;
import com.talberel.autonet.dhcorecommon.bean.ResetRecordSecretKeyParam;
import com.talberel.autonet.dhcorecommon.bean.ResetRecordSecretKeyResp;
import com.talberel.autonet.dhcorecommon.bean.SaveChnShareParam;
import com.talberel.autonet.dhcorecommon.bean.SaveChnShareResp;
import com.talberel.autonet.dhcorecommon.bean.SetAntiFillLightOverExposureParam;
import com.talberel.autonet.dhcorecommon.bean.SetAntiFillLightOverExposureResp;
import com.talberel.autonet.dhcorecommon.bean.SetCancelDeviceEnterSleepModeParam;
import com.talberel.autonet.dhcorecommon.bean.SetCancelDeviceEnterSleepModeResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceBatteryThresholdParam;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceBatteryThresholdResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceBuryingPointParam;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceBuryingPointResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceOfflineStateParam;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceOfflineStateResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceResolutionParam;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceResolutionResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceSirenStartParam;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceSirenStartResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceSirenStopParam;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceSirenStopResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceWorkModeParam;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceWorkModeResp;
import com.talberel.autonet.dhcorecommon.bean.SetDoorBellRingParam;
import com.talberel.autonet.dhcorecommon.bean.SetDoorBellRingResp;
import com.talberel.autonet.dhcorecommon.bean.SetDoorBellRingVolumeSizeParam;
import com.talberel.autonet.dhcorecommon.bean.SetDoorBellRingVolumeSizeResp;
import com.talberel.autonet.dhcorecommon.bean.SetDormantTimeConfigParam;
import com.talberel.autonet.dhcorecommon.bean.SetDormantTimeConfigResp;
import com.talberel.autonet.dhcorecommon.bean.SetElectronMultiplierStatusParam;
import com.talberel.autonet.dhcorecommon.bean.SetElectronMultiplierStatusResp;
import com.talberel.autonet.dhcorecommon.bean.SetNetDDNSParam;
import com.talberel.autonet.dhcorecommon.bean.SetNetDDNSResp;
import com.talberel.autonet.dhcorecommon.bean.SetNetUPnPParam;
import com.talberel.autonet.dhcorecommon.bean.SetNetUPnPResp;
import com.talberel.autonet.dhcorecommon.bean.SetNightVisionModeParam;
import com.talberel.autonet.dhcorecommon.bean.SetNightVisionModeResp;
import com.talberel.autonet.dhcorecommon.bean.SetPTZStepLevelConfigParam;
import com.talberel.autonet.dhcorecommon.bean.SetPTZStepLevelConfigResp;
import com.talberel.autonet.dhcorecommon.bean.SetPirSensitivityParam;
import com.talberel.autonet.dhcorecommon.bean.SetPirSensitivityResp;
import com.talberel.autonet.dhcorecommon.bean.SetRingPlayTimesParam;
import com.talberel.autonet.dhcorecommon.bean.SetRingPlayTimesResp;
import com.talberel.autonet.dhcorecommon.bean.SetShareDeviceParam;
import com.talberel.autonet.dhcorecommon.bean.SetShareDeviceResp;
import com.talberel.autonet.dhcorecommon.bean.SetSleepyModeParam;
import com.talberel.autonet.dhcorecommon.bean.SetSleepyModeResp;
import com.talberel.autonet.dhcorecommon.bean.SetSubscriptionParam;
import com.talberel.autonet.dhcorecommon.bean.SetSubscriptionResp;
import com.talberel.autonet.dhcorecommon.bean.SetTerminalBindConfigureParam;
import com.talberel.autonet.dhcorecommon.bean.SetTerminalBindConfigureResp;
import com.talberel.autonet.dhcorecommon.bean.ShowEngineerRankingParam;
import com.talberel.autonet.dhcorecommon.bean.ShowEngineerRankingResp;
import com.talberel.autonet.dhcorecommon.bean.TurnPresetParam;
import com.talberel.autonet.dhcorecommon.bean.TurnPresetResp;
import com.talberel.autonet.dhcorecommon.bean.UnbindDeviceOnlineParam;
import com.talberel.autonet.dhcorecommon.bean.UnbindDeviceOnlineResp;
import com.talberel.autonet.dhcorecommon.bean.UpdateDeviceTheSharerInfoParam;
import com.talberel.autonet.dhcorecommon.bean.UpdateDeviceTheSharerInfoResp;
import com.talberel.autonet.dhcorecommon.bean.UpdateDoubleChannelNameParam;
import com.talberel.autonet.dhcorecommon.bean.UpdateDoubleChannelNameResp;
import com.talberel.autonet.dhcorecommon.bean.UpdatePresetParam;
import com.talberel.autonet.dhcorecommon.bean.UpdatePresetResp;
import com.talberel.autonet.dhcorecommon.bean.UpdateTargetNameParam;
import com.talberel.autonet.dhcorecommon.bean.UpdateTargetNameResp;
import com.talberel.autonet.dhcorecommon.bean.VerifyPasswordParam;
import com.talberel.autonet.dhcorecommon.bean.VerifyPasswordResp;
import com.talberel.autonet.dhcorecommon.bean.VideoSearchParam;
import com.talberel.autonet.dhcorecommon.bean.VideoSearchResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 设备及账号相关的网关接口。
 */
public interface DeviceGatewayApi {

    /** 获取注册信息 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/common.validcode.getRegisterInfo")
    Call<GetRegisterInfoResp> getRegisterInfo(@Body GetRegisterInfoParam param);

    /** 获取验证码 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/valid/v1/getValidCode")
    Call<GetValidCodeResp> getValidCode(@Header("X-DD-Country") String x_dd_country, @Header("X-DD-Account") String x_dd_account, @Body GetValidCodeParam param);

    /** 获取公钥 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/dclouduser.device.getPublicKey")
    Call<GetPublicKeyResp> getPublicKey(@Body GetPublicKeyParam param);

    /** 校验账号状态 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/dclouduser.account.CheckAccountState")
    Call<CheckAccountStateResp> checkAccountState(@Body CheckAccountStateParam param);

    /** 绑定用户账号 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/account/v1/bindUserAccount")
    Call<BindUserAccountResp> bindUserAccount(@Body BindUserAccountParam param);

    /** 获取用户账号信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/account/v1/getUserAccount")
    Call<GetUserAccountResp> getUserAccount(@Body GetUserAccountParam param);

    /** 验证密码 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/verifyPassword")
    Call<VerifyPasswordResp> verifyPassword(@Body VerifyPasswordParam param);

    /** 设置终端绑定配置 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/login/v1/terminalBindConfigure")
    Call<SetTerminalBindConfigureResp> setTerminalBindConfigure(@Body SetTerminalBindConfigureParam param);

    /** 获取账号下的终端列表 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/login/v1/getTerminalListByAccount")
    Call<GetTerminalListByAccountResp> getTerminalListByAccount(@Body GetTerminalListByAccountParam param);

    /** 获取终端列表及验证标志 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/login/v1/getTerminalListAndValidationFlag")
    Call<GetTerminalListAndValidationResp> getTerminalListAndValidation(@Body GetTerminalListAndValidationParam param);

    /** 删除账号下的终端 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/login/v1/deleteTerminalByAccount")
    Call<DeleteTerminalByAccountResp> deleteTerminalByAccount(@Body DeleteTerminalByAccountParam param);

    /** 修改终端名称 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/login/v1/updateTerminalName")
    Call<ModifyTerminalNameResp> modifyTerminalName(@Body ModifyTerminalNameParam param);

    /** 获取系统消息列表 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/messagequery/message/v1/getSystemMessageList")
    Call<GetSystemMessageListResp> getSystemMessageList(@Body GetSystemMessageListParam param);

    /** 获取账户的订阅类型 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/msgSubscription/v1/querySubscription")
    Call<QuerySubscriptionResp> querySubscription(@Body QuerySubscriptionParam param);

    /** 订阅类型设置 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/msgSubscription/v1/setSubscription")
    Call<SetSubscriptionResp> setSubscription(@Body SetSubscriptionParam param);

    /** push开关操作 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/msgSubscription/v1/pushSwitchOperation")
    Call<PushSwitchOperationResp> switchPushOperation(@Body PushSwitchOperationParam param);

    /** 上报账号 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/us/app/v1/no-auth/account/report")
    Call<DimouAccountReportResp> reportDimouAccount(@Body DimouAccountReportParam param);

    /** 获取工程师排名 */
    @POST("/gateway/user/info/v1/showEngineerRanking")
    Call<ShowEngineerRankingResp> showEngineerRanking(@Body ShowEngineerRankingParam param);

    /** 设置设备离线通知 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/device/status/v1/notify")
    Call<SetDeviceOfflineStateResp> setDeviceOfflineState(@Body SetDeviceOfflineStateParam param);

    /** 获取设备离线通知设置 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/device/status/v1/getNotify")
    Call<GetDeviceOfflineStateResp> getDeviceOfflineState(@Body GetDeviceOfflineStateParam param);

    /** 获取设备分辨率 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/getResolution")
    Call<GetDeviceResolutionResp> getDeviceResolution(@Body GetDeviceResolutionParam param);

    /** 设置设备分辨率 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/setResolution")
    Call<SetDeviceResolutionResp> setDeviceResolution(@Body SetDeviceResolutionParam param);

    /** 修改设备密码 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/modifyDevicePwd")
    Call<ModifyDevicePwdResp> modifyDevicePassword(@Body ModifyDevicePwdParam param);

    /** 查询设备能力 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/queryDeviceAbility")
    Call<QueryDeviceAbilityResp> queryDeviceAbility(@Body QueryDeviceAbilityParam param);

    /** 绑定设备 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/bind")
    Call<DeviceBindResp> bindDevice(@Body DeviceBindParam param);

    /** 解绑设备 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/unbind")
    Call<DeviceUnBindResp> unbindDevice(@Body DeviceUnBindParam param);

    /** 查询设备 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/query")
    Call<DeviceQueryResp> queryDevice(@Body DeviceQueryParam param);

    /** 更新设备信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/update")
    Call<DeviceUpdateResp> updateDevice(@Body DeviceUpdateParam param);

    /** 获取门禁控制器配置 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/accessController/v1/getAccessControllerConfig")
    Call<GetAccessControllerConfigResp> getAccessControllerConfig(@Body GetAccessControllerConfigParam param);

    /** 创建IoT隧道服务 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/deviceConfig/v1/createIotTunnelServer")
    Call<CreateIotTunnelServerResp> createIotTunnelServer(@Body CreateIotTunnelServerParam param);

    /** 查询设备语音是否可升级 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/alarmhub/queryInfo/deviceVoiceCanUpgrade")
    Call<DeviceVoiceCanUpgradeResp> queryDeviceVoiceCanUpgrade(@Body DeviceVoiceCanUpgradeParam param);

    /** 初始化并添加配件 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/alarmhub/deviceOperate/initAndAddAccessory")
    Call<InitAndAddAccessoryResp> initAndAddAccessory(@Body InitAndAddAccessoryParam param);

    /** 获取设备分享信息 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/dclouduser.share.GetDeviceSharedInfo")
    Call<GetDeviceShareInfoResp> getDeviceShareInfo(@Body GetDeviceShareInfoParam param);

    /** 添加设备分享 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/dclouduser.share.SetShareDevice")
    Call<SetShareDeviceResp> setShareDevice(@Body SetShareDeviceParam param);

    /** 获取分享设备列表 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/share/v1/getShareDeviceList")
    Call<GetShareDeviceListResp> getShareDeviceList(@Body GetShareDeviceListParam param);

    /** 获取被分享设备的分享者信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/share/v1/getDeviceTheSharerInfo")
    Call<GetDeviceTheSharerInfoResp> getDeviceSharerInfo(@Body GetDeviceTheSharerInfoParam param);

    /** 更新被分享设备的分享者信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/share/v1/updateDeviceTheSharerInfo")
    Call<UpdateDeviceTheSharerInfoResp> updateDeviceSharerInfo(@Body UpdateDeviceTheSharerInfoParam param);

    /** 批量设备分享 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/share/v1/batchDeviceShare")
    Call<BatchDeviceShareResp> batchDeviceShare(@Body BatchDeviceShareParam param);

    /** 删除设备分享 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/dclouduser.share.DeleteShareDevice")
    Call<DeleteShareDeviceResp> deleteShareDevice(@Body DeleteShareDeviceParam param);

    /** 修改设备密码 */
    @POST("/api/device/device/changeDevicePassword")
    Call<DeviceChangePwdResp> changeDevicePassword(@Header("companyId") String companyId, @Body DeviceChangePwdParam param);

    /** 添加设备 */
    @POST("/api/device/device/addDevice")
    Call<DeviceAddDeviceResp> addDevice(@Header("companyId") String companyId, @Body DeviceAddDeviceParam param);

    /** 删除设备 */
    @POST("/api/device/device/deleteDevice")
    Call<DeviceDeleteDeviceResp> deleteDevice(@Header("companyId") String companyId, @Body DeviceDeleteDeviceParam param);

    /** 获取设备信息 */
    @POST("/api/device/device/deviceInfo")
    Call<DeviceDeviceInfoResp> getDeviceInfo(@Header("companyId") String companyId, @Body DeviceDeviceInfoParam param);

    /** 获取开门记录 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/messagequery/door/v1/getOpenDoorRecord")
    Call<GetOpenDoorRecordResp> getOpenDoorRecord(@Body GetOpenDoorRecordParam param);

    /** 获取消息推送权限 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/message/getPermission")
    Call<GatewayMessageGetPermissionResp> getGatewayMessagePermission(@Body GatewayMessageGetPermissionParam param);

    /** 修改消息推送权限 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/message/modifyPermission")
    Call<GatewayMessageModifyPermissionResp> modifyGatewayMessagePermission(@Body GatewayMessageModifyPermissionParam param);

    /** 获取设备告警消息 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/cloud.message.GetDCloudDeviceAlarmMessage")
    Call<GetDCloudDeviceAlarmMessageResp> getDCloudDeviceAlarmMessage(@Body GetDCloudDeviceAlarmMessageParam param);

    /** 获取设备最新告警消息 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/cloud.message.GetDCloudDeviceLatestAlarmMessage")
    Call<GetDCloudDeviceLatestAlarmMessageResp> getLatestDCloudDeviceAlarmMessage(@Body GetDCloudDeviceLatestAlarmMessageParam param);

    /** 重置录像密钥 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/resetRecordSecretKey")
    Call<ResetRecordSecretKeyResp> resetRecordSecretKey(@Body ResetRecordSecretKeyParam param);

    /** 获取国家列表 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/user.account.GetCountries")
    Call<GetCountriesResp> getCountries(@Body GetCountriesParam param);

    /** 按账号检查app更新 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/app/v1/getUpgradeByAccount")
    Call<CheckAppUpgradeByAccountResp> checkAppUpgradeByAccount(@Body CheckAppUpgradeByAccountParam param);

    /** 按国家检查app更新 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/app/v1/getUpgradeByCountry")
    Call<CheckAppUpgradeByCountryResp> checkAppUpgradeByCountry(@Body CheckAppUpgradeByCountryParam param);

    /** 获取设备蜂窝网络信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/net/v1/getDeviceCellularNetInfo")
    Call<GetDeviceCellularNetInfoResp> getDeviceCellularNetInfo(@Body GetDeviceCellularNetInfoParam param);

    /** 查询录像类型 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-media/video/v1/recordTypeQuery")
    Call<RecordTypeQueryResp> queryRecordType(@Body RecordTypeQueryParam param);

    /** 批量设置通道分享 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/channelShare/v1/batchChannelShare")
    Call<BatchChnShareResp> batchChannelShare(@Body BatchChnShareParam param);

    /** 更新分享对象名称 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/channelShare/v1/updateTargetName")
    Call<UpdateTargetNameResp> updateTargetName(@Body UpdateTargetNameParam param);

    /** 批量删除通道分享 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/channelShare/v1/batchDeleteChannelShare")
    Call<BatchDelChnShareResp> batchDeleteChannelShare(@Body BatchDelChnShareParam param);

    /** 设置设备双通道名称 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/updateDoubleChannelName")
    Call<UpdateDoubleChannelNameResp> updateDoubleChannelName(@Body UpdateDoubleChannelNameParam param);

    /** 获取云台移动级别配置信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/v1/getPtzStepLevelConfig")
    Call<GetPTZStepLevelConfigResp> getPtzStepLevelConfig(@Body GetPTZStepLevelConfigParam param);

    /** 设置云台移动级别 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/v1/setPtzStepLevelConfig")
    Call<SetPTZStepLevelConfigResp> setPtzStepLevelConfig(@Body SetPTZStepLevelConfigParam param);

    /** 获取通道分享列表 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/channelShare/v1/getChannelShare")
    Call<GetChnShareResp> getChannelShare(@Body GetChnShareParam param);

    /** 保存通道分享 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/channelShare/v1/saveChannelShare")
    Call<SaveChnShareResp> saveChannelShare(@Body SaveChnShareParam param);

    /** 开启自动巡航 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/tour/v2/openTour")
    Call<OpenTourResp> openTour(@Body OpenTourParam param);

    /** 关闭自动巡航 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/tour/v2/closeTour")
    Call<CloseTourResp> closeTour(@Body CloseTourParam param);

    /** 获取自动巡航列表 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/tour/v2/getTourList")
    Call<GetTourListResp> getTourList(@Body GetTourListParam param);

    /** 获取自动巡航 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/tour/v2/getTour")
    Call<GetTourResp> getTour(@Body GetTourParam param);

    /** 添加或更新自动巡航 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/tour/v2/addOrUpdate")
    Call<AddOrUpdateTourResp> addOrUpdateTour(@Body AddOrUpdateTourParam param);

    /** 删除巡航 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/tour/v2/delTour")
    Call<DelTourResp> deleteTour(@Body DelTourParam param);

    /** 控制设备转到预置位 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/ptz/v1/gotoPreset")
    Call<GotoPresetResp> gotoPreset(@Body GotoPresetParam param);

    /** 转到预置位 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/preset/v2/turn")
    Call<TurnPresetResp> turnPreset(@Body TurnPresetParam param);

    /** 获取预置位列表 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/preset/v2/getPresetList")
    Call<GetPresetListResp> getPresetList(@Body GetPresetListParam param);

    /** 检测预置位名字是否重复 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/preset/v2/checkName")
    Call<CheckPresetNameResp> checkPresetName(@Body CheckPresetNameParam param);

    /** 获取变倍聚焦信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/v1/getZoomFocus")
    Call<GetZoomFocusResp> getZoomFocus(@Body GetZoomFocusParam param);

    /** 添加预置位 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/preset/v2/addPreset")
    Call<AddPresetResp> addPreset(@Body AddPresetParam param);

    /** 删除预置位列表 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/preset/v2/delPresetList")
    Call<DelPresetListResp> deletePresetList(@Body DelPresetListParam param);

    /** 更新预置位 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/preset/v2/updatePreset")
    Call<UpdatePresetResp> updatePreset(@Body UpdatePresetParam param);

    /** 获取预置位停留时长 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/preset/v2/duration")
    Call<GetPresetDurationResp> getPresetDuration(@Body GetPresetDurationParam param);

    /** 获取夜视模式 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v2/getNightVisionMode")
    Call<GetNightVisionModeResp> getNightVisionMode(@Body GetNightVisionModeParam param);

    /** 设置夜视模式 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v2/setNightVisionMode")
    Call<SetNightVisionModeResp> setNightVisionMode(@Body SetNightVisionModeParam param);

    /** 设置设备工作模式 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/setDeviceWorkMode")
    Call<SetDeviceWorkModeResp> setDeviceWorkMode(@Body SetDeviceWorkModeParam param);

    /** 设置门铃铃声 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/setDoorBellRing")
    Call<SetDoorBellRingResp> setDoorBellRing(@Body SetDoorBellRingParam param);

    /** 获取低功耗设备电量信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/lowePowerDevice/v1/electricQuery")
    Call<GetLowPowerDeviceElectricInfoResp> getLowPowerDeviceElectricInfo(@Body GetLowPowerDeviceElectricInfoParam param);

    /** 获取待机时长配置信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/lowePowerDevice/v1/dormantTimeQuery")
    Call<GetDormantTimeInfoResp> getDormantTimeInfo(@Body GetDormantTimeInfoParam param);

    /** 获取pir灵敏度 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/lowePowerDevice/v1/getPirSensitivity")
    Call<GetPirSensitivityInfoResp> getPirSensitivityInfo(@Body GetPirSensitivityInfoParam param);

    /** 获取低功耗设备电池阈值 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/lowePowerDevice/v1/batteryThresholdQuery")
    Call<GetLowPowerDeviceThresholdInfoResp> getLowPowerDeviceThresholdInfo(@Body GetLowPowerDeviceThresholdInfoParam param);

    /** 设置待机时长配置信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/lowePowerDevice/v1/dormantTimeConfig")
    Call<SetDormantTimeConfigResp> setDormantTimeConfig(@Body SetDormantTimeConfigParam param);

    /** 设置pir灵敏度 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/lowePowerDevice/v1/setPirSensitivity")
    Call<SetPirSensitivityResp> setPirSensitivity(@Body SetPirSensitivityParam param);

    /** 设置低功耗设备电池阈值 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/lowePowerDevice/v1/batteryThresholdConfig")
    Call<SetDeviceBatteryThresholdResp> setDeviceBatteryThreshold(@Body SetDeviceBatteryThresholdParam param);

    /** 唤醒低功耗设备，取消进入休眠 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/lowePowerDevice/v1/activeDevice")
    Call<SetCancelDeviceEnterSleepModeResp> setCancelDeviceEnterSleepMode(@Body SetCancelDeviceEnterSleepModeParam param);

    /** 门铃应答 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/doorbell/callAnswer")
    Call<CallAnswerResp> answerCall(@Body CallAnswerParam param);

    /** 门铃挂断 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/doorbell/callHangUp")
    Call<CallHangUpResp> hangUpCall(@Body CallHangUpParam param);

    /** 校验配件字典 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/alarmhub/queryInfo/checkPartDic")
    Call<CheckPartDicResp> checkPartDic(@Body CheckPartDicParam param);

    /** 获取配件添加状态 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/alarmhub/queryInfo/getPartAdditionStatus")
    Call<GetPartAdditionStatusResp> getPartAdditionStatus(@Body GetPartAdditionStatusParam param);

    /** 搜索指定设备 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/alarmhub/queryInfo/searchSpecificDevice")
    Call<ArcSearchSpecificDeviceResp> searchSpecificDevice(@Body ArcSearchSpecificDeviceParam param);

    /** 获取电子倍增状态 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/getElectronMultiplierStatus")
    Call<GetElectronMultiplierStatusResp> getElectronMultiplierStatus(@Body GetElectronMultiplierStatusParam param);

    /** 设置电子倍增状态 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/setElectronMultiplierStatus")
    Call<SetElectronMultiplierStatusResp> setElectronMultiplierStatus(@Body SetElectronMultiplierStatusParam param);

    /** 自动校准配置接口 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/autoCalibrationConfig")
    Call<AutoCalibrationConfigResp> configAutoCalibration(@Body AutoCalibrationConfigParam param);

    /** 设备配置DDNS接口 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/netDDNSConfig")
    Call<SetNetDDNSResp> setNetDDNS(@Body SetNetDDNSParam param);

    /** 设备配置DDNS查询接口 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/getNetDDNS")
    Call<GetNetDDNSResp> getNetDDNS(@Body GetNetDDNSParam param);

    /** 设备配置UPnP接口 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/netUPNPConfig")
    Call<SetNetUPnPResp> setNetUPnP(@Body SetNetUPnPParam param);

    /** 获取UPnP配置 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/getNetUPNPConfig")
    Call<GetNetUPnPResp> getNetUPnP(@Body GetNetUPnPParam param);

    /** 设置防补光过曝 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v1/setAntiFillLightOverExposure")
    Call<SetAntiFillLightOverExposureResp> setAntiFillLightOverExposure(@Body SetAntiFillLightOverExposureParam param);

    /** 获取防补光过曝 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/image/v1/getAntiFillLightOverExposure")
    Call<GetAntiFillLightOverExposureResp> getAntiFillLightOverExposure(@Body GetAntiFillLightOverExposureParam param);

    /** 配置设备能力 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/configDeviceAbility")
    Call<ConfigDeviceAbilityResp> configDeviceAbility(@Body ConfigDeviceAbilityParam param);

    /** 查询本地录像 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-media/media/queryLocalRecords")
    Call<QueryLocalRecordsResp> queryLocalRecords(@Body QueryLocalRecordsParam param);

    /** 设备云台运动 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/v1/ptzStepMove")
    Call<PTZStepMoveResp> movePtzStep(@Body PTZStepMoveParam param);

    /** 获取分辨率 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/getResolution")
    Call<GetResolutionResp> getResolution(@Body GetResolutionParam param);

    /** 查询侦测灵敏度 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/v1/sensitive/query")
    Call<QueryDetectionSensitiveResp> queryDetectionSensitive(@Body QueryDetectionSensitiveParam param);

    /** 获取sim信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/sim/v1/getSimInfo")
    Call<GetSimInfoResp> getSimInfo(@Body GetSimInfoParam param);

    /** 修改设备名称 */
    @POST("/api/device/device/updateDeviceName")
    Call<DeviceModifyNameResp> updateDeviceName(@Header("companyId") String companyId, @Body DeviceModifyNameParam param);

    /** 设置铃声播放次数及间隔 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/ringPlayTimesConfig")
    Call<SetRingPlayTimesResp> setRingPlayTimes(@Body SetRingPlayTimesParam param);

    /** 获取铃声播放次数和间隔信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/ringPlayTimesQuery")
    Call<GetRingPlayTimesResp> getRingPlayTimes(@Body GetRingPlayTimesParam param);

    /** 设置门铃音量大小 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/setDoorBellRingVolumeSize")
    Call<SetDoorBellRingVolumeSizeResp> setDoorBellRingVolumeSize(@Body SetDoorBellRingVolumeSizeParam param);

    /** 获取门铃音量大小 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/voice/v1/getDoorBellRingVolumeSize")
    Call<GetDoorBellRingVolumeSizeResp> getDoorBellRingVolumeSize(@Body GetDoorBellRingVolumeSizeParam param);

    /** 配置设备埋点信息 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/log/v1/setDeviceBuryingPoint")
    Call<SetDeviceBuryingPointResp> setDeviceBuryingPoint(@Body SetDeviceBuryingPointParam param);

    /** 获取设备工作模式 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/getDeviceWorkMode")
    Call<GetDeviceWorkModeResp> getDeviceWorkMode(@Body GetDeviceWorkModeParam param);

    /** 设备开启鸣笛 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/siren/v1/setDeviceSirenStart")
    Call<SetDeviceSirenStartResp> startDeviceSiren(@Body SetDeviceSirenStartParam param);

    /** 设备终止鸣笛 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/siren/v1/setDeviceSirenStop")
    Call<SetDeviceSirenStopResp> stopDeviceSiren(@Body SetDeviceSirenStopParam param);

    /** 获取异常列表 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/dclouduser.abnormal.AbnormalList")
    Call<AbnormalListResp> listAbnormal(@Body AbnormalListParam param);

    /** 查询自动校准状态 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/autoCalibrationQuery")
    Call<AutoCalibrationQueryResp> queryAutoCalibration(@Body AutoCalibrationQueryParam param);

    /** 获取nvr的各个通道的灵敏度 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/nvrChannel/v1/nvrSensitiveQuery")
    Call<NvrSensitiveQueryResp> queryNvrSensitive(@Body NvrSensitiveQueryParam param);

    /** 检测存储盘 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/storage/v1/checkStorageDisk")
    Call<CheckStorageDiskResp> checkStorageDisk(@Body CheckStorageDiskParam param);

    /** 设置设备休眠模式 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/deviceuseroperate.user.SetSleepyMode")
    Call<SetSleepyModeResp> setSleepyMode(@Body SetSleepyModeParam param);

    /** 获取设备休眠模式 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/deviceuseroperate.user.QuerySleepyMode")
    Call<QuerySleepyModeResp> querySleepyMode(@Body QuerySleepyModeParam param);

    /** 视频搜索 */
    @Headers("Content-Type:application/json")
    @POST("/pcs/v1/deviceuseroperate.video.search")
    Call<VideoSearchResp> searchVideo(@Body VideoSearchParam param);

    /** 获取滑块验证码 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/pcs/v1/sliderCaptcha/getSliderCaptcha")
    Call<GetSliderCaptchaResp> getSliderCaptcha(@Header("X-DD-Account") String account, @Header("X-DD-Country") String country, @Body GetSliderCaptchaParam resp);

    /** 校验滑块验证码 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/pcs/v1/sliderCaptcha/checkSliderCaptcha")
    Call<CheckSliderCaptchaResp> checkSliderCaptcha(@Header("X-DD-Account") String account, @Header("X-DD-Country") String country, @Body CheckSliderCaptchaParam param);

    /** 获取场景类型 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/deviceoperate/device/v1/no-auth/getSceneType")
    Call<GetSceneTypeResp> getSceneType(@Body GetSceneTypeParam param);


    /* -------------------------- 解绑申诉接口 -------------------------- start */
    /** 解绑申诉图片校验 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/unbindDevice/v1/imageCheck")
    Call<AppealDeviceUnbindCheckPicResp> checkAppealUnbindPicture(@Body AppealDeviceUnbindCheckPicParam param);

    /** 设备密码申诉解绑 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/unbindDevice/v1/passwordAppeal")
    Call<AppealDeviceUnbindByPwdResp> appealUnbindByPassword(@Body AppealDeviceUnbindByPwdParam param);

    /** 授权码申诉解绑 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/unbindDevice/v1/authorizationCode")
    Call<AppealDeviceUnbindAuthCodeResp> appealUnbindAuthCode(@Body AppealDeviceUnbindAuthCodeParam param);

    /** 设备在线解绑 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/unbindDevice/v1/deviceOnline")
    Call<UnbindDeviceOnlineResp> unbindDeviceOnline(@Body UnbindDeviceOnlineParam param);

    /** 解绑申诉记录查询 */
    @Headers("Content-Type:application/json")
    @POST("/gateway/user/unbindDevice/v1/page")
    Call<AppealDeviceUnbindHistoryResp> listAppealUnbindHistory(@Body AppealDeviceUnbindHistoryParam param);
    /* -------------------------- 解绑申诉接口 -------------------------- end */


}
