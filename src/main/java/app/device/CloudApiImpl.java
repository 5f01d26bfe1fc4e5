/*
 * Implements DeviceCloudApi by turning each call into one typed request object, filling its data
 * fields from the arguments, and handing it with the caller's timeout to ApiClient2.getInstance().request (or, for
 * account binding, to UserApiClient.getInstance().request). The server request each method sends is fixed by the
 * request class it builds, not by the method's name. A null response, and for most methods a null
 * data payload, is reported as BusinessException with code 9, so callers get either a usable
 * result or an exception. The class keeps no state of its own. clearSession and logDeviceEvent
 * instead change host and auth settings on the shared clients that the request methods also call
 * into.
 */
package app.device;
import com.talberel.retrofitlib.api.ApiClient2;
import android.text.TextUtils;

import com.BaseApp;
import com.mm.android.deviceaddbase.helper.CityHelper;
import com.mm.android.mobilecommon.utils.StringUtility;
import android.util.Pair;
import android.util.SparseArray;

import com.talberel.autonet.dhcorecommon.bean.GetCountriesResp;
import com.telberen.client.api.cloud.message.DeleteApAlarmMessageByTime;
import com.telberen.client.api.device.ability.AbilityEnableConfig;
import com.telberen.client.api.device.manager.DeviceNameModify;
import com.telberen.client.api.device.manager.UserDeviceUnbind;
import com.telberen.client.api.share.device.ShareDeviceDelete;
import com.telberen.client.api.things.media.SecretKeyVerify;
import com.telberen.client.api.transfer.doorbell.BellMusicConfig;
import com.telberen.client.api.transfer.doorbell.ThirdRingTypeQuery;
import com.telberen.client.api.transfer.wifi.WifiCheckAddrGet;
import com.telberen.client.api.user.account.ForgetPassword;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.Terminal;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.arc.ArcMusicRes;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.arc.IndexInfo;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfigReq;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.retrofitlib.api.ApiClient;
import com.open.opensdk.LCOpenSDK_Api;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceConfigApi;
import session.AppManager2;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.cloud.message.DeleteDeviceAlarmMessageByTime;
import com.telberen.client.api.cloud.message.DeleteVideoMessage;
import com.telberen.client.api.cloud.message.GetVideoMessageList;
import com.telberen.client.api.cloud.record.QueryCloudRecordBitmap;
import com.telberen.client.api.dclouduser.account.AccountUpGrade;
import com.telberen.client.api.dclouduser.account.CheckAccountOwner;
import com.telberen.client.api.device.doorbell.LinkageAdd;
import com.telberen.client.api.device.doorbell.LinkageByDoorIdGet;
import com.telberen.client.api.device.time.TimeZoneConfigByDay;
import com.telberen.client.api.deviceuseroperate.preset.getPresetList;
import com.telberen.client.api.deviceuseroperate.preset.updatePreset;
import com.telberen.client.api.things.control.SetZoomFocus;
import com.telberen.client.api.things.media.SecretKeyDelete;
import com.telberen.client.api.things.ptz.PtzMove;
import com.telberen.client.api.things.record.GetLocalRecords;
import com.telberen.client.api.transfer.device.ChannelsSirenStart;
import com.telberen.client.api.transfer.doorbell.MusicVolumeSizeConfig;
import com.telberen.client.api.transfer.wifi.WifiCurrentConnectionInfo;
import com.telberen.client.api.transfer.wifi.WifiOperate;
import com.telberen.client.api.user.account.UnbindEmailOrPhone;
import com.telberen.client.api.user.push.UpdateClientPushConfig;
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.VtoCallRecord;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.entity.preset.PresetInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.telberen.client.api.cloud.message.DeleteApAlarmMessage;
import com.telberen.client.api.cloud.message.GetUserPushMessageList;
import com.telberen.client.api.cloud.record.DeleteCloudRecordByRecordIds;
import com.telberen.client.api.cloud.record.QueryCloudRecords;
import com.telberen.client.api.common.validcode.CheckValidCode;
import com.telberen.client.api.dclouduser.help.UploadImageForFeedback;
import com.telberen.client.api.deviceuseroperate.localRecord.planQuery;
import com.telberen.client.api.deviceuseroperate.preset.checkName;
import com.telberen.client.api.deviceuseroperate.preset.turn;
import com.telberen.client.api.dmss.manage.UserDeviceModify;
import com.telberen.client.api.dmss.manage.UserDevicesGet;
import com.telberen.client.api.things.enable.TransferGetEnable;
import com.telberen.client.api.transfer.device.SearchLightTimeSectionGet;
import com.telberen.client.api.transfer.device.SirenLightsStatusQuery;
import com.telberen.client.api.transfer.upgrade.UpgradePercentGet;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.cloud.VtoDoorRecord;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.message.BreakMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.talberel.autonet.dhcorecommon.bean.VerifyPasswordResp;
import com.telberen.client.api.cloud.file.GetFileToken;
import com.telberen.client.api.cloud.message.GetApAlarmMessage;
import com.telberen.client.api.dclouduser.account.CheckAccountState;
import com.telberen.client.api.dclouduser.device.InitSmdRecordSearch;
import com.telberen.client.api.dclouduser.help.SetKeywordHighLight;
import com.telberen.client.api.device.doorbell.LinkageDelete;
import com.telberen.client.api.device.doorbell.LinkedBellTestRing;
import com.telberen.client.api.device.manage.DeleteBind;
import com.telberen.client.api.dmss.manage.UserDeviceDel;
import com.telberen.client.api.share.device.ShareDeviceAdd;
import com.telberen.client.api.transfer.alarm.MotionDetectRegionSet;
import com.telberen.client.api.transfer.device.ChannelsSirenStop;
import com.telberen.client.api.transfer.device.LightTimeGet;
import com.telberen.client.api.user.account.CheckCancellation;
import com.telberen.client.api.user.account.ExchangeEmailOrPhone;
import com.telberen.client.api.user.account.ExportAccountInfo;
import com.telberen.client.api.user.account.GetToken;
import com.telberen.client.api.user.account.Login;
import com.mm.android.mobilecommon.cloud.bean.AccountState;
import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.InitSmdResponse;
import com.ralrevel.bean.LinkedChanelEntity;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.entity.device.OemDeviceMap;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixDurationBean;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo;
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.telberen.client.api.cloud.message.GetUserPushMessageDetail;
import com.telberen.client.api.common.validcode.GetImageValidCode;
import com.telberen.client.api.dclouduser.device.SearchSmdRecord;
import com.telberen.client.api.dclouduser.help.AddFeedback;
import com.telberen.client.api.device.list.DeviceBasicListPageGet;
import com.telberen.client.api.device.list.DeviceDetailsInfoGetByDeviceIds;
import com.telberen.client.api.device.manage.GetDeviceInfoBind;
import com.telberen.client.api.device.password.VerifyPassword;
import com.telberen.client.api.deviceuseroperate.tour.delTour;
import com.telberen.client.api.dmss.manage.UserDeviceAdd;
import com.telberen.client.api.things.media.SecretKeyAdd;
import com.telberen.client.api.transfer.device.SearchLightWorkModeGet;
import com.telberen.client.api.transfer.device.StorageCapacityGet;
import com.telberen.client.api.transfer.doorbell.MusicVolumeSizeQuery;
import com.telberen.client.api.transfer.upgrade.UpgradeExcute;
import com.telberen.client.api.user.account.BindEmailOrPhone;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.DeviceUnbindAuthCode;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.SingleChannelStorage;
import com.mm.android.mobilecommon.entity.TerminalWithValidation;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.device.DeviceStatusInfo;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.telberen.client.api.cloud.message.GetDeviceAlarmMessage;
import com.telberen.client.api.cloud.record.DeleteCloudRecordByTime;
import com.telberen.client.api.common.service.GetServerConfig;
import com.telberen.client.api.common.validcode.GetValidCode;
import com.telberen.client.api.common.validcode.GetValidCodeV2;
import com.telberen.client.api.dclouduser.help.GetKeywordQueryNum;
import com.telberen.client.api.dclouduser.info.GetUnbindDeviceInfo;
import com.telberen.client.api.device.info.GetPushRemindSwitch;
import com.telberen.client.api.device.info.SetPushRemindSwitch;
import com.telberen.client.api.device.manage.DeviceInfoBind;
import com.telberen.client.api.device.time.TimeZoneConfigByWeek;
import com.telberen.client.api.deviceuseroperate.preset.delPreset;
import com.telberen.client.api.deviceuseroperate.preset.delPresetList;
import com.telberen.client.api.deviceuseroperate.tour.addOrUpdate;
import com.telberen.client.api.deviceuseroperate.tour.getTour;
import com.telberen.client.api.things.control.GetGear;
import com.telberen.client.api.transfer.alarm.MotionDetectParamGet;
import com.telberen.client.api.user.account.ModifyPassword;
import com.telberen.client.api.user.account.ThirdAccountAuth;
import com.telberen.client.api.user.info.UpdateUserIcon;
import com.telberen.client.api.user.push.SetClientPushConfig;
import com.lechange.opensdk.api.bean.ListDeviceDetailsByIds;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.entity.DeviceUnbindInfo;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.cloud.VtoDeviceEntity;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixPresetModeBean;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import android.content.Context;
import com.telberen.client.api.cloud.message.GetDeviceLatestAlarmMessage;
import com.telberen.client.api.cloud.message.GetSystemMessageList;
import com.telberen.client.api.dclouduser.device.SearchSpecificRecord;
import com.telberen.client.api.device.doorbell.LinkageByBellIdGet;
import com.telberen.client.api.device.manager.DeviceVersionGet;
import com.telberen.client.api.device.manager.UserDeviceInfoToBindGet;
import com.telberen.client.api.device.password.PasswordModify;
import com.telberen.client.api.device.time.TimeZoneQueryByDay;
import com.telberen.client.api.deviceuseroperate.tour.openTour;
import com.telberen.client.api.things.ap.GetApUpgradeProgress;
import com.telberen.client.api.things.control.SetGear;
import com.telberen.client.api.things.control.StartSiren;
import com.telberen.client.api.transfer.device.DeleteSound;
import com.telberen.client.api.transfer.doorbell.ThirldRingTypeNotify;
import com.telberen.client.api.user.account.Logout;
import com.mm.android.mobilecommon.entity.AppUpgradeInfoV2;
import com.mm.android.mobilecommon.entity.AppUpgradeParams;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightModeElementBean;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import java.lang.reflect.Type;
import android.util.SparseBooleanArray;
import com.talberel.autonet.dhcorecommon.bean.GetRegisterInfoResp;
import com.telberen.client.api.cloud.message.GetUserLatestMessage;
import com.telberen.client.api.dclouduser.oms.GreyList;
import com.telberen.client.api.deviceuseroperate.preset.addPreset;
import com.telberen.client.api.deviceuseroperate.ptz.reset;
import com.telberen.client.api.deviceuseroperate.tour.closeTour;
import com.telberen.client.api.share.device.DeviceShareGetPlus;
import com.telberen.client.api.things.ap.ExecuteApUpgrade;
import com.telberen.client.api.things.enable.TransferSetEnable;
import com.telberen.client.api.transfer.alarm.PirRadiusGet;
import com.telberen.client.api.transfer.alarm.PirRadiusSet;
import com.telberen.client.api.transfer.device.AddSound;
import com.telberen.client.api.transfer.device.BellSoundQuery;
import com.telberen.client.api.transfer.device.SearchLightTimeSectionSet;
import com.telberen.client.api.transfer.upgrade.RemoteUpgradePercentGet;
import com.telberen.client.api.user.account.Cancellation;
import com.telberen.client.api.user.account.RegisterV2;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean;
import com.mm.android.mobilecommon.entity.arc.SystemCheckInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CollectionResultBean;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import java.util.List;
import app.api.legacy.DeviceCommands;
import com.lechange.opensdk.api.bean.ConfigDeviceSmokeSensitivity;
import com.lechange.opensdk.api.bean.SetDeviceSensitivity;
import com.lechange.opensdk.api.bean.StopDeviceAlarmSound;
import com.lechange.opensdk.api.bean.getTemporaryPasswordList;
import com.lechange.opensdk.api.client.BaseResponse;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.QueryRecordTypeParam;
import com.mm.android.mobilecommon.entity.QueryRecordTypeResp;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.ArmingInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.arc.UpdateSmartDevReq;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.entity.user.UserCompanyInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.talberel.autonet.dhcorecommon.bean.DeviceBindResp;
import com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryParam;
import com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryResp;
import com.telberen.client.api.cloud.message.GetApLinkageMessage;
import com.telberen.client.api.cloud.message.GetSystemMessageDetail;
import com.telberen.client.api.dclouddms.alarmgateway.AddCommunicationList;
import com.telberen.client.api.dclouddms.alarmgateway.AddRoom;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateRoom;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteSceneMode;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAddApInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetLightGlobalInfo;
import com.telberen.client.api.dclouduser.b2c.EPayConfirmForCompanyDevice;
import com.telberen.client.api.dclouduser.device.GetAlarmOperateLog;
import com.telberen.client.api.dclouduser.device.GetInSlots;
import com.telberen.client.api.dclouduser.msgmanager.SubscriptionOperation;
import com.telberen.client.api.device.ability.AbilityEnableQuery;
import com.telberen.client.api.deviceuseroperate.appservice.getForceUpgradeInfo;
import com.telberen.client.api.deviceuseroperate.door.GetDoorPassword;
import com.telberen.client.api.deviceuseroperate.sensitive.sensitiveQueryPaas;
import com.telberen.client.api.deviceuseroperate.tour.getTourList;
import com.telberen.client.api.deviceuseroperate.user.QueryDoorBellRef;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetDoorParams;
import com.telberen.client.api.deviceuseroperate.webcontroller.QueryCardInfo;
import com.telberen.client.api.transfer.doorbell.BellMusicQuery;
import com.telberen.client.api.transfer.wifi.WifiInfos;
import com.telberen.client.api.user.info.ModifyUserNickname;
import com.telberen.client.api.user.push.GetClientPushConfig;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * The last piece of the device cloud API: the calls it leaves out are served by the pieces it
 * extends (bm, device and app.device BindThirdAccountPresenter).
 * Holds no fields, so one instance can serve any number of callers; the only shared state it
 * touches lives in ApiClient2.getInstance(), LCOpenSDK_Api, ApiClient and AppManager2.
 */
public class CloudApiImpl extends bm.BindThirdAccountPresenter implements DeviceCloudApi {

    @Override
    public boolean setAbilityStatus(String deviceId, String channelId, AbilityStatusInfo abilityStatusInfo, int timeOut) throws BusinessException {
        // A null info returns false without a request, which is the only way this method returns
        // false; every other outcome is true or an exception.
        if(abilityStatusInfo == null) {
            return false;
        }

        AbilityEnableConfig abilityEnableConfig = new AbilityEnableConfig();
        abilityEnableConfig.data.deviceId = deviceId;

        // TextUtils.isEmpty treats both null and "" as empty, so either selects the device-level
        // branch.
        if(TextUtils.isEmpty(channelId)) {
            List<AbilityEnableConfig.RequestData.DeviceElement> devices;
            devices = new ArrayList<AbilityEnableConfig.RequestData.DeviceElement>();
            // Each map entry becomes one element, with the key as type and the value as enable,
            // e.g. {"motion":"on"} gives one element with type "motion" and enable "on".
            HashMap<String, String> deviceStatusMap = abilityStatusInfo.getDeviceMap();

            // A null device map still yields an empty, non-null device list on the request rather
            // than leaving the field unset.
            if(deviceStatusMap != null) {
                for(String type : deviceStatusMap.keySet()) {
                    AbilityEnableConfig.RequestData.DeviceElement deviceStatus = new AbilityEnableConfig.RequestData.DeviceElement();
                    deviceStatus.type = type;
                    deviceStatus.enable = deviceStatusMap.get(type);
                    devices.add(deviceStatus);
                }
            }
            abilityEnableConfig.data.device = devices;
        }
        else if("-1".equals(channelId)) {
            // "-1" means every channel gets its own element
            List<AbilityEnableConfig.RequestData.ChannelsElement> channels = new ArrayList<AbilityEnableConfig.RequestData.ChannelsElement>();
            // Unlike the device map, the channel array and each map inside it are used without a
            // null check, so a null there throws NullPointerException before any request is made.
            SparseArray<HashMap<String, String>> channelStatusArray = abilityStatusInfo.getChannelArray();
            // SparseArray walks its keys in ascending order, so channel elements are sent sorted
            // by channel id. For example, {0:{"light":"off"}, 2:{"motion":"on"}} gives two
            // elements, channel 0 and channel 2, each with one detail.
            for(int i = 0; i < channelStatusArray.size(); i++) {
                AbilityEnableConfig.RequestData.ChannelsElement channel = new AbilityEnableConfig.RequestData.ChannelsElement();
                List<AbilityEnableConfig.RequestData.ChannelsElement.DetailElement> channelStatus = new ArrayList<AbilityEnableConfig.RequestData.ChannelsElement.DetailElement>();
                HashMap<String, String> channelStatusMap = channelStatusArray.valueAt(i);

                for(String type : channelStatusMap.keySet()) {
                    AbilityEnableConfig.RequestData.ChannelsElement.DetailElement detail = new AbilityEnableConfig.RequestData.ChannelsElement.DetailElement();
                    detail.type = type;
                    detail.enable = channelStatusMap.get(type);
                    channelStatus.add(detail);
                }
                // The id comes from keyAt(i), the SparseArray key, not from the position i; sparse
                // keys such as 0 and 2 keep their gaps.
                channel.channelId = channelStatusArray.keyAt(i);
                channel.detail = channelStatus;
                channels.add(channel);
            }
            abilityEnableConfig.data.channels = channels;
        }
        else {
            List<AbilityEnableConfig.RequestData.ChannelsElement> channels = new ArrayList<AbilityEnableConfig.RequestData.ChannelsElement>();
            // One ChannelsElement is created before the loop and reassigned on each pass, so the
            // list always holds exactly one element whatever the size of the array.
            AbilityEnableConfig.RequestData.ChannelsElement channel = new AbilityEnableConfig.RequestData.ChannelsElement();

            SparseArray<HashMap<String, String>> channelStatusArray = abilityStatusInfo.getChannelArray();
            for(int i = 0; i < channelStatusArray.size(); i++) {
                List<AbilityEnableConfig.RequestData.ChannelsElement.DetailElement> channelStatus = new ArrayList<AbilityEnableConfig.RequestData.ChannelsElement.DetailElement>();
                HashMap<String, String> channelStatusMap = channelStatusArray.valueAt(i);
                for(String type : channelStatusMap.keySet()) {
                    AbilityEnableConfig.RequestData.ChannelsElement.DetailElement detail = new AbilityEnableConfig.RequestData.ChannelsElement.DetailElement();
                    detail.type = type;
                    detail.enable = channelStatusMap.get(type);
                    channelStatus.add(detail);
                }
                channel.channelId = channelStatusArray.keyAt(i);
                channel.detail = channelStatus;
            }
            // The element is added even when the array is empty, in which case it goes out with
            // its fields never assigned here.
            channels.add(channel);
            abilityEnableConfig.data.channels = channels;
        }
        AbilityEnableConfig.Response response = ApiClient2.getInstance().request(abilityEnableConfig, timeOut);
        // A response without data counts as failure here, just as a missing response does.
        if(null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return true;
    }



    @Override
    public TimeZoneEntity getTimeZone(String timeZone) {
        // The area index string is the code of a listed zone (the time-zone page stores the
        // picked entity's code); an unknown one gives the first zone, as CityHelper does.
        int areaIndex = !TextUtils.isEmpty(timeZone) && TextUtils.isDigitsOnly(timeZone) ? Integer.parseInt(timeZone) : 0;
        return toTimeZoneEntity(CityHelper.getHelper().getCityByIndex(BaseApp.Companion.getContext(), areaIndex));
    }

    /**
     * A city as a listed zone: code and id are its area index, the name reads "(GMT+hh:mm)City".
     */
    private static TimeZoneEntity toTimeZoneEntity(CityHelper.City city) {
        return new TimeZoneEntity(String.valueOf(city.getId()), city.getId(), StringUtility.appendStr("(", city.getTimeZone(), ")", city.getName()));
    }

    @Override
    public int queryUserCount(String deviceId, int timeOut) throws BusinessException {
        ThirdRingTypeQuery thirdRingTypeQuery = new ThirdRingTypeQuery();
        thirdRingTypeQuery.data.deviceId = deviceId;
        ThirdRingTypeQuery.Response response = ApiClient2.getInstance().request(thirdRingTypeQuery, timeOut);
        if(response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.type;
    }













    @Override
    public void clearSession(String siteUrl) {
        try {
            URL url = new URL(siteUrl);
            // HTTPS is chosen only for the exact protocol "https"; any other scheme passes false
            // to the clients below.
            boolean isHttps = url.getProtocol().equals("https");

            // ApiClient2 and LCOpenSDK_Api both get the bare host with AppManager2.getConfigProvider().getServerPort()
            // appended after a colon, so any path or port written in siteUrl is dropped for these
            // two.
            ApiClient2.getInstance().setHost(url.getHost() + ":" +  AppManager2.getConfigProvider().getServerPort(), isHttps);
            LCOpenSDK_Api.setHost(url.getHost() + ":" +  AppManager2.getConfigProvider().getServerPort(), isHttps);

            // ApiClient is re-initialised with the full siteUrl, scheme and path included, plus
            // the same colon suffix. The three clients therefore receive differently built strings
            // from the same input.
            ApiClient.getInstance().reInitNet(siteUrl + ":" +  AppManager2.getConfigProvider().getServerPort());

            // Called only after all three clients have been given the new host, so the clients
            // already hold it when this call runs.
            AppManager2.getUserProvider().resetSession();

        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public String buildStreamUrl(DeviceStreamConfigReq configReq, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean submitPermissionApply(long applyId, String serialNo, long applyTime, String description, int length, long deadlineTime, int shareId, List<ApplyPermissionBean> permissions, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSwitch(String deviceId, String sn, boolean switchStatus, String cmd, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public ArrayList<ArcTimeDefenceBean> listTimeDefence(String deviceId, String sn, String startDate, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public String queryAccessToken(String sn, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public ResultBean sendCommand(String sn, int timeOut, int timeInterval) throws BusinessException {
        return null;
    }

    @Override
    public boolean setRecordEnable(String recordTypeStr, String recordPackTime, int channelId, boolean isRecord, boolean isTimeRecord, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean checkAccountExist(String username, String usertype) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateAlarmSwitch(String hostName, String userName, String ip, boolean isEnabled, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public UPnPResult getUpnpResult(String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public boolean setPortMapping(String deviceId, String serviceId, int type, int externalPort, int internalPort) throws BusinessException {
        return false;
    }

    @Override
    public String encodeParam(String value, String charset) throws UnsupportedEncodingException {
        return "";
    }

    @Override
    public boolean setVideoQuality(String host, String port, int quality, int channelId, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean bindAccount(String deviceId, String code, String deviceType, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceName(DeviceEntity deviceEntity, String passwd, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public Pair<List<AreaCodeBean>, List<String>> getAreaCodeList() {
        GetCountriesResp resp = DeviceConfigApi.getCountries();
        List<AreaCodeBean> areaList = new ArrayList<AreaCodeBean>();
        List<String> hotList = new ArrayList<String>();

        if (resp != null && resp.data != null && resp.data.getResults() != null) {
            for (GetCountriesResp.DataBean.ResultsBean result : resp.data.getResults()) {
                String initial = "";
                // A null or empty section title is replaced by the initial empty string, so the
                // header entry is never built from null.
                if(!TextUtils.isEmpty(result.sectionTitle)) {
                    initial = result.sectionTitle;
                }
                // Header rows are told apart from country rows by the "-1" in the last argument,
                // the position where country rows carry their dialing code.
                AreaCodeBean areaCodeInitial = new AreaCodeBean(initial, "", "", "", "-1");
                areaList.add(areaCodeInitial);
                // The country list of a section is iterated without a null check, so a section
                // whose list is null throws NullPointerException.
                for (GetCountriesResp.DataBean.ResultsBean.CountryListBean code : result.getCountryList()) {
                    // Countries lacking a short or full name are skipped entirely and cannot reach
                    // the hot list. For example, a section "A" with two countries, one without a
                    // full name, adds the header plus one country row.
                    if(TextUtils.isEmpty(code.getShortName()) || TextUtils.isEmpty(code.getFullName())){
                        continue;
                    }

                    String code_num = "";
                    // A null dialing code is replaced by the empty initial value, so the country
                    // row never gets null in that position.
                    if(!TextUtils.isEmpty(code.getInternationalDialingCode())){
                        code_num = code.getInternationalDialingCode();
                    }
                    AreaCodeBean areaCode = new AreaCodeBean(code.getShortName(), code.getFullName(), code.getFormat(), code.getIsDCloud(), code_num);
                    areaList.add(areaCode);
                    // The flag is compared as text ignoring case, so "true" and "TRUE" both count;
                    // a null flag throws here because equalsIgnoreCase is called on it.
                    if (code.getIsShow().equalsIgnoreCase("true")) {
                        hotList.add(code.getShortName());
                    }
                }
            }
        }

        return new Pair<List<AreaCodeBean>, List<String>>(areaList, hotList);
    }

    @Override
    public boolean verifyPhoneCode(String deviceId, String channelId, String deleteCloudRecords, int timeOut) throws BusinessException {
        UserDeviceUnbind userDeviceUnbind = new UserDeviceUnbind();
        userDeviceUnbind.data.deviceId = deviceId;
        userDeviceUnbind.data.deleteCloudRecords = deleteCloudRecords;
        // Fixed value: callers cannot choose how alarms are handled through this method.
        userDeviceUnbind.data.deleteCloudAlarms = "retain";
        UserDeviceUnbind.Response response = ApiClient2.getInstance().request(userDeviceUnbind, timeOut);
        // Returns true only when both the response and its data are present.
        if(response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<VTOLock> listVtoLocks(int index, String sn, String password, String pwdType, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean uploadSiaProtocol(String sn, List<ArcSIAProtocolBean> protocols, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAutoUpgrade(String brandCode, String serialNo, String version, boolean force, boolean supportLowPower, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPushConfig(String sn, String systemType, String moduleName, String appId, String tokenStr, boolean enabled, int timeOut) throws BusinessException {
        return false;
    }

    /**
     * No door service answers here: "-1" tells the caller the group count is unknown.
     */
    @Override
    public String getAccessControlGroups(String ip, String userName, String password, int timeOut) throws BusinessException {
        return "-1";
    }

    @Override
    public boolean openDoor(String ip, String userName, String password, int type, String targetId, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public DoorAccessStatus getDoorAccessStatus(String sn, String channelId, String doorCode, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean saveSiaProtocolList(String categoryCode, String locationCode, String channelName, List<ArcSIAProtocolBean> list, int timeOut) throws BusinessException {
        return false;
    }











    @Override
    public boolean setDeviceMuted(String deviceId, String apId, String beginTime, String endTime, int timeOut) throws BusinessException {
        DeleteApAlarmMessageByTime deleteApAlarmMessageByTime = new DeleteApAlarmMessageByTime();

        deleteApAlarmMessageByTime.data.apId = apId;
        deleteApAlarmMessageByTime.data.deviceId = deviceId;
        deleteApAlarmMessageByTime.data.beginTime = beginTime;
        deleteApAlarmMessageByTime.data.endTime = endTime;

        DeleteApAlarmMessageByTime.Response deleteApAlarmMessageByTimeResp = ApiClient2.getInstance().request(deleteApAlarmMessageByTime, timeOut);
        // Only a missing response fails; a response whose data is null still returns true, unlike
        // the methods that also check data.
        if(deleteApAlarmMessageByTimeResp == null) {
            throw new BusinessException(9);
        }
        return true;
    }





    @Override
    public boolean shareDevice(String deviceId, String channelId, List<ShareInfo> shareInfos, int timeOut) throws BusinessException {
        ShareDeviceDelete shareDeviceDelete = new ShareDeviceDelete();
        shareDeviceDelete.data.deviceId = deviceId;
        // An empty or null channelId leaves the channel field unset, so the request then carries
        // only the device id.
        if(!TextUtils.isEmpty(channelId)) {
            shareDeviceDelete.data.channelId = channelId;
        }

        // A null or empty list leaves shareInfos unset instead of sending an empty list. Each
        // non-empty list keeps the caller's order, one element per entry.
        if(shareInfos != null && !shareInfos.isEmpty()) {
            List<ShareDeviceDelete.RequestData.ShareInfosElement> shareInfoList = new ArrayList<ShareDeviceDelete.RequestData.ShareInfosElement>();
            for(ShareInfo shareInfo : shareInfos) {
                ShareDeviceDelete.RequestData.ShareInfosElement shareInfoElement = new ShareDeviceDelete.RequestData.ShareInfosElement();
                shareInfoElement.account = shareInfo.getAccount();
                shareInfoElement.accountType = shareInfo.getAccountType();
                shareInfoElement.functions = shareInfo.getFunctions();
                shareInfoList.add(shareInfoElement);
            }
            shareDeviceDelete.data.shareInfos = shareInfoList;
        }

        ShareDeviceDelete.Response shareDeviceDeleteResp = ApiClient2.getInstance().request(shareDeviceDelete, timeOut);
        // As with setDeviceMuted, only a null response is treated as failure.
        if(shareDeviceDeleteResp == null) {
            throw new BusinessException(9);
        }
        return true;
    }







    @Override
    public boolean setHomeMode(String deviceId, String iotCategory, String channelId, String name, int timeOut) throws BusinessException {
        DeviceNameModify deviceNameModify = new DeviceNameModify();
        deviceNameModify.data.deviceId = deviceId;
        // Without a channel id the request names the device itself; with one, the channel field is
        // added alongside the device id.
        if(!TextUtils.isEmpty(channelId)) {
            deviceNameModify.data.channelId = channelId;
        }
        deviceNameModify.data.name = name;

        DeviceNameModify.Response deviceNameModifyResp = ApiClient2.getInstance().request(deviceNameModify, timeOut);
        if(deviceNameModifyResp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getRegionCode(int timeOut) throws BusinessException {
        WifiCheckAddrGet wifiCheckAddrGet = new WifiCheckAddrGet();
        WifiCheckAddrGet.Response wifiCheckAddrGetResp = ApiClient2.getInstance().request(wifiCheckAddrGet, timeOut);
        // Missing data fails here, so the returned value always comes from a response that had a
        // data payload.
        if(wifiCheckAddrGetResp == null || wifiCheckAddrGetResp.data == null) {
            throw new BusinessException(9);
        }

        return wifiCheckAddrGetResp.data.addr;
    }















    @Override
    public boolean setDeviceTimeZone(String deviceId, String chan, int index, String relateType, int timeOut) throws BusinessException {
        BellMusicConfig bellMusicConfig = new BellMusicConfig();
        bellMusicConfig.data.deviceId = deviceId;
        bellMusicConfig.data.content.index = index;
        bellMusicConfig.data.content.relateType = relateType;

        // The content's sn and chan are filled only when chan is non-empty; sn then reuses
        // deviceId rather than taking a separate serial argument.
        if(!TextUtils.isEmpty(chan)){
            bellMusicConfig.data.content.sn = deviceId;
            bellMusicConfig.data.content.chan = chan;
        }

        BellMusicConfig.Response bellMusicConfigResp = ApiClient2.getInstance().request(bellMusicConfig, timeOut);
        // Both the response and its data must be present for the call to return true.
        if(bellMusicConfigResp == null || bellMusicConfigResp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }



    @Override
    public boolean bindUniAccount(UniAccountUniversalInfo uniAccountUniversalInfo, int timeOut) throws BusinessException {
        ForgetPassword forgetPassword = new ForgetPassword();
        // A null info or a null getAccountType() throws NullPointerException here, before any
        // request is made.
        forgetPassword.data.type = uniAccountUniversalInfo.getAccountType().type;
        forgetPassword.data.account = uniAccountUniversalInfo.getAccount();
        forgetPassword.data.validCode = uniAccountUniversalInfo.getValideCode();
        forgetPassword.data.password = uniAccountUniversalInfo.getPassword();

        // The area code is sent only when non-empty; otherwise the field stays unset on the
        // request.
        if(!TextUtils.isEmpty(uniAccountUniversalInfo.getAreaCode())) {
            forgetPassword.data.areaCode = uniAccountUniversalInfo.getAreaCode();
        }

        ForgetPassword.Response forgetPasswordResp = UserApiClient.getInstance().request(forgetPassword, timeOut);
        // Only a missing response counts as failure; its data is not examined.
        if(forgetPasswordResp == null) {
            throw new BusinessException(9);
        }
        return true;
    }



















    @Override
    public VerifyEncryptInfo getVerifyEncrypt(String deviceId, String secretKey, int timeOut) throws BusinessException {
        SecretKeyVerify secretKeyVerify = new SecretKeyVerify();
        secretKeyVerify.data.deviceId = deviceId;
        secretKeyVerify.data.secretKey = secretKey;

        SecretKeyVerify.Response secretKeyVerifyResp = ApiClient2.getInstance().request(secretKeyVerify, timeOut);
        // Both the response and its data must exist; otherwise BusinessException with code 9 is
        // thrown instead of returning an info marked invalid.
        if(secretKeyVerifyResp == null || secretKeyVerifyResp.data == null) {
            throw new BusinessException(9);
        }

        VerifyEncryptInfo verifyEncryptInfo = new VerifyEncryptInfo();
        verifyEncryptInfo.setValid(secretKeyVerifyResp.data.valid);
        // For an invalid key the access token is never set, so callers should read it only after
        // checking validity.
        if(secretKeyVerifyResp.data.valid) {
            verifyEncryptInfo.setAccessToken(secretKeyVerifyResp.data.accessToken);
        }

        return verifyEncryptInfo;
    }

    @Override
    public void logDeviceEvent(String info, String token) {
        // the server expects "uuid\..." / "default\..." instead of the slash prefixes
        String authType = info;
        // Only the prefix is tested, but replace removes every "token/" in the string. For
        // example, "token/a" gives "uuid\a", while "token/a/token/b" gives "uuid\a/b".
        if(info.startsWith("token/")) {
            authType = "uuid\\" + info.replace("token/", "");
        }
        else if(info.startsWith("default/")) {
            authType = "default\\" + info.replace("default/", "");
        }

        // Changes the auth on the same ApiClient2.getInstance() that the request methods here pass their
        // requests to.
        ApiClient2.getInstance().setAuth(authType, token);
    }







    @Override
    public ArcPartInfo getPartInfo(String partId, String modelType, String zoneId, String partName, int timeOut) throws BusinessException {
        return getArcPartInfo(partId, modelType, zoneId, partName, timeOut);
    }
    @Override
    public boolean deleteMessages(List<Long> msgIdList, int sequence) throws BusinessException {

        // The list reference is placed directly into the request as its message ids; nothing here
        // filters, sorts or de-duplicates it.
        DeleteVideoMessage request = new DeleteVideoMessage();
        request.data.msgIds = msgIdList;
        DeleteVideoMessage.Response resp = (DeleteVideoMessage.Response) ApiClient2.getInstance().request(request, sequence);
        // Only a missing reply counts as failure: the reply body is never read, so any non-null
        // response gives true.
        if (resp == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setVolumeLevel(String deviceId, int volume, int sequence) throws BusinessException {
        // The volume goes into content.percent unchanged, so any range limit must be kept by the
        // caller or the server.
        MusicVolumeSizeConfig request = new MusicVolumeSizeConfig();
        request.data.deviceId = deviceId;
        request.data.content.percent = volume;

        MusicVolumeSizeConfig.Response response = (MusicVolumeSizeConfig.Response) ApiClient2.getInstance().request(request, sequence);
        // Both the reply and its data must be present; a reply whose data is null still throws
        // code 9, although nothing from data is read afterwards.
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public List<RelateChimeInfo> listRelateChimes(String bellId, int sequence) throws BusinessException {
        LinkageByDoorIdGet request = new LinkageByDoorIdGet();
        request.data.doorId = bellId;
        LinkageByDoorIdGet.Response resp = (LinkageByDoorIdGet.Response) ApiClient2.getInstance().request(request, sequence);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        } else {
            // The anonymous TypeToken subclass keeps the generic element type
            // List<RelateChimeInfo>, which erasure would otherwise lose, so ResponseMapper.convert
            // can build RelateChimeInfo items instead of plain maps.
            List<RelateChimeInfo> results = (List<RelateChimeInfo>) ResponseMapper.convert(resp.data.infos, new TypeToken<List<RelateChimeInfo>>() {}.getType());
            // The bell id from the argument is stamped onto every item. If the conversion yields
            // null, null is returned, not an empty list. For example, querying bell "B1" with two
            // linkages returns two entries whose doorbell id is "B1".
            if(results != null) {
                for(RelateChimeInfo info : results) {
                    info.setDoorbellId(bellId);
                }
            }
            return results;
        }
    }






    @Override
    public UniUserInfo getUserInfoByToken(String uniUserId, String code2AccessToken, String loginToken, String platform, int index)
            throws BusinessException {
        // Sent through UserApiClient, not ApiClient2. The arguments map by position: uniUserId to
        // account, code2AccessToken to signature, loginToken to password, platform to country.
        AccountUpGrade request = new AccountUpGrade();
        request.data.account = uniUserId;
        request.data.signature = code2AccessToken;
        request.data.password = loginToken;
        request.data.country = platform;
        AccountUpGrade.Response resp = (AccountUpGrade.Response) UserApiClient.getInstance()
                .request(request, index);
        // Only a null reply throws; building the UniUserInfo from the full response is left to
        // ResponseConverter.toUniUserInfo.
        if (resp == null) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toUniUserInfo(resp);
        }
    }


    @Override
    public boolean setUserFlag(String uuid, String userId, int sequence) throws BusinessException {
        // Builds a SecretKeyDelete request. The uuid argument fills deviceId and userId fills
        // accessToken, and the reply must carry data for true to be returned.
        SecretKeyDelete request =new SecretKeyDelete();
        request.data.deviceId = uuid;
        request.data.accessToken = userId;
        SecretKeyDelete.Response resp = (SecretKeyDelete.Response)ApiClient2.getInstance().request(request, sequence);
        if (resp == null || resp.data==null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public ResultBean doPtzControl(String sn, String name, int chan, int index, Boolean flag, int sequence) throws BusinessException {
        // Sends an updatePreset request keyed by sn and channel chan. The index identifies the
        // preset to update and name is its label.
        updatePreset request =new updatePreset();
        request.data.sn = sn;
        request.data.name = name;
        request.data.chan = chan;
        request.data.index = index;

        updatePreset.Response resp = (updatePreset.Response)ApiClient2.getInstance().request(request, sequence);
        if (resp == null || resp.data==null) {
            throw new BusinessException(9);
        } else {
            // The result code is read from data.result and the description from the response
            // object itself. The caller gets both whatever the code says, and no exception is
            // thrown for a non-success code.
            ResultBean result = new ResultBean();
            result.setCode(resp.data.result.code);
            result.setDesc(resp.getDesc());
            return result;
        }
    }



    @Override
    public boolean[] queryRecordEvents(String deviceId, String chlId,int year, int month, RecordInfo.RecordEventType eventType,
                                       int sequence) throws BusinessException {
        // Year and month are sent exactly as given, with no validation or zero-basing here.
        QueryCloudRecordBitmap request = new QueryCloudRecordBitmap();
        request.data.deviceId = deviceId;
        request.data.channelId = chlId;
        request.data.year = year;
        request.data.month = month;
        // A null event type becomes an empty type string instead of failing, so the query is still
        // sent.
        request.data.type = eventType == null ? "" : eventType.getDescription();
        QueryCloudRecordBitmap.Response response = (QueryCloudRecordBitmap.Response) ApiClient2.getInstance().request(request, sequence);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // ResponseMapper.parseBitmap turns the returned bitmap into the boolean array handed back
        // to the caller.
        return ResponseMapper.parseBitmap(response.data.bitmap);
    }



    @Override
    public String hashText(String text) {
        return null;
    }







    @Override
    public CurWifiInfo getCurrentWifi(String deviceId, int index) throws BusinessException {
        // Only deviceId is sent. The whole response, not just its data, goes to
        // ResponseMapper.toCurWifiInfo once data is known to be present.
        WifiCurrentConnectionInfo request = new WifiCurrentConnectionInfo();
        request.data.deviceId = deviceId;
        WifiCurrentConnectionInfo.Response resp = (WifiCurrentConnectionInfo.Response)ApiClient2.getInstance()
                .request(request, index);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toCurWifiInfo(resp);
    }









    @Override
    public int countPartUsers(String incidentId, String type, String shareSource, int sequence) throws BusinessException {
        return -1;
    }





    @Override
    public boolean bindPhoneAccount(UniAccountUniversalInfo uniAccountUniversalInfo, int sequence) throws BusinessException {
        // The info object and its account type are dereferenced at once, so a null argument or
        // null account type throws NullPointerException before any request is made.
        UnbindEmailOrPhone request = new UnbindEmailOrPhone();
        request.data.type = uniAccountUniversalInfo.getAccountType().type;
        request.data.account = uniAccountUniversalInfo.getAccount();
        request.data.validCode = uniAccountUniversalInfo.getValideCode();
        UnbindEmailOrPhone.Response response =(UnbindEmailOrPhone.Response) ApiClient2.getInstance().request(request, sequence);
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public List<RecordInfo> queryRecordsByPage(RecReqParams param, int page) throws BusinessException {
        // TextUtils.isEmpty is true for both null and "", so either case starts the type as "all".
        String type = param.getRecordEventType();
        if(TextUtils.isEmpty(type)) {
            type = "all";
        }

        // The checks compare param.getType(), not the event type read above. The first match
        // replaces the type, even a non-empty event type; if nothing matches, the event type or
        // "all" is kept. For example, a getType() equal to DeviceManual's description sends
        // "normal". TextUtils.equals tolerates a null getType().
        if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.DeviceEvent.getDescription())) {
            type = "videomotion";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.DeviceManual.getDescription())) {
            type = "normal";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.DeviceHeaderDetect.getDescription())) {
            type = "human";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.SmdTypeHuman.getDescription())) {
            type = "smdTypeHuman";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.SmdTypeVehicle.getDescription())) {
            type = "smdTypeVehicle";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.SmdTypeHumanAndVehicle.getDescription())) {
            type = "smdTypeHumanAndVehicle";
        }

        GetLocalRecords request = new GetLocalRecords();
        request.data.deviceId = param.getDeviceSn();
        // Concatenating with "" turns the numeric channel into its decimal string, so channel 3 is
        // sent as "3".
        request.data.channelId = param.getChannelNum() + "";
        request.data.type = type;
        // Start and end times go through TimeUtils.getNewRequestTime to reach the server's time
        // format; both ends use the same conversion.
        request.data.beginTime = TimeUtils.getNewRequestTime(param.getStartTime());
        request.data.endTime = TimeUtils.getNewRequestTime(param.getEndTime());
        // Paging comes from the params' start and limit. The page argument is only the value
        // passed to execute, not a field of the request.
        request.data.start = param.getStart();
        request.data.limit = param.getLimit();
        GetLocalRecords.Response response =( GetLocalRecords.Response )ApiClient2.getInstance()
                .request(request, page);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        // The original params go to the mapper along with the records, so each RecordInfo can be
        // completed from the request's device and channel values.
        return ResponseMapper.toRecordInfoList(response.data.records, param);
    }








    @Override
    public boolean setDeviceConfigItem(String sn, String areaname, String areaIndex, String timezone, String dayStart, String dayEnd, int sequence) throws BusinessException {
        // The areaname argument fills deviceId, and areaIndex and timezone are copied through.
        TimeZoneConfigByDay request = new TimeZoneConfigByDay();
        request.data.deviceId = areaname;
        request.data.areaIndex = areaIndex;
        request.data.timeZone = timezone;
        // Sun times are sent only as a pair. If either is null or empty, neither field is set; for
        // example, dayStart "06:00" with an empty dayEnd sends no sun times at all.
        if(!TextUtils.isEmpty(dayStart) && !TextUtils.isEmpty(dayEnd)) {
            request.data.beginSunTime = dayStart;
            request.data.endSunTime = dayEnd;
        }
        TimeZoneConfigByDay.Response response = ( TimeZoneConfigByDay.Response)ApiClient2.getInstance()
                .request(request, sequence);
        // Only a null reply fails; otherwise the result is true regardless of the reply's
        // contents.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public ArrayList<PresetInfo> listPresets(String sn, int chan, int page, int pageSize, int index) throws BusinessException {
        // Paging is done by the server: page and pageSize are passed through untouched, and the
        // index argument is the value passed to execute.
        getPresetList request = new getPresetList();
        request.data.sn = sn;
        request.data.chan = chan;
        request.data.page = page;
        request.data.pageSize= pageSize;

        getPresetList.Response response =( getPresetList.Response )ApiClient2.getInstance()
                .request(request, index);
        // All three levels, reply, data and result, are checked before presets is read. The
        // presets list itself may still be null when it reaches
        // ResponseConverter.toPresetInfoList.
        if (response == null || response.data == null || response.data.result==null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toPresetInfoList(response.data.result.presets);
    }

    @Override
    public boolean setTemperatureThreshold(String deviceId, String channelId, String type, double value, int sequence)
            throws BusinessException {
        // Builds a SetZoomFocus request, with value carried as zoomFocus and type copied as given.
        SetZoomFocus request = new SetZoomFocus();
        request.data.deviceId = deviceId;
        // String concatenation makes a null channelId the text "null" instead of throwing.
        request.data.channelId = "" + channelId;
        request.data.type = type;
        request.data.zoomFocus = value;
        SetZoomFocus.Response resp = (SetZoomFocus.Response) ApiClient2.getInstance().request(request, sequence);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }





    @Override
    public CheckAccountOwnerInfo checkAccountOwner(String account, String country, String mobileType, int sequence) throws BusinessException {
        // Account checks use UserApiClient, and the country argument fills areaCode.
        CheckAccountOwner request = new CheckAccountOwner();
        request.data.account = account;
        request.data.areaCode = country;
        CheckAccountOwner.Response response =(CheckAccountOwner.Response) UserApiClient.getInstance()
                .request(request, sequence);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Copies the three flags one by one into a new CheckAccountOwnerInfo, so callers never
        // hold the raw response.
        CheckAccountOwnerInfo accountOwnerInfo = new CheckAccountOwnerInfo();
        accountOwnerInfo.setUpgradeable(response.data.upgradeable);
        accountOwnerInfo.setImouRegister(response.data.imouRegister);
        accountOwnerInfo.setNotExist(response.data.isNotExist);
        return accountOwnerInfo;
    }





    @Override
    public List<VtoCallRecord> listVtoCallRecords(int count, String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public void reportLog(String deviceId, String channelId, String url, String filePath, String type, String eventTime, String content, int sequence) {
        // ApiClient2.init receives the device-side fields, then UserApiClient.init receives
        // channelId with the same sequence. Neither call's result is checked and no exception is
        // declared, so a caller cannot tell from this method whether it took effect.
        ApiClient2
                .getInstance()
                .init(deviceId, url, filePath, type, eventTime, content, sequence);
        UserApiClient
                .getInstance()
                .init(channelId, sequence);
    }

    @Override
    public boolean setUserRoles(String doorId, List<String> userIds, int index) throws BusinessException {
        // Builds a LinkageAdd request: doorId names the door and the userIds list goes in as
        // bellIds. This is the write counterpart of the door-id lookup in listRelateChimes.
        LinkageAdd request = new LinkageAdd();
        request.data.doorId = doorId;
        request.data.bellIds = userIds;
        LinkageAdd.Response resp = (LinkageAdd.Response)ApiClient2.getInstance()
                .request(request, index);
        // The reply and its data must both be present; the data's contents are not read.
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setVtoPassword(String deviceId, String channelId, String beginTime, String endTime, int index) throws BusinessException {
        // Sends a DeleteDeviceAlarmMessageByTime request covering the beginTime to endTime range
        // for one device channel. The time strings are passed exactly as given.
        DeleteDeviceAlarmMessageByTime request = new DeleteDeviceAlarmMessageByTime();
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.channelId = channelId;
        request.data.deviceId = deviceId;
        DeleteDeviceAlarmMessageByTime.Response response =(DeleteDeviceAlarmMessageByTime.Response) ApiClient2.getInstance()
                .request(request, index);
        // Only a null reply throws; the reply body is not inspected.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }













    public boolean setCloudRecordMode(String deviceId, String mode, String value, int sequence) throws BusinessException {
        return false;
    }



    @Override
    public boolean setQualityChannel(String key, String type, String deviceId, String uniDeviceId, String modelName, int sequence) throws BusinessException {
        // The mapping is positional and must be kept by callers: key becomes deviceId, deviceId
        // becomes BSSID, type becomes SSID, uniDeviceId becomes link, and modelName becomes
        // password.
        WifiOperate request = new WifiOperate();
        request.data.deviceId = key;
        request.data.content.BSSID = deviceId;
        request.data.content.SSID = type;
        request.data.content.link = uniDeviceId;
        request.data.content.password = modelName;
        WifiOperate.Response response =(WifiOperate.Response) ApiClient2.getInstance()
                .request(request, sequence);
        // Only a null reply throws; any other reply gives true.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setCruiseList(String appKey,
                               String clientPushId, String language, String timeFormat,
                               String sound, int status, int timezoneOffset, List<String> receiveTime, int sequence) throws BusinessException {
        // Every argument is copied one to one into UpdateClientPushConfig. The receiveTime list is
        // placed as given, and timezoneOffset is sent in whatever unit the caller used.
        UpdateClientPushConfig request = new UpdateClientPushConfig();
        request.data.appKey = appKey;
        request.data.clientPushId = clientPushId;
        request.data.language = language;
        request.data.timeFormat = timeFormat;
        request.data.sound = sound;
        request.data.status = status;
        request.data.timezoneOffset = timezoneOffset;
        request.data.receiveTime = receiveTime;
        UpdateClientPushConfig.Response response = (UpdateClientPushConfig.Response)ApiClient2.getInstance()
                .request(request, sequence);
        // Success is judged only by a non-null reply.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public List<VideoMessageInfo> listVideoMessages(long msgId, String deviceId, String chlId, int category, int sequence) throws BusinessException {
        // msgId anchors the list and the category argument fills the request's count field, so the
        // value passed as category sets how many messages are asked for.
        GetVideoMessageList request = new GetVideoMessageList();
        request.data.msgId = msgId;
        request.data.count = category;
        request.data.channelId = chlId;
        request.data.deviceId = deviceId;
        GetVideoMessageList.Response response =(GetVideoMessageList.Response) ApiClient2.getInstance()
                .request(request, sequence);
        // Unlike most methods here, data is not checked before the reply is passed on; the whole
        // response goes to ResponseMapper.toVideoMessageList.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toVideoMessageList(response);
        }
    }

    @Override
    public SoundCameraStatusInfo queryChannelSoundStatus(String deviceId, String clientLocalTime, List<Integer> channelList, int sequence)
            throws BusinessException {
        // The channel list goes into content.channels, and clientLocalTime is sent in the string
        // form the caller supplies.
        ChannelsSirenStart startReq = new ChannelsSirenStart();
        startReq.data.deviceId = deviceId;
        startReq.data.content.clientLocalTime = clientLocalTime;
        startReq.data.content.channels = channelList;
        ChannelsSirenStart.Response response = (ChannelsSirenStart.Response)ApiClient2.getInstance().request(startReq, sequence);
        // The reply must contain at least one channel entry, because the countdown is read from
        // index 0. An empty channels list throws code 9 rather than returning a status with no
        // time.
        if (response == null || response.data == null || response.data.channels == null || response.data.channels.isEmpty()) {
            throw new BusinessException(9);
        } else {
            SoundCameraStatusInfo info = new SoundCameraStatusInfo();
            // Only the first channel's time is kept even when several channels were requested. For
            // example, a reply listing channels 1 and 2 yields channel 1's countdown.
            info.setCountDownTime(response.data.channels.get(0).time);
            // The reply's clientLocalTime string is converted to a timestamp with
            // TimeUtils.changeTimeStrToStamp; it is not copied back from the argument.
            info.setClientLocalTime(TimeUtils.changeTimeStrToStamp(response.data.clientLocalTime));
            return info;
        }
    }





    /**
     * Sends a TransferGetEnable query for the device, channel and type and turns the reported
     * enable string into a boolean. Only the exact, case-sensitive value "on" yields true, so
     * "off" and "ON" both give false. A null response, null data or a null or empty enable string
     * throws BusinessException(9) instead of returning false, so callers can tell a failed query
     * from a switched-off feature.
     */
    @Override
    public boolean setDeviceSecret(String deviceId, String channelId, String type, int timeout) throws BusinessException {
        TransferGetEnable enableReq = new TransferGetEnable();
        enableReq.data.deviceId = deviceId;
        enableReq.data.channelId = channelId;
        enableReq.data.type = type;

        // The cast assumes ApiClient2 returns the response type that matches the request; any
        // other type raises ClassCastException here rather than the BusinessException below.
        TransferGetEnable.Response response = (TransferGetEnable.Response)ApiClient2.getInstance().request(enableReq, timeout);
        if (response == null || response.data == null || TextUtils.isEmpty(response.data.enable))
            throw new BusinessException(9);
        else
            return "on".equals(response.data.enable);
    }

    /**
     * Sends a preset turn request addressed by serial number, channel and preset index and wraps
     * the outcome in a ResultBean. Code and description come from the response envelope through
     * getCode and getDesc, unlike setFaceDetect, which reads them from the nested data.result;
     * here data is only checked for null and never read.
     */
    @Override
    public ResultBean setBatchCommand(String sn, int channel, int index, List<String> list, int timeout) throws BusinessException {
        turn turnRequest = new turn();
        turnRequest.data.sn = sn;
        turnRequest.data.chan = channel;
        turnRequest.data.index = index;

        turn.Response response = (turn.Response) ApiClient2.getInstance().request(turnRequest, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            // A new ResultBean is built on every call, so a caller can keep or change it without
            // affecting later results.
            ResultBean result = new ResultBean();
            result.setCode(response.getCode());
            result.setDesc(response.getDesc());
            return result;
        }
    }

    /**
     * Queries light time sections with SearchLightTimeSectionGet, placing the channel list inside
     * data.content rather than directly on data, and hands the whole response to
     * ResponseMapper.toLightTimeSectionInfo for conversion.
     */
    @Override
    public LightTimeSectionInfo getLightTimeSection(String deviceId, List<Integer> channels, int timeout) throws BusinessException {
        SearchLightTimeSectionGet sectionReq = new SearchLightTimeSectionGet();
        sectionReq.data.deviceId = deviceId;
        sectionReq.data.content.channels = channels;
        SearchLightTimeSectionGet.Response response = (SearchLightTimeSectionGet.Response) ApiClient2.getInstance().request(sectionReq, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toLightTimeSectionInfo(response);
        }
    }

    /**
     * Yields the same LightTimeSectionInfo type as getSearchLightTimeSection but through a
     * different request, planQuery, where the device id is written into the sn field and the
     * channels sit directly on data. Conversion goes to ResponseConverter rather than
     * ResponseMapper, so a change to either result format belongs in the helper that matches its
     * request.
     */
    @Override
    public LightTimeSectionInfo getLightTimeSectionInfo(String deviceId, List<Integer> channels, int timeout) throws BusinessException {
        planQuery planQueryReq = new planQuery();
        planQueryReq.data.sn = deviceId;
        planQueryReq.data.channels = channels;
        planQuery.Response response = (planQuery.Response) ApiClient2.getInstance().request(planQueryReq, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toLightTimeSectionInfo(response);
        }
    }

    @Override
    public LightTimeSectionInfo getLightTimeByRange(String deviceId, List<Integer> channels, String channelId, String type, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Sends a preset checkName request with serial number, name and index, and builds the
     * ResultBean from the code and description nested in response.data.result. A null response or
     * null data throws BusinessException(9) before any field is read.
     */
    @Override
    public ResultBean setFaceDetect(String sn, int channel, String name, int index, int timeout) throws BusinessException {
        checkName checkNameRequest = new checkName();
        checkNameRequest.data.sn = sn;
        checkNameRequest.data.name = name;
        checkNameRequest.data.index = index;

        checkName.Response response = (checkName.Response) ApiClient2.getInstance().request(checkNameRequest, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            ResultBean result = new ResultBean();
            result.setCode(response.data.result.code);
            result.setDesc(response.data.result.desc);
            return result;
        }
    }

    /**
     * Queries cloud records for one device channel within a time window and maps them back into
     * RecordInfo objects. Both time bounds pass through TimeUtils.getNewRequestTime before
     * sending, and count and type are copied from params unchanged. The params object is passed to
     * ResponseMapper.toRecordInfoList along with the returned records.
     */
    @Override
    public List<RecordInfo> queryRecordsByType(RecReqParams params, int timeout) throws BusinessException {
        QueryCloudRecords queryCloudRecordsReq = new QueryCloudRecords();
        queryCloudRecordsReq.data.deviceId = params.getDeviceSn();
        // String concatenation turns the channel number into its decimal text, so channel 3 is
        // sent as "3" and channel 0 as "0".
        queryCloudRecordsReq.data.channelId = (params.getChannelNum() + "");
        queryCloudRecordsReq.data.localBeginTime = TimeUtils.getNewRequestTime(params.getStartTime());
        queryCloudRecordsReq.data.localEndTime = TimeUtils.getNewRequestTime(params.getEndTime());

        // The request always carries -1L as its record id, whatever params holds; the record id
        // from params appears only in the debug log below.
        queryCloudRecordsReq.data.recordId = -1L;
        queryCloudRecordsReq.data.count = params.getCount();
        queryCloudRecordsReq.data.type = params.getType();
        LogUtil.d("SaasService", "recordId=" + params.getRecordId());
        QueryCloudRecords.Response response = (QueryCloudRecords.Response) ApiClient2.getInstance().request(queryCloudRecordsReq, timeout);
        // Only a missing response or missing data throws; if data is present, its records field is
        // handed to the mapper as it stands.
        if (response != null && response.data != null) {
            return ResponseMapper.toRecordInfoList(response.data.records, params);
        }
        throw new BusinessException(9);
    }



    /**
     * Reads siren and light state for a device in one SirenLightsStatusQuery call, sending the
     * caller's local time inside data.content. The device id in the result is copied from the
     * argument, not from the response, and the countdown time is copied without any unit change.
     */
    @Override
    public SoundCameraStatusInfo getSoundCameraStatus(String deviceId, String clientLocalTime, int timeout) throws BusinessException {
        SirenLightsStatusQuery req = new SirenLightsStatusQuery();
        req.data.deviceId = deviceId;
        req.data.content.clientLocalTime = clientLocalTime;
        SirenLightsStatusQuery.Response response = (SirenLightsStatusQuery.Response) ApiClient2.getInstance().request(req, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            SoundCameraStatusInfo info = new SoundCameraStatusInfo();
            info.setDeviceId(deviceId);
            info.setCountDownTime(response.data.time);
            // The local time comes back as a string and is converted to a timestamp by
            // TimeUtils.changeTimeStrToStamp before it is stored.
            info.setClientLocalTime(TimeUtils.changeTimeStrToStamp(response.data.clientLocalTime));
            // Each light flag is true only when the response says exactly "on"; null or any other
            // value gives false, because "on".equals(null) returns false and does not throw.
            info.setWhiteLightOn("on".equals(response.data.whiteLight));
            info.setSearchLightOn("on".equals(response.data.searchLight));
            return info;
        }
    }














    /**
     * Delegates to listChannelMessages with the same parameter list and timeout, passing an empty
     * string as the middle argument.
     */
    @Override
    public List<UniChannelLatestMessageInfo> listLatestChannelMessages(List<UniChannelLatestMessageParams> paramsList, int timeout) throws BusinessException {
        return listChannelMessages(paramsList, "", timeout);
    }

    /**
     * Exchanges an account and its validation code for an access token using a CheckValidCode
     * request, which is sent through UserApiClient rather than ApiClient2. Account type, account,
     * code and area code are copied from the same UniAccountUniversalInfo. A null response throws
     * BusinessException(9).
     */
    @Override
    public String getAccountToken(UniAccountUniversalInfo uniAccountUniversalInfo, int timeout) throws BusinessException {
        CheckValidCode validCode = new CheckValidCode();
        validCode.data.type = uniAccountUniversalInfo.getAccountType().type;
        validCode.data.account = uniAccountUniversalInfo.getAccount();
        validCode.data.validCode = uniAccountUniversalInfo.getValideCode();
        // name() gives the enum constant's identifier exactly as declared, not any display text a
        // toString override might return.
        validCode.data.usage = uniAccountUniversalInfo.getUsage().name();
        validCode.data.areaCode = uniAccountUniversalInfo.getAreaCode();
        CheckValidCode.Response response = (CheckValidCode.Response) UserApiClient.getInstance().request(validCode, timeout);
        
        if(response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.accessToken;
    }











    @Override
    public boolean setSceneMode(boolean isPartition, String deviceId, String plane, String sceneNum, String sceneName, String sceneType, int timeout, int status) throws BusinessException {
        return false;
    }















    @Override
    public boolean setNotificationSwitch(String str, String str2, String str3, String str4, boolean z, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<AlarmBoxAreaStatus> listAlarmBoxAreaStatus(String deviceId, int requestId) throws BusinessException {
        return null;
    }

    @Override
    public boolean resetDeviceAlarm(String str, String str2, String str3, int i, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcPartAlarm(String str, String str2, String str3, String str4, ArcPartInfo arcPartInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SubscribeFullBean getSubscribeInfo(String userId, String deviceId, String channelId, String queryType, int timeout) throws BusinessException {
        // The message switches of the user for the device or channel; "-1" (all) is "-7" to the cloud.
        com.telberen.client.api.dclouduser.msgmanager.SubscriptionQuery request = new com.telberen.client.api.dclouduser.msgmanager.SubscriptionQuery();
        request.data.userId = userId;
        request.data.deviceId = deviceId;
        request.data.channelId = "-1".equals(channelId) ? "-7" : channelId;
        request.data.queryType = queryType;
        com.telberen.client.api.dclouduser.msgmanager.SubscriptionQuery.Response response = ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(response.data), SubscribeFullBean.class);
    }
    
    @Override
    public List<Integer> listSceneIds(String str) throws BusinessException {
        return null;
    }

    @Override
    public List<TimeZoneEntity> listTimeZones() throws BusinessException {
        // The zones a device takes are CityHelper's cities, in area index order.
        List<TimeZoneEntity> timeZones = new ArrayList<>();
        for (CityHelper.City city : CityHelper.getHelper().getCityList(BaseApp.Companion.getContext())) {
            timeZones.add(toTimeZoneEntity(city));
        }
        return timeZones;
    }

    @Override
    public UploadImageBean uploadAvatar(String str, String str2, int timeout) throws BusinessException {
        return null;
    }



    @Override
    public boolean setAreaRoom(String str, String str2, String str3, String str4, String str5, String str6, String str7, AreaRoomBean areaRoomBean, String sensorId, String str9, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getFaceImageUrl(String str, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setButtonElements(String str, String str2, String str3, String sensorId, List<ButtonElement> mode, int timeout) throws BusinessException {
        return false;
    }



    @Override
    public List<ScanWifiInfoElement> scanWifiList(DeviceEntity deviceEntity, String str, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Fetches the device list with a UserDevicesGet request that is sent exactly as constructed,
     * with no fields set, then converts it with ResponseMapper.toLocalDeviceList. Unlike most
     * methods here, a null deviceList also throws BusinessException(9); an empty list passes the
     * check and reaches the mapper.
     */
    @Override
    public List<LocalDeviceToCloudEntity> listLocalDevices(int timeout) throws BusinessException {
        UserDevicesGet userDevicesGet = new UserDevicesGet();
        UserDevicesGet.Response response = (UserDevicesGet.Response) ApiClient2.getInstance().request(userDevicesGet, timeout);
        if (response != null && response.data != null && response.data.deviceList != null) {
            return ResponseMapper.toLocalDeviceList(response);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDeviceRole(Device device, int roleId) throws BusinessException {
        return false;
    }

    @Override
    public List<VtoDoorRecord> listVtoDoorRecords(int i, String str) throws BusinessException {
        return null;
    }

    @Override
    public boolean setWifiConfigItems(String str, String str2, String str3, int i, String str4, String str5, int i2, String str6, String str7, int i3, int i4) throws BusinessException {
        return false;
    }

    @Override
    public boolean setMessageRecordMode(String cloudIp, String str2, int cloudPort, int i, int i2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPtzSpeed(String str, String str2, int i, String str3, int i2) throws BusinessException {
        return false;
    }

    /**
     * Sends a DeleteApAlarmMessage request carrying the alarm ids for the given device and apId.
     * The response body is never read, so any non-null response yields true; only a null response
     * throws BusinessException(9).
     */
    @Override
    public boolean setSubscribeChannels(String deviceId, String apId, List<Long> alarmIds, int timeout) throws BusinessException {
        DeleteApAlarmMessage request = new DeleteApAlarmMessage();
        request.data.apId = apId;
        request.data.deviceId = deviceId;
        request.data.alarmIds = alarmIds;
        if (ApiClient2.getInstance().request(request, timeout) == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<SceneListBean> listScenes(String deviceId, String devUser, String devPassword, ArcPartInfo arcPartInfo, List<Integer> list, IndexInfo indexInfo, int timeout) throws BusinessException {
        return listSceneModes(deviceId, devUser, devPassword, arcPartInfo, list, indexInfo, timeout);
    }

    /**
     * Delegates to listGearsByChannel with null in the second position, passing serial code, type
     * names and timeout through unchanged.
     */
    @Override
    public List<GearInfo> listGears(String snCode, List<String> typeName, int timeout) throws BusinessException {
        return listGearsByChannel(snCode, null, typeName, timeout);
    }

    /**
     * Passes msgId and count straight into a GetUserPushMessageList request and hands the whole
     * response to ResponseMapper.toUserPushMessageList. Only a null response throws
     * BusinessException(9); a response whose data is null still reaches the mapper.
     */
    @Override
    public List<UniUserPushMessageInfo> listUserPushMessages(long msgId, int count, int timeout) throws BusinessException {
        GetUserPushMessageList request = new GetUserPushMessageList();
        request.data.msgId = msgId;
        request.data.count = count;
        GetUserPushMessageList.Response response = (GetUserPushMessageList.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toUserPushMessageList(response);
    }

    @Override
    public ArrayList<DDNSConfig> listDdnsConfigs(String sn) throws BusinessException {
        return null;
    }

    @Override
    public QueryRingNumInfo getRingNum(String sn, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setLocationEnable(String str, String str2, String str3, boolean b, int timeout) throws BusinessException {
        return false;
    }



    @Override
    public boolean setArcExternalInput(String str, String str2, String str3, String str4, ArcPartInfo arcPartInfo, ArcExternalInputBean arcExternalInputBean, boolean b, int timeout) throws BusinessException {
        return false;
    }



    /**
     * Deletes cloud records in one request: each RecordInfo contributes an element holding its id
     * and region, added in list order, while device, channel and type apply to the whole batch. An
     * empty list sends a request with no elements; a null list throws NullPointerException in the
     * loop before anything is sent. Success means only that response and data are non-null, and
     * nothing in the response is read.
     */
    @Override
    public boolean deleteRecords(List<RecordInfo> recordInfo, String deviceId, String channelId, String type, int timeout) throws BusinessException {
        DeleteCloudRecordByRecordIds request = new DeleteCloudRecordByRecordIds();
        for (RecordInfo record : recordInfo) {
            // A fresh element is created per record so that entries stay independent; reusing one
            // instance would leave every entry holding the last record's id and region.
            DeleteCloudRecordByRecordIds.RequestData.RecordsElement info = new DeleteCloudRecordByRecordIds.RequestData.RecordsElement();
            info.recordId = record.getId();
            info.region = record.getRegion();
            request.data.records.add(info);
        }

        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        request.data.type = type;
        DeleteCloudRecordByRecordIds.Response response = (DeleteCloudRecordByRecordIds.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }



    /**
     * Reads upgrade progress for a device with UpgradePercentGet and copies percent and status
     * unchanged into the result, with no range check or conversion.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByType(String deviceId, int timeout) throws BusinessException {
        UpgradePercentGet req = new UpgradePercentGet();
        req.data.deviceId = deviceId;
        UpgradePercentGet.Response response = (UpgradePercentGet.Response) ApiClient2.getInstance().request(req, timeout);
        if(response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The result is built fresh from the response fields alone; the device id is not stored in
        // it.
        UpgradeStatusInfo info = new UpgradeStatusInfo();
        info.setPercent(response.data.percent);
        info.setStatus(response.data.status);
        return info;
    }



    @Override
    public boolean setCameraAngle(DeviceEntity deviceEntity, int n, int timeout) throws BusinessException {
        return false;
    }



    /**
     * Writes one LocalDeviceToCloudEntity to the cloud through UserDeviceModify, copying each
     * field one to one. Request field names differ from the getters in places, such as getDeviceSN
     * to deviceSerialNumber, getDeviceUser to deviceUserName and getHasVTO to hasVto, so a new
     * field has to be added on both sides by hand. Returns true once response and data are
     * non-null; nothing else in the response is checked.
     */
    @Override
    public boolean uploadLocalDevice(LocalDeviceToCloudEntity device, int timeout) throws BusinessException {
        UserDeviceModify userDeviceModify = new UserDeviceModify();
        userDeviceModify.data.did = device.getDid();
        userDeviceModify.data.deviceAddType = device.getDeviceAddType();
        userDeviceModify.data.moduleType = device.getModuleType();
        userDeviceModify.data.deviceSerialNumber = device.getDeviceSN();
        userDeviceModify.data.deviceDdnsDomain = device.getDeviceDdnsDomain();
        userDeviceModify.data.deviceIp = device.getDeviceIp();
        userDeviceModify.data.devicePort = device.getDevicePort();
        userDeviceModify.data.deviceUserName = device.getDeviceUser();
        userDeviceModify.data.devicePassword = device.getDevicePassword();
        userDeviceModify.data.deviceName = device.getDeviceName();
        userDeviceModify.data.channelCount = device.getChannelCount();
        userDeviceModify.data.previewType = device.getPreviewType();
        userDeviceModify.data.playbackType = device.getPlaybackType();
        userDeviceModify.data.isSupportPreview = device.getIsSupportPreview();
        userDeviceModify.data.hasVto = device.getHasVTO();
        userDeviceModify.data.soundOnly = device.getSoundOnly();
        userDeviceModify.data.roomName = device.getRoomName();
        userDeviceModify.data.showRoomName = device.getShowRoomName();
        userDeviceModify.data.extra = device.getExtra();
        UserDeviceModify.Response response = (UserDeviceModify.Response) ApiClient2.getInstance().request(userDeviceModify, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends an image for feedback: the first argument goes into pic, the second into userId, and
     * the int is the timeout. Only the response data, not the whole response, is handed to
     * ResponseConverter.toUploadImageInfo; a null response or null data throws
     * BusinessException(9).
     */
    @Override
    public UploadImageInfo uploadImage(String str, String str2, int i) throws BusinessException {
        UploadImageForFeedback uploadData = new UploadImageForFeedback();
        uploadData.data.pic = str;
        uploadData.data.userId = str2;
        UploadImageForFeedback.Response response = (UploadImageForFeedback.Response) ApiClient2.getInstance().request(uploadData, i);
        if (response != null && response.data != null) {
            return ResponseConverter.toUploadImageInfo(response.data);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setSceneEnable(String str, String str2, String str3, SceneBeanInfo sceneBeanInfo, String str4, int i, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Log tag used by the start and success messages of setChannelStorageMode.
     */
    private static final String TAG = "33084";

    /**
     * Void, so the caller learns of success only by the absence of an exception; the response
     * content is never read.
     */
    @Override
    public void resetPassword(String sn, int timeoutInMillisecond) throws BusinessException {
        // Sends a DeleteBind request whose only field set here is SN, taken from the sn argument.
        DeleteBind deviceDel = new DeleteBind();
        deviceDel.data.SN = sn;
        // The client's result is cast to the Response type of the request sent; a result of any
        // other non-null type would raise ClassCastException here rather than BusinessException.
        DeleteBind.Response responseData = (DeleteBind.Response) ApiClient2.getInstance().request(deviceDel, timeoutInMillisecond);
        // Only a null reply counts as failure; a reply with empty data still returns normally.
        if (responseData == null) {
            throw new BusinessException(9);
        }
    }

    /**
     * Both info objects and their getAccountType() results must be non-null, otherwise a
     * NullPointerException is thrown while the request is being filled, before anything is sent.
     */
    @Override
    public boolean updateAccountBinding(UniAccountUniversalInfo oldInfo, UniAccountUniversalInfo newInfo, int timeoutInMillisecond) throws BusinessException {
        ExchangeEmailOrPhone request = new ExchangeEmailOrPhone();
        request.data.oldType = oldInfo.getAccountType().type;
        request.data.oldAccount = oldInfo.getAccount();
        // The old account's validation code is placed in the accessToken field, while the new
        // account's code goes to newValidCode.
        request.data.accessToken = oldInfo.getValideCode();
        request.data.newType = newInfo.getAccountType().type;
        request.data.newAccount = newInfo.getAccount();
        request.data.newValidCode = newInfo.getValideCode();
        // The reply is only null-checked; its data is not inspected, so any non-null reply yields
        // true.
        ExchangeEmailOrPhone.Response response = (ExchangeEmailOrPhone.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null) {
            throw new BusinessException(9);
        }
        // Never returns false: every failure path throws, so true just confirms that a reply
        // arrived.
        return true;
    }

    /**
     * Sends the account's type, account string and validation code as an ExportAccountInfo
     * request; any non-null reply gives true, and a null one gives error 9.
     */
    @Override
    public boolean updateUniAccount(UniAccountUniversalInfo uniAccountInfo, int timeoutInMillisecond) throws BusinessException {
        ExportAccountInfo request = new ExportAccountInfo();
        request.data.type = uniAccountInfo.getAccountType().type;
        request.data.account = uniAccountInfo.getAccount();
        request.data.validCode = uniAccountInfo.getValideCode();
        ExportAccountInfo.Response response = (ExportAccountInfo.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }



    /**
     * Sends a SetKeywordHighLight request through UserApiClient instead of ApiClient2 and returns
     * the itemName echoed in the reply data.
     */
    @Override
    public String getShareUrl(String serialNumber, String channel, String username, String name, int timeoutInMillisecond) throws BusinessException {
        SetKeywordHighLight request = new SetKeywordHighLight();
        // The channel argument fills itemName and serialNumber fills language; for example,
        // serialNumber "en" with channel "x" sends language "en" and itemName "x".
        request.data.itemName = channel;
        request.data.language = serialNumber;
        // A null or empty username leaves keywordName at whatever value the new request object
        // starts with, rather than sending an empty string.
        if (StringUtils.notNullNorEmpty(username)) {
            request.data.keywordName = username;
        }
        SetKeywordHighLight.Response response = (SetKeywordHighLight.Response) UserApiClient.getInstance().request(request, timeoutInMillisecond);
        // Unlike the account calls above, a reply without a data section is also treated as
        // failure, because itemName is read from it.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.itemName;
    }





    /**
     * Sends LightTimeGet with deviceId set to deviceSn; turning the reply data into
     * ResponseMapInfo is left entirely to ResponseMapper.toResponseMapInfo.
     */
    @Override
    public ResponseMapInfo getResponseMap(String deviceSn, int timeoutInMillisecond) throws BusinessException {
        LightTimeGet request = new LightTimeGet();
        request.data.deviceId = deviceSn;
        LightTimeGet.Response response = (LightTimeGet.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toResponseMapInfo(response.data);
    }



    @Override
    public boolean setMotionArea(String did, String channelId, int type, String alarmType, int timeout) throws BusinessException {
        return false;
    }



    /**
     * Sends ChannelsSirenStop for the device and returns true for any non-null reply.
     */
    @Override
    public boolean setTimeSlots(String did, List<Integer> channelIds, int timeout) throws BusinessException {
        ChannelsSirenStop request = new ChannelsSirenStop();
        request.data.deviceId = did;
        // The caller's list object is assigned directly into the request content, so changes to
        // that list made before the request is serialized would be sent as well.
        request.data.content.channels = channelIds;
        ChannelsSirenStop.Response response = (ChannelsSirenStop.Response) ApiClient2.getInstance().request(request, timeout);
        // Only the reply itself is checked; a reply with null data still counts as success.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setAutoTimeSync(String did, String channelId, String serverType, String objectType, String userId, String autoSync, int time) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSmsLogin(String did, String channelId, String didnName, boolean isOpen, boolean shortSet, String name, int dealIndex) throws BusinessException {
        return false;
    }

    /**
     * Sends GetApAlarmMessage carrying every filter unchanged: device, ap, time range, alarm-id
     * range and count.
     */
    @Override
    public List<UniAlarmMessageInfo> listAlarmMessages(String deviceId, String apId, String beginTime, String endTime, long beginAlarmId, long endAlarmId, int count, int timeout) throws BusinessException {
        GetApAlarmMessage request = new GetApAlarmMessage();
        request.data.deviceId = deviceId;
        request.data.apId = apId;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.beginAlarmId = beginAlarmId;
        request.data.endAlarmId = endAlarmId;
        request.data.count = count;
        GetApAlarmMessage.Response response = (GetApAlarmMessage.Response) ApiClient2.getInstance().request(request, timeout);
        // Only the reply itself is null-checked here; the whole reply, including a possibly null
        // data section, is handed to ResponseMapper.toAlarmMessageList.
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toAlarmMessageList(response);
    }



    @Override
    public boolean setWarnMode(String serverType, String objectType, String userId, String deviceHomeId, boolean isOpen, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Sends GetToken with no fields set and builds the login info from the full reply through
     * ResponseMapper.toLoginInfo, after making sure its data is present.
     */
    @Override
    public UniLoginInfo getLoginInfo(int timeoutInMillisecond) throws BusinessException {
        GetToken request = new GetToken();
        GetToken.Response response = (GetToken.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toLoginInfo(response);
    }



    /**
     * Sends LinkageDelete with doorId set to confirmSerialNumber and bellIds set to the
     * confirmName list; the dealIndex argument is passed as the request timeout.
     */
    @Override
    public boolean setRoomList(String confirmSerialNumber, List<String> confirmName, int dealIndex) throws BusinessException {
        LinkageDelete request = new LinkageDelete();
        request.data.doorId = confirmSerialNumber;
        request.data.bellIds = confirmName;
        LinkageDelete.Response response = (LinkageDelete.Response) ApiClient2.getInstance().request(request, dealIndex);
        // Both a null reply and a reply without data cause error 9; otherwise the result is always
        // true.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    public boolean setAlarmTimeTable(String did, String channelId, String objectType, String desc, int happenIndex) throws BusinessException {
        return false;
    }



    /**
     * Sends MotionDetectRegionSet for one device channel, with the region string placed in the
     * request content; any non-null reply gives true.
     */
    @Override
    public boolean setFriendPermission(String did, String channelId, String serverType, String region, int timeout) throws BusinessException {
        MotionDetectRegionSet request = new MotionDetectRegionSet();
        request.data.deviceId = did;
        request.data.channelId = channelId;
        request.data.content.region = region;
        MotionDetectRegionSet.Response response = (MotionDetectRegionSet.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }





    @Override
    public boolean setArcSimConfig(String servertype, String objectType, String configJson, ArcSIMNetWorkBean arcSIMNetWorkBean, int timeout) throws BusinessException {
        return false;
    }





    /**
     * Builds a ShareDeviceAdd request and returns the userId string from the reply data. The int
     * userId argument is what gets passed as the request timeout.
     */
    @Override
    public String generateShareCode(String did, String channelId, String groupId, String originalDeviceId, List<ShareInfo> computeTime, int userId, boolean timeout) throws BusinessException {
        ShareDeviceAdd request = new ShareDeviceAdd();
        request.data.deviceId = did;
        // channelId is copied only when TextUtils reports it non-empty, so a null or "" channel
        // leaves the field unset.
        if (!TextUtils.isEmpty(channelId)) {
            request.data.channelId = channelId;
        }
        // A null or empty list leaves shareInfos unset. Otherwise each ShareInfo becomes one
        // element in the same order: two entries give a shareInfos list of size 2.
        if (computeTime != null && !computeTime.isEmpty()) {
            List<ShareDeviceAdd.RequestData.ShareInfosElement> shareInfos = new ArrayList<>();
            for (ShareInfo s : computeTime) {
                // Each element copies only account, accountType and functions from the source
                // ShareInfo.
                ShareDeviceAdd.RequestData.ShareInfosElement shareInfo = new ShareDeviceAdd.RequestData.ShareInfosElement();
                shareInfo.account = s.getAccount();
                shareInfo.accountType = s.getAccountType();
                shareInfo.functions = s.getFunctions();
                shareInfos.add(shareInfo);
            }
            request.data.shareInfos = shareInfos;
        }
        ShareDeviceAdd.Response response = (ShareDeviceAdd.Response) ApiClient2.getInstance().request(request, userId);
        // Both a null reply and a missing data section raise error 9, because the returned value
        // is read from the data section.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.userId;
    }





    /**
     * Sends UserDeviceDel with did and treats a reply without data the same as no reply.
     */
    @Override
    public boolean setCurrentSite(String did, int timeout) throws BusinessException {
        UserDeviceDel request = new UserDeviceDel();
        request.data.did = did;
        UserDeviceDel.Response response = (UserDeviceDel.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }



    @Override
    public LinkWarnBean getLinkWarn(String confirmSerialNumber, String deviceType, String serialNo, int currentPage) throws BusinessException {
        return null;
    }



    /**
     * Goes through DeviceConfigApi.verifyPassword, passing deviceType and groupId, instead of the
     * request clients used elsewhere.
     */
    @Override
    public boolean setDeviceGroup(String deviceType, String channelId, String groupId, int timeoutInMillisecond) throws BusinessException {
        VerifyPasswordResp verifyPasswordResp = DeviceConfigApi.verifyPassword(deviceType, groupId);
        // Success requires the response code to equal the string "10000" exactly. Calling equals
        // on the literal means a null code also counts as failure without throwing.
        if (verifyPasswordResp == null || !"10000".equals(verifyPasswordResp.getCode())) {
            throw new BusinessException(9);
        }
        return true;
    }











    @Override
    public void clearCache(String data) {
    }





    /**
     * Unlike most methods here, a failed call does not throw: no reply, or a reply without data,
     * returns null. A reply whose result list is null returns an empty list.
     */
    @Override
    public List<AccountState> listAccountStates(ArrayList<String> account, ArrayList<String> accountType, String state, int expire) throws BusinessException {
        List<AccountState> accountStates = null;
        CheckAccountState request = new CheckAccountState();
        // The account list fills accounts and the accountType list fills areaCode; both list
        // objects are assigned as they are.
        request.data.accounts = account;
        request.data.areaCode = accountType;
        // The expire argument is used as the timeout for this UserApiClient call.
        CheckAccountState.Response checkAccountStateResult = (CheckAccountState.Response) UserApiClient.getInstance().request(request, expire);
        if (checkAccountStateResult == null || checkAccountStateResult.data == null) {
            return accountStates;
        }
        List<CheckAccountState.ResponseData.ResultElement> list = checkAccountStateResult.data.result;
        // The list is created only after the reply has passed the checks, which is how a null
        // return is kept distinct from an empty one.
        accountStates = new ArrayList<>();
        if (list != null) {
            // Each result element becomes one AccountState holding its account and state, in reply
            // order; three elements give three states.
            for (int i = 0; i < list.size(); i++) {
                AccountState accountState = new AccountState();
                accountState.setAccount(list.get(i).account);
                accountState.setState(list.get(i).state);
                accountStates.add(accountState);
            }
        }
        return accountStates;
    }





    @Override
    public boolean setCloudEnable(String deviceUserId, int enable) throws BusinessException {
        return false;
    }



    /**
     * Sends CheckCancellation with no fields and copies the reply's three flags, for bound
     * devices, shared devices and open-platform user, into a new AccountCancellationInfo.
     */
    @Override
    public AccountCancellationInfo getCancelAccountInfo(int timeoutInMillisecond) throws BusinessException {
        CheckCancellation request = new CheckCancellation();
        CheckCancellation.Response response = (CheckCancellation.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        AccountCancellationInfo info = new AccountCancellationInfo();
        info.setHasBindDev(response.data.bHaveBindDev);
        info.setHasShareDev(response.data.bHaveShareDev);
        info.setOpenPlatformUser(response.data.bOpenUser);
        return info;
    }





    /**
     * The second parameter, named timeout, is sent as the request's number field, while the third
     * parameter is the real timeout for the call.
     */
    @Override
    public UploadInfo getUploadInfo(UploadInfo.UploadType type, int timeout, int timeoutInMillisecond) throws BusinessException {
        GetFileToken request = new GetFileToken();
        // The enum constant's name() is sent as businessType, so renaming a constant of
        // UploadInfo.UploadType changes the value sent.
        request.data.businessType = type.name();
        request.data.number = timeout;
        GetFileToken.Response response = (GetFileToken.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response != null) {
            GetFileToken.ResponseData data = response.data;
            if (data != null) {
                // The reply data is converted to UploadInfo through ResponseMapper.convert. The
                // anonymous TypeToken subclass captures the full target type at runtime for the
                // conversion.
                return (UploadInfo) ResponseMapper.convert(data, new TypeToken<UploadInfo>() {
                }.getType());
            }
        }
        // Reached when the reply or its data is null; every path that does not return ends here
        // with error 9.
        throw new BusinessException(9);
    }



    @Override
    public boolean setAlarmReceiver(String did, String channelId, String deviceName, String objectType, boolean allVolume, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceDefence(DeviceEntity device, int defenceMode) throws BusinessException {
        return false;
    }





    /**
     * Sends a Login request where only timezoneOffset is set, from the int latitude argument, and
     * maps the full reply through ResponseMapper.toUserInfo.
     */
    @Override
    public UniUserInfo getUserByLocation(int latitude, double longitude, double direction, boolean isIn, int timeout) throws BusinessException {
        Login loginFroMobile = new Login();
        loginFroMobile.data.timezoneOffset = latitude;
        Login.Response response = (Login.Response) ApiClient2.getInstance().request(loginFroMobile, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toUserInfo(response);
    }

    @Override
    public List<UserSiteInfo> listUserSites(int timeoutInMillisecond, String confirmSerialNumber) throws BusinessException {
        return null;
    }

    /**
     * Sends InitSmdRecordSearch and returns the reply's result and session. The channelId argument
     * is what gets passed as the request timeout.
     */
    @Override
    public InitSmdResponse initSmd(String serialNumber, String confirmSerialNumber, String isVideonos, int channelId) throws BusinessException {
        InitSmdRecordSearch request = new InitSmdRecordSearch();
        InitSmdRecordSearch.RequestData data = request.data;
        data.deviceId = serialNumber;
        // confirmSerialNumber is sent as the device user name.
        data.devUser = confirmSerialNumber;
        try {
            // The password sent is DevicePasswordCrypto.encrypt of isVideonos with serialNumber as
            // the second argument, so a different serial gives a different encrypted value.
            data.devPassword = DevicePasswordCrypto.encrypt(isVideonos, serialNumber);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        InitSmdRecordSearch.Response response = (InitSmdRecordSearch.Response) ApiClient2.getInstance().request(request, channelId);
        // A result of 0 counts as failure just like a missing reply or missing data, so any
        // InitSmdResponse returned always holds a non-zero result.
        if (response == null || response.data == null || response.data.result == 0L) {
            throw new BusinessException(9);
        }
        InitSmdResponse initSmdResponse = new InitSmdResponse();
        initSmdResponse.setResult(response.data.result);
        initSmdResponse.setSession(response.data.session);
        return initSmdResponse;
    }

    @Override
    public boolean setOnlineRecord(long serialNumber, int timeout) throws BusinessException {
        return false;
    }







    @Override
    public String generateToken(String servertype, String objectType, String code, String userId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<VeldeRixDurationBean> listVeldeRixDurations(String confirmSerialNumber, int isVideonos, String objectType, List<String> appPushState, int timeout) throws BusinessException {
        return null;
    }



    /**
     * Sends LinkedBellTestRing. The local index is turned into a decimal string, so 3 becomes "3",
     * and the remote list is sent as bellIds.
     */
    @Override
    public boolean setChannelStorageMode(int localIndex, List<String> remoteIndexes, int timeout) throws BusinessException {
        LinkedBellTestRing request = new LinkedBellTestRing();
        request.data.index = String.valueOf(localIndex);
        request.data.bellIds = remoteIndexes;
        // Logged before sending, so a request that fails leaves the start message without a
        // matching success message.
        LogUtil.i(TAG, "  linkedBellTestRing start");
        LinkedBellTestRing.Response response = (LinkedBellTestRing.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Logged only after the reply and its data have passed the check, just before returning
        // true.
        LogUtil.i(TAG, "  linkedBellTestRing success");
        return true;
    }



    @Override
    public boolean setDeviceGroupUsers(DeviceEntity device, String userId, List<String> confirmName, String originalDeviceId, int businessType) throws BusinessException {
        return false;
    }

    @Override
    public List<LinkageVeldeRixParamBean> listVeldeRixLinkage(String deviceId, int channelId, List<String> ids, int timeout) throws BusinessException {
        return null;
    }

    public boolean setDeviceTimeSection(String deviceId, String channelId, String type, TimeSectionWithoutChannelIdInfo info, int timeout) throws BusinessException {
        return false;
    }

    public String getDeviceProperty(String deviceId, String key, int timeout) throws BusinessException {
        return null;
    }





    @Override
    public boolean setDeviceTags(String deviceId, String channelId, int type, List<String> ids, int timeout) throws BusinessException {
        return false;
    }

    public boolean setChannelTimeSection(String deviceId, String channelId, String type, TimeSectionWithoutChannelIdInfo info, int timeout) throws BusinessException {
        return false;
    }

    public boolean setDeviceState(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<VTHDefenceStatusInfo> listVthDefenceStatus(List<DeviceEntity> deviceList, int tag) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAlarmStatus(String devName, String devPassword, String deviceId, boolean alarmEnable, boolean profileEnable, String currentProfile, int timeout) throws BusinessException {
        // the VTH's ChangeAlarmStatus, as the device API sends it
        return AppManager2.getDeviceApi().setSmsLogin(devName, devPassword, deviceId, alarmEnable, profileEnable, currentProfile, timeout);
    }

    @Override
    public DeviceStatusInfo getDeviceStatus(String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAccessPermission(String deviceId, String channelId, String userName, String password, int type, int tag) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPushToken(String deviceId, String username, String password, int timeout) throws BusinessException {
        // The request built here is a VerifyPassword carrying the device id, user name and
        // password. The method returns true whenever both the response and its data exist. Nothing
        // inside the data is read.
        VerifyPassword verifyPassword = new VerifyPassword();
        verifyPassword.data.deviceId = deviceId;
        verifyPassword.data.username = username;
        verifyPassword.data.password = password;
        // The timeout is passed unchanged as the second argument of g. The cast assumes the
        // returned object is a VerifyPassword.Response; any other type would raise
        // ClassCastException rather than BusinessException.
        VerifyPassword.Response response = (VerifyPassword.Response) ApiClient2.getInstance().request(verifyPassword, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    // listLiteDevices：列出简化设备，内部调用 DeviceBasicListPageGet 设备基础列表分页获取。
    @Override
    public List<DHDeviceLite> listLiteDevices(ArrayList<Boolean> reqResultList, long bindId, int limit, String type, String
            needApInfo, int tag) throws BusinessException {
        // bindId, limit, type and needApInfo are copied into the request unchanged, with no range
        // or null checks made here.
        DeviceBasicListPageGet deviceBasicListPageGet = new DeviceBasicListPageGet();
        deviceBasicListPageGet.data.bindId = bindId;
        deviceBasicListPageGet.data.limit = limit;
        deviceBasicListPageGet.data.type = type;
        deviceBasicListPageGet.data.needApInfo = needApInfo;
        // Here tag, not a timeout, fills the second argument of g.
        DeviceBasicListPageGet.Response response = (DeviceBasicListPageGet.Response) ApiClient2.getInstance().request(deviceBasicListPageGet, tag);
        if (response == null) {
            throw new BusinessException(9);
        }
        // 10000 表示请求成功
        if (response.getApiRetCode() == 10000) {
            LogHelper.d("blue", "deviceBasicListPageGet reqResult set true", null);
            // reqResultList works as an output parameter. One true is appended per call whose
            // return code is 10000, and nothing is appended otherwise, so a caller has to compare
            // the list before and after to learn the outcome. For example, two calls answered with
            // codes 10000 and 500 leave exactly one new entry.
            reqResultList.add(true);
        }
        // Mapping runs whatever the return code was, so a non-10000 response still has its data
        // passed to ResponseMapper.toDeviceLiteList. That data may be null, since only the response
        // itself was checked.
        return ResponseMapper.toDeviceLiteList(response.data);
    }

    @Override
    public List<DoorAccessCardRecordMessage> listDoorCardRecords(DeviceEntity deviceEntity, String cursor, long time, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setVideoQualityMode(String deviceId, String token, int profile, boolean enable, boolean save, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceUrl(String deviceId, int imgAlt, String ipcId, int timeCfg) throws BusinessException {
        return null;
    }

    @Override
    public boolean setWakeupSchedule(String deviceId, String type, boolean enable, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> schedule, String res, String param, String extra, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceDelay(String deviceId, String profile, int snap, int count, int interval) throws BusinessException {
        return false;
    }

    @Override
    public List<TerminalWithValidation> listValidatedTerminals() throws BusinessException {
        return null;
    }

    @Override
    public DeviceUnbindAuthCode getUnbindAuthCode(String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public boolean uploadLocalToCloud(LocalDeviceToCloudEntity device, int timeout) throws BusinessException {
        // Every field of the local device entity is copied one to one into UserDeviceAdd.data,
        // with renames such as getDeviceSN to deviceSerialNumber, getDeviceUser to deviceUserName
        // and getHasVTO to hasVto. No field is checked or given a default here, so null values go
        // through as they are.
        UserDeviceAdd deviceAdd = new UserDeviceAdd();
        deviceAdd.data.did = device.getDid();
        deviceAdd.data.deviceAddType = device.getDeviceAddType();
        deviceAdd.data.moduleType = device.getModuleType();
        deviceAdd.data.deviceSerialNumber = device.getDeviceSN();
        deviceAdd.data.deviceDdnsDomain = device.getDeviceDdnsDomain();
        deviceAdd.data.deviceIp = device.getDeviceIp();
        deviceAdd.data.devicePort = device.getDevicePort();
        deviceAdd.data.deviceUserName = device.getDeviceUser();
        deviceAdd.data.devicePassword = device.getDevicePassword();
        deviceAdd.data.deviceName = device.getDeviceName();
        deviceAdd.data.channelCount = device.getChannelCount();
        deviceAdd.data.previewType = device.getPreviewType();
        deviceAdd.data.playbackType = device.getPlaybackType();
        deviceAdd.data.isSupportPreview = device.getIsSupportPreview();
        deviceAdd.data.hasVto = device.getHasVTO();
        deviceAdd.data.soundOnly = device.getSoundOnly();
        deviceAdd.data.roomName = device.getRoomName();
        deviceAdd.data.showRoomName = device.getShowRoomName();
        deviceAdd.data.extra = device.getExtra();
        UserDeviceAdd.Response response = (UserDeviceAdd.Response) ApiClient2.getInstance().request(deviceAdd, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Success is taken from the presence of response.data alone, and no field of it is read.
        return true;
    }

    @Override
    public boolean setSecurityQuestion(String deviceId, String secretKey, String accessToken, int timeout) throws BusinessException {
        // Sends a SecretKeyAdd for the device with the given secret key and access token. As with
        // the other boolean setters, true only means that a response with data came back, and a
        // missing piece throws BusinessException(9).
        SecretKeyAdd secretKeyAdd = new SecretKeyAdd();
        secretKeyAdd.data.deviceId = deviceId;
        secretKeyAdd.data.accessToken = accessToken;
        secretKeyAdd.data.secretKey = secretKey;
        SecretKeyAdd.Response response = (SecretKeyAdd.Response) ApiClient2.getInstance().request(secretKeyAdd, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        return true;
    }

    @Override
    public DeviceAddInfo getDeviceAddInfo(String deviceId, int channelId) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceTimeout(String sn, String channelId, String key, int type, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public int getPtzPresetCount(String deviceId, int timeout) throws BusinessException {
        // The value built and returned comes from a MusicVolumeSizeQuery for the device.
        MusicVolumeSizeQuery query = new MusicVolumeSizeQuery();
        query.data.deviceId = deviceId;
        MusicVolumeSizeQuery.Response response = (MusicVolumeSizeQuery.Response) ApiClient2.getInstance().request(query, timeout);
        if (response != null && response.data != null) {
            // percent is returned unchanged, so a response percent of 60 makes the method return
            // 60.
            return response.data.percent;
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public void notifyDeviceChange(DeviceEntity type, String id, int status, String ip, String port, int channel) throws BusinessException {

    }

    @Override
    public boolean setAlarmPlan(String deviceId, String enable, String configs, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<RecordInfo> queryRecordsPaged(RecReqParams devUserParam, int searchType, int timeout) throws BusinessException {
        // The device serial number has two roles. It becomes the request's deviceId, and it is the
        // second argument when RequestHelper.encrypt processes the device user name and the device
        // password.
        SearchSmdRecord smdRecord = new SearchSmdRecord();
        smdRecord.data.deviceId = devUserParam.getDeviceSn();
        try {
            smdRecord.data.devUser = RequestHelper.encrypt(devUserParam.getDevUser(), devUserParam.getDeviceSn());
            smdRecord.data.devPassword = RequestHelper.encrypt(devUserParam.getDevPassword(), devUserParam.getDeviceSn());

        } catch (UnsupportedEncodingException e) {
            // If RequestHelper.encrypt throws UnsupportedEncodingException, the stack trace is
            // printed and the request is still built and sent. devUser or devPassword then keep
            // whatever value this method never assigned.
            e.printStackTrace();
        }
        smdRecord.data.searchType = searchType;
        smdRecord.data.channel = devUserParam.getChannelNum();
        List<String> smdType = new ArrayList<>();
        // playbackType chooses the smd filter. A value of 5 adds smdTypeHuman, 4 adds
        // smdTypeVehicle, and any other value sends an empty list. For example, playbackType 4
        // sends smdType ["smdTypeVehicle"].
        if (devUserParam.getPlaybackType() == 5) {
            smdType.add("smdTypeHuman");
        } else if (devUserParam.getPlaybackType() == 4) {
            smdType.add("smdTypeVehicle");
        }
        smdRecord.data.smdType = smdType;
        // Start and end times are long values formatted by TimeUtils.long2String with the pattern
        // yyyy-MM-dd HH:mm:ss, so the request carries text times to the second.
        smdRecord.data.startTime = TimeUtils.long2String(devUserParam.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        smdRecord.data.endTime = TimeUtils.long2String(devUserParam.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        smdRecord.data.count = devUserParam.getLimit();
        smdRecord.data.object = devUserParam.getObject();
        smdRecord.data.session = devUserParam.getSession();
        // videoStream is always Main, whatever the parameters hold.
        smdRecord.data.videoStream = "Main";
        SearchSmdRecord.Response response = (SearchSmdRecord.Response) ApiClient2.getInstance().request(smdRecord, timeout);
        if (response != null && response.data != null) {
            // A result of 0 throws BusinessException(9), the same code used for a missing
            // response. Any non-zero result passes recordList together with the original
            // parameters to ResponseConverter.toRecordInfoList.
            if (response.data.result != 0) {
                return ResponseConverter.toRecordInfoList(response.data.recordList, devUserParam);
            }
            throw new BusinessException(9);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public String getDeviceTypeName(int type) throws BusinessException {
        return null;
    }

    @Override
    public String getServiceCode(String deviceSn, String proxyPath, int port) throws BusinessException {
        return null;
    }

    @Override
    public UniUserPushMessageInfo getUserPushMessage(long msgId, int timeout) throws BusinessException {
        // Only a null response is rejected. After that, msgId, title, content and type are copied
        // from response.data into a new UniUserPushMessageInfo. The time is converted through
        // TimeUtils.getResponseStamp before setTime.
        GetUserPushMessageDetail messageDetail = new GetUserPushMessageDetail();
        messageDetail.data.msgId = msgId;
        GetUserPushMessageDetail.Response response = (GetUserPushMessageDetail.Response) ApiClient2.getInstance().request(messageDetail, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else {
            UniUserPushMessageInfo messageInfo = new UniUserPushMessageInfo();
            messageInfo.setId(response.data.msgId);
            messageInfo.setTitle(response.data.title);
            messageInfo.setContent(response.data.content);
            messageInfo.setType(response.data.type);
            messageInfo.setTime(TimeUtils.getResponseStamp(response.data.time));
            return messageInfo;
        }
    }

    @Override
    public List<Integer> listAlarmChannels(String deviceId, int channel, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public BreakMsgBean getBreakMsg(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceChannelsMode(String deviceId, String timeout, int centreAddr, int cmd, int chn, int flag) throws BusinessException {
        return false;
    }

    @Override
    public boolean setBellSchedule(String deviceId, String startTime, String endTime, String name, String content, boolean isSave, List<Double> value, boolean reserve1, boolean reserve2, int reserve3) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSmsNotify(String deviceId, String channelId, String userName, int maxUser) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateAccountInfo(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        // The only values sent in the BindEmailOrPhone request are the account type's type field,
        // the account and the valid code.
        BindEmailOrPhone phoneOrEmail = new BindEmailOrPhone();
        phoneOrEmail.data.type = accountInfo.getAccountType().type;
        phoneOrEmail.data.account = accountInfo.getAccount();
        phoneOrEmail.data.validCode = accountInfo.getValideCode();
        BindEmailOrPhone.Response response = (BindEmailOrPhone.Response) ApiClient2.getInstance().request(phoneOrEmail, timeout);
        // response.data is not checked here, so any non-null response makes the method return
        // true.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setArcInputConfig(String deviceId, String userName, String password, String topic, ArcPartInfo sub, ArcExternalInputBean inputBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean saveDoorBellRefs(List<DoorBellRefInfo> refInfoList, int reserve) throws BusinessException {
        return false;
    }

    // 查询探照灯工作模式，并转换为 ResponseMapInfo
    @Override
    public ResponseMapInfo getResponseMapByType(String deviceId, int timeout) throws BusinessException {
        ResponseMapInfo responseMapInfo;
        SearchLightWorkModeGet searchLightWorkModeGet = new SearchLightWorkModeGet();
        searchLightWorkModeGet.data.deviceId = deviceId;
        SearchLightWorkModeGet.Response response = (SearchLightWorkModeGet.Response) ApiClient2.getInstance().request(searchLightWorkModeGet, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            // This line is reached only with a non-null response.data. That data object is handed
            // directly to ResponseMapper.toResponseMapInfo, and its result is returned as is.
            responseMapInfo = ResponseMapper.toResponseMapInfo(response.data);
        }
        return responseMapInfo;
    }

    @Override
    public boolean setArcUserInfo(String deviceId, String userName, String password, String userId, ArcUserBean bean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setVideoMask(String deviceId, String areaListStr, int enable, int type, int channelId) throws BusinessException {
        return false;
    }

    // listDeviceChannelsByLite：根据简化设备列表列出设备和通道。
    // 将 DHDeviceLite 转为 DeviceDetailsInfoGetByDeviceIds.RequestData.DeviceListElement 后批量获取设备详情，再由 ResponseMapper 转换。
    @Override
    public DeviceAndChannelEntityList listDeviceChannelsByLite(List<DHDeviceLite> deviceLiteList, int channelCount) throws BusinessException {
        DeviceDetailsInfoGetByDeviceIds deviceDetailsInfoGetByDeviceIds = new DeviceDetailsInfoGetByDeviceIds();
        List<DeviceDetailsInfoGetByDeviceIds.RequestData.DeviceListElement> deviceList = new ArrayList<>();
        // One request element is built per input device, in input order, holding its device id, AP
        // id list and channel id list. An empty input list sends an empty deviceList.
        for (DHDeviceLite deviceInfo : deviceLiteList) {
            DeviceDetailsInfoGetByDeviceIds.RequestData.DeviceListElement element = new DeviceDetailsInfoGetByDeviceIds.RequestData.DeviceListElement();
            element.deviceId = deviceInfo.getDeviceId();
            element.apList = deviceInfo.getApIdList();
            element.channelList = deviceInfo.getChannelIdList();
            deviceList.add(element);
        }
        deviceDetailsInfoGetByDeviceIds.data.deviceList = deviceList;
        // channelCount fills the second argument of g, the position other methods here use for a
        // timeout.
        DeviceDetailsInfoGetByDeviceIds.Response response = (DeviceDetailsInfoGetByDeviceIds.Response) ApiClient2.getInstance().request(deviceDetailsInfoGetByDeviceIds, channelCount);
        // Only a null response throws. response.data goes to
        // ResponseMapper.toDeviceAndChannelEntityList even when it is null.
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toDeviceAndChannelEntityList(response.data);
    }

    @Override
    public String getDeviceModel(String deviceId, String channelId, String chanNumStr, int bit) throws BusinessException {
        return null;
    }

    @Override
    public UniImageValidCodeInfo getImageValidCode(int width, int height, int timeout) throws BusinessException {
        // width and height are copied into a GetImageValidCode request, which goes through
        // UserApiClient.getInstance() rather than ApiClient2.getInstance(). The whole response, not just its data, is
        // then handed to ResponseMapper.toImageValidCodeInfo.
        GetImageValidCode imageValidCode = new GetImageValidCode();
        imageValidCode.data.width = width;
        imageValidCode.data.height = height;
        GetImageValidCode.Response response = (GetImageValidCode.Response) UserApiClient.getInstance().request(imageValidCode, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toImageValidCodeInfo(response);
    }

    @Override
    public TimeSectionWithoutChannelIdInfo getTimeSectionByChannels(String deviceId, String channelStr, List<String> channelIds, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAutoReboot(String deviceId, String packageUrl, int timeout) throws BusinessException {
        // The request sent is an UpgradeExcute for the device, with packageUrl written into its
        // data.content. True only means that a response with data came back.
        UpgradeExcute upgradeExcute = new UpgradeExcute();
        upgradeExcute.data.deviceId = deviceId;
        upgradeExcute.data.content.packageUrl = packageUrl;
        UpgradeExcute.Response response = (UpgradeExcute.Response) ApiClient2.getInstance().request(upgradeExcute, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setArcExternalTrigger(String deviceId, String userName, String password, String partId, ArcExternalInputBean bean, String extra, boolean mark, int channelList) throws BusinessException {
        return false;
    }

    @Override
    public SingleChannelStorage getChannelStorage(String deviceId, int timeout) throws BusinessException {
        // usedBytes and totalBytes from the StorageCapacityGet response are copied into a new
        // SingleChannelStorage without any unit conversion. For example, 5368709120 used out of
        // 10737418240 total gives used and total space of exactly those two numbers.
        StorageCapacityGet storageCapacityGet = new StorageCapacityGet();
        storageCapacityGet.data.deviceId = deviceId;
        StorageCapacityGet.Response response = (StorageCapacityGet.Response) ApiClient2.getInstance().request(storageCapacityGet, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            SingleChannelStorage storage = new SingleChannelStorage();
            storage.setUsedSpace(response.data.usedBytes);
            storage.setTotalSpace(response.data.totalBytes);
            return storage;
        }
    }

    @Override
    public QueryThirdAccountInfoResponse queryThirdAccount(String accountType, String openId, String accessToken, String userName, String extra, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcCardBean getArcCard(String deviceId, String type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public int getCountByStatus(String content, String createBy, String country, String email, String model, String picUrls, String system, String extra, String deviceModel, int timeout) throws BusinessException {
        // Each string argument is copied into the AddFeedback request only when TextUtils.isEmpty
        // finds it neither null nor empty. Null or empty arguments leave that field at the
        // request's own default.
        AddFeedback addFeedback = new AddFeedback();
        if (!TextUtils.isEmpty(content)) {
            addFeedback.data.content = content;
        }
        if (!TextUtils.isEmpty(createBy)) {
            addFeedback.data.createBy = createBy;
        }
        if (!TextUtils.isEmpty(country)) {
            addFeedback.data.country = country;
        }
        if (!TextUtils.isEmpty(email)) {
            addFeedback.data.email = email;
        }
        if (!TextUtils.isEmpty(model)) {
            addFeedback.data.model = model;
        }
        if (!TextUtils.isEmpty(picUrls)) {
            addFeedback.data.picUrls = picUrls;
        }
        if (!TextUtils.isEmpty(system)) {
            addFeedback.data.system = system;
        }
        if (!TextUtils.isEmpty(deviceModel)) {
            addFeedback.data.deviceModel = deviceModel;
        }
        // The feedback goes through UserApiClient.getInstance(). The int returned is response.data.result as
        // it is, and a missing response or data throws BusinessException(9).
        AddFeedback.Response response = (AddFeedback.Response) UserApiClient.getInstance().request(addFeedback, timeout);
        if (response != null && response.data != null) {
            return response.data.result;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean checkPhoneBound(String deviceId, String userCode, String username) throws BusinessException {
        return false;
    }

    @Override
    public DeviceEventReportConfig getEventReportConfig(String deviceId, String optType, String key, int channel) throws BusinessException {
        return null;
    }

    @Override
    public ResultBean setPtzPreset(String sn, int chan, int index, String action, String name, int timeout) throws BusinessException {
        // Fills a delTour request with the serial number, channel, index, action and name, all
        // unchanged.
        delTour tour = new delTour();
        tour.data.sn = sn;
        tour.data.chan = chan;
        tour.data.index = index;
        tour.data.action = action;
        tour.data.name = name;
        // This is the only call in the class that uses f on ApiClient2.getInstance() instead of g. The
        // timeout is still the second argument.
        delTour.Response response = (delTour.Response) ApiClient2.getInstance().request(tour, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The result's code and desc are copied into a new ResultBean, so callers read the outcome
        // from that code rather than from an exception. Only a missing response or data throws.
        ResultBean resultBean = new ResultBean();
        resultBean.setCode(response.data.result.code);
        resultBean.setDesc(response.data.result.desc);
        return resultBean;
    }

    @Override
    public List<RelateDeviceInfo> listRelateDevices(int page, int prePage, int timeout) throws BusinessException {
        // devList is created before the request, so the method returns an empty list rather than
        // null when the response has no sninfo.
        List<RelateDeviceInfo> devList = new ArrayList<>();
        GetDeviceInfoBind deviceInfoBind = new GetDeviceInfoBind();
        // page and prePage are sent as decimal strings; for example, page 3 and prePage 20 go out
        // as "3" and "20".
        deviceInfoBind.data.page = String.valueOf(page);
        deviceInfoBind.data.prePage = String.valueOf(prePage);
        GetDeviceInfoBind.Response response = (GetDeviceInfoBind.Response) ApiClient2.getInstance().request(deviceInfoBind, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        if(response.data.sninfo != null){
            for(GetDeviceInfoBind.ResponseData.SninfoElement sninfo: response.data.sninfo){
                // Null entries in sninfo are skipped, so the returned list can be shorter than the
                // response array. Each entry that is kept contributes only its sn and state.
                if(sninfo!=null){
                    RelateDeviceInfo deviceInfo = new RelateDeviceInfo();
                    deviceInfo.setSn(sninfo.sn);
                    deviceInfo.setState(sninfo.state);
                    devList.add(deviceInfo);
                }
            }
        }
        return devList;
    }

    @Override
    public boolean setDeviceNetworkConfig(String deviceId, String ssid, String password, String ip, String mask, String gateway, String dns, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setNvrInfo(String sn, String nvrMode, String channelId, DeviceNvrInfoCommon nvrInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setLightTimeRange(String deviceId, LightTimeSectionInfo timeSection, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCruiseEnable(String deviceId, String channelId, String param, boolean repeat, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ArcSetModeBean setArcMode(String deviceId, String userName, String password, String uid, String tag, String mode, List<Integer> list, int offset) throws BusinessException {
        return null;
    }

    @Override
    public boolean setArcPartMode(String deviceId, String userName, String password, String extra, int mode, ArcPartInfo info, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelList(String deviceId, List<Integer> paramList) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcWiredNetwork(String deviceId, String userName, String password, ArcWiredNetWorkBean netWorkBean, int timeout) throws BusinessException {
        return false;
    }

  @Override
  public boolean setAlarmLock(String deviceId, String deviceChan, boolean isEnable, int retryTime) throws BusinessException {
    // Builds the push-remind switch request for one device channel; the response content is never
    // read, so true means only that a non-null response came back.
    SetPushRemindSwitch request = new SetPushRemindSwitch();
    request.data.deviceId = deviceId;
    request.data.channelId = deviceChan;
    request.data.enable = isEnable;
    SetPushRemindSwitch.Response response = (SetPushRemindSwitch.Response) ApiClient2.getInstance().request(request, retryTime);
    // A null response is the only failure checked here and becomes BusinessException(9), the same
    // code every method in this class throws.
    if (response == null) {
      throw new BusinessException(9);
    }
    return true;
  }

  @Override
  public void updateLocalCache(String token, String gatewayDomain) {
    // No request is built; token and gatewayDomain go to setAuth on the same ApiClient2.getInstance() object
    // that the request-sending methods call.
    ApiClient2.getInstance().setAuth(token, gatewayDomain);
  }

  @Override
  public boolean setMotionNotify(String deviceId, String deviceChan,
                                 int motionValue, boolean notify,
                                 int retryTime) throws BusinessException {
    return false;
  }

  @Override
  public boolean setUpnpList(String deviceId, String deviceChan, String plug_id,
                             boolean status, List<UPnPConfig> upnp_config, int patternId) throws BusinessException {
    return false;
  }

  @Override
  public boolean setTalkEnable(String deviceChan, boolean enable, int retryTime) throws BusinessException {
    return false;
  }

  @Override
  public boolean setWifiSecurity(String appKey, String clientPushId, String language, String timeFormat,
                                 String sound, int timezoneOffset, int retryTime) throws BusinessException {
    // The request built is SetClientPushConfig: app key, push id, language, time format, sound and
    // timezone offset all go into it unchanged.
    SetClientPushConfig request = new SetClientPushConfig();
    request.data.appKey = appKey;
    request.data.clientPushId = clientPushId;
    request.data.language = language;
    request.data.timeFormat = timeFormat;
    request.data.sound = sound;
    request.data.timezoneOffset = timezoneOffset;
    // retryTime is the second argument to g; only a null result fails, and any non-null response
    // yields true.
    SetClientPushConfig.Response response = (SetClientPushConfig.Response) ApiClient2.getInstance().request(request, retryTime);
    if (response == null) {
      throw new BusinessException(9);
    }
    return true;
  }

  @Override
  public boolean setHeartbeatInterval(String deviceId, String type, int value, int retryTime) throws BusinessException {
    // Delegates to setAlarmLanguage with null as its second argument, so type and value pass
    // through that method and its boolean is returned as is.
    return setAlarmLanguage(deviceId, null, type, value, retryTime);
  }

  @Override
  public ArcSIMNetWorkBean getSimNetwork(String deviceId, String deviceChan, String msgId, int retryTime) throws BusinessException {
    return null;
  }

  @Override
  public List<HelperSearchResultWrap> searchHelperResults(String language, String keyword, String category, int retryTime)
      throws BusinessException {
    // Builds a keyword query from language and keyword, sent through UserApiClient rather than
    // ApiClient2.
    GetKeywordQueryNum request = new GetKeywordQueryNum();
    request.data.language = language;
    request.data.keywordName = keyword;
    GetKeywordQueryNum.Response response = (GetKeywordQueryNum.Response) UserApiClient.getInstance().request(request, retryTime);
    // Both the response and its data must be non-null; the list returned is whatever
    // ResponseConverter.toHelperSearchResultList builds from data.itemName.
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    return ResponseConverter.toHelperSearchResultList(response.data.itemName);
  }

  @Override
  public boolean setDeviceRegion(String deviceChan, String deviceId, String areaIndex, String timeZone, String beginSunTime,
                                 String endSunTime, int retryTime) throws BusinessException {
    // Puts device id, area index, time zone and the begin and end sun times on a
    // TimeZoneConfigByWeek request; a non-null response yields true.
    TimeZoneConfigByWeek request = new TimeZoneConfigByWeek();
    request.data.deviceId = deviceId;
    request.data.areaIndex = areaIndex;
    request.data.timeZone = timeZone;
    request.data.beginSunTime = beginSunTime;
    request.data.endSunTime = endSunTime;
    TimeZoneConfigByWeek.Response response = (TimeZoneConfigByWeek.Response) ApiClient2.getInstance().request(request, retryTime);
    if (response == null) {
      throw new BusinessException(9);
    }
    return true;
  }

  @Override
  public DeviceAddInfo getDeviceAddInfoByCode(String deviceId, int retryTime) throws BusinessException {
    // The by-id details request takes a list, so the single deviceId is wrapped in a one-element
    // deviceList.
    ListDeviceDetailsByIds request = new ListDeviceDetailsByIds();
    ArrayList<ListDeviceDetailsByIds.RequestData.DeviceListElement> datas = new ArrayList<>();
    ListDeviceDetailsByIds.RequestData.DeviceListElement device = new ListDeviceDetailsByIds.RequestData.DeviceListElement();
    device.deviceId = deviceId;
    datas.add(device);
    request.data.deviceList = datas;
    // This request goes through RequestHelper.request instead of an ApiClient2 instance, again with
    // retryTime as the int argument.
    ListDeviceDetailsByIds.Response response = (ListDeviceDetailsByIds.Response) RequestHelper.request(request, retryTime);
    if (response == null) {
      throw new BusinessException(9);
    }
    // Both the parsed data and the raw body from getBody go to ResponseConverter.toDeviceAddInfo,
    // which produces the DeviceAddInfo.
    return ResponseConverter.toDeviceAddInfo(response.data, response.getBody());
  }

  @Override
  public boolean setDeviceMaintenance(String oldPassword, String newPassword,
                                      int retryTime) throws BusinessException {
    // Sends old and new password in a ModifyPassword request; success is any non-null response,
    // with no check of response.data.
    ModifyPassword request = new ModifyPassword();
    request.data.oldPassword = oldPassword;
    request.data.newPassword = newPassword;
    ModifyPassword.Response response = (ModifyPassword.Response) ApiClient2.getInstance().request(request, retryTime);
    if (response == null) {
      throw new BusinessException(9);
    }
    return true;
  }

  @Override
  public boolean setSolarWorkMode(String s, String s1, SolarWorkMode m, int i) throws BusinessException {
    return false;
  }

  @Override
  public boolean setTimeZoneDst(String deviceId, String deviceChan, int flag)
      throws BusinessException {
    // Reads the push-remind switch of a device channel and returns its enable flag, so the boolean
    // mirrors the setting in the response.
    GetPushRemindSwitch request = new GetPushRemindSwitch();
    request.data.deviceId = deviceId;
    request.data.channelId = deviceChan;
    // flag fills the int argument of g that other methods give retryTime.
    GetPushRemindSwitch.Response response = (GetPushRemindSwitch.Response) ApiClient2.getInstance().request(request, flag);
    // A missing response or data is an error rather than false, so callers see either a real
    // enable value or BusinessException(9).
    if (response != null && response.data != null) {
      return response.data.enable;
    }
    throw new BusinessException(9);
  }

  @Override
  public List<UniAlarmMessageInfo> queryAlarmMessages(String deviceId, String deviceChan,
                                                      int acceptPressetId, String beginTime, String endTime, long beginAlarmId,
                                                      long endAlarmId, int count, int status,
                                                      String alarmType, String deviceModel)
      throws BusinessException {
    // Copies device, channel, time window, alarm id range, count and alarm type into the alarm
    // message query.
    GetDeviceAlarmMessage request = new GetDeviceAlarmMessage();
    request.data.deviceId = deviceId;
    request.data.channelId = deviceChan;
    request.data.beginTime = beginTime;
    request.data.endTime = endTime;
    request.data.beginAlarmId = beginAlarmId;
    request.data.endAlarmId = endAlarmId;
    request.data.count = count;
    request.data.alarmType = alarmType;
    // status is the int passed to g alongside the request; the whole response, not only its data,
    // goes to ResponseMapper.toAlarmMessageList to build the list.
    GetDeviceAlarmMessage.Response response = (GetDeviceAlarmMessage.Response) ApiClient2.getInstance().request(request, status);
    if (response == null) {
      throw new BusinessException(9);
    }
    return ResponseMapper.toAlarmMessageList(response);
  }

  @Override
  public boolean setDeviceCallMode(DeviceEntity deviceEntity, int type, int callMode)
      throws BusinessException {
    return false;
  }

  @Override
  public boolean setLockMode(String deviceId, int regionId, String action,
                             String key, String channelId, int retryTime) throws BusinessException {
    return false;
  }

  @Override
  public MotionRegionInfo getMotionRegion(String deviceId, String deviceChan, String eventCode,
                                          int count) throws BusinessException {
    // Only device and channel go into the motion-detect parameter request.
    MotionDetectParamGet request = new MotionDetectParamGet();
    request.data.deviceId = deviceId;
    request.data.channelId = deviceChan;
    MotionDetectParamGet.Response response = (MotionDetectParamGet.Response) ApiClient2.getInstance().request(request, count);
    if (response != null && response.data != null) {
      // The anonymous Gson TypeToken subclass captures MotionRegionInfo as a runtime Type, which
      // ResponseMapper.convert receives together with response.data; the cast expects convert to
      // return that type.
      return (MotionRegionInfo) ResponseMapper.convert(response.data, new TypeToken<MotionRegionInfo>() {
      }.getType());
    }
    throw new BusinessException(9);
  }

  @Override
  public VeldeRixPresetModeBean getVeldeRixPreset(String s, int i, int i1) throws BusinessException {
    return null;
  }

  @Override
  public boolean setChannelAlarmList(String s, String s1, int i, List<Integer> list, int j) throws BusinessException {
    return false;
  }

  @Override
  public void syncDeviceState(String oldPassword, String newPassword,
                              String deviceChan, int retryTime) throws BusinessException {
    // The first two arguments are stored as the request fields SN and SV, in that order; swapping
    // them at a call site swaps those fields.
    DeviceInfoBind request = new DeviceInfoBind();
    request.data.SN = oldPassword;
    request.data.SV = newPassword;
    DeviceInfoBind.Response response = (DeviceInfoBind.Response) ApiClient2.getInstance().request(request, retryTime);
    // Returns normally on any non-null response; the only signal of failure is
    // BusinessException(9).
    if (response == null) {
      throw new BusinessException(9);
    }
  }

  @Override
  public boolean setDeviceWarning(String newPassword, int enable, int alarmType, int retryTime) throws BusinessException {
    return false;
  }

  @Override
  public DeviceAddInfo getDeviceAddInfoByName(String deviceId, String type, int retryTime)
      throws BusinessException {
    // Builds a lookup of an unbound device by id, sent through UserApiClient.
    GetUnbindDeviceInfo request = new GetUnbindDeviceInfo();
    request.data.deviceId = deviceId;

    GetUnbindDeviceInfo.Response response = (GetUnbindDeviceInfo.Response) UserApiClient.getInstance().request(request, retryTime);
    // Unlike most methods here, a missing response or data gives null instead of an exception, so
    // callers must handle a null DeviceAddInfo.
    return response != null && response.data != null ? ResponseConverter.toDeviceAddInfo(response.data) : null;
  }

  @Override
  public boolean setCloudUpgrade(String oldPassword, String showType, String deviceChan, int newPassword, int i) throws BusinessException {
    return false;
  }

  @Override
  public List<DeviceUnbindInfo> listUnbindDevices() throws BusinessException {
    // The appeal history from the device gateway, one record per entry in reply order.
    List<DeviceUnbindInfo> infoList = new ArrayList<>();
    com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindHistoryResp history = DeviceConfigApi.getUnbindHistory();
    if (history != null && history.data != null && history.data.pageData != null) {
      for (com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindHistoryResp.DataBean.PageDataBean record : history.data.pageData) {
        infoList.add(new DeviceUnbindInfo(record.id, record.serialNo, record.devicePicUrl, record.updateTime, record.status));
      }
    }
    return infoList;
  }

  @Override
  public ResultBean setCruisePresets(String deviceId, int deviceChan,
                                     int presetId, String action,
                                     String name, List<CruisePresetListElement> presetList,
                                     int duration, String speed, String tourMethod, int cruiseType) throws BusinessException {
    // Converts each CruisePresetListElement into a tour PresetListElement, copying its sort
    // position into point, its preset index, and the one shared speed string into every element.
    addOrUpdate request = new addOrUpdate();
    ArrayList<addOrUpdate.RequestData.PresetListElement> presetLists = new ArrayList<>();
    addOrUpdate.RequestData.PresetListElement presetListElement;
    // presetList must be non-null; an empty list yields an empty presetList in the request. For
    // two elements with sort positions 1 and 2, the request carries two entries in list order,
    // point 1 then point 2.
    for (int i = 0; i < presetList.size(); i++) {
      presetListElement = new addOrUpdate.RequestData.PresetListElement();
      presetListElement.point = presetList.get(i).getSortPosition();
      presetListElement.presetIndex = presetList.get(i).getPresetIndex();
      presetListElement.duration = duration;
      presetListElement.speed = speed;
      presetLists.add(presetListElement);
    }
    request.data.sn = deviceId;
    request.data.chan = deviceChan;
    request.data.index = presetId;
    request.data.action = action;
    request.data.name = name;
    request.data.presetList = presetLists;
    request.data.tourMethod = tourMethod;
    // This call uses f rather than g on ApiClient2.getInstance(), passing cruiseType as its int argument.
    addOrUpdate.Response response = (addOrUpdate.Response) ApiClient2.getInstance().request(request, cruiseType);
    // After these checks, response.data.result must also be present, since its code and desc are
    // copied straight into the ResultBean.
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    ResultBean resultBean = new ResultBean();
    resultBean.setCode(response.data.result.code);
    resultBean.setDesc(response.data.result.desc);
    return resultBean;
  }

  @Override
  public ArcSetModeBean setArcModeWithCode(String deviceId, String deviceChan, String word, String frequencyId, String type, String frequencyParams, List<Integer> value, int times) throws BusinessException {
    return null;
  }

  @Override
  public boolean setTimeRangeShare(String channelId, long beginTime, long endTime,
                                   String deviceId, String type, int patternId) throws BusinessException {
    // Deletes cloud records of one channel within a time range; both bounds pass through
    // TimeUtils.getNewRequestTime before being set as local begin and end times.
    DeleteCloudRecordByTime request = new DeleteCloudRecordByTime();
    request.data.channelId = channelId;
    request.data.localBeginTime = TimeUtils
        .getNewRequestTime(beginTime);
    request.data.localEndTime = TimeUtils
        .getNewRequestTime(endTime);
    request.data.deviceId = deviceId;
    request.data.type = type;

    // patternId is the int handed to g; a response with null data fails even though nothing from
    // data is read.
    DeleteCloudRecordByTime.Response response = (DeleteCloudRecordByTime.Response) ApiClient2.getInstance().request(request, patternId);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    return true;
  }

  @Override
  public void syncTimeRange(String deviceId, String devUser, String devPassword, long object,
                               long session, int retryTimes) throws BusinessException {
    SearchSmdRecord request = new SearchSmdRecord();
    request.data.deviceId = deviceId;

    try {
      // devUser and devPassword are each run through RequestHelper.encrypt together with deviceId
      // before being stored on the request.
      request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
      request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
    } catch (UnsupportedEncodingException e) {
      // If the first call throws, the second is skipped; the stack trace is printed and the
      // request still goes out with whatever those fields held after construction.
      e.printStackTrace();
    }

    request.data.object = String.valueOf(object);
    request.data.session = String.valueOf(session);

    SearchSmdRecord.Response response = (SearchSmdRecord.Response) ApiClient2.getInstance().request(request, retryTimes);
    // Besides a missing response or data, a result of 0 also counts as failure and raises
    // BusinessException(9); any other result returns normally.
    if (response == null || response.data == null || response.data.result == 0) {
      throw new BusinessException(9);
    }
  }

  @Override
  public boolean setDeviceAlarmBind(Device oldPassword, String newPassword, int retryTimes) throws BusinessException {
    return false;
  }

  @Override
  public boolean setUserDefence(String newPassword, String defaultPass, String password,
                                String passwordMd5, int defenceSwitch, int setFlag) throws BusinessException {
    return false;
  }

  @Override
  public CruiseInfo getCruiseInfo(String deviceId, int deviceChan,
                                  int presetId, int presetSpeed) throws BusinessException {
    // Asks for one tour, selected by device serial, channel and tour index.
    getTour request = new getTour();
    request.data.sn = deviceId;
    request.data.chan = deviceChan;
    request.data.index = presetId;

    // presetSpeed is passed as the int argument to g, not placed in the request.
    getTour.Response response = (getTour.Response) ApiClient2.getInstance().request(request, presetSpeed);
    // Every level down to points must be non-null; if any is missing the method throws below
    // instead of returning a partial CruiseInfo.
    if (response != null && response.data != null && response.data.result != null
        && response.data.result.points != null) {
      CruiseInfo cruiseInfo = new CruiseInfo();
      ArrayList<PresetInfo> presets = new ArrayList<>();
      PresetInfo presetInfo;
      // Each point becomes one PresetInfo with speed, duration, index and name, kept in response
      // order; three points give a presets list of size three, and an empty points list gives an
      // empty list.
      for (int i = 0; i < response.data.result.points.size(); i++) {
        presetInfo = new PresetInfo();
        presetInfo.setSpeed(response.data.result.points.get(i).speed);
        presetInfo.setDuration(response.data.result.points.get(i).duration);
        presetInfo.setIndex(response.data.result.points.get(i).presetIndex);
        presetInfo.setName(response.data.result.points.get(i).presetName);
        presets.add(presetInfo);
      }
      cruiseInfo.setPresets(presets);
      return cruiseInfo;
    }

    throw new BusinessException(9);
  }

  @Override
  public ResultBean setCruiseChannels(String deviceId, int deviceChan,
                                      List<Integer> index, int newPassword) throws BusinessException {
    // Sends a list of preset indexes on one channel in a single delPresetList request.
    delPresetList request = new delPresetList();
    request.data.sn = deviceId;
    request.data.chan = deviceChan;
    request.data.index = index;

    // newPassword is the int given to g with the request.
    delPresetList.Response response = (delPresetList.Response) ApiClient2.getInstance().request(request, newPassword);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }
    // Code and desc come from the response object itself, not from response.data, which is only
    // checked for null.
    ResultBean resultBean = new ResultBean();
    resultBean.setCode(response.getCode());
    resultBean.setDesc(response.getDesc());
    return resultBean;
  }

  @Override
  public List<ServerInfo> listServers(int mode) throws BusinessException {
    // Builds a server-config request and sets its type field to an empty string before sending
    // through UserApiClient.
    GetServerConfig request = new GetServerConfig();
    request.data.type = "";

    // mode fills the int argument of g.
    GetServerConfig.Response response = (GetServerConfig.Response) UserApiClient.getInstance().request(request, mode);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    List<ServerInfo> servers = new ArrayList<>();
    ServerInfo serverInfo;
    // Each service entry becomes one ServerInfo, with host stored as the ip; data holding two
    // services yields a list of two in the same order.
    for (int i = 0; i < response.data.services.size(); i++) {
      serverInfo = new ServerInfo();
      serverInfo.setType(response.data.services.get(i).type);
      serverInfo.setIp(response.data.services.get(i).host);
      serverInfo.setPort(response.data.services.get(i).port);
      servers.add(serverInfo);
    }

    return servers;
  }

  @Override
  public UniUserInfo.UserIcon getUserIcon(String pic, int phoneType) throws BusinessException {
    // Sends the pic value in an UpdateUserIcon request and returns the UserIcon that
    // ResponseMapper.toUserIcon builds from the full response.
    UpdateUserIcon request = new UpdateUserIcon();
    request.data.pic = pic;

    // phoneType is passed as the int argument of g rather than placed in the request.
    UpdateUserIcon.Response response = (UpdateUserIcon.Response) ApiClient2.getInstance().request(request, phoneType);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    return ResponseMapper.toUserIcon(response);
  }

  @Override
  public boolean setDefenceAuth(String authCode, String deviceInfo,
                                int geoType) throws BusinessException {
    return false;
  }

  @Override
  public List<MaintainServiceInfo> listMaintainServices(int requestId) throws BusinessException {
    return super.listMaintainServices(requestId);
  }

  @Override
  public List<GearInfo> listGearsByChannel(String deviceId, String channelId,
                                           List<String> type, int pushEvent)
      throws BusinessException {
    // Requests gear info for one channel, passing the list of type strings through unchanged.
    GetGear request = new GetGear();
    request.data.deviceId = deviceId;
    request.data.chan = channelId;
    request.data.type = type;

    GetGear.Response response = (GetGear.Response) ApiClient2.getInstance().request(request, pushEvent);
    // Returns the list ResponseMapper.toGearInfoList builds from data; a missing response or data
    // becomes BusinessException(9).
    if (response != null && response.data != null) {
      return ResponseMapper.toGearInfoList(response.data);
    }
    throw new BusinessException(9);
  }

  @Override
  public boolean setRebootEnable(String deviceChan, int rebootCtrl) throws BusinessException {
    return false;
  }

  @Override
  public ResultBean setPtzZoom(String deviceId, int deviceChan,
                               int index, int action) throws BusinessException {
    // Asks for a single preset index on one channel in a delPreset request; action is not in the
    // request but goes to g as its int argument.
    delPreset request = new delPreset();
    request.data.sn = deviceId;
    request.data.chan = deviceChan;
    request.data.index = index;

    delPreset.Response response = (delPreset.Response) ApiClient2.getInstance().request(request, action);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }
    // The ResultBean carries the code and desc read from the response object, after response.data
    // has been confirmed non-null.
    ResultBean resultBean = new ResultBean();
    resultBean.setCode(response.getCode());
    resultBean.setDesc(response.getDesc());
    return resultBean;
  }

  @Override
  public boolean setVideoSpeed(String newPassword, String deviceId, String deviceType,
                               String verifyPassword, int encrypt, int i1, int duration)
      throws BusinessException {
    return false;
  }

  @Override
  public boolean setVideoFrame(String oldPassword, String newPassword, int retryTimes, int num)
      throws BusinessException {
    return false;
  }

  @Override
  public List<VtoDeviceEntity> listVtoDevices(String deviceChan, int retryTime)
      throws BusinessException {
    return null;
  }

  @Override
  public boolean setVtoCallRing(String newPassword, String deviceId, int retryTimes,
                                int ctrl, String deviceChan, int bindId) throws BusinessException {
    return false;
  }

  @Override
  public void syncVtoState(String oldPassword, String newPassword, String deviceChan)
      throws BusinessException {
  }

  @Override
  public UniLoginInfo loginThirdAccount(UniAccountUniversalInfo.ThirdAccountType thirdAccountType,
                                        String authCode, int retryTimes) throws BusinessException {
    // The third-party account type supplies its type field and authCode is sent as given;
    // thirdAccountType must be non-null.
    ThirdAccountAuth request = new ThirdAccountAuth();
    request.data.type = thirdAccountType.name();
    request.data.authCode = authCode;

    ThirdAccountAuth.Response response = (ThirdAccountAuth.Response) UserApiClient.getInstance().request(request, retryTimes);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }
    // The full response, not only data, goes to ResponseMapper.toLoginInfo to form the login info.
    return ResponseMapper.toLoginInfo(response);
  }

  @Override
  public boolean setUniAccountStatus(UniAccountUniversalInfo accountInfo, int retryTimes)
      throws BusinessException {
    // Register usage takes the V2 request, which adds country and always sends the captcha
    // verification; every other usage takes the GetValidCode request.
    if (UniAccountUniversalInfo.Usage.Register == accountInfo.getUsage()) {
      GetValidCodeV2 request = new GetValidCodeV2();
      request.data.type = accountInfo.getAccountType().type;
      request.data.account = accountInfo.getAccount();
      // usage is sent as the enum constant's name, so Register becomes the string Register.
      request.data.usage = accountInfo.getUsage().name();
      request.data.areaCode = accountInfo.getAreaCode();
      request.data.country = accountInfo.getCountry();
      request.data.captchaVerification = accountInfo.getCaptchaVerification();
      GetValidCodeV2.Response response = (GetValidCodeV2.Response) UserApiClient.getInstance().request(request, retryTimes);
      if (response == null) {
        throw new BusinessException(9);
      }
    } else {
      GetValidCode request = new GetValidCode();
      request.data.type = accountInfo.getAccountType().type;
      request.data.account = accountInfo.getAccount();
      request.data.usage = accountInfo.getUsage().name();
      request.data.areaCode = accountInfo.getAreaCode();
      // In this branch captcha verification is included only for ResetPassword; other usages send
      // none.
      if (UniAccountUniversalInfo.Usage.ResetPassword == accountInfo.getUsage()) {
        request.data.captchaVerification = accountInfo.getCaptchaVerification();
      }
      GetValidCode.Response response = (GetValidCode.Response) UserApiClient.getInstance().request(request, retryTimes);
      // Both branches fail only on a null response and otherwise fall through to return true, so
      // the response content never affects the result.
      if (response == null) {
        throw new BusinessException(9);
      }
    }
    return true;
  }







    /**
     * Reads the upgrade progress of one AP under a device, and both deviceId and apId are copied
     * into the request before it runs.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByModel(String deviceId, String apId, int timeout) throws BusinessException {
        GetApUpgradeProgress request = new GetApUpgradeProgress();
        GetApUpgradeProgress.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.apId = apId;
        // The cast assumes execute hands back the Response subtype that matches this request, and
        // the same assumption holds for every call below.
        GetApUpgradeProgress.Response response = (GetApUpgradeProgress.Response) ApiClient2.getInstance().request(request, timeout);
        // Both the response and its data block must be present, since version, percent and status
        // are all read from data, and if either is missing code 9 is raised.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            // Fields are copied one to one, so the result reports whatever version, percent and
            // status the server sent, with no range checks.
            UpgradeStatusInfo upgradeStatusInfo = new UpgradeStatusInfo();
            upgradeStatusInfo.setVersion(response.data.version);
            upgradeStatusInfo.setPercent(response.data.percent);
            upgradeStatusInfo.setStatus(response.data.status);
            return upgradeStatusInfo;
        }
    }

    /**
     * Sends a SetGear request carrying channel, type and integer value, and the boolean result
     * only shows that some response arrived.
     */
    @Override
    public boolean setAlarmLanguage(String deviceId, String chan, String type, int value, int timeout) throws BusinessException {
        SetGear request = new SetGear();
        SetGear.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.chan = chan;
        requestData.type = type;
        requestData.value = value;
        SetGear.Response response = (SetGear.Response) ApiClient2.getInstance().request(request, timeout);
        // Only a null response is rejected here; the data part is never read, so a response
        // without data still returns true.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }




    /**
     * Fetches the doors linked to a doorbell by handing the infos payload to ResponseMapper
     * together with a reflected generic type.
     */
    @Override
    public List<DoorInfo> listDoors(String bellId, int timeout) throws BusinessException {
        LinkageByBellIdGet request = new LinkageByBellIdGet();
        request.data.bellId = bellId;
        LinkageByBellIdGet.Response response = (LinkageByBellIdGet.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            // The anonymous TypeToken subclass keeps the full List<DoorInfo> type at runtime,
            // which Java's type erasure would otherwise lose, so the converter is told the element
            // type it must build.
            Type type = new TypeToken<List<DoorInfo>>() {
            }.getType();
            // The unchecked cast relies on convert producing a list of the type passed to it.
            return (List<DoorInfo>) ResponseMapper.convert(response.data.infos, type);
        }
    }







    /**
     * Empty, because the class needs no context and no setup, so its other methods behave the same
     * whether or not this is called.
     */
    @Override
    public void init(Context context) {

    }







    /**
     * Builds UpgradeInfo from a DeviceVersionGet response, and the current version and the
     * upgradable flag are always filled.
     */
    @Override
    public UpgradeInfo getUpgradeInfo(String deviceId, int timeout) throws BusinessException {
        DeviceVersionGet request = new DeviceVersionGet();
        request.data.deviceId = deviceId;
        DeviceVersionGet.Response response = (DeviceVersionGet.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null && response.data != null) {
            // Logs the response object and its data under the devlog tag before any mapping
            // starts.
            LogUtil.d("devlog", "deviceVersionGet response:" + response + "--" + response.data);
            UpgradeInfo deviceUpgradeInfo = new UpgradeInfo();
            deviceUpgradeInfo.setCurrentVersion(response.data.version);
            deviceUpgradeInfo.setCanBeUpgrade(response.data.canBeUpgrade);
            // Description, package URL and target version are read only when canBeUpgrade is true,
            // so they stay at their defaults for a device with nothing to install; on true, the
            // upgradeInfo block must be present.
            if (response.data.canBeUpgrade) {
                deviceUpgradeInfo.setUpgradeDescription(response.data.upgradeInfo.description);
                deviceUpgradeInfo.setUpgradeUrl(response.data.upgradeInfo.packageUrl);
                deviceUpgradeInfo.setUpgradeVersion(response.data.upgradeInfo.version);
            }
            return deviceUpgradeInfo;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Pages system messages by putting msgId and count into the request and taking the list from
     * ResponseMapper.
     */
    @Override
    public List<UniSystemMessageInfo> listSystemMessages(long msgId, int count, int timeout) throws BusinessException {
        GetSystemMessageList request = new GetSystemMessageList();
        GetSystemMessageList.RequestData requestData = request.data;
        requestData.count = count;
        requestData.msgId = msgId;
        // Unlike the device calls, this request runs through UserApiClient rather than ApiClient2.
        GetSystemMessageList.Response response = (GetSystemMessageList.Response) UserApiClient.getInstance().request(request, timeout);
        // Only a null response fails, and an empty message list is left for the mapper to handle.
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toSystemMessageList(response);
    }





    @Override
    public boolean setCardGroup(String userId, String token, String ipAddr, String groupName, List<String> userGroupList,

                                int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setRingMode(String deviceSn, String ringType, int ringVolume, String ringFileName, int index, int timeout) throws
            BusinessException {
        return false;
    }

    /**
     * Sends a Logout request with the client push id, and here a null response gives false instead
     * of throwing, unlike the other implemented calls.
     */
    @Override
    public boolean setDeviceUnbind(String clientPushId, int timeout) throws BusinessException {
        Logout request = new Logout();
        request.data.clientPushId = clientPushId;
        Logout.Response response = (Logout.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public SolarIPCStorage getSolarStorageByName(Device device, String formatName, int timeout) throws BusinessException {
        return  null;
    }

    /**
     * Stub answering -1, a value distinct from the 0 returned by the other count stubs.
     */
    @Override
    public int getStorageCount(String ipAddr, String source, String appPushId, int timeout) throws BusinessException {
        return -1;
    }

    /**
     * Sends an openTour request with serial, channel, index, action and name, and returns only the
     * code and description of the response.
     */
    @Override
    public ResultBean setPtzFocus(String sn, int chan, int index, String action, String name, int timeout) throws BusinessException {
        openTour request = new openTour();
        openTour.RequestData requestData = request.data;
        requestData.sn = sn;
        requestData.chan = chan;
        requestData.index = index;
        requestData.action = action;
        requestData.name = name;
        openTour.Response response = (openTour.Response) ApiClient2.getInstance().request(request, timeout);
        // The data block must exist even though only code and desc, read from the response object
        // itself, are kept.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            ResultBean resultBean = new ResultBean();
            resultBean.setCode(response.getCode());
            resultBean.setDesc(response.getDesc());
            return resultBean;
        }
    }

    /**
     * Stub answering null for the ArrayList, so callers must null-check before iterating.
     */
    @Override
    public ArrayList<AreaRoomBean> listAreaRooms(String deviceId, String userId, String userName, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public GetVideoMessageInfoWrap getVideoMessageWrap(DeviceEntity entity, int queryType, String startTime, String endTime, int wantTotalNum) throws BusinessException {
        return null;
    }

    @Override
    public List<UserSiteInfo> listSitesByType(int type, String deviceSN) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceOwnerAuth(DeviceEntity deviceEntity, String source, String username, String password, int index) throws BusinessException {
        return false;
    }

    @Override
    public List<String> listChannelNames(String deviceSn, int maxChannel) throws BusinessException {
        return null;
    }

    /**
     * Sends a DeleteSound request, and relateType must be non-null because name() is called on it
     * to send the enum constant's name as a string.
     */
    @Override
    public boolean setRelateType(Device.RelateType relateType, String deviceId, String chan, int index, int timeout) throws BusinessException {
        DeleteSound request = new DeleteSound();
        DeleteSound.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.content.index = index;
        requestData.content.relateType = relateType.name();
        // TextUtils.isEmpty treats null and the empty string alike, so with no channel the content
        // carries only index and relateType; for example chan "1" also sets content.sn to the
        // device id and content.chan to "1".
        if (!TextUtils.isEmpty(chan)) {
            requestData.content.sn = deviceId;
            requestData.content.chan = chan;
        }
        DeleteSound.Response response = (DeleteSound.Response) ApiClient2.getInstance().request(request, timeout);
        // A response or data block that is missing raises code 9, and any other reply counts as
        // success.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    /**
     * Sends a StartSiren request with the client's local time and maps the reply to a countdown
     * time plus a timestamp.
     */
    @Override
    public SoundCameraStatusInfo getSoundCameraStatusByChannel(String deviceId, String clientLocalTime, int timeout) throws BusinessException {
        StartSiren request = new StartSiren();
        StartSiren.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.clientLocalTime = clientLocalTime;
        StartSiren.Response response = (StartSiren.Response) ApiClient2.getInstance().request(request, timeout);
        // Only the response itself is checked for null before data is read for the two fields.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            SoundCameraStatusInfo cameraStatusInfo = new SoundCameraStatusInfo();
            cameraStatusInfo.setCountDownTime(response.data.time);
            // The local time string from the reply is turned into a stamp by
            // TimeUtils.changeTimeStrToStamp before it is stored.
            cameraStatusInfo.setClientLocalTime(TimeUtils.changeTimeStrToStamp(response.data.clientLocalTime));
            return cameraStatusInfo;
        }
    }

    @Override
    public CompanyInfo getCompanyInfo(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setCardUserInfo(String userAlias, String ipAddr, String userInfoId, ArcCardBean.UserInfo userInfoParams, int index) throws BusinessException {
        return false;
    }


    @Override
    public List<ArcSIAProtocolBean> listSiaProtocolsByType(String userName, int protocolId, int index) throws BusinessException {
        return null;
    }

    @Override
    public boolean setLocalRecord(String deviceId, String userId, String recordConfig, int recordEnable, int index) throws BusinessException {

        return false;
    }

    /**
     * Sends a ThirldRingTypeNotify request whose content carries the integer type, and any
     * response with data yields true.
     */
    @Override
    public boolean setNetworkRoute(String deviceId, int type, int timeout) throws BusinessException {
        ThirldRingTypeNotify request = new ThirldRingTypeNotify();
        ThirldRingTypeNotify.RequestData requestData = request.data;

        requestData.deviceId = deviceId;
        requestData.content.type = type;
        ThirldRingTypeNotify.Response response = (ThirldRingTypeNotify.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    /**
     * Searches the recordings of one channel within a time window, passing the credentials through
     * RequestHelper.encrypt with the device serial as the second argument.
     */
    @Override
    public List<RecordInfo> queryRecordsByDate(RecReqParams params, int searchType, int timeout) throws BusinessException {
        SearchSpecificRecord request = new SearchSpecificRecord();
        SearchSpecificRecord.RequestData requestData = request.data;

        requestData.deviceId = params.getDeviceSn();
        try {
            // User and password both use the same serial argument, and
            // UnsupportedEncodingException from either is caught here so the method signature does
            // not have to declare it.
            requestData.devUser = RequestHelper.encrypt(params.getDevUser(), params.getDeviceSn());
            requestData.devPassword = RequestHelper.encrypt(params.getDevPassword(), params.getDeviceSn());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestData.searchType = searchType;
        requestData.channel = params.getChannelNum();
        // Playback type selects the event filter of the search
        List<String> event = new ArrayList<>();
        // Worked mapping: type 5 gives ["smdTypeHuman"], 4 gives ["smdTypeVehicle"], 3 gives
        // ["VideoAnalyse"], 1 gives both ["AlarmLocal", "AlarmIPC"] and 2 gives ["VideoMotion"].
        // Any other value, such as 0, sends an empty event list.
        if (params.getPlaybackType() == 5) {
            event.add("smdTypeHuman");
        } else if (params.getPlaybackType() == 4) {
            event.add("smdTypeVehicle");
        } else if (params.getPlaybackType() == 3) {
            event.add("VideoAnalyse");
        } else if (params.getPlaybackType() == 1) {
            event.add("AlarmLocal");
            event.add("AlarmIPC");
        } else if (params.getPlaybackType() == 2) {
            event.add("VideoMotion");
        }
        requestData.event = event;
        // Start and end are formatted with the pattern yyyy-MM-dd HH:mm:ss, so the server receives
        // text timestamps rather than the long values held in params.
        requestData.startTime = TimeUtils.long2String(params.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        requestData.endTime = TimeUtils.long2String(params.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        requestData.count = params.getLimit();
        requestData.object = params.getObject();
        requestData.session = params.getSession();
        // Stream type 1 selects "Main", and every other value, including 0 or 2, selects "Extra1".
        requestData.videoStream = (params.getStreamType() == 1 ? "Main" : "Extra1");
        SearchSpecificRecord.Response response = (SearchSpecificRecord.Response) ApiClient2.getInstance().request(request, timeout);
        // A result of 0 is treated as a failure, just like a missing response or data block, and
        // all three raise code 9.
        if (response == null || response.data == null || response.data.result == 0L) {
            throw new BusinessException(9);
        } else {
            // RecordConverter receives the request params as well as the server's record list.
            return RecordConverter.toRecordInfoList(response.data.recordList, params);
        }
    }

    @Override
    public boolean setArcUserRole(String userId, String token, String ipAddr, ArcUserBean userBean, int channelId) throws
            BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAlarmConfig(String userId, String token, String ipAddr, String dur, int aboveAlarmLock, int channelId) throws BusinessException {
        return false;
    }


    @Override
    public List<ArcCardBean> listArcCards(String userAlias, String userPwd, String isAdmin, int channelId) throws BusinessException {
        return null;
    }

    /**
     * Stub answering 0, which a caller cannot distinguish from a real empty count.
     */
    @Override
    public int getVideoCountByChannel(String deviceId, int channel, int index) throws BusinessException {
        return 0;
    }

    @Override
    public int getFaceCount(String devicdId, int index) throws BusinessException {
        return 0;
    }

    /**
     * Queries time zone data for a device and maps the data block to SummerTimeInfo through
     * ResponseMapper.
     */
    @Override
    public SummerTimeInfo getSummerTime(String deviceId, String userId, int timeout) throws BusinessException {
        TimeZoneQueryByDay request = new TimeZoneQueryByDay();
        request.data.deviceId = deviceId;
        TimeZoneQueryByDay.Response response = (TimeZoneQueryByDay.Response) ApiClient2.getInstance().request(request, timeout);
        // On success the method returns early, so the exception below is reached only when the
        // response or its data is missing.
        if (response != null && response.data != null) {
            return ResponseMapper.toSummerTimeInfo(response.data);
        }
        throw new BusinessException(9);
    }

    @Override
    public VeldeRixModeInfo getVeldeRixMode(String deviceId, int mode, String userName, int timeout) throws BusinessException {
        com.telberen.client.api.deviceuseroperate.velderix.modeInfoQuery query = new com.telberen.client.api.deviceuseroperate.velderix.modeInfoQuery();
        query.data.deviceId = deviceId;
        query.data.channelId = mode;
        query.data.mode = userName;
        com.telberen.client.api.deviceuseroperate.velderix.modeInfoQuery.Response response = (com.telberen.client.api.deviceuseroperate.velderix.modeInfoQuery.Response) ApiClient2.getInstance().request(query, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toVeldeRixModeInfo(response.data.result);
    }

    @Override
    public List<WhiteLightModeElementBean> listWhiteLightModes(String deviceId, String userName, List<String> timeType, int timeout) throws
            BusinessException {
        return null;
    }

    @Override
    public boolean setLightOn(String imsi, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SolarIpcElectricity getSolarElectricity(Device device, int timeout) throws BusinessException {
        return null;
    }





    /**
     * Batches the latest-alarm query for several devices into one request, with one list element
     * per parameter object, kept in input order.
     */
    @Override
    public List<UniChannelLatestMessageInfo> listChannelMessages(List<UniChannelLatestMessageParams> params, String devId, int timeout) throws
            BusinessException {

        GetDeviceLatestAlarmMessage request = new GetDeviceLatestAlarmMessage();
        ArrayList<GetDeviceLatestAlarmMessage.RequestData.DeviceListElement> deviceList = new ArrayList<>();

        // params must be non-null since it is iterated, and an empty list sends a request with an
        // empty device list.
        for (UniChannelLatestMessageParams param : params) {
            GetDeviceLatestAlarmMessage.RequestData.DeviceListElement element = new GetDeviceLatestAlarmMessage.RequestData
                    .DeviceListElement();
            element.deviceId = param.getDeviceId();
            // Channel ids and AP ids are passed through exactly as each parameter object gives
            // them.
            element.channelIds = param.getChannelIds();
            element.apIds = param.getApIds();
            deviceList.add(element);
        }
        request.data.deviceList = deviceList;
        GetDeviceLatestAlarmMessage.Response response = (GetDeviceLatestAlarmMessage.Response) ApiClient2.getInstance().request(request, timeout);
        // Only a null response fails, and mapping of its contents is left to ResponseMapper.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toChannelLatestMessageList(response);
        }
    }
















    /**
     * Asks the cloud for bind information about a device identified by id, code model, model name
     * and IMEI, then maps the data through ResponseMapper.
     */
    @Override
    public DeviceAddInfo addDeviceByCode(String deviceId, String deviceCodeModel, String deviceModelName, String imeiCode, String requestId, int timeout) throws
            BusinessException {
        // Logs every argument, including requestId and timeout, under the devlog tag before the
        // request is built.
        LogUtil.d("devlog", "userDeviceInfoToBindGet is enter deviceId:" + deviceId + "--deviceCodeModel:" + deviceCodeModel + "--imeiCode:" + imeiCode +
                "--requestId:" + requestId + "--timeout:" + timeout);
        UserDeviceInfoToBindGet request = new UserDeviceInfoToBindGet();
        UserDeviceInfoToBindGet.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.deviceCodeModel = deviceCodeModel;
        requestData.deviceModelName = deviceModelName;
        requestData.imeiCode = imeiCode;
        UserDeviceInfoToBindGet.Response response = (UserDeviceInfoToBindGet.Response) ApiClient2.getInstance().request(request, timeout);
        // Only a null response raises code 9, and response.data goes to the mapper without a null
        // check here.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toDeviceAddInfo(response.data);
        }
    }











    /**
     * Sends a PasswordModify request with device id, user name and the old and new passwords, and
     * true means a response with data arrived.
     */
    @Override
    public boolean setCloudRecordEnable(final String deviceId, final String username, final String oldPassword, final String newPassword, final int timeout) throws BusinessException {
        PasswordModify request = new PasswordModify();
        PasswordModify.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.username = username;
        requestData.oldPassword = oldPassword;
        requestData.newPassword = newPassword;
        PasswordModify.Response response = (PasswordModify.Response) ApiClient2.getInstance().request(request, timeout);
        // Both the response and its data are required, and no else branch is needed because the
        // throw ends the method.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

















    @Override
    public boolean setLinkageState(String deviceId, int index, int flag) throws BusinessException {
            // Only deviceId and content.index are filled in on the BellMusicConfig request. Every
            // other request field stays as the constructor left it.
            BellMusicConfig api = new BellMusicConfig();
            api.data.deviceId = deviceId;
            api.data.content.index = index;
            BellMusicConfig.Response  response= ApiClient2.getInstance().request(api, flag);
            // No field of the reply is read. A non-null reply with non-null data is the whole
            // success test, and true is the only value ever returned.
            if (response != null && response.data != null) {
                return true;
            }
        throw new BusinessException(9);
    }




















    
    @Override
    public boolean setSparseChannelState(final String deviceId, int radius, final SparseBooleanArray sboolArray, final int flag) throws BusinessException {
        PirRadiusSet api = new PirRadiusSet();
        // The SparseBooleanArray is flattened into shaped-enable elements, one per stored key. The
        // order follows keyAt, which runs in ascending key order.
        List<PirRadiusSet.RequestData.Content.ShapedEnableElement> alryShapedEnable = new ArrayList<>();
        for (int i = 0; i < sboolArray.size(); i++) {
            PirRadiusSet.RequestData.Content.ShapedEnableElement item = new PirRadiusSet.RequestData.Content.ShapedEnableElement();
            // Each key becomes index and each value becomes the string on or off. For example,
            // keys {0: true, 3: false} produce [{index 0, enable on}, {index 3, enable off}].
            item.index = sboolArray.keyAt(i);
            item.enable = sboolArray.valueAt(i) ? "on" : "off";
            alryShapedEnable.add(item);
        }
        // An empty array still sends an empty list rather than null. Radius is forwarded with no
        // range check in this method.
        api.data.deviceId = deviceId;
        api.data.content.radius = radius;
        api.data.content.shapedEnable = alryShapedEnable;
        // The request goes out only after the whole list is built. Any failure therefore affects
        // the entire radius and shape update at once, never part of it.
        PirRadiusSet.Response response = ApiClient2.getInstance().request(api, flag);
        if (response != null && response.data != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    public boolean setChannelAudio(String action, String content, String subType, String value, int flag) throws BusinessException {

        return false;
    }

    
    
    
    



    
    
    public boolean setSecurityPassword(String deviceUuid, String name, String searchInfo, String state, int type, int flag) throws BusinessException {

        return false;
    }









    @Override
    public ArcManuTestBean getManuTest(String deviceSn, String deviceUuid, String action, final int token, final int zoneNo, int flag) throws BusinessException {


        return null;

    }

    @Override
    public boolean setVeldeRixLinkage(String deviceUuid, int msgType, List<LinkageVeldeRixParamBean> linkageItems, int flag) throws BusinessException {

        return setLinkageVeldeRix(deviceUuid, msgType, linkageItems, flag);
    }

    @Override
    public boolean setTimedAction(String unique, String code, long startTime, String pwd, String flag, String serial,
                                       String message, final long timeout, final boolean step, final String device, final int sensorId) throws BusinessException {

        return false;
    }





    @Override
    public boolean setNetworkMode(String deviceId, String channelId, String type, boolean enable, int flag) throws BusinessException {
        TransferSetEnable api = new TransferSetEnable();
        api.data.deviceId = deviceId;
        // The channelId field is filled only when the argument is non-empty. A null or empty
        // channelId leaves the request field as constructed instead of sending an empty string.
        if (!TextUtils.isEmpty(channelId)) {
            api.data.channelId = channelId;
        }
        api.data.type = type;
        // The boolean is encoded as the strings on and off, the same convention used for the PIR
        // shaped-enable entries above.
        api.data.enable = enable ? "on" : "off";
        TransferSetEnable.Response response = ApiClient2.getInstance().request(api, flag);
        if (response != null && response.data != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setLightTimeWindow(String deviceId, LightTimeSectionInfo lightTimeInfo, int mflags) throws BusinessException {
        SearchLightTimeSectionSet api = new SearchLightTimeSectionSet();
        // The nested channel and rule structure of LightTimeSectionInfo is copied one to one into
        // the request's own element classes. No sorting, merging or filtering takes place.
        List<SearchLightTimeSectionSet.RequestData.Content.ChannelsElement> channels = new ArrayList<>();
        api.data.deviceId = deviceId;
        // getChannels() must not return null, and neither may any channel's getRules(). A null
        // list makes the for-each throw NullPointerException before any request is sent.
        for (ChannelsElement channelsElement : lightTimeInfo.getChannels()) {
            SearchLightTimeSectionSet.RequestData.Content.ChannelsElement channel = new SearchLightTimeSectionSet.RequestData.Content.ChannelsElement();
            channel.channelId = channelsElement.getChannelId();
            List<SearchLightTimeSectionSet.RequestData.Content.ChannelsElement.RulesElement> rules = new ArrayList<>();
            // Each TimeSlice keeps its beginTime, endTime and period values without conversion.
            // For example, a channel holding two slices becomes one channel element with two
            // rules, in the same order.
            for (TimeSlice rule : channelsElement.getRules()) {
                SearchLightTimeSectionSet.RequestData.Content.ChannelsElement.RulesElement cloudRule = new SearchLightTimeSectionSet.RequestData.Content.ChannelsElement.RulesElement();
                cloudRule.beginTime = rule.getBeginTime();
                cloudRule.endTime = rule.getEndTime();
                cloudRule.period = rule.getPeriod();
                rules.add(cloudRule);
            }
            channel.rules = rules;
            channels.add(channel);
        }
        // The channel list is attached only after every channel has been converted. An empty
        // channel list is still sent as an empty list.
        api.data.content.channels = channels;
        SearchLightTimeSectionSet.Response response = ApiClient2.getInstance().request(api, mflags);
        if (response != null && response.data != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public AccountCancellationInfo cancelAccount(UniAccountUniversalInfo accountInfo, int mflags) throws BusinessException {
        Cancellation api = new Cancellation();
        // The request type is read from the type field of getAccountType(), so the account type
        // must be set on accountInfo before this call.
        api.data.type = accountInfo.getAccountType().type;
        api.data.account = accountInfo.getAccount();
        api.data.validCode = accountInfo.getValideCode();
        // The area code is attached only when non-empty. Accounts without an area code therefore
        // leave that request field unset.
        if (!TextUtils.isEmpty(accountInfo.getAreaCode())) {
            api.data.areaCode = accountInfo.getAreaCode();
        }
        Cancellation.Response response = ApiClient2.getInstance().request(api, mflags);
        if (response != null && response.data != null) {
            // The reply's bHaveBindDev and bOpenUser flags are copied into hasBindDev and
            // openPlatformUser. These are the only two values the caller receives.
            AccountCancellationInfo info=new AccountCancellationInfo();
            info.setHasBindDev(response.data.bHaveBindDev);
            info.setOpenPlatformUser(response.data.bOpenUser);
            return  info;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean updateAccountPassword(UniAccountUniversalInfo accountInfo, String areaCode, int mflags) throws BusinessException {
        // This call builds a RegisterV2 request and sends it through UserApiClient instead of
        // ApiClient2. The area code it carries comes from accountInfo, not from the areaCode
        // argument.
        RegisterV2 api = new RegisterV2();
        api.data.type = accountInfo.getAccountType().type;
        api.data.account = accountInfo.getAccount();
        api.data.validCode = accountInfo.getValideCode();
        api.data.password = accountInfo.getPassword();
        api.data.country = accountInfo.getCountry();
        // Unlike cancelAccount, areaCode is assigned even when it is null or empty.
        api.data.areaCode = accountInfo.getAreaCode();
        RegisterV2.Response response = UserApiClient.getInstance().request(api, mflags);
        // Only a non-null reply is required; response.data is not examined. Any non-null reply
        // counts as success.
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public CollectionResultBean collectPresetResult(String deviceId, String name, String url, int chan, Boolean result, int mflags) throws BusinessException {
        // The preset request addresses the device by deviceId as sn and carries name, url and
        // channel. The index is filled in next.
        addPreset api = new addPreset();
        api.data.sn = deviceId;
        api.data.name = name;
        api.data.url = url;
        api.data.chan = chan;
        // -1 lets the device pick the preset index
        api.data.index = -1;
            addPreset.Response response = ApiClient2.getInstance().request(api, mflags);

            // Code and index are both read from response.data. By contrast, setPtzPosition and
            // setChannelPresets take their code from the response envelope. The index in the
            // returned bean is whatever the reply reports.
            if (response != null && response.data != null) {
                CollectionResultBean collectionResult = new CollectionResultBean();
                collectionResult.setCode(response.data.code);
                collectionResult.setIndex(response.data.index);
                return collectionResult;
            }
            throw new BusinessException(9);

    }

    @Override
    public ResultBean setChannelPresets(String deviceId, List<Integer> list, int mflags) throws BusinessException {
        // The reset request receives deviceId as sn and the caller's list reference as chans.
        // Changing that list before the call returns would change what is sent.
        reset api = new reset();
        api.data.sn= deviceId;
        api.data.chans=list;
            reset.Response response = ApiClient2.getInstance().request(api, mflags);
            // Success and result mapping match setPtzPosition. Non-null data is required, and code
            // and desc are copied from the response envelope.
            if (response != null && response.data != null) {
                ResultBean result = new ResultBean();
                result.setCode(response.getCode());
                result.setDesc(response.getDesc());
                return result;
            }
            throw new BusinessException(9);


    }

    @Override
    public HashMap<String, UniPushCenterMessageInfo> getPushCenterMessages(List<String> typeList, int mflags) throws BusinessException {
        // The type list becomes msgType on the request, which is sent through UserApiClient.
        GetUserLatestMessage api = new GetUserLatestMessage();
        api.data.msgType=typeList;
        GetUserLatestMessage.Response response = UserApiClient.getInstance().request(api, mflags);
        // Only the reply itself is null-checked here. The full response, not response.data, is
        // handed to ResponseMapper.toPushCenterMessageMap, and its map is returned as is.
        if (response != null) {
            return ResponseMapper.toPushCenterMessageMap(response);
        }
        throw new BusinessException(9);
    }

    @Override
    public ArrayList<DoorAccessCardRecordMessage> listDoorAccessCardRecords(String sn, String guid, String subType, String value, long timeoutTimeInMsec, int mflags) throws BusinessException {
        return null;
    }



    @Override
    public List<Integer> listIndexes(String deviceId, int flags) throws BusinessException {
        return null;
    }

    @Override
    public List<ArcUserBean> listArcUsers(DeviceEntity entity, int flags) throws BusinessException {
        return getArcUserList(entity, flags);
    }









    @Override
    public String getDeviceIdByCode(final String devBarcode, final int tokenType) throws BusinessException {

        return devBarcode;
    }







    @Override
    public DeviceShareInfo getDeviceShareInfo(String deviceGuid, String deviceSn, int flag) throws BusinessException {
        DeviceShareGetPlus api = new DeviceShareGetPlus();
        // deviceSn is written into the request's channelId field and deviceGuid into deviceId. The
        // parameter names and the request fields do not line up.
        api.data.channelId = deviceSn;
        api.data.deviceId = deviceGuid;
        DeviceShareGetPlus.Response response = ApiClient2.getInstance().request(api, flag);
        // Once data is present, the reply data alone is passed to ResponseMapper.toDeviceShareInfo,
        // and its value is returned.
        if (response != null && response.data != null) {
            return ResponseMapper.toDeviceShareInfo(response.data);
        }
        throw new BusinessException(9);

    }





    @Override
    public boolean uploadRing(final String deviceId, String chan, UploadRingRequest params, int flag) throws BusinessException {
        // Name, ring type and url come directly from params.
        AddSound api = new AddSound();
        api.data.deviceId = deviceId;
        api.data.content.name = params.getName();
        api.data.content.type = params.getRingType();
        api.data.content.url = params.getUrl();
        // relateType is sent as the string returned by getRelateType().name(). A null relate type
        // therefore throws NullPointerException before the request goes out.
        api.data.content.relateType = params.getRelateType().name();
        // Only a non-empty chan adds sn and chan to the content, and sn is filled with deviceId.
        // Otherwise the sound is sent with just the device-level fields.
        if (!TextUtils.isEmpty(chan)) {
            api.data.content.sn = deviceId;
            api.data.content.chan = chan;
        }
        AddSound.Response response = ApiClient2.getInstance().request(api, flag);
        if (response != null && response.data != null) {
            return true;

        }
        throw new BusinessException(9);
    }







    @Override
    public List<RecordInfo> queryRecordsFiltered(RecReqParams params, String deviceId, int channelIndex, String recordType, int count, int flag) throws BusinessException {
        return null;
    }

    @Override
    public UPnPResult queryUpnpResult(String deviceId, String sn, String channelId, int flag) throws BusinessException {
        // sn and channelId are the device's user name and password (GetUPnPStatus)
        return getUpnpResultByPort(deviceId, sn, channelId, flag);
    }

    @Override
    public PIRAreaInfo getPirArea(String deviceId, int flag) throws BusinessException {
        // Only deviceId is sent. The reply is required to carry data before the full response is
        // passed to ResponseMapper.toPIRAreaInfo.
        PirRadiusGet api = new PirRadiusGet();
        api.data.deviceId = deviceId;
        PirRadiusGet.Response response = ApiClient2.getInstance().request(api, flag);
        if (response != null && response.data != null) {
            return ResponseMapper.toPIRAreaInfo(response);
        }
        throw new BusinessException(9);
    }




    @Override
    public String resolveAccountInfo(UniAccountUniversalInfo accountInfo) throws BusinessException {
        // Register information is fetched by area code and account through DeviceConfigApi.getRegisterInfo, not
        // through either request client used elsewhere here.
        GetRegisterInfoResp registerStatus = DeviceConfigApi.getRegisterInfo(accountInfo.getAreaCode(), accountInfo.getAccount());
        // There are three outcomes. A null reply throws BusinessException code 9. A reply with no
        // data, or with a null or empty product, returns an empty string. Otherwise the product
        // string is returned.
        if (registerStatus != null) {
            // TextUtils.isEmpty treats null and an empty string alike, so both fall through to the
            // empty-string branch.
            if (registerStatus.getData() != null && !TextUtils.isEmpty(registerStatus.getData().getProduct())) {
                return registerStatus.getData().getProduct();
            } else {
                return "";
            }
        } else {
            throw new BusinessException(9);
        }
    }







    @Override
    public boolean setWarnTimeSlot(String text, String text2, String text3, TimeSectionWithoutChannelIdInfo timeSectionWithoutChannelIdInfo, int value) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceOnline(String deviceId, int messageID) throws BusinessException {
        // Token request: any non-null reply counts as success, and its return code is not checked.
        StopDeviceAlarmSound stopDeviceAlarmSound=new StopDeviceAlarmSound();
        stopDeviceAlarmSound.data.token=getAccessToken();
        stopDeviceAlarmSound.data.deviceId=deviceId;
        StopDeviceAlarmSound.Response response =(StopDeviceAlarmSound.Response) RequestHelper.request(stopDeviceAlarmSound,messageID);
        if(response!=null){
            return true;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends UpdateSmartDev with decIp and devUser encoded into the devUser and devPassword fields,
     * decPort in sn and channelNo in encryption. No response throws, no data returns false, and
     * otherwise it returns the result flag.
     */
    @Override
    public boolean setChannelAudio(String deviceId, String decIp, String devUser, String decPort, int channelNo, int commandId) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(decIp, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devUser, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = decPort;
        request.data.encryption = channelNo;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    @Override
    public boolean submitConfig(String text, String text2, String text3, String text4, int value) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelValue(String text, String text2, int value, String text3, int value2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelSwitch(String text, String text2, int value, boolean flag, int value2) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateArcTimeDefence(String text, String text2, String text3, ArcTimeDefenceBean arcTimeDefenceBean, int value) throws BusinessException {
        return false;
    }

    /**
     * Fetches linkage messages with GetApLinkageMessage. The timestamp argument is sent as alarmId
     * and channelId as apId. Only a null response is rejected, and ResponseMapper converts
     * everything else.
     */
    @Override
    public List<UniLinkageMessageInfo> listLinkageMessages(String deviceId, String channelId, long timestamp, int timeout) throws BusinessException {
        GetApLinkageMessage api = new GetApLinkageMessage();
        api.data.alarmId = timestamp;
        api.data.apId = channelId;
        api.data.deviceId = deviceId;
        GetApLinkageMessage.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }

        return ResponseMapper.toLinkageMessageList(response);
    }

    @Override
    public boolean verifyInfo(String text, String text2, String text3) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelOption(String text, String text2, int value, boolean flag, int value2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setConfigLevel(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceOption(String text, int value, int value2) throws BusinessException {
        return false;
    }

    @Override
    public UserCompanyInfo getUserCompanyInfo(String text) throws BusinessException {
        return null;
    }

    @Override
    public boolean setConfigRange(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException {
        return false;
    }

    @Override
    public boolean checkInfo(String text, String text2, String text3) throws BusinessException {
        return false;
    }

    @Override
    public String queryText(String text, int value) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateDeviceFields(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException {
        return false;
    }

    @Override
    public String composeText(String text, String text2, String text3) throws BusinessException {
        return null;
    }

    @Override
    public boolean markMessages(String text, String text2, List<Long> list, int value, String text3) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAccountFlag(boolean flag, String text, int value) throws BusinessException {
        return false;
    }

    @Override
    public String queryDeviceText(String text, String text2, int value) throws BusinessException {
        return null;
    }

    @Override
    public boolean setChannelState(String text, int value, int value2) throws BusinessException {
        return false;
    }

    @Override
    public boolean applyDeviceSetting(String text, int value) throws BusinessException {
        return false;
    }



    @Override
    public boolean setChannelConfig(String text, String text2, String text3, int value) throws BusinessException {
        return false;
    }



    @Override
    public boolean setUserConfig(String text, String text2, String text3, int value) throws BusinessException {
        return false;
    }



    @Override
    public String getDeviceText(String text, int value) throws BusinessException {
        return null;
    }

    @Override
    public Boolean checkDeviceList(List<String> list, String text) throws BusinessException {
        return null;
    }

    @Override
    public boolean setChannelText(String text, String text2, int value, String text3, int value2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceFields(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceEntry(String text, String text2, String text3, String text4, int value) throws BusinessException {
        return false;
    }



    @Override
    public boolean setDeviceFlag(String text, String text2, String text3, boolean flag, int value) throws BusinessException {
        return false;
    }



    @Override
    public boolean confirmInfo(String text, String text2, String text3) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCmsInfo(String text, String text2, String text3, CMSInfo cmsInfo, int value) throws BusinessException {
        return setCmsConfig(text, text2, text3, cmsInfo, value);
    }

    @Override
    public boolean setDeviceValues(DeviceEntity deviceEntity, int value, int value2, int value3) throws BusinessException {
        return false;
    }

    /**
     * Reads the push configuration for one client. appId is sent as appKey and token as
     * clientPushId. The status, language, time format, sound, timezone offset and receive time
     * from the reply are copied into a new UniPushConfigInfo.
     */
    @Override
    public UniPushConfigInfo getPushConfig(String appId, String token, int timeOut) throws BusinessException {
        GetClientPushConfig api = new GetClientPushConfig();
        api.data.appKey = appId;
        api.data.clientPushId = token;
        GetClientPushConfig.Response response = ApiClient2.getInstance().request(api, timeOut);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        UniPushConfigInfo entity = new UniPushConfigInfo();
        entity.setStatus(response.data.status);
        entity.setLanguage(response.data.language);
        entity.setTimeFormat(response.data.timeFormat);
        entity.setSound(response.data.sound);
        entity.setTimezoneOffset(response.data.timezoneOffset);
        entity.setReceiveTime(response.data.receiveTime);
        return entity;
    }

    @Override
    public boolean setDeviceDetails(DeviceEntity deviceEntity, String text, String text2, double doubleValue, double doubleValue2, double doubleValue3, long longValue, String text3, String text4, int value, String text5, boolean flag, int value2, boolean flag2, int value3) throws BusinessException {
        return false;
    }

    /**
     * Builds an AbilityEnableQuery from device-level ability types and per-channel ability lists,
     * sends it through ApiClient2, and passes both the request and the response to ResponseMapper
     * to build the result.
     */
    @Override
    public AbilityStatusInfo getAbilityStatus(String deviceId, List<String> device, Map<String, List<String>> channels, int timeout) throws BusinessException {
        AbilityEnableQuery api = new AbilityEnableQuery();
        api.data.deviceId = deviceId;
        // A null or empty device list adds no device elements. Each string otherwise becomes one
        // DeviceElement, in list order; for example ["A","B"] yields two elements with types A and
        // B.
        if (device != null && !device.isEmpty()) {
            for (String dev : device) {
                AbilityEnableQuery.RequestData.DeviceElement element = new AbilityEnableQuery.RequestData.DeviceElement();
                element.type = dev;
                api.data.device.add(element);
            }
        }
        // Each map key becomes one ChannelsElement, in the map's key iteration order. Each element
        // carries that key's list of ability types, and that list can be null if the map holds a
        // null value.
        if (channels != null && !channels.keySet().isEmpty()) {
            Iterator<String> iterator = channels.keySet().iterator();
            while (iterator.hasNext()) {
                String channelId = iterator.next();
                List<String> chnAbility = channels.get(channelId);
                AbilityEnableQuery.RequestData.ChannelsElement channelsElement = new AbilityEnableQuery.RequestData.ChannelsElement();
                // Channel keys must be decimal integers. A key "2" becomes channelId 2, while a
                // key such as "ch2" throws NumberFormatException before any request is sent.
                channelsElement.channelId = Integer.valueOf(channelId);
                channelsElement.type = chnAbility;
                api.data.channels.add(channelsElement);
            }
        }
        AbilityEnableQuery.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        // The request object is handed to the mapper along with the response, so any change to how
        // api.data is filled also affects the result that is built.
        return ResponseMapper.toAbilityStatusInfo(api, response);
    }

    @Override
    public boolean setConfigWithFlag(String text, String text2, String text3, String text4, int value, boolean flag, String text5, int value2, int value3) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateArcPart(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, int value) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceProperties(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException {
        return false;
    }

    /**
     * Queries the doorbell's ring tones with BellMusicQuery. A null response or null data throws
     * code 9, and ResponseMapper turns the reply into the RingsInfo list.
     */
    @Override
    public List<RingsInfo> listRings(String deviceId, int timeout) throws BusinessException {
        BellMusicQuery api = new BellMusicQuery();
        api.data.deviceId = deviceId;

        BellMusicQuery.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        return ResponseMapper.toRingsInfoList(response);
    }

    @Override
    public boolean[] queryRecordEventFlags(String text, String text2, int value, int value2, RecordInfo.RecordEventType recordEventType, int value3) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateDeviceProperties(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException {
        return false;
    }

    @Override
    public boolean setFlag(String text, String text2, boolean flag) throws BusinessException {
        return false;
    }

    /**
     * Fetches one message through UserApiClient rather than ApiClient2, with msgId and timeout
     * passed through unchanged.
     */
    @Override
    public UniSystemMessageInfo getSystemMessage(long msgId, int timeout) throws BusinessException {
        GetSystemMessageDetail apiBuild = new GetSystemMessageDetail();
        apiBuild.data.msgId = msgId;

        GetSystemMessageDetail.Response response = UserApiClient.getInstance().request(apiBuild, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        // Copies the reply's id, title, content, image URL and URL into the entity unchanged; only
        // the time field is converted.
        UniSystemMessageInfo entity = new UniSystemMessageInfo();
        entity.setId(response.data.msgId);
        entity.setTitle(response.data.title);
        entity.setContent(response.data.content);
        entity.setImgURL(response.data.imgUrl);
        entity.setURL(response.data.url);
        // The raw time from the reply is passed through TimeUtils.getResponseStamp before it is
        // stored, so the entity holds a converted stamp rather than the reply's own value.
        entity.setTime(TimeUtils.getResponseStamp(response.data.time));
        return entity;
    }

    @Override
    public boolean setDeviceMode(String text, int value) throws BusinessException {
        return false;
    }

    /**
     * Requests WifiInfos for devId and rejects a null response or null data with code 9.
     * ResponseMapper builds the WifiConfig, so the WifiConfig fields depend on that mapper.
     */
    @Override
    public WifiConfig getWifiConfig(String devId, int timeOut) throws BusinessException {
        WifiInfos api = new WifiInfos();
        api.data.deviceId = devId;
        WifiInfos.Response response = ApiClient2.getInstance().request(api, timeOut);

        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        return ResponseMapper.toWifiConfig(response);
    }











    /**
     * Reuses UpdateSmartDev to set only smartDevListAlarmLedIndication from open. Credentials, sn
     * and deviceId identify the target, and the result follows the same null/false rules as
     * setArcPartMute.
     */
    @Override
    public boolean setCameraNightMode(String deviceId, String userName, String pdwd, String sn, boolean open, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.smartDevListAlarmLedIndication = open;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Queries door parameters using the entity's SN both as deviceId and as the second argument
     * when encoding its user name and real password. ResponseConverter then turns the reply into
     * AscDoorChannel objects.
     */
    @Override
    public List<AscDoorChannel> listDoorChannels(DeviceEntity deviceEntity, int requestCode) throws BusinessException {
        GetDoorParams cloudApi = new GetDoorParams();
        cloudApi.data.deviceId = deviceEntity.getSN();
        try {
            cloudApi.data.devName = RequestHelper.encrypt(deviceEntity.getUserName(), deviceEntity.getSN());
            cloudApi.data.devPassword = RequestHelper.encrypt(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetDoorParams.Response response = (GetDoorParams.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        // Unlike the UpdateSmartDev setters, a reply without data is an error here, not an empty
        // result.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertDoorChannels(response);
    }





    /**
     * Returns the inputs value of a GetInSlots reply for the device, authenticated with the
     * encoded user and password.
     */
    @Override
    public int getVideoTaskCount(String deviceId, String userName, String pdwd, int requestCode) throws BusinessException {
        GetInSlots cloudApi = new GetInSlots();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devName = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetInSlots.Response response = (GetInSlots.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response != null && response.data != null) {
            return response.data.inputs;
        }
        throw new BusinessException(9);
    }

    /**
     * Sets outputStatus from channel on an UpdateSmartDev request. For example, channel 1 sends
     * outputStatus 1 alongside the encoded credentials, sn and deviceId.
     */
    @Override
    public boolean setAccessPolicy(String deviceId, String userName, String pdwd, String sn, int channel, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.outputStatus = channel;

        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Sends a ConfigDeviceSmokeSensitivity request whose gear is the enable string. It is
     * authenticated by getAccessToken() instead of device credentials and goes through
     * RequestHelper.request instead of ApiClient2.
     */
    @Override
    public boolean setVideoFlip(String enable, String deviceId, int requestCode) throws BusinessException {
        ConfigDeviceSmokeSensitivity cloudApi = new ConfigDeviceSmokeSensitivity();
        cloudApi.data.gear = enable;
        cloudApi.data.token = getAccessToken();
        cloudApi.data.deviceId = deviceId;
        BaseResponse response = (ConfigDeviceSmokeSensitivity.Response) RequestHelper.request(cloudApi, requestCode);
        // Only an API return code of exactly "0" counts as success. A null reply or any other
        // code, such as "1", throws, so this method never returns false.
        if (response != null && "0".equals(response.getApiRetCode())) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Requests the PTZ tour list for device serial sn and channel chan. ResponseConverter, not
     * ResponseMapper, turns the tours into CruiseInfo objects.
     */
    @Override
    public List<CruiseInfo> listCruises(String sn, int chan, int timeout) throws BusinessException {
        getTourList api = new getTourList();
        api.data.sn = sn;
        api.data.chan = chan;
        getTourList.Response response = ApiClient2.getInstance().request(api, timeout);
        // Each level from response through data and result down to tours must be non-null. A reply
        // missing any of them throws code 9 rather than returning an empty list.
        if (response == null || response.data == null || response.data.result == null
                || response.data.result.tours == null) {
            throw new BusinessException(9);
        }

        return ResponseConverter.toCruiseInfoList(response.data.result.tours);
    }

    /**
     * Builds one AddCommunicationList entry for mobile. The event type lists are passed as given,
     * the four SMS mode fields are copied from smsMode (which must be non-null), and
     * autoRemoveEnable becomes stopLinkageAfterDisarm.
     */
    @Override
    public boolean setSmsTemplate(String deviceId, String userName, String pdwd, String mobile, List<String> smsEventType, List<String> callEventType, SMSMode smsMode, int times, boolean filterEnable, int filterInterval, boolean autoRemoveEnable, int requestCode) throws BusinessException {
        AddCommunicationList cloudApi = new AddCommunicationList();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.mobile = mobile;
        cloudApi.data.smsEventType = smsEventType;
        cloudApi.data.callEventType = callEventType;
        cloudApi.data.smsmode.acct = smsMode.getAcct();
        cloudApi.data.smsmode.sMSType = smsMode.getSMSType();
        cloudApi.data.smsmode.periodicTest = smsMode.getPeriodicTest();
        cloudApi.data.smsmode.periodicTime = smsMode.getPeriodicTime();
        cloudApi.data.times = times;
        cloudApi.data.filterEnable = filterEnable;
        cloudApi.data.filterInterval = filterInterval;
        cloudApi.data.stopLinkageAfterDisarm = autoRemoveEnable;
        AddCommunicationList.Response response = (AddCommunicationList.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        // Any non-null reply counts as success and its data is not inspected, so this method
        // either returns true or throws.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }











    /**
     * Sends the channel argument as text in ledBrightnessLevel (for example, 3 becomes "3"),
     * alongside the encoded credentials and sn. The usual null/false rules apply to the reply.
     */
    @Override
    public boolean setDeviceMirror(String deviceId, String userName, String pdwd, String sn, int channel, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.ledBrightnessLevel = String.valueOf(channel);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Queries GetLightGlobalInfo with encoded credentials and returns a flag read from the reply.
     * Nothing is written to the device.
     */
    @Override
    public boolean setChannelLock(String deviceId, String userName, String pdwd, int requestCode) throws BusinessException {
        GetLightGlobalInfo cloudApi = new GetLightGlobalInfo();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetLightGlobalInfo.Response response = (GetLightGlobalInfo.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            // results must be non-empty when data is present, and only the first entry is read.
            // For example, two results with true then false yield true.
            return response.data.results.get(0).lightGlobalEnable;
        }
        return false;
    }

    /**
     * Sends a ModifyUserNickname request carrying nickName as the new nickname, with the given
     * timeout. Any non-null response gives true.
     */
    @Override
    public boolean setDevicePowerSave(String nickName, int timeout) throws BusinessException {
        ModifyUserNickname send = new ModifyUserNickname();
        send.data.nickname = nickName;
        ModifyUserNickname.Response response = ApiClient2.getInstance().request(send, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }



    @Override
    public ResultBean setPtzPosition(String devId, int channelId, int index, String action, String name, int flag) throws BusinessException {
        // Builds a closeTour request with devId as sn and channelId as chan. The index, action and
        // name values are copied unchanged, so any validation of action or name has to happen in
        // the caller.
        closeTour api = new closeTour();
        api.data.sn = devId;
        api.data.chan = channelId;
        api.data.index = index;
        api.data.action = action;
        api.data.name = name;
        // The flag is handed on untouched with the request to ApiClient2.getInstance().request. The method adds no
        // retry or fallback of its own.
        closeTour.Response response = ApiClient2.getInstance().request(api, flag);
        // Success needs both a reply and reply data. The ResultBean still copies code and desc
        // from the top-level response, not from response.data. A caller therefore sees the
        // envelope's code even though data was required to be present.
        if (response != null && response.data != null) {
            ResultBean result = new ResultBean();
            result.setCode(response.getCode());
            result.setDesc(response.getDesc());
            return result;
        }
        // Every other outcome, including a null reply, becomes BusinessException code 9. This
        // method therefore never returns null.
        throw new BusinessException(9);
    }

    @Override
    public boolean setUploadEnable(String deviceId, String apId, String packageUrl, int flags) throws BusinessException {
        // The ExecuteApUpgrade request carries deviceId, apId and packageUrl exactly as given. The
        // flags argument is passed along with it.
        ExecuteApUpgrade api = new ExecuteApUpgrade();
        api.data.deviceId = deviceId;
        api.data.apId = apId;
        api.data.packageUrl = packageUrl;
        ExecuteApUpgrade.Response response = ApiClient2.getInstance().request(api, flags);
        // Unlike the sibling setters, only the reply object itself is checked, and response.data
        // may be null. A null reply yields false here instead of an exception, so callers must
        // check the boolean.
        if (response != null) {
            return true;
        }
        return false;
    }

    @Override
    public List<GreyReleaseBean> listGreyReleases(String countryCode, String deviceUuid, List<String> functionCodes, int flag) throws BusinessException {
        // Only countryCode and functionCodes are placed on the GreyList request, which is sent
        // through UserApiClient.
        GreyList api = new GreyList();
        api.data.countryCode = countryCode;
        api.data.functionCodes = functionCodes;

        GreyList.Response response = UserApiClient.getInstance().request(api, flag);
        // A null reply or null data returns null instead of throwing. Callers of this method must
        // therefore handle a null list.
        if (response != null && response.data != null) {
            // Only the result member of the reply data is handed to
            // ResponseConverter.toGreyReleaseList.
            return ResponseConverter.toGreyReleaseList(response.data.result);
        }
        return null;
    }

    @Override
    public UpgradeStatusInfo getUpgradeStatusByName(String deviceId, String sn, int updType) throws BusinessException {
        // deviceId sits at the top level of the request, while sn goes inside content.
        RemoteUpgradePercentGet api = new RemoteUpgradePercentGet();
        api.data.deviceId = deviceId;
        api.data.content.sn = sn;
        // updType is passed in the position where the other methods pass their flag argument.
        RemoteUpgradePercentGet.Response response = ApiClient2.getInstance().request(api, updType);
        if (response != null && response.data != null) {
            // Percent and status are copied straight from the reply data, with no scaling or
            // mapping of status values.
            UpgradeStatusInfo upgradeStatusInfo = new UpgradeStatusInfo();
            upgradeStatusInfo.setPercent(response.data.percent);
            upgradeStatusInfo.setStatus(response.data.status);
            return upgradeStatusInfo;
        }
        throw new BusinessException(9);
    }

    @Override
    public RingstoneConfig getRingtoneConfig(String deviceId, String chan, String relateType, int flag) throws BusinessException {
        // The query carries deviceId and relateType. It is narrowed to a channel in the same way
        // as uploadRing.
        BellSoundQuery api = new BellSoundQuery();
        api.data.deviceId = deviceId;
        api.data.content.relateType = relateType;
        // A non-empty chan adds deviceId as sn plus the chan value. An empty or null chan leaves
        // both fields unset.
        if (!TextUtils.isEmpty(chan)) {
            api.data.content.sn = deviceId;
            api.data.content.chan = chan;
        }
        BellSoundQuery.Response response = ApiClient2.getInstance().request(api, flag);
        if (response != null && response.data != null) {
            // An anonymous Gson TypeToken subclass captures RingstoneConfig as a reflective Type.
            // That Type is passed with response.data to ResponseMapper.convert, and the returned
            // Object is cast back to RingstoneConfig.
            RingstoneConfig ringstoneConfig = (RingstoneConfig) ResponseMapper.convert(response.data, new TypeToken<RingstoneConfig>() {
            }.getType());
            return ringstoneConfig;
        }
        throw new BusinessException(9);
    }
}
