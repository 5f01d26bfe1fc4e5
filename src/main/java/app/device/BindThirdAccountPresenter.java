/*
 * Sends camera pan/tilt/zoom commands and alarm-gateway, permission and ability-configuration
 * requests, and resolves account strings, countries and tokens. The PTZ methods build a request
 * and then take one of two routes. With no stream address they go through
 * RequestHelper.request using the caller's timeout. With a stream address they go through
 * RequestHelper.sendProxyRequest using a proxy host and port parsed from that address. The
 * interface methods fill one request object each, encode device credentials with the device id,
 * and send it through ApiRequestManager, RequestHelper or DeviceConfigApi. A null response
 * becomes BusinessException(9). The class keeps no mutable state; every call reads what it needs
 * from AppManager2 or its arguments.
 */
package app.device;

import com.talberel.retrofitlib.api.ApiClient2;
import account.AccountSession;
import android.text.TextUtils;
import android.util.SparseArray;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceConfigApi;
import com.talberel.autonet.dhcorecommon.bean.ConfigDeviceAbilityParam;
import com.talberel.autonet.dhcorecommon.bean.GetSceneTypeResp;
import com.telberen.client.api.dclouddms.alarmgateway.AddRoom;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeAvailableState;
import com.telberen.client.api.dclouddms.alarmgateway.GetWiredNetwork;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouduser.b2c.ComfirmApplyPermission;
import com.lechange.opensdk.api.bean.ControlMovePTZ;
import com.lechange.opensdk.api.bean.OtherRingTypeList;
import com.lechange.opensdk.api.bean.PaaSPTZMove;
import com.lechange.opensdk.api.bean.PaaSPTZStepMove;
import com.lechange.opensdk.api.client.ProxyServerParameter;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.IndexInfo;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.Utils;
import session.AppManager2;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindCheckPicResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceUpdateResp;
import com.talberel.autonet.dhcorecommon.bean.GetTerminalListByAccountResp;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateGateway;
import com.telberen.client.api.dclouddms.alarmgateway.getMusic;
import com.telberen.client.api.dclouddms.alarmgateway.setCommonSwitch;
import com.telberen.client.api.dclouddms.alarmgatewayview.CancelAddCard;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCMSInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCommunicationList;
import com.telberen.client.api.dclouddms.alarmgatewayview.ReUpdateWlan;
import com.telberen.client.api.dclouduser.account.ThirdLogin;
import com.telberen.client.api.dclouduser.device.GetCommonRegionDetectionPaas;
import com.telberen.client.api.dclouduser.device.OpenAccessControl;
import com.telberen.client.api.dclouduser.devicemanager.GetStreamConfig;
import com.telberen.client.api.dclouduser.room.UnBindVTO;
import com.telberen.client.api.dclouduser.share.DeleteShareDevice;
import com.telberen.client.api.deviceuseroperate.ddns.SetDDNSStatus;
import com.telberen.client.api.deviceuseroperate.intellectLinkage.planConfig;
import com.telberen.client.api.user.account.ForgetPassword;
import com.lechange.opensdk.api.bean.WifiCheckAddrGet;
import com.lechange.opensdk.api.bean.lightColorTemperatureList;
import com.lechange.opensdk.api.bean.listDeviceStorages;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.Terminal;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.arc.ArcMusicRes;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import app.api.legacy.DeviceCommands;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
import com.telberen.client.api.dclouduser.account.AccountUpGrade;
import com.telberen.client.api.dclouduser.device.GetCrossRegionDetection;
import com.telberen.client.api.dclouduser.device.SearchObjSmdRecord;
import com.telberen.client.api.dclouduser.device.SearchSmdRecord;
import com.telberen.client.api.dclouduser.device.SetCommonRegionDetection;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;
import com.telberen.client.api.deviceuseroperate.door.OpenDoor;
import com.telberen.client.api.deviceuseroperate.door.SetDoorPassword;
import com.telberen.client.api.deviceuseroperate.user.SetRingNum;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetRegCode;
import com.lechange.opensdk.api.bean.BellsLinkageList;
import com.lechange.opensdk.api.bean.ConfigDeviceAlarmThreshold;
import com.lechange.opensdk.api.bean.CurrentDeviceWifi;
import com.lechange.opensdk.api.bean.QueryCloudRecordBitmap;
import com.lechange.opensdk.api.bean.SetDoorbellMusicVolume;
import com.lechange.opensdk.api.bean.SetRecordSecretKey;
import com.lechange.opensdk.api.bean.setDeviceSleepParam;
import com.lechange.opensdk.api.client.BaseResponse;
import com.lechange.opensdk.api.client.ClientEnvironment;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.utils.MD5Helper;
import android.os.Build;
import com.talberel.autonet.dhcorecommon.bean.GetAccessControllerConfigResp;
import com.talberel.autonet.dhcorecommon.bean.SetTerminalBindConfigureResp;
import com.telberen.client.api.cloud.message.DeleteDCloudDeviceAlarmMessageByTime;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteSceneMode;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateCommunicationList;
import com.telberen.client.api.dclouddms.alarmgateway.exportDeviceLog;
import com.telberen.client.api.dclouddms.alarmgatewayview.AddUser;
import com.telberen.client.api.dclouddms.alarmgatewayview.ModifyUser;
import com.telberen.client.api.dclouduser.account.CheckAccountOwner;
import com.telberen.client.api.user.account.UnbindEmailOrPhone;
import com.lechange.opensdk.api.bean.DeleteDeviceAlarmMessageByTime;
import com.lechange.opensdk.api.bean.DoorbellLinkageAdd;
import com.lechange.opensdk.api.bean.QueryDeviceSmokeSensitivityConfig;
import com.lechange.opensdk.api.bean.QueryLocalRecords;
import com.lechange.opensdk.api.bean.TimeZoneConfigByDay;
import com.lechange.opensdk.api.bean.lightColorTemperatureSet;
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.VtoCallRecord;
import com.mm.android.mobilecommon.entity.preset.PresetInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import org.json.JSONException;
import org.json.JSONObject;
import com.talberel.autonet.dhcorecommon.bean.NvrSensitiveQueryResp;
import com.telberen.client.api.common.validcode.CheckValidCode;
import com.telberen.client.api.dclouddms.alarmgateway.getCommonSwitch;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetOneNetworkInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetWifiConnectResult;
import com.telberen.client.api.dclouduser.abnormal.AbnormalScore;
import com.telberen.client.api.dclouduser.account.ThirdAccountLogin;
import com.telberen.client.api.dclouduser.device.GetCommonRegionDetection;
import com.telberen.client.api.dclouduser.device.GetConfigManager;
import com.telberen.client.api.dclouduser.device.SetCommonRegionDetectionPaas;
import com.telberen.client.api.deviceuseroperate.velderix.modeConfig;
import com.telberen.client.api.deviceuseroperate.vth.OpenVthDoor;
import com.telberen.client.api.user.push.UpdateClientPushConfig;
import com.lechange.opensdk.api.bean.ControlDeviceWifi;
import com.lechange.opensdk.api.bean.DeviceSdcardStatus;
import com.lechange.opensdk.api.bean.SearchLightTimeSectionGet;
import com.lechange.opensdk.api.bean.SetSoundVolumeSize;
import com.lechange.opensdk.api.bean.SirenGet;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.talberel.autonet.dhcorecommon.bean.AutoCalibrationQueryResp;
import com.telberen.client.api.dclouddms.alarmgateway.AddSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.GetSIAAlarmCenter;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeList;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateAreaArmMode;
import com.telberen.client.api.dclouddms.alarmgatewayview.ScanWifi;
import com.telberen.client.api.dclouduser.abnormal.AbnormalList;
import com.telberen.client.api.dclouduser.help.UploadImageForFeedback;
import com.telberen.client.api.dclouduser.info.UploadImage;
import com.telberen.client.api.dclouduser.msgmanager.SubscriptionQuery;
import com.telberen.client.api.dclouduser.room.GetVTOList;
import com.telberen.client.api.deviceuseroperate.intellectLinkage.planQuery;
import com.telberen.client.api.deviceuseroperate.user.QueryRingNum;
import com.telberen.client.api.deviceuseroperate.webcontroller.RemoteOpenDoor;
import com.lechange.opensdk.api.bean.wakeUpDevice;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.entity.cloud.VtoDoorRecord;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.message.BreakMessageInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindAuthCodeResp;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteCommunicationList;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetDisableBeepLinkage;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetNetAccessPriority;
import com.telberen.client.api.dclouddms.alarmgatewayview.TriggerAlarm;
import com.telberen.client.api.dclouddms.alarmgatewayview.UpdateFaultDetCfg;
import com.telberen.client.api.dclouduser.abnormal.AbnormalDetails;
import com.telberen.client.api.user.account.BindEmailOrPhone;
import com.lechange.opensdk.api.bean.DeviceOnline;
import com.lechange.opensdk.api.bean.FrameReverseStatus;
import com.lechange.opensdk.api.bean.GetDoorbellMusicVolume;
import com.lechange.opensdk.api.bean.ModifyFrameReverseStatus;
import com.lechange.opensdk.api.bean.PaaSFixedballPositionConfig;
import com.mm.android.mobilecommon.entity.DeviceUnbindAuthCode;
import com.mm.android.mobilecommon.entity.cloud.OpenApiResponse;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.utils.JsonUtil;
import android.content.Context;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindByPwdResp;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceWorkModeResp;
import com.talberel.autonet.dhcorecommon.bean.GetValidCodeParam;
import com.talberel.autonet.dhcorecommon.bean.GetValidCodeResp;
import com.telberen.client.api.dclouddms.alarmgateway.AddScenseMode;
import com.telberen.client.api.dclouddms.alarmgateway.GetWifiList;
import com.telberen.client.api.dclouddms.alarmgateway.setTalkBackMode;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetApUpgradeProgress;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetFaultDetCfg;
import com.telberen.client.api.dclouduser.account.CheckAccountPwd;
import com.telberen.client.api.dclouduser.account.UnbindThirdAccount;
import com.telberen.client.api.dclouduser.share.GetShareCompanyInfo;
import com.telberen.client.api.user.account.ThirdAccountAuth;
import com.telberen.client.api.user.info.UpdateUserIcon;
import com.lechange.opensdk.api.bean.DoorsLinkageList;
import com.lechange.opensdk.api.bean.QueryDeviceAlarmThresholdConfig;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.VtoDeviceEntity;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.talberel.autonet.dhcorecommon.bean.CheckAppUpgradeByAccountResp;
import com.talberel.autonet.dhcorecommon.bean.CheckAppUpgradeByCountryResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceQueryResp;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceLatestAlarmMessageParam;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceLatestAlarmMessageResp;
import com.talberel.autonet.dhcorecommon.bean.VideoSearchResp;
import com.telberen.client.api.dclouddms.alarmgateway.ModifySceneMode;
import com.telberen.client.api.dclouddms.alarmgateway.SetHeartbeatTime;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevAndRoomInfo;
import com.telberen.client.api.dclouduser.device.GetFaceLibrary;
import com.telberen.client.api.deviceuseroperate.sensitive.sensitiveQuery;
import com.lechange.opensdk.api.bean.GetLatestAlarmMessage;
import com.mm.android.mobilecommon.entity.AppUpgradeInfoV2;
import com.mm.android.mobilecommon.entity.AppUpgradeParams;
import com.mm.android.mobilecommon.entity.arc.AccessoryAlarmItem;
import com.mm.android.mobilecommon.entity.arc.AreaInfo;
import com.mm.android.mobilecommon.entity.arc.AvailableAccessoryInfoItem;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import android.util.SparseBooleanArray;
import com.google.gson.Gson;
import com.telberen.client.api.cloud.message.GetDCloudUserLatestMessage;
import com.telberen.client.api.dclouddms.alarmgateway.ManualTest;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetDeviceNetworkInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetUserInfoAll;
import com.telberen.client.api.dclouddms.alarmgatewayview.SetAttenuationMode;
import com.telberen.client.api.dclouduser.b2c.SetArcShareInfo;
import com.telberen.client.api.dclouduser.info.SetUnbindOrder;
import com.telberen.client.api.dclouduser.info.UpdatePhoneConfig;
import com.telberen.client.api.dclouduser.msgmanager.MsgStatusDeal;
import com.telberen.client.api.dclouduser.share.UpdateShareDevicePermisson;
import com.telberen.client.api.deviceuseroperate.velderix.linkageConfig;
import com.telberen.client.api.user.account.Cancellation;
import com.telberen.client.api.user.account.RegisterV2;
import com.lechange.opensdk.api.bean.DeviceRingtoneSet;
import com.lechange.opensdk.api.bean.PirSensitivitySet;
import com.lechange.opensdk.api.bean.SetDoorbellMusic;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean;
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CollectionResultBean;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.talberel.autonet.dhcorecommon.bean.BindUserAccountResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceBindResp;
import com.talberel.autonet.dhcorecommon.bean.GetRegisterInfoResp;
import com.talberel.autonet.dhcorecommon.bean.ResetRecordSecretKeyResp;
import com.telberen.client.api.cloud.message.DeleteDCloudDeviceAlarmMessage;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateScenseMode;
import com.telberen.client.api.dclouddms.alarmgateway.getAlarmType;
import com.telberen.client.api.dclouduser.b2c.DeleteShare;
import com.telberen.client.api.dclouduser.device.ApplyForDeviceSafeCode;
import com.telberen.client.api.dclouduser.info.DealWithUnbindMessage;
import com.telberen.client.api.deviceuseroperate.door.GetDoorCardRec;
import com.telberen.client.api.deviceuseroperate.upnp.GetUPnPStatus;
import com.lechange.opensdk.api.bean.DeleteDeviceAlarmMessage;
import com.lechange.opensdk.api.bean.GetSoundVolumeSize;
import com.lechange.opensdk.api.bean.LightTimeSet;
import com.lechange.opensdk.api.bean.LightWorkModeSet;
import com.lechange.opensdk.api.bean.PirSensitivityList;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.UserCompanyInfo;
import com.open.opensdk.LCOpenSDK_Crypter;
import com.talberel.autonet.dhcorecommon.bean.DeleteTerminalByAccountResp;
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityParam;
import com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryParam;
import com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryResp;
import com.talberel.autonet.dhcorecommon.bean.SetElectronMultiplierStatusResp;
import com.telberen.client.api.cloud.message.GetDCloudSystemMessageDetail;
import com.telberen.client.api.dclouddms.alarmgateway.GetHeartbeatTime;
import com.telberen.client.api.dclouddms.alarmgateway.SetDisableBeepLinkage;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAddApInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.UpdateCMSInfo;
import com.telberen.client.api.dclouduser.abnormal.AbnormalConfirmRepair;
import com.telberen.client.api.dclouduser.b2c.EPayConfirmForCompanyDevice;
import com.telberen.client.api.dclouduser.device.SubscribeDeviceErrorCheck;
import com.telberen.client.api.deviceuseroperate.door.GetDoorPassword;
import com.telberen.client.api.deviceuseroperate.user.QueryDoorBellRef;
import com.telberen.client.api.user.push.GetClientPushConfig;
import com.lechange.opensdk.api.bean.ListDoorbellMusic;
import com.lechange.opensdk.api.bean.QueryLocalRecordBitmap;
import com.lechange.opensdk.api.bean.SetDeviceSensitivity;
import com.lechange.opensdk.api.bean.WifiAround;
import com.lechange.opensdk.api.bean.getTemporaryPasswordList;
import com.mm.android.mobilecommon.entity.QueryRecordTypeParam;
import com.mm.android.mobilecommon.entity.QueryRecordTypeResp;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.UpdateSmartDevReq;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.helper.PTZHelper;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import java.util.Map;
import java.util.List;

// Device and cloud API calls: PTZ movement, account and country resolution, token lookup
// and alarm gateway requests.
public abstract class BindThirdAccountPresenter implements DeviceCloudApi {
    private static final String TAG = "e";

    /**
     * Operation codes 1, 5 and 7 give a vertical speed of -0.5 in movePaasPtz.
     * equalsIgnoreCase(null) is false, so a null operation matches none of the four direction
     * tests.
     */
    private boolean isNegativeVertical(String operation){
        return "1".equalsIgnoreCase(operation)
                || "5".equalsIgnoreCase(operation)
                || "7".equalsIgnoreCase(operation);
    }

    /**
     * Builds the account string in the form areaCode + "+" + account when the account is a phone
     * number. For example, area code "86" and account "12345678" give "86+12345678".
     */
    private String buildAccount(AccountSession userAccountSession, UniAccountUniversalInfo universalAccount) {
        String account;
        // A logged-in session takes priority over the universal account info.
        if (userAccountSession.isLoggedIn()) {
            account = userAccountSession.getLoginAccount();
            // A logged-in phone account always gets the session's login area code, even if that
            // code is empty. The non-logged-in branch below checks for an empty code.
            if (StringHelper.isPhone(account)) {
                account = userAccountSession.getLoginInfo().getLoginAreaCode() + "+" + account;
            }
        } else {
            // Without a login, the area code is only prefixed when isPhone accepts the account and
            // the area code is non-empty. Otherwise the bare account is returned.
            if (StringHelper.isPhone(universalAccount.getAccount())
                    && !TextUtils.isEmpty(universalAccount.getAreaCode())) {
                account = universalAccount.getAreaCode() + "+" + universalAccount.getAccount();
            } else {
                account = universalAccount.getAccount();
            }
        }
        return account;
    }

    /**
     * Operation codes 2, 4 and 5 give a horizontal speed of -0.5. The shared codes 4 and 5 also
     * set a vertical component, so they move along both axes.
     */
    private boolean isNegativeHorizontal(String operation){
        return "2".equalsIgnoreCase(operation)
                || "4".equalsIgnoreCase(operation)
                || "5".equalsIgnoreCase(operation);
    }

    /**
     * Resolves the country in fixed priority order: universal account, then session, then
     * AreaCodeManager, then the app provider's default for the app context.
     */
    private String resolveCountry(AccountSession userAccountSession, UniAccountUniversalInfo universalAccount) {
        String country;
        if (!TextUtils.isEmpty(universalAccount.getCountry())) {
            country = universalAccount.getCountry();
        } else if (!TextUtils.isEmpty(userAccountSession.getCountry())) {
            country = userAccountSession.getCountry();
        } else {
            country = AreaCodeManager.INSTANCE.getCountry();
        }
        // The default is consulted only when all three sources came back empty.
        if (TextUtils.isEmpty(country)) {
            return AppManager2.getAppProvider().getDefaultCountry(AppManager2.getAppProvider().getAppContext());
        } else {
            return country;
        }
    }

    /**
     * Operation codes 3, 6 and 7 give a horizontal speed of +0.5.
     */
    private boolean isPositiveHorizontal(String operation){
        return "3".equalsIgnoreCase(operation)
                || "6".equalsIgnoreCase(operation)
                || "7".equalsIgnoreCase(operation);
    }

    /**
     * Operation codes 0, 4 and 6 give a vertical speed of +0.5. Combined with the horizontal
     * tests, code 6 yields (h +0.5, v +0.5) and code 5 yields (h -0.5, v -0.5).
     */
    private boolean isPositiveVertical(String operation){
        return "0".equalsIgnoreCase(operation)
                || "4".equalsIgnoreCase(operation)
                || "6".equalsIgnoreCase(operation);
    }

    /**
     * Sends an operation-code PTZ command authorised by the play token of the device. It returns
     * true on success and throws BusinessException(9) otherwise, so it never returns false.
     */
    private boolean controlMovePtz(DeviceEntity deviceEntity, String deviceId, String subId, double vertical, double horizontal, double zoom,
                                   long duration, String operation, String streamAddr, int index, int timeout) throws BusinessException{
        ControlMovePTZ request = new ControlMovePTZ();
        request.data.token = Utils.getPlayToken(deviceEntity);
        request.data.deviceId = deviceId;
        // Adding "" turns subId into the string form; a null subId becomes the text "null".
        request.data.channelId = subId + "";
        request.data.duration = duration + "";
        request.data.operation = operation;
        // An empty or null stream address selects the direct request route with the caller's
        // timeout.
        if (TextUtils.isEmpty(streamAddr)) {
            LogUtil.d("V1.99.622", "云台请求 duration = " + duration + ", operation = " + operation);
            ControlMovePTZ.Response response = (ControlMovePTZ.Response) RequestHelper.request(request, timeout);
            // On the direct route, success requires both a response and an API return code of "0".
            if (response != null && "0".equals(response.getApiRetCode())) {
                return true;
            } else {
                LogUtil.d("V1.99.700", "云台请求 BusinessErrorCode.BEC_COMMON_NULL_POINT ");
                throw new BusinessException(9);
            }
        } else {
            // On the proxy route, the index is attached so the long-lived connection can identify
            // this request.
            LogUtil.d("V1.99.700", "云台请求 长连接 index = " + index);
            request.setIndex(index);
            // Operation "10" gets priority 0 and, further down, a 2000 ms timeout. Every other
            // code gets priority 1 and 800 ms.
            if ("10".equalsIgnoreCase(operation)) {
                request.setPriority(0);
            } else {
                request.setPriority(1);
            }
            ProxyServerParameter proxyServerParameter = new ProxyServerParameter();
            LogUtil.d("V1.99.620", "云台请求 长连接duration = " + duration + ", streamAddr = " + streamAddr);
            // Expects exactly "host:port". An address with more or fewer colons, or a port that is
            // not all digits, leaves the proxy parameter unset.
            String[] addrs = streamAddr.split(":");
            if (null != addrs && 2 == addrs.length) {
                proxyServerParameter.setHost(addrs[0]);
                String portStr = addrs[1];
                if (TextUtils.isDigitsOnly(portStr)) {
                    // A digit string beyond int range makes Integer.valueOf throw
                    // NumberFormatException, which is unchecked and leaves this method.
                    int port = Integer.valueOf(portStr);
                    proxyServerParameter.setPort(port);
                    proxyServerParameter.setProtocol(port == 443 ? "https" : "http");
                    proxyServerParameter.setKeepAlive(1);
                }
            }
            LogUtil.d("V1.99.622", "云台请求 长连接duration = " + duration + ", operation = " + operation);
            // The proxy route ignores the timeout argument and uses the fixed per-operation
            // timeout chosen above.
            ControlMovePTZ.Response response = (ControlMovePTZ.Response) RequestHelper.sendProxyRequest(request, "10".equalsIgnoreCase(operation) ? 2000 : 800, proxyServerParameter);
            // Here any non-null response counts as success; the return code is not checked as it
            // is on the direct route.
            if (response != null) {
                return true;
            } else {
                LogUtil.d("V1.99.700", "云台请求 BusinessErrorCode.BEC_COMMON_NULL_POINT ");
                throw new BusinessException(9);
            }
        }
    }

    /**
     *  Paas 云台control
     */
    private boolean movePaasPtz(DeviceEntity deviceEntity, String channelId, String subId, double vertical, double horizontal, double zoom,
                                long duration, String operation, String streamAddr, int index, int timeout) throws BusinessException{
        // Unlike controlMovePtz, the PaaS request carries signed speeds rather than a raw
        // operation code. The code is translated into horizontal, vertical and zoom values below.
        PaaSPTZMove request = new PaaSPTZMove();
        request.paasAccessToken = deviceEntity.getPaasToken();
        if (deviceEntity.getMaintenanceStatus() == 3) {
            // 维保设备改用播放token
            request.paasAccessToken = Utils.getPlayToken(deviceEntity);
        }
        // The PaaS channel id is formed as channelId + "-" + subId. For example, "3" and "0" give
        // "3-0".
        request.paasChannelId = channelId + "-" + subId;
        request.accessSource = "paas";
        // protoType is 1 only when the stream address starts with "https", and 0 otherwise,
        // including when it is null.
        request.protoType = streamAddr != null && streamAddr.startsWith("https") ? 1 : 0;
        request.uriPrefix = "/";

        // 四方向
        double h = 0.0d;
        // Horizontal is tested before positive, so a code in both sets would get -0.5. The shown
        // sets do not overlap.
        if(isNegativeHorizontal(operation)) {
            h = -0.5d;
        } else if(isPositiveHorizontal(operation)) {
            h = 0.5d;
        }
        request.data.horizontal = h;

        double v = 0.0d;
        if(isNegativeVertical(operation)) {
            v = -0.5d;
        } else if(isPositiveVertical(operation)) {
            v = 0.5d;
        }
        request.data.vertical = v;
        // 变倍
        double z = 0.0d;
        // Zoom uses codes 9 (-0.5) and 8 (+0.5). Operation "10" or an unknown code leaves all
        // three speeds at 0.
        if ("9".equalsIgnoreCase(operation)) {
            z = -0.5d;
        } else if ("8".equalsIgnoreCase(operation)) {
            z = 0.5d;
        }
        request.data.zoom = z;

        // The long duration is narrowed to int. A value above Integer.MAX_VALUE wraps around.
        request.data.duration = (int) duration;
        if ("10".equalsIgnoreCase(operation)) {
            request.setPriority(0);
        } else {
            request.setPriority(1);
        }

        // Keep-alive is set before branching because the proxy route copies it from the request
        // into the proxy parameter.
        request.setKeepAlive(1);
        // Route choice and success rules match controlMovePtz: the direct route needs return code
        // "0", while the proxy route only needs a non-null response.
        if (TextUtils.isEmpty(streamAddr)) {
            LogUtil.d("V1.99.622", "PaaS 云台请求 duration = " + duration + ", operation = " + operation);
            PaaSPTZMove.Response response = (PaaSPTZMove.Response) RequestHelper.request(request, timeout);
            if (response != null && "0".equals(response.getApiRetCode())) {
                return true;
            } else {
                LogUtil.d("V1.99.700", "PaaS 云台请求 BusinessErrorCode.BEC_COMMON_NULL_POINT ");
                throw new BusinessException(9);
            }
        } else {
            LogUtil.d("V1.99.700", "PaaS 云台请求 长连接 index = " + index);
            request.setIndex(index);
            if ("10".equalsIgnoreCase(operation)) {
                request.setPriority(0);
            } else {
                request.setPriority(1);
            }
            ProxyServerParameter proxyServerParameter = new ProxyServerParameter();
            LogUtil.d("V1.99.620", "PaaS 云台请求 长连接duration = " + duration + ", streamAddr = " + streamAddr);
            try {
                // An address with a scheme is parsed as a URL. If it has no explicit port,
                // URL.getPort returns -1 and that value is passed on as the port.
                URL url = new URL(streamAddr);
                proxyServerParameter.setHost(url.getHost());
                proxyServerParameter.setPort(url.getPort());
                // The protocol sent to the proxy is the string "1" or "0" taken from protoType,
                // not a scheme name.
                proxyServerParameter.setProtocol(String.valueOf(request.protoType));
                proxyServerParameter.setKeepAlive(request.getKeepAlive());
            } catch (MalformedURLException e) {
                e.printStackTrace();

                // 非URL格式时按 host:port 解析
                String[] addrs = streamAddr.split(":");
                if (addrs.length == 2) {
                    proxyServerParameter.setHost(addrs[0]);
                    String portStr = addrs[1];
                    if (TextUtils.isDigitsOnly(portStr)) {
                        proxyServerParameter.setPort(Integer.valueOf(portStr));
                        proxyServerParameter.setProtocol(String.valueOf(request.protoType));
                        proxyServerParameter.setKeepAlive(request.getKeepAlive());
                    }
                }
            }
            // The access source is set on both parsing paths, even when host and port could not be
            // filled.
            proxyServerParameter.setAccessSource("paas");

            LogUtil.d("V1.99.622", "PaaS 云台请求 长连接duration = " + duration + ", operation = " + operation);
            // Operation "10" waits 2000 ms and other codes wait 800 ms; the timeout argument
            // applies only to the direct route.
            PaaSPTZMove.Response response = (PaaSPTZMove.Response) RequestHelper.sendProxyRequest(request, "10".equalsIgnoreCase(operation) ? 2000 : 800, proxyServerParameter);
            if (response != null) {
                return true;
            } else {
                LogUtil.d("V1.99.700", "PaaS 云台请求 BusinessErrorCode.BEC_COMMON_NULL_POINT ");
                throw new BusinessException(9);
            }
        }
    }

    /**
     *  Paas 云台control
     */
    private boolean movePaasPtzStep(DeviceEntity deviceEntity, String channelId, String subId, String position, String streamAddr, int index, List<Integer> steps, int timeout) throws BusinessException{
        // Sends a stepped PaaS PTZ move. It is built with the same token, channel id and protocol
        // rules as movePaasPtz, but carries a position string and a step list instead of speeds.
        PaaSPTZStepMove request = new PaaSPTZStepMove();
        request.paasAccessToken = deviceEntity.getPaasToken();
        if (deviceEntity.getMaintenanceStatus() == 3) {
            // 维保设备改用播放token
            request.paasAccessToken = Utils.getPlayToken(deviceEntity);
        }
        request.paasChannelId = channelId + "-" + subId;
        request.accessSource = "paas";
        request.protoType = streamAddr != null && streamAddr.startsWith("https") ? 1 : 0;
        request.uriPrefix = "/";
        // 四方向
        request.data.position = position;
        request.data.steps = steps;

        // Step moves always use priority 1; no operation code raises them to priority 0.
        request.setPriority(1);

        request.setKeepAlive(1);
        // An empty stream address selects the direct route, which succeeds only on return code
        // "0". Otherwise the proxy route below is used.
        if (TextUtils.isEmpty(streamAddr)) {
            LogUtil.d("V1.99.622", "PaaS 云台请求 operation = " + position);
            PaaSPTZStepMove.Response response = (PaaSPTZStepMove.Response) RequestHelper.request(request, timeout);
            if (response != null && "0".equals(response.getApiRetCode())) {
                return true;
            } else {
                LogUtil.d("V1.99.700", "PaaS 云台请求 BusinessErrorCode.BEC_COMMON_NULL_POINT ");
                throw new BusinessException(9);
            }
        } else {
            LogUtil.d("V1.99.700", "PaaS 云台请求 长连接 index = " + index);
            request.setIndex(index);
            request.setPriority(1);
            ProxyServerParameter proxyServerParameter = new ProxyServerParameter();
            LogUtil.d("V1.99.620", "PaaS 云台请求 长连接 streamAddr = " + streamAddr);
            // Proxy address parsing repeats the fallback in movePaasPtz: a URL first, then
            // "host:port" on MalformedURLException.
            try {
                URL url = new URL(streamAddr);
                proxyServerParameter.setHost(url.getHost());
                proxyServerParameter.setPort(url.getPort());
                proxyServerParameter.setProtocol(String.valueOf(request.protoType));
                proxyServerParameter.setKeepAlive(request.getKeepAlive());
            } catch (MalformedURLException e) {
                e.printStackTrace();

                // 非URL格式时按 host:port 解析
                String[] addrs = streamAddr.split(":");
                if (addrs.length == 2) {
                    proxyServerParameter.setHost(addrs[0]);
                    String portStr = addrs[1];
                    if (TextUtils.isDigitsOnly(portStr)) {
                        proxyServerParameter.setPort(Integer.valueOf(portStr));
                        proxyServerParameter.setProtocol(String.valueOf(request.protoType));
                        proxyServerParameter.setKeepAlive(request.getKeepAlive());
                    }
                }
            }
            proxyServerParameter.setAccessSource("paas");

            LogUtil.d("V1.99.622", "PaaS 云台请求 长连接 operation = " + position);
            // The proxy route always uses an 800 ms timeout here, whatever the timeout argument
            // is.
            PaaSPTZStepMove.Response response = (PaaSPTZStepMove.Response) RequestHelper.sendProxyRequest(request, 800, proxyServerParameter);
            if (response != null) {
                return true;
            } else {
                LogUtil.d("V1.99.700", "PaaS 云台请求 BusinessErrorCode.BEC_COMMON_NULL_POINT ");
                throw new BusinessException(9);
            }
        }
    }

    /**
     * Reads the open user token from the current user info held by the account provider.
     */
    /** Keeps a value for this session (the device piece holds it). */
    public abstract void saveCache(String key, String value);

    protected String getAccessToken() {
        LogHelper.d("blue", "getToken", null);
        return AppManager2.getAccountProvider().getUserInfo().getOpenUserToken();
    }

    /**
     * Looks up the device by serial number in the current user's DeviceDao, so the lookup only
     * finds devices stored for that user.
     */
    private String getDeviceOwnerToken(String mSN) {
        DeviceEntity deviceEntity = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getUserProvider().getUsername(3)).getDeviceBySN(mSN);
        // A missing device or an empty owner token falls back to the user's access token, so a
        // token string is returned either way.
        if (null == deviceEntity || TextUtils.isEmpty(deviceEntity.getOwnerToken())) {
            LogHelper.d("blue", "getOwnerToken = null, so return getToken", null);
            return getAccessToken();
        } else {
            LogHelper.d("blue", "getOwnerToekn", null);
            return deviceEntity.getOwnerToken();
        }
    }

    /**
     * Converts ability settings into device-level or channel-level beans and sends them through
     * DeviceConfigApi.configDeviceAbility, returning its result.
     */
    @Override
    public boolean setAbilityStatus(String deviceId, String channelId, AbilityStatusInfo info, int timeout) throws BusinessException{
        // A null info returns false without sending anything.
        if(info == null){
            return false;
        }
        List<ConfigDeviceAbilityParam.DeviceBean> devices = new ArrayList<>();
        List<ConfigDeviceAbilityParam.ChannelsBean> channels = new ArrayList<>();
        // An empty or null channelId sends only device-level entries built from the type-to-status
        // map. A null map still sends the request, with empty lists.
        if(TextUtils.isEmpty(channelId)) { // 设备层
            HashMap<String, String> deviceMap = info.getDeviceMap(); // Map<type, status>
            if (deviceMap != null) {
                for (String key : deviceMap.keySet()){
                    ConfigDeviceAbilityParam.DeviceBean device = new ConfigDeviceAbilityParam.DeviceBean();
                    device.setType(key);
                    device.setEnable(deviceMap.get(key));
                    devices.add(device);
                }
            }
        } else if("-1".equals(channelId)){ // 设备层-通道层
            SparseArray<HashMap<String, String>> channelArray = info.getChannelArray(); // SparseArray<channelId, Map<type, status>>
            for(int i = 0; i < channelArray.size(); i++){
                ConfigDeviceAbilityParam.ChannelsBean channel = new ConfigDeviceAbilityParam.ChannelsBean();
                List<ConfigDeviceAbilityParam.ChannelsBean.DetailBean> details = new ArrayList<>();

                HashMap<String, String> detailMap = channelArray.valueAt(i);
                for (String key : detailMap.keySet()){
                    ConfigDeviceAbilityParam.ChannelsBean.DetailBean detail = new ConfigDeviceAbilityParam.ChannelsBean.DetailBean();
                    detail.setType(key);
                    detail.setEnable(detailMap.get(key));
                    details.add(detail);
                }

                // The SparseArray key is used as the channel id, and each map entry becomes one
                // type/enable detail.
                channel.setChannelId(channelArray.keyAt(i));
                channel.setDetail(details);
                channels.add(channel);
            }
        } else {
            SparseArray<HashMap<String, String>> channelArray = info.getChannelArray(); // SparseArray<channelId, Map<type, status>>
            for(int i = 0; i < channelArray.size(); i++){
                ConfigDeviceAbilityParam.ChannelsBean channel = new ConfigDeviceAbilityParam.ChannelsBean();
                List<ConfigDeviceAbilityParam.ChannelsBean.DetailBean> details = new ArrayList<>();

                HashMap<String, String> detailMap = channelArray.valueAt(i);
                for (String key : detailMap.keySet()){
                    ConfigDeviceAbilityParam.ChannelsBean.DetailBean detail = new ConfigDeviceAbilityParam.ChannelsBean.DetailBean();
                    detail.setType(key);
                    detail.setEnable(detailMap.get(key));
                    details.add(detail);
                }

                channel.setChannelId(channelArray.keyAt(i));
                channel.setDetail(details);
                channels.add(channel);
            }
        }
        // Only one of the two lists is filled on each path; the other is sent empty.
        return DeviceConfigApi.configDeviceAbility(deviceId, devices, channels);
    }

    /**
     * Queries scene-mode availability with encoded device credentials. The response is converted
     * into a SceneBeanInfo through RecordConverter.
     */
    @Override
    public SceneBeanInfo createScene(String deviceId, String user, String password, String sn, int type, ArcPartInfo singlePart, IndexInfo indexInfo, int timeout) throws BusinessException{
        GetSceneModeAvailableState state = new GetSceneModeAvailableState();
        // Credentials are encoded with the device id. If encoding throws
        // UnsupportedEncodingException, the trace is printed and the field keeps its prior value,
        // and the request is still sent.
        try {
            state.data.devUser = RequestHelper.encrypt(user, deviceId);
            state.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        state.data.deviceId = deviceId;
        state.data.sn = sn;
        state.data.type = type;
        // Index info is sent only for the two listed models and is nulled for all others.
        // singlePart must be non-null, and indexInfo must be non-null for those two models.
        if(TextUtils.equals("ARM9A4-P-W2", singlePart.getModel()) || TextUtils.equals("ARM9A4-W2", singlePart.getModel())){
            state.data.indexInfo.index = indexInfo.getIndex();
            state.data.indexInfo.type = indexInfo.getType();
        } else {
            state.data.indexInfo = null;
        }
        GetSceneModeAvailableState.Response response = (GetSceneModeAvailableState.Response) ApiRequestManager.getInstance().request(state, timeout);
        // Both a null response and a response without data throw BusinessException(9).
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return RecordConverter.toSceneBeanInfo(response);
    }

    @Override
    public TimeZoneEntity getTimeZone(String deviceSn) {
        return null;
    }

    /**
     * Sends an OtherRingTypeList request authorised by the user's access token and returns the
     * type field of the response data.
     */
    @Override
    public int queryUserCount(String deviceId, int timeout) throws BusinessException{
        OtherRingTypeList request = new OtherRingTypeList();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        OtherRingTypeList.Response response = (OtherRingTypeList.Response) RequestHelper.request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        // Only a null response is checked, so the response must carry data for this line to
        // succeed.
        return response.data.type;
    }

    /**
     * Updates the smart-device beep indication through UpdateSmartDev. It shares its request shape
     * and result handling with setAlarmState, which sets the name instead.
     */
    @Override
    public boolean setSharedFlag(String deviceId, String user, String password, String sn, boolean beepIndication, int timeout) throws BusinessException{
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.smartDevListBeepIndication = beepIndication;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else {
            UpdateSmartDev.ResponseData responseData = response.data;
            // A response without data yields false; a null response throws instead.
            if (responseData != null) {
                return responseData.result;
            }
        }
        return false;
    }

    /**
     * Sends a ComfirmApplyPermission request built from the arguments. It returns true only when a
     * response with data comes back and throws otherwise, so it never returns false.
     */
    @Override
    public boolean modifyDeviceInfo(String msgId, String ownerId, String companyId, String authType, boolean isagree, String remainHours, String reason, String deviceId, int timeout) throws BusinessException{
        ComfirmApplyPermission request = new ComfirmApplyPermission();
        request.data.msgId = msgId;
        request.data.ownerId = ownerId;
        request.data.companyId = companyId;
        request.data.authType = authType;
        request.data.isagree = isagree;
        request.data.remainHours = remainHours;
        request.data.reason = reason;
        request.data.deviceId = deviceId;
        ComfirmApplyPermission.Response response = (ComfirmApplyPermission.Response) ApiRequestManager.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Fetches the scene type through DeviceConfigApi.getSceneType and returns its sceneType. A
     * missing response or missing data throws BusinessException(9).
     */
    @Override
    public String fetchTokenInfo(String channelId, String subChannelId, String chanelType) throws BusinessException{
        GetSceneTypeResp response = DeviceConfigApi.getSceneType(channelId, subChannelId, chanelType);
        if (response != null && null != response.data) {
            return response.data.sceneType;
        }
        throw new BusinessException(9);
    }

    /**
     * Sends an AddRoom request and returns the roomId from the response data.
     */
    @Override
    public int queryCountInfo(String deviceId, String name, String pwd, String roomName, int timeout) throws BusinessException{
        AddRoom request = new AddRoom();
        request.data.deviceId = deviceId;
        try {
            // The encoded credentials and the raw name and pwd are both placed in the request.
            request.data.devUser = RequestHelper.encrypt(name, deviceId);
            request.data.devPassword = RequestHelper.encrypt(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.roomName = roomName;
        request.data.name = name;
        request.data.pwd = pwd;
        AddRoom.Response response = (AddRoom.Response) ApiRequestManager.getInstance().request(request, timeout);
        if (response != null && response.data != null) {
            return response.data.roomId;
        }
        throw new BusinessException(9);
    }

    /**
     * Reads the wired-network settings with encoded credentials and converts the response data
     * with RecordConverter.
     */
    @Override
    public ArcWiredNetWorkBean getWiredNetwork(String deviceId, String user, String password, int timeout) throws BusinessException {
        GetWiredNetwork request = new GetWiredNetwork();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetWiredNetwork.Response response = (GetWiredNetwork.Response) ApiRequestManager.getInstance().request(request, timeout);
        // Only a null response throws; null response data is handed to the converter as is.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toObject(response.data, ArcWiredNetWorkBean.class);
        }
    }

    /**
     * Renames a smart device through UpdateSmartDev. It returns the result flag, or false when the
     * response has no data.
     */
    @Override
    public boolean setAlarmState(String deviceId, String user, String password, String sn, String name, int timeout) throws BusinessException{
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.name = name;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else {
            UpdateSmartDev.ResponseData responseData = response.data;
            if (responseData != null) {
                return responseData.result;
            }
        }
        return false;
    }

    @Override
    public ColorTempInfo getColorTemp(String deviceId, String channelId, int requestId) throws BusinessException {
        // Reads colour-temperature data for one channel through the open API, so the request
        // carries the token from getAccessToken() together with the device and channel ids.
        lightColorTemperatureList request = new lightColorTemperatureList();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        // The open-API helper returns the response already cast. Null is the only failure checked
        // here, and the data payload is passed to the converter without a null check.
        lightColorTemperatureList.Response rsp = (lightColorTemperatureList.Response) RequestHelper.request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toObject(rsp.data, ColorTempInfo.class);
    }

    @Override
    public ArrayList<ArcPhoneBean> listPhoneBeans(String deviceId, String devUser, String devPwd, int requestId) throws BusinessException {
        // Lists phone entries. The credential block below is the pattern repeated across this
        // class: the user name and the password are each encrypted with the device id.
        GetCommunicationList request = new GetCommunicationList();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encrypt(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encrypt(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetCommunicationList.Response rsp = (GetCommunicationList.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // The converter receives rsp.data, which may be null. It decides what a missing payload
        // maps to.
        return new ArrayList<>(ResponseMapper.toList(rsp.data, ArcPhoneBean.class));
    }

    @Override
    public boolean addPartConfig(String deviceId, String devUser, String devPwd, String sn, ArcPartInfo partInfo, int requestId) throws BusinessException {
        // Reuses the UpdateSmartDev request but fills only the over-temperature alarm enable and
        // the lower and upper limits from partInfo. The other smart-device fields stay unset.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encrypt(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encrypt(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.overTemperatureAlarmEnable = partInfo.getOverTemperatureAlarmEnable();
        request.data.overTemperatureAlarmLowerLimit = partInfo.getOverTemperatureAlarmLowerLimit();
        request.data.overTemperatureAlarmUpperLimit = partInfo.getOverTemperatureAlarmUpperLimit();

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // A response with no data body is reported as false rather than thrown. Only a completely
        // missing response becomes an exception.
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public boolean removeDeviceEntity(DeviceEntity entity, int requestId) throws BusinessException {
        // The entity's SN is sent as the deviceId. Unlike addPartConfig, a missing data body here
        // throws instead of returning false.
        CancelAddCard request = new CancelAddCard();
        request.data.deviceId = entity.getSN();
        CancelAddCard.Response rsp = (CancelAddCard.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return rsp.data.result;
    }

    @Override
    public boolean setOtaAuto(String deviceId, String deviceCode, String status, boolean disturb, int requestId) throws BusinessException {
        // Delegates directly to DeviceCommands.setDeviceCameraStatus, passing status and disturb
        // unchanged, and returns its boolean. requestId is not forwarded.
        return DeviceCommands.setDeviceCameraStatus(deviceId, deviceCode, status, disturb);
    }

    @Override
    public boolean setDeviceMuted(String deviceId, String sn, String deviceCode, String channelId, int requestId) throws BusinessException {
        return false;
    }

    @Override
    public ArcMusicRes getMusicRes(String deviceId, String chan, String relateType, int requestId) throws BusinessException {
        // Requests music resources for a device channel, filtered by relateType. All three values
        // are copied into the request unchanged.
        getMusic request = new getMusic();
        request.data.deviceId = deviceId;
        request.data.chan = chan;
        request.data.relateType = relateType;

        getMusic.Response rsp = (getMusic.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // The whole response, not just rsp.data, goes to the converter, so any unpacking happens
        // there.
        return ResponseMapper.toObject(rsp, ArcMusicRes.class);
    }

    @Override
    public void resetDeviceState(String deviceId, String operateType, String account, int requestId) throws BusinessException {
        // Delegates to DeviceConfigApi.appealDeviceUnbindCheckPic. The method returns nothing, so
        // success is signalled only by not throwing.
        AppealDeviceUnbindCheckPicResp rsp = DeviceConfigApi.appealDeviceUnbindCheckPic(deviceId, operateType, account, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // Any code other than 10000 is rethrown as a BusinessException that carries that code,
        // narrowed from long to int.
        if (rsp.code != 10000L) {
            throw new BusinessException((int) rsp.code);
        }
    }

    @Override
    public boolean shareDevice(String sn, String operateType, List<ShareInfo> shareInfo, int requestId) throws BusinessException {
        // Sends a DeleteShareDevice request for the device code. The accounts are always
        // identified by the literal account type "userId".
        DeleteShareDevice request = new DeleteShareDevice();
        request.data.deviceCode = sn;
        request.data.accountType = "userId";
        // Joins every account with commas. For example, accounts "a", "b", "c" give "a,b,c". While
        // the joined string is still empty, the next account replaces it, so a leading empty
        // account is dropped: "", "b" gives "b". An empty list leaves request.data.account unset.
        if (shareInfo != null && !shareInfo.isEmpty()) {
            String account = "";
            for (ShareInfo info : shareInfo) {
                if (TextUtils.isEmpty(account)) {
                    account = info.getAccount();
                } else {
                    account = account + "," + info.getAccount();
                }
            }
            request.data.account = account;
        }
        if (shareInfo != null && !shareInfo.isEmpty()) {
            // Operate type, cancel reason and area code are taken only from the first entry and
            // apply to the whole request. An empty operate type falls back to "0".
            String operateTypeCode = !TextUtils.isEmpty(shareInfo.get(0).getOperateType()) ? shareInfo.get(0).getOperateType() : "0";
            request.data.operateType = operateTypeCode;

            if (!TextUtils.isEmpty(shareInfo.get(0).getCancelReason())) {
                request.data.reason = shareInfo.get(0).getCancelReason();
            }
            // The reason and the area code are copied only when they are non-empty. Otherwise the
            // request keeps its own defaults.
            if (!TextUtils.isEmpty(shareInfo.get(0).getAreaCode())) {
                request.data.areaCode = shareInfo.get(0).getAreaCode();
            }
        } else {
            // A null list still sends the request, with operate type "0" and no account.
            request.data.operateType = "0";
        }

        DeleteShareDevice.Response rsp = (DeleteShareDevice.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // The response body is never inspected. Any non-null response counts as success.
        return true;
    }

    @Override
    public List<SolarIPCStorage> listSolarStorage(Device device, int requestId) throws BusinessException {
        // Lists storage information through the open API with the access token.
        listDeviceStorages req = new listDeviceStorages();
        req.data.token = getAccessToken();
        // The value sent as deviceId is the device's IP field, not a device id field.
        req.data.deviceId = device.getIp();
        listDeviceStorages.Response res = (listDeviceStorages.Response) RequestHelper.request(req, requestId);
        // Success needs all three of: a response, an API return code equal to the string "0", and
        // a data body. Anything else goes to the error path below.
        if (res == null || !"0".equals(res.getApiRetCode()) || res.data == null) {
            if (res != null && !TextUtils.isEmpty(res.getBody())) {
                // A raw body containing "DV1030" is mapped to BusinessException(3067). Every other
                // failure, including a null response, becomes code 9.
                if (res.getBody().contains("DV1030")) {
                    throw new BusinessException(3067);
                }
            }
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toList(res.data, SolarIPCStorage.class);
        }
    }

    @Override
    public boolean setStorageMode(String deviceId, String devUser, String devPwd, int enable, int requestId) throws BusinessException {
        // Sends a setCommonSwitch request with encrypted device credentials.
        setCommonSwitch request = new setCommonSwitch();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encrypt(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encrypt(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The int is sent as its decimal string, so 1 becomes "1" and 0 becomes "0". No range
        // check is applied.
        request.data.onOff = String.valueOf(enable);

        setCommonSwitch.Response rsp = (setCommonSwitch.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // Returns true for any non-null response without looking at its data.
        return true;
    }

    @Override
    public Boolean checkPermission(String thirdId, String thirdType, int requestId) throws BusinessException {
        // Sends a ThirdLogin request with the third-party id and type, and reduces the answer to a
        // Boolean.
        ThirdLogin request = new ThirdLogin();
        request.data.thirdId = thirdId;
        request.data.thirdType = thirdType;
        ThirdLogin.Response rsp = (ThirdLogin.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        // A response with a body yields true only when the API return code is exactly 10000. Any
        // other code gives false rather than an exception.
        return rsp.getApiRetCode() == 10000;
    }

    @Override
    public boolean setHomeMode(String deviceId, String roomId, String roomName, String termainlId, int requestId) throws BusinessException {
        // Delegates to DeviceConfigApi.updateDevice with the room id, room name, terminal id and
        // the fixed arguments 1 and 0. requestId is not forwarded.
        DeviceUpdateResp rsp = DeviceConfigApi.updateDevice(deviceId, roomId, roomName, termainlId, 1, 0);
        // Here the response code is compared as the string "0". A null response or any other code
        // throws code 9.
        if (rsp == null || !"0".equals(rsp.code)) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getRegionCode(int requestId) throws BusinessException {
        // Fetches an address through the open API using only the access token.
        WifiCheckAddrGet request = new WifiCheckAddrGet();
        request.data.token = getAccessToken();
        WifiCheckAddrGet.Response rsp = (WifiCheckAddrGet.Response) RequestHelper.request(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        // Returns data.addr as received, which may itself be null or empty.
        return rsp.data.addr;
    }

    @Override
    public boolean setRecordPlan(String deviceId, String devUser, String devPwd, int interval, int offlineTimes, int requestId) throws BusinessException {
        // Sends an UpdateGateway request with encrypted credentials and heartbeat settings.
        UpdateGateway request = new UpdateGateway();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encrypt(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encrypt(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // interval becomes the heartbeat interval and offlineTimes becomes the heartbeat offline
        // count. Both are sent unvalidated.
        request.data.heartbeatInterval = interval;
        request.data.heartbeatOfflineTimes = offlineTimes;

        UpdateGateway.Response rsp = (UpdateGateway.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public CMSInfo getCmsInfo(String deviceId, String devUser, String devPwd, int requestId) throws BusinessException {
        // Requests CMS information with encrypted device credentials and copies the reply into a
        // new CMSInfo.
        GetCMSInfo request = new GetCMSInfo();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encrypt(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encrypt(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetCMSInfo.Response rsp = (GetCMSInfo.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // A response without a data body returns null instead of throwing, so callers must handle
        // a null result.
        if (rsp.data != null) {
            CMSInfo cmsInfo = new CMSInfo();
            cmsInfo.setAddress(rsp.data.address);
            cmsInfo.setDeviceID(rsp.data.deviceId);
            cmsInfo.setPort(rsp.data.port);
            cmsInfo.setEnable(rsp.data.enable);
            return cmsInfo;
        }
        return null;
    }

    @Override
    public boolean changeDeviceTime(String deviceId, String sn, int channel, String name, int requestId) throws BusinessException {
        // Sends UpdateSmartDev with a one-element externalSensor list. That element carries only
        // the channel and name, so only the name of that sensor is in the request.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensorElementList = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channel;
        externalSensorElement.name = name;
        externalSensorElementList.add(externalSensorElement);
        request.data.externalSensor = externalSensorElementList;

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // As in the other UpdateSmartDev calls, the device's result flag is returned, and a
        // missing body gives false.
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public boolean setDdnsConfig(String devName, String devPwd, DDNSConfig config, int requestId) throws BusinessException {
        // Builds a SetDDNSStatus request from the config object.
        SetDDNSStatus request = new SetDDNSStatus();
        try {
            // The device name and password are encrypted with the config's device id, because this
            // method takes no separate deviceId argument.
            String address = RequestHelper.encrypt(devName, config.getDeviceId());
            request.data.devName = address;
            String userPwd = RequestHelper.encrypt(devPwd, config.getDeviceId());
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.name = config.getAlias();
        // getKeepTime() is narrowed to int by the cast.
        request.data.keepAlive = config.getKeepTime();
        // Only the value 1 enables DDNS. Every other value, including 0 or 2, is sent as false.
        request.data.enable = config.getEnable() == 1;
        request.data.deviceId = config.getDeviceId();
        request.data.userName = config.getUsername();
        request.data.password = config.getPassword();
        request.data.address = config.getAddress();
        request.data.hostName = config.getDomain();
        // The config's type is sent as the protocol, and its domain as the host name.
        request.data.protocol = config.getType();
        SetDDNSStatus.Response rsp = (SetDDNSStatus.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public CommonRegionDetectionBean getPaasCommonRegionDetection(String sn, int channelNum, String type, int requestId) throws BusinessException {
        // Requests region-detection data. The sn is sent as the deviceId and the channel number as
        // the channelId.
        GetCommonRegionDetectionPaas request = new GetCommonRegionDetectionPaas();
        request.data.deviceId = sn;
        request.data.channelId = channelNum;
        request.data.type = type;
        GetCommonRegionDetectionPaas.Response rsp = (GetCommonRegionDetectionPaas.Response) ApiClient2.getInstance().request(request, requestId);
        // The success path is checked first. If either the response or its data is missing,
        // execution falls through to the throw below.
        if (rsp != null && rsp.data != null) {
            return ResponseMapper.toObject(rsp.data, CommonRegionDetectionBean.class);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setLightTimeSection(String sn, String intellentMode, String type, LightTimeSectionInfo info, int requestId) throws BusinessException {
        // Converts the light schedule into a planConfig request for the sn, together with the
        // intelligent mode and type.
        planConfig request = new planConfig();
        request.data.deviceId = sn;
        request.data.intellentMode = intellentMode;
        request.data.type = type;
        List<planConfig.RequestData.ChannelsElement> listChannels = new ArrayList<>();

        // Maps each channel and its time slices one to one. For example, channel 2 with slices
        // 08:00–12:00 and 18:00–22:00 becomes one element with channelId "2" and two rules, each
        // keeping its begin time, end time and period.
        for (ChannelsElement channelsElement : info.getChannels()) {
            planConfig.RequestData.ChannelsElement channelsElement1 = new planConfig.RequestData.ChannelsElement();
            // The request expects a string channel id, so the id is converted with String.valueOf.
            channelsElement1.channelId = String.valueOf(channelsElement.getChannelId());
            List<planConfig.RequestData.ChannelsElement.RulesElement> listRules = new ArrayList<>();
            for (TimeSlice timeSlice : channelsElement.getRules()) {
                planConfig.RequestData.ChannelsElement.RulesElement rulesElement1 = new planConfig.RequestData.ChannelsElement.RulesElement();
                rulesElement1.beginTime = timeSlice.getBeginTime();
                rulesElement1.endTime = timeSlice.getEndTime();
                rulesElement1.period = timeSlice.getPeriod();
                listRules.add(rulesElement1);
            }
            channelsElement1.rules = listRules;
            listChannels.add(channelsElement1);
        }
        request.data.channels = listChannels;

        planConfig.Response rsp = (planConfig.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        // Returns true whenever a response with a data body arrives. The body itself is not read.
        return true;
    }

    @Override
    public boolean setDeviceSchedule(String deviceId, String sn, int channel, String alarmType, int requestId) throws BusinessException {
        // Sends UpdateSmartDev carrying one external-sensor element with the channel and alarm
        // type.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        UpdateSmartDev.RequestData.ExternalSensorElement external = new UpdateSmartDev.RequestData.ExternalSensorElement();
        external.channel = channel;
        external.alarmType = alarmType;
        // The element is added to the list already held by request.data.externalSensor. No new
        // list is assigned, unlike in changeDeviceTime and setNotifyConfig.
        request.data.externalSensor.add(external);

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public boolean setDeviceTimeZone(String deviceId, String deviceCode, int type, String relateId, int requestId) throws BusinessException {
        // Delegates to DeviceCommands.setDeviceRingtone. Note the argument order: relateId is
        // passed before type.
        return DeviceCommands.setDeviceRingtone(deviceId, deviceCode, relateId, type);
    }

    @Override
    public List<Terminal> listTerminals() throws BusinessException {
        // Builds a Terminal entry for every terminal on the account. Each entry's online flag
        // comes from the verified field, and each carries the account's maxTerminal limit.
        List<Terminal> terminals = new ArrayList<>();
        try {
            GetTerminalListByAccountResp rsp = DeviceConfigApi.getTerminalListByAccount();
            // The local terminal id is read once, so the loop can recognise this device's own
            // entry.
            String termainlId = APPInfoUtils.getTerminalID();
            if (rsp != null && rsp.data != null) {
                for (GetTerminalListByAccountResp.DataBean.TerminalListBean temp : rsp.data.terminalList) {
                    // The UTC login time is formatted to a string with TimeUtils before the
                    // Terminal is built.
                    String loginTime = TimeUtils.utcLong2String(temp.loginDate);
                    boolean isOnline = temp.verified;
                    // the current terminal is listed first
                    if (TextUtils.equals(temp.terminalId, termainlId)) {
                        // Inserting at index 0 moves the match to the front. For ids A, B, C with
                        // B local, the list becomes B, A, C.
                        terminals.add(0, new Terminal(temp.terminalId, temp.terminalName, loginTime,
                                rsp.data.maxTerminal, isOnline));
                    } else {
                        terminals.add(new Terminal(temp.terminalId, temp.terminalName, loginTime,
                                rsp.data.maxTerminal, isOnline));
                    }
                }
            }
        } catch (BusinessException e) {
            // A BusinessException is printed rather than rethrown, so the caller gets an empty or
            // partial list instead of an error.
            e.printStackTrace();
        }
        return terminals;
    }

    @Override
    public boolean bindUniAccount(UniAccountUniversalInfo info, int requestId) throws BusinessException {
        // Sends a ForgetPassword request through UserApiClient. It carries the account type,
        // account, verification code and new password taken from info.
        ForgetPassword request = new ForgetPassword();
        request.data.type = info.getAccountType().type;
        request.data.account = info.getAccount();
        request.data.validCode = info.getValideCode();
        request.data.password = info.getPassword();
        // The area code is sent only when it is non-empty.
        if (!TextUtils.isEmpty(info.getAreaCode())) {
            request.data.areaCode = info.getAreaCode();
        }
        ForgetPassword.Response rsp = (ForgetPassword.Response) UserApiClient.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // Returns true for any non-null response.
        return true;
    }

    @Override
    public boolean unbindAccount(String sn, String account, String accountType, int requestId) throws BusinessException {
        // Sends UnBindVTO for the sn. The account is placed in the userEmail field whatever
        // accountType says.
        UnBindVTO request = new UnBindVTO();
        request.data.deviceId = sn;
        request.data.userEmail = account;
        request.data.type = accountType;
        UnBindVTO.Response rsp = (UnBindVTO.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean clearUserCache(String deviceId, int requestId) throws BusinessException {
        // Sends a ReUpdateWlan request for the device and returns the result flag from its body. A
        // missing body gives false.
        ReUpdateWlan request = new ReUpdateWlan();
        request.data.deviceId = deviceId;
        ReUpdateWlan.Response rsp = (ReUpdateWlan.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public boolean setCloudStorage(String deviceId, String devName, String devPwd, int doorIndex, String roomNo, int requestId) throws BusinessException {
        // Sends OpenAccessControl with encrypted device name and password. The door index is sent
        // as its decimal string, with the room number.
        OpenAccessControl request = new OpenAccessControl();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encrypt(devName, deviceId);
            request.data.devName = address;
            String userPwd = RequestHelper.encrypt(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.doorIndex = String.valueOf(doorIndex);
        request.data.roomNo = roomNo;
        OpenAccessControl.Response rsp = (OpenAccessControl.Response) ApiClient2.getInstance().request(request, requestId);
        // A missing response or data body throws code 9. Otherwise the method returns true without
        // reading the body.
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean modifyPassword(String deviceId, String sn, String codeType, String mode, int requestId) throws BusinessException {
        // Delegates to DeviceCommands.setSoundVolumeSize, passing sn, codeType and mode unchanged.
        return DeviceCommands.setSoundVolumeSize(deviceId, sn, codeType, mode);
    }

    @Override
    public List<DeviceStreamConfig> listStreamConfigs(String deviceId, int requestId) throws BusinessException {
        GetStreamConfig request = new GetStreamConfig();
        // The single deviceId is placed in the deviceIds field, so exactly one device is queried.
        request.data.deviceIds = deviceId;
        GetStreamConfig.Response rsp = (GetStreamConfig.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        // Only data.info is converted. A null info list reaches the converter unchecked.
        return ResponseMapper.toList(rsp.data.info, DeviceStreamConfig.class);
    }

    @Override
    public boolean setNotifyConfig(String deviceId, String sn, int ch, String bypassEnable, int requestId) throws BusinessException {
        // Sends UpdateSmartDev with one external-sensor element that sets the bypass mode for
        // channel ch.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> listRequest = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement requestElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        requestElement.channel = ch;
        requestElement.bypassMode = bypassEnable;
        listRequest.add(requestElement);
        request.data.externalSensor = listRequest;

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // The device's result flag is returned when a body is present, and false otherwise. Only a
        // null response throws.
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public List<ArcPartInfo> listParts(String devId, String user, String password, int timeout) throws BusinessException {
        // One GetSmartDevInfo request without a roomId or sn, answered as a list of ArcPartInfo,
        // unlike listAlarmParts and getArcPartInfo, which send the same request with more fields.
        GetSmartDevInfo request = new GetSmartDevInfo();
        request.data.deviceId = devId;
        try {
            // The account and password are encrypted with the device id as the second argument. If
            // encryption throws UnsupportedEncodingException, the stack trace is printed and the
            // request is still sent, with these fields left as the request created them.
            request.data.devUser = RequestHelper.encrypt(user, devId);
            request.data.devPassword = RequestHelper.encrypt(password, devId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetSmartDevInfo.Response response = (GetSmartDevInfo.Response) ApiClient2.getInstance().request(request, timeout);
        // Only a null response is rejected here; response.data is handed to the converter as
        // received.
        if (response == null) {
            throw new BusinessException(9);
        }
        // Every GetSmartDevInfo caller gets its result from the same reply data, through a
        // different ResponseConverter method.
        return ResponseMapper.toList(response.data, ArcPartInfo.class);
    }

    @Override
    public List<AlarmPartEntity> listAlarmParts(String devId, String user, String password, Integer roomId, int timeout) throws BusinessException {
        GetSmartDevInfo request = new GetSmartDevInfo();
        request.data.deviceId = devId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, devId);
            request.data.devPassword = RequestHelper.encrypt(password, devId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // roomId is an Integer and is copied as is, so a null roomId leaves the field null in the
        // request.
        request.data.roomId = roomId;
        GetSmartDevInfo.Response response = (GetSmartDevInfo.Response) ApiClient2.getInstance().request(request, timeout);
        // Unlike listParts, this also rejects a reply without data, so the converter never
        // receives null here.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toList(response.data, AlarmPartEntity.class);
    }

    @Override
    public List<RecordInfo> queryRecords(RecReqParams recReqParams, int type, int timeout) throws BusinessException {
        // Searches records for one channel and time window, using the device serial number from
        // recReqParams both as the device id and as the encryption argument for the credentials.
        SearchObjSmdRecord request = new SearchObjSmdRecord();
        request.data.deviceId = recReqParams.getDeviceSn();
        try {
            request.data.devUser = RequestHelper.encrypt(recReqParams.getDevUser(), recReqParams.getDeviceSn());
            request.data.devPassword = RequestHelper.encrypt(recReqParams.getDevPassword(), recReqParams.getDeviceSn());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // type is sent unchanged as searchType, and the caller supplies its meaning.
        request.data.searchType = type;
        request.data.channel = recReqParams.getChannelNum();
        // Start and end times are epoch values from recReqParams, formatted as "yyyy-MM-dd
        // HH:mm:ss" text for the request.
        request.data.startTime = TimeUtils.long2String(recReqParams.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        request.data.endTime = TimeUtils.long2String(recReqParams.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        // count, object and session come from recReqParams, so a caller paging through results
        // passes the session it got back.
        request.data.count = recReqParams.getLimit();
        request.data.object = recReqParams.getObject();
        request.data.session = recReqParams.getSession();
        // The stream is always fixed to "Main"; recReqParams cannot choose another stream.
        request.data.videoStream = "Main";
        SearchObjSmdRecord.Response response = (SearchObjSmdRecord.Response) ApiClient2.getInstance().request(request, timeout);
        // Success needs a reply, its data and a result other than 0. For example, result 1 returns
        // the converted recordList, while result 0 falls through to the exception below, the same
        // as a missing reply.
        if (!(response == null || response.data == null || response.data.result == 0)) {
            // recReqParams goes to the converter together with the list, so the records can be
            // built with the request's own parameters.
            return RecordConverter.toRecordInfoList(response.data.recordList, recReqParams);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean deleteMessages(List<Long> msgIds, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setTimeSection(String devId, String channelId, TimeSectionWithoutChannelIdInfo timeSection, int timeout) throws BusinessException {
        // Wraps the single rules list from timeSection in a LightTimeSectionInfo with exactly one
        // ChannelsElement. The element gets no channel id of its own, and channelId travels as a
        // separate argument to DeviceCommands.
        LightTimeSectionInfo lightTimeSectionInfo = new LightTimeSectionInfo();
        List<ChannelsElement> channels = new ArrayList<>();
        ChannelsElement channel = new ChannelsElement();
        channel.setRules(timeSection.getRules());
        channels.add(channel);
        lightTimeSectionInfo.setChannels(channels);
        // The result comes straight from the legacy DeviceCommands call rather than from this
        // class's API clients.
        return DeviceCommands.configCloseCameraPlan(devId, channelId, lightTimeSectionInfo);
    }

    @Override
    public boolean setVolumeLevel(String devId, int volumeLevel, int timeout) throws BusinessException {
        SetDoorbellMusicVolume request = new SetDoorbellMusicVolume();
        request.data.token = getAccessToken();
        request.data.deviceId = devId;
        // volumeLevel goes in unchanged as percent, and no range check is made before sending.
        request.data.percent = volumeLevel;
        BaseResponse response = (SetDoorbellMusicVolume.Response) RequestHelper.request(request, timeout);
        // Success means a reply whose API return code is the string "0". Any other code, or no
        // reply, throws BusinessException(9), so a call that returns always returns true.
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getMessageContent(long cardId, String cardNo, int timeout) throws BusinessException {
        // Asks for a registration code by card id and card number. The returned text is the
        // regCode field, not a message body.
        GetRegCode request = new GetRegCode();
        request.data.cardId = cardId;
        request.data.cardNo = cardNo;
        GetRegCode.Response response = (GetRegCode.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.regCode;
    }

    @Override
    public List<RelateChimeInfo> listRelateChimes(String devId, int timeout) throws BusinessException {
        BellsLinkageList request = new BellsLinkageList();
        request.data.token = getAccessToken();
        request.data.doorId = devId;
        // A token-based opensdk request that uses the device id as the doorId of the bell linkage
        // query.
        BellsLinkageList.Response response = (BellsLinkageList.Response) RequestHelper.request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toList(response.data, RelateChimeInfo.class);
    }

    @Override
    public String hashText(String text) {
        return null;
    }

    @Override
    public boolean setPresetName(String deviceId, String sn, int channel, int areaNumber, String name, int timeout) throws BusinessException {
        // Updates one external sensor entry of the smart device, addressed by deviceId and sn. No
        // device credentials are sent in this update.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensorList = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel = channel;
        // The entry is always sent with externalSensorEnable true.
        externalSensor.externalSensorEnable = true;
        List<Integer> areaNumList = new ArrayList<>();
        // The single areaNumber is wrapped in a one-element list; for example, areaNumber 3 is
        // sent as [3].
        areaNumList.add(Integer.valueOf(areaNumber));
        externalSensor.areaNumber = areaNumList;
        externalSensor.name = name;
        externalSensorList.add(externalSensor);
        request.data.externalSensor = externalSensorList;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        // Every UpdateSmartDev caller maps the reply the same way: no reply throws, a reply
        // without data returns false, and otherwise the server's result flag is returned.
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public Boolean verifyBindPhone(String token, String userName, String verCode) throws BusinessException {
        try {
            // Only a reply code of exactly 10000 counts as verified; any other code returns false
            // without throwing.
            if (DeviceConfigApi.verifyBindPhone(token, userName, verCode).getCode() == 10000) {
                return true;
            }
            return false;
        } catch (BusinessException e) {
            // A BusinessException from the legacy call is replaced by a new one built with 0, so
            // callers do not see the original exception's code.
            throw new BusinessException(0);
        }
    }

    @Override
    public CurWifiInfo getCurrentWifi(String nodeId, int timeout) throws BusinessException {
        // Asks for the Wi-Fi the device is currently using, with nodeId sent as the device id.
        CurrentDeviceWifi wifi = new CurrentDeviceWifi();
        wifi.data.token = getAccessToken();
        wifi.data.deviceId = nodeId;
        // prepare runs before send here.
        RequestHelper.prepare(wifi);
        CurrentDeviceWifi.Response response = (CurrentDeviceWifi.Response) RequestHelper.request(wifi, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The whole reply, not only its data, is passed to the converter.
        return ResponseMapper.toCurWifiInfo(response);
    }

    @Override
    public boolean setRecordMode(String devId, String devName, String devPassword, String sn, int mode, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = devId;
        try {
            // devName is sent as the encrypted devUser, and devPassword as the encrypted
            // devPassword.
            request.data.devUser = RequestHelper.encrypt(devName, devId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, devId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        // The integer mode is turned into decimal text for the antiMispress field; for example,
        // mode 2 is sent as "2".
        request.data.antiMispress = "" + mode;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public ResultBean doPtzControl(String deviceId, String channelId, int operation, int method, Boolean isWei, int timeout) throws BusinessException {
        // Delegates to the legacy DeviceConfigApi, which takes its arguments in a different order
        // and has no timeout.
        return DeviceConfigApi.controlPtz(deviceId, operation, method, channelId, isWei);
    }

    @Override
    public boolean setCommonRegionDetection(String deviceId, int channelId, String type, List<String> regionName, String region, int timeout) throws BusinessException {
        // Sends a region-detection setting. A reply with data means success; the content of that
        // data is not read.
        SetCommonRegionDetection request = new SetCommonRegionDetection();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        request.data.type = type;
        request.data.regionName = regionName;
        request.data.region = region;
        // Any reply that carries data returns true; a missing reply or missing data throws instead
        // of returning false.
        SetCommonRegionDetection.Response response = (SetCommonRegionDetection.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public DetectRegion getDetectRegion(String devId, String devName, String devPassword, int timeout) throws BusinessException {
        // Unlike the encrypting calls, devName and devPassword are put into this request exactly
        // as the caller passed them.
        GetCrossRegionDetection request = new GetCrossRegionDetection();
        request.data.deviceId = devId;
        request.data.devName = devName;
        request.data.devPassword = devPassword;
        GetCrossRegionDetection.Response response = (GetCrossRegionDetection.Response) ApiClient2.getInstance().request(request, timeout);
        // Also throws when the reply has data but no DetectRegion, so the conversion below always
        // receives a value.
        if (response == null || response.data == null || response.data.DetectRegion == null) {
            throw new BusinessException(9);
        }
        // The anonymous TypeToken subclass captures the DetectRegion type for the Gson-style
        // conversion in ResponseMapper.
        return (DetectRegion) ResponseMapper.convert(response.data.DetectRegion, new TypeToken<DetectRegion>() {
        }.getType());
    }

    @Override
    public boolean setShareStatus(int threshold, String type, String deviceId, int timeout) throws BusinessException {
        // Sends an alarm threshold of the given type for the device.
        ConfigDeviceAlarmThreshold request = new ConfigDeviceAlarmThreshold();
        request.data.deviceId = deviceId;
        request.data.threshold = threshold;
        request.data.token = getAccessToken();
        request.data.type = type;
        // The result is true whenever send returns any reply. The API return code is not checked
        // here, unlike setVolumeLevel or setUserFlag.
        return ((ConfigDeviceAlarmThreshold.Response) RequestHelper.request(request, timeout)) != null;
    }

    @Override
    public boolean setUserFlag(String deviceId, String oldSecretKey, int timeout) throws BusinessException {
        // Builds the same SetRecordSecretKey request as getVerifyEncrypt but fills oldSecretKey
        // instead of secretKey.
        SetRecordSecretKey request = new SetRecordSecretKey();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.oldSecretKey = oldSecretKey;
        BaseResponse response = (SetRecordSecretKey.Response) RequestHelper.request(request, timeout);
        // Any return code other than "0" throws, so the boolean result is true whenever the call
        // returns.
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setLinkageEnable(String deviceId, String devName, String devPassword, String sn, boolean status, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        // status goes into wirelessDevConfigFullDayAlarm, and the request's other update fields
        // are left unset.
        request.data.wirelessDevConfigFullDayAlarm = status;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public boolean setChannelSchedule(String deviceId, String sn, int channel, List<Integer> areaNumber, int timeout) throws BusinessException {
        // Updates one external output entry, identified by channel, with the caller's list of area
        // numbers.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalOutputElement externalOutput = new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutput.channel = channel;
        externalOutput.areaNumber = areaNumber;
        // Adds to the externalOutput list the new request already holds, instead of assigning a
        // new list as setPresetName does.
        request.data.externalOutput.add(externalOutput);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public DeviceAndChannelEntityList listDevicesAndChannels(String bindId, int timeout) throws BusinessException {
        // Looks up the devices and channels tied to one bindId.
        GetDeviceInfo request = new GetDeviceInfo();
        request.data.bindId = bindId;
        GetDeviceInfo.Response response = (GetDeviceInfo.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toDeviceAndChannelList(response.data);
    }

    @Override
    public VerifyEncryptInfo getVerifyEncrypt(String deviceId, String secretKey, int timeout) throws BusinessException {
        // Sends the secretKey in a SetRecordSecretKey request, and a "0" return code is the only
        // way to get a result.
        SetRecordSecretKey request = new SetRecordSecretKey();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.secretKey = secretKey;
        BaseResponse response = (SetRecordSecretKey.Response) RequestHelper.request(request, timeout);
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        // The returned info is always marked valid, because every failure has already thrown;
        // callers never receive an invalid instance from this method.
        VerifyEncryptInfo verifyEncryptInfo = new VerifyEncryptInfo();
        verifyEncryptInfo.setValid(true);
        return verifyEncryptInfo;
    }

    @Override
    public void logDeviceEvent(String userName, String password) {
        String localUsername = userName;
        // Third-party account prefixes use a backslash separator in the cloud user name
        if (localUsername.startsWith("token/")) {
            // replace removes every "token/" in the name, not only the prefix; for example,
            // "token/abc" becomes "uuid\abc" with a single backslash.
            localUsername = "uuid\\" + localUsername.replace("token/", "");
        } else if (localUsername.startsWith("default/")) {
            localUsername = "default\\" + localUsername.replace("default/", "");
        }
        // The unchanged password goes to ApiClient2 and saveCache, while ClientEnvironment keeps
        // only its lowercase MD5 hash. Later calls that depend on these credentials should run
        // after this method.
        ApiClient2.getInstance().setAuth(localUsername, password);
        LogHelper.d("blue", "ClientEnvironment userName = " + localUsername, null);
        ClientEnvironment.setDcloudUser(localUsername);
        ClientEnvironment.setDclouPwd(MD5Helper.encodeToLowerCase(password));
        saveCache(localUsername, password);
    }

    @Override
    public boolean setMotionDetect(String smallBellId, int bellIndex, String bellName, int ringNumber, int timeout) throws BusinessException {
        // Despite the method name, this sends a SetRingNum request that names one bell by
        // smallBellId and bellIndex and sets its name and ring number.
        SetRingNum request = new SetRingNum();
        request.data.smallBellId = smallBellId;
        request.data.bellIndex = bellIndex;
        request.data.bellName = bellName;
        request.data.ringNumber = ringNumber;
        SetRingNum.Response response = (SetRingNum.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // A reply with data means success; its content is not read.
        return true;
    }

    @Override
    public boolean setMotionSensitivity(String deviceId, String sn, int channel, String defenceAreaType, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        // Changes only the defenceAreaType of one sensor channel, and the entry is added to the
        // request's existing externalSensor list.
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel = channel;
        externalSensor.defenceAreaType = defenceAreaType;
        request.data.externalSensor.add(externalSensor);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public boolean setSleepWorkMode(Device device, boolean enable, String electricity, int timeout) throws BusinessException {
        // Sends a setDeviceSleepParam request with enable and electricity.
        setDeviceSleepParam request = new setDeviceSleepParam();
        request.data.token = getAccessToken();
        // The device id in the request is taken from device.getIp(), not from a device id getter.
        request.data.deviceId = device.getIp();
        request.data.enable = enable;
        request.data.electricity = electricity;
        setDeviceSleepParam.Response response = (setDeviceSleepParam.Response) RequestHelper.request(request, timeout);
        // Any reply counts as success; reply data and return code are not checked.
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public UniUserInfo getUserInfoByToken(String account, String signature, String password, String country, int timeout) throws BusinessException {
        // An account upgrade request sent through UserApiClient instead of ApiClient2, and it
        // carries no access token.
        AccountUpGrade request = new AccountUpGrade();
        request.data.account = account;
        request.data.signature = signature;
        request.data.password = password;
        request.data.country = country;
        AccountUpGrade.Response response = (AccountUpGrade.Response) UserApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Converts the whole reply into the user info, not only its data.
        return ResponseConverter.toUniUserInfo(response);
    }

    public ArcPartInfo getArcPartInfo(String deviceId, String devUser, String devPassword, String sn, int timeout) throws BusinessException {
        // Same GetSmartDevInfo request as listParts with an sn added, answered as a single
        // ArcPartInfo instead of a list.
        GetSmartDevInfo request = new GetSmartDevInfo();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        GetSmartDevInfo.Response response = (GetSmartDevInfo.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toObject(response.data, ArcPartInfo.class);
    }

    @Override
    public int addTempPassword(DoorAccessTempPasswordBean bean, int timeout) throws BusinessException {
        SetDoorPassword request = new SetDoorPassword();
        // The door password and its validity window are copied from the bean unchanged; only the
        // device name and password are encrypted with the bean's device id.
        request.data.doorPassword = bean.getDoorTempPassword();
        request.data.validDateStart = bean.getValidDateStart();
        try {
            request.data.devPassword = RequestHelper.encrypt(bean.getDevPassword(), bean.getDeviceId());
            request.data.devName = RequestHelper.encrypt(bean.getDevName(), bean.getDeviceId());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.validDateEnd = bean.getValidDateEnd();
        request.data.deviceId = bean.getDeviceId();
        SetDoorPassword.Response response = (SetDoorPassword.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Returns the reply's API return code as an int instead of a boolean, so callers must read
        // the code themselves.
        return response.getApiRetCode();
    }

    public boolean[] queryCloudRecordBitmap(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType type, int timeout) throws BusinessException {
        QueryCloudRecordBitmap request = new QueryCloudRecordBitmap();
        // Asks for one month of cloud record presence for a single channel, selected by year and
        // month.
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        request.data.year = year;
        request.data.month = month;
        QueryCloudRecordBitmap.Response response = (QueryCloudRecordBitmap.Response) RequestHelper.request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // ResponseMapper.parseBitmap turns the reply's bitmap into a boolean array.
        return ResponseMapper.parseBitmap(response.data.bitmap);
    }

    public int openDoor(String devName, String devPassword, String deviceId, int timeout) throws BusinessException {
        // Opens the door through a request that carries only the device id and the encrypted
        // device credentials.
        OpenDoor request = new OpenDoor();
        request.data.deviceId = deviceId;
        try {
            // As in addTempPassword, the password is encrypted before the name; the fields do
            // not depend on each other, so the order has no effect.
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
            request.data.devName = RequestHelper.encrypt(devName, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        OpenDoor.Response response = (OpenDoor.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Like addTempPassword, this returns the numeric API return code, and the caller
        // decides what counts as opened.
        return response.getApiRetCode();
    }

    @Override
    public String getDeviceSn(String accessToken, String sn) throws BusinessException {
        // Pure delegation: the token and serial go straight to DeviceCommands, and its return
        // value or exception passes through unchanged.
        return DeviceCommands.frameReverseStatus(accessToken, sn);
    }

    @Override
    public boolean setDeviceAlias(String deviceId, String devUser, String devPasswd, String sn, int requestId) throws BusinessException {
        // The device credentials are encoded against deviceId before they go on the request. If
        // encode throws UnsupportedEncodingException, the trace is printed and the request is
        // still sent with devUser and devPassword left at their defaults.
        DeleteSmartDev request = new DeleteSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPasswd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        DeleteSmartDev.Response response = (DeleteSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        if (response != null && response.data != null) {
            // The service's own result flag is returned, so false means the server answered but
            // refused; a null reply throws instead.
            return response.data.result;
        }
        throw new BusinessException(9);
    }


    @Override
    public boolean bindPhoneAccount(UniAccountUniversalInfo info, int requestId) throws BusinessException {
        UnbindEmailOrPhone request = new UnbindEmailOrPhone();
        // Account type, account and verification code are copied from info; info and its account
        // type must be non-null or this throws NullPointerException before anything is sent.
        request.data.type = info.getAccountType().type;
        request.data.account = info.getAccount();
        request.data.validCode = info.getValideCode();
        UnbindEmailOrPhone.Response response = (UnbindEmailOrPhone.Response) ApiClient2.getInstance().request(request, requestId);
        if (response != null) {
            // Any non-null reply counts as success; its contents are not inspected.
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public List<RecordInfo> queryRecordsByPage(RecReqParams reqParams, int requestId) throws BusinessException {
        String type = reqParams.getRecordEventType();
        // The logged range is inclusive, e.g. start 0 and limit 20 print "0-19".
        LogUtil.d(TAG, "getDeviceRecords is enter" + reqParams.getStart() + "-" + (reqParams.getStart() + reqParams.getLimit() - 1) + "--strType:" + type);
        if (TextUtils.isEmpty(type)) {
            // An empty event type falls back to "all", but any match on reqParams.getType() below
            // replaces it. The type check wins even over a non-empty event type, e.g. the
            // DeviceManual description always yields "normal".
            type = "all";
        }
        if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.DeviceEvent.getDescription())) {
            type = "videomotion";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.DeviceManual.getDescription())) {
            type = "normal";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.DeviceHeaderDetect.getDescription())) {
            type = "human";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.SmdTypeHuman.getDescription())) {
            type = "smdTypeHuman";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.SmdTypeVehicle.getDescription())) {
            type = "smdTypeVehicle";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.SmdTypeHumanAndVehicle.getDescription())) {
            type = "smdTypeHumanAndVehicle";
        }
        QueryLocalRecords request = new QueryLocalRecords();
        request.data.token = getDeviceOwnerToken(reqParams.getDeviceSn());
        request.data.deviceId = reqParams.getDeviceSn();
        // The channel number is sent as text, e.g. 2 becomes "2".
        request.data.channelId = reqParams.getChannelNum() + "";
        request.data.type = type;
        // Start and end are epoch values formatted as "yyyy-MM-dd HH:mm:ss" strings for the
        // request.
        request.data.beginTime = TimeUtils.long2String(reqParams.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        request.data.endTime = TimeUtils.long2String(reqParams.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        // The query range is always "1-30" whatever start or limit the caller gave; paging
        // continues through the sessionId instead.
        request.data.queryRange = "1-30";
        request.data.sessionId = reqParams.getSessionId();
        // prepare is called on the finished request before RequestHelper.request, so every field
        // must already be set at this point.
        RequestHelper.prepare(request);
        QueryLocalRecords.Response response = (QueryLocalRecords.Response) RequestHelper.request(request, requestId);
        if (null != response) {
            if (null != response.data) {
                // The reply's records go to the converter together with the original params.
                return RecordConverter.toRecordInfoList(response.data.records, reqParams);
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean saveDeviceCardList(DeviceEntity deviceEntity, String userId, String name, String password, String duressPassword,
                                      List<String> authorityList, List<Integer> subSystems,
                                      List<String> card, int reqId) throws BusinessException {
        // Credentials come from the device entity and are encoded against its serial; an encoding
        // failure leaves them unset and the request is still sent. The user type is always
        // "Keypad".
        ModifyUser request = new ModifyUser();
        request.data.deviceId = deviceEntity.getSN();
        try {
            request.data.devUser = RequestHelper.encrypt(deviceEntity.getUserName(), deviceEntity.getSN());
            request.data.devPassword = RequestHelper.encrypt(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.userId = userId;
        request.data.name = name;
        request.data.password = password;
        request.data.duressPassword = duressPassword;
        request.data.userType = "Keypad";
        request.data.authorityList = authorityList;
        request.data.subSystems = subSystems;
        request.data.card = card;
        ModifyUser.Response response = (ModifyUser.Response) ApiClient2.getInstance().request(request, reqId);
        if (null != response) {
            if (null != response.data) {
                // Returns the server's result flag; a null reply or a reply without data throws
                // error 9.
                return response.data.result;
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public Boolean confirmOperation(Boolean isTerminalTime, String timeZone, String beginTime, String endTime) throws BusinessException {
        SetTerminalBindConfigureResp resp = DeviceConfigApi.setTerminalBindConfigure(isTerminalTime, timeZone, beginTime, endTime);
        // A null reply throws code 9. Any other code than 10000 is raised with the server's own
        // code, so callers can tell the two cases apart.
        if (resp == null) throw new BusinessException(9);
        if (resp.code != 10000) throw new BusinessException(resp.code);
        return Boolean.TRUE;
    }

    @Override
    public boolean modifyNickname(String accessToken, String deviceId, String nickName) throws BusinessException {
        // Passes the fixed values "userId" and "0" along with the caller's data. The result of
        // modifyName is ignored, so this returns true unless modifyName throws.
        DeviceConfigApi.modifyName(accessToken, deviceId, nickName, "userId", "0");
        return true;
    }

    @Override
    public String getFirmwareVersion(String deviceId, int requestId) throws BusinessException {
        QueryDeviceSmokeSensitivityConfig request = new QueryDeviceSmokeSensitivityConfig();
        // This request carries the token from getAccessToken rather than a caller-supplied one.
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        QueryDeviceSmokeSensitivityConfig.Response response = (QueryDeviceSmokeSensitivityConfig.Response) RequestHelper.request(request, requestId);
        if (null != response) {
            // The returned string is the reply's gear field; a null reply throws, and a reply with
            // null data throws NullPointerException.
            return response.data.gear;
        }
        throw new BusinessException(9);
    }


    @Override
    public boolean setDeviceConfigItem(
            String sourceType,
            String deviceId, String areaIndex,
            String timeZone, String beginSunTime, String endSunTime, int requestId)
            throws BusinessException {
        // The "paas" match ignores case, so "PAAS" also goes through DeviceCommands. That path
        // passes two empty strings for its last arguments and never reaches the request below.
        if ("paas".equalsIgnoreCase(sourceType)){
            return DeviceCommands.setDeviceUtcTimezone(
                    deviceId,
                    areaIndex,
                    timeZone,
                    beginSunTime,
                    endSunTime,
                    "",
                    "");
        }
        TimeZoneConfigByDay request = new TimeZoneConfigByDay();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.areaIndex = areaIndex;
        request.data.timeZone = timeZone;
        // Sun times are sent only as a pair: if either is empty, neither is set. For example,
        // begin "03-10 02:00" with an empty end sends no sun times at all.
        if (!TextUtils.isEmpty(beginSunTime) && !TextUtils.isEmpty(endSunTime)) {
            request.data.beginSunTime = beginSunTime;
            request.data.endSunTime = endSunTime;
        }
        // sourceType is copied unchanged for every value other than "paas".
        request.data.sourceType = sourceType;
        TimeZoneConfigByDay.Response response = (TimeZoneConfigByDay.Response) RequestHelper.request(request, requestId);
        if (null != response) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public ArrayList<PresetInfo> listPresets(String accessToken, int channelNo, int proto, int port, int requestId) throws BusinessException {
        // requestId is not forwarded; the preset list comes straight from DeviceConfigApi.
        return DeviceConfigApi.getPresetList(accessToken, channelNo, proto, port);
    }


    @Override
    public boolean setTemperatureThreshold(String deviceId, String accessToken, String areaIndex,
                                           double timeZone, int requestId) throws BusinessException {
        // The double is turned into text with String.valueOf, so 1.5 is sent as "1.5" and 2 as
        // "2.0".
        return DeviceCommands.setZoomFocus(
                deviceId,
                accessToken,
                areaIndex,
                String.valueOf(timeZone));
    }

    @Override
    public boolean setSmsMode(String deviceId, String user, String pwd,
                              int index, String mobile, List<String> smsEventType,
                              List<String> callEventType, SMSMode mode, int times,
                              boolean filterEnable, int filterInterval, boolean stopLinkageAfterDisarm, int requestId)
            throws BusinessException {
        UpdateCommunicationList request = new UpdateCommunicationList();
        request.data.deviceId = deviceId;
        try {
            // Same pattern as the other alarm-gateway calls: the user and password are encoded
            // against deviceId, and an encoding failure still lets the request go out without
            // them.
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.index = index;
        request.data.mobile = mobile;
        request.data.smsEventType = smsEventType;
        request.data.callEventType = callEventType;
        // mode must not be null. Its four fields are copied into the request's nested smsmode
        // object, which the request is expected to create itself.
        request.data.smsmode.acct = mode.getAcct();
        request.data.smsmode.sMSType = mode.getSMSType();
        request.data.smsmode.periodicTest = mode.getPeriodicTest();
        request.data.smsmode.periodicTime = mode.getPeriodicTime();
        request.data.times = times;
        request.data.filterEnable = filterEnable;
        request.data.filterInterval = filterInterval;
        request.data.stopLinkageAfterDisarm = stopLinkageAfterDisarm;
        UpdateCommunicationList.Response response = (UpdateCommunicationList.Response) ApiClient2.getInstance().request(request, requestId);
        if (response != null) {
            // Success is only that a reply arrived; its contents are not checked.
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setAlarmDelay(String email, int index, String deviceId, int requestId) throws BusinessException {
        exportDeviceLog request = new exportDeviceLog();
        request.data.email = email;
        // Asks for a single page of up to 5000 entries, to be sent to the given email address.
        request.data.pageNum = 1;
        request.data.pageSize = 5000;
        request.data.deviceId = deviceId;
        exportDeviceLog.Response response = (exportDeviceLog.Response) ApiClient2.getInstance().request(request, requestId);
        if (response != null) {
            // Succeeds only when the reply carries data; otherwise control falls through to the
            // error-9 throw.
            if (null != response.data)
                return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public CheckAccountOwnerInfo checkAccountOwner(String account, String areaCode, String loginStatus,
                                                   int requestID) throws BusinessException {
        CheckAccountOwner request = new CheckAccountOwner();
        request.data.account = account;
        request.data.areaCode = areaCode;
        // Sent through UserApiClient, the client that reportLog initializes with the APIs server
        // URL, not through ApiClient2.
        CheckAccountOwner.Response response = (CheckAccountOwner.Response) UserApiClient.getInstance().request(request, requestID);
        if (null != response) {
            if (null != response.data) {
                // Copies the three account flags into a new entity; a reply without data throws
                // error 9 rather than returning an empty entity.
                CheckAccountOwnerInfo checkAccountOwnerInfo = new CheckAccountOwnerInfo();
                checkAccountOwnerInfo.setUpgradeable(response.data.upgradeable);
                checkAccountOwnerInfo.setImouRegister(response.data.imouRegister);
                checkAccountOwnerInfo.setNotExist(response.data.isNotExist);
                return checkAccountOwnerInfo;
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDeviceOwner(String deviceId, String channelId, String colorTemperature, int requestId) throws BusinessException {
        lightColorTemperatureSet request = new lightColorTemperatureSet();
        // Token, channel and color temperature go into the request unchanged, and any non-null
        // reply returns true.
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        request.data.colorTemperature = colorTemperature;
        lightColorTemperatureSet.Response response = (lightColorTemperatureSet.Response) RequestHelper.request(request, requestId);
        if (null != response) {
            return true;
        }
        throw new BusinessException(9);
    }


    @Override
    public boolean updateContact(String deviceId, String user, String pwd,
                                 String sn, String inputType, int requestId)
            throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.inputType = inputType;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        // Three outcomes: a null reply throws error 9, a reply without data returns false, and
        // otherwise the server's result flag is returned.
        if (response != null) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }

    @Override
    public List<VtoCallRecord> listVtoCallRecords(int requestId, String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public void reportLog(
            String serverUrl,
            String apisServerUrl,
            String clientType,
            String appId,
            String appSecret,
            String region,
            String clientVersion,
            int timeout) {
        // determine whether https_manager
        int https_manager = (serverUrl.endsWith(":443") ? 1 : 0);
        // Configures the shared ApiClient2 used by the alarm-gateway and message methods.
        // UserApiClient then gets the separate APIs server URL, and RequestHelper gets the host,
        // port and client credentials held by AppManager2.
        ApiClient2.getInstance().init(
                serverUrl,
                clientType,
                appId,
                appSecret,
                region,
                clientVersion,
                https_manager);
        UserApiClient.getInstance().init(apisServerUrl, https_manager);
        RequestHelper.init(
                session.AppManager2.getInstance().getHost() + ":" + session.AppManager2.getInstance().getPort(),
                session.AppManager2.getInstance().getOpenAppId(),
                session.AppManager2.getInstance().getOpenAppSecret());
        try {

            String clientVer = clientVersion;
            // Forces a leading "V": "5.2.0" becomes "V5.2.0", while "V5.2.0" is left unchanged.
            if (!clientVersion.startsWith("V")) {
                clientVer = "V" + clientVersion;
            }
            // Builds the UA info JSON from app, device and locale data; the protocol version and
            // project name are fixed strings.
            JSONObject object = new JSONObject();
            object.put("clientType", clientType);
            object.put("clientVersion", clientVer);
            object.put("clientOV", "Android " + Build.VERSION.RELEASE);
            object.put("clientOS", "Android");
            object.put("terminalModel", APPInfoUtils.getTerminalName());
            object.put("terminalId", APPInfoUtils.getTerminalID());
            object.put("appid", session.AppManager2.getInstance().getAppId());
            object.put("project", "exampleApp");
            object.put("language", session.AppManager2.getInstance().getLanguage());
            object.put("clientProtocolVersion", "V6.0.0");
            // The time zone offset from TimeUtils is stored as a string, not a number.
            object.put("timezoneOffset", String.valueOf(TimeUtils.getTimeZone()));
            LogHelper.d("blue", "ClientEnvironment ClientUaInfo = " + object.toString(), null);

            // Publishing happens only after the whole object is built. If any put throws
            // JSONException, the trace is printed and the previously set UA info stays in place.
            ClientEnvironment.setClientUaInfo(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs whatever UA info ClientEnvironment now holds, which is the old value if building
        // the JSON failed.
        LogUtil.d(TAG, "server host = "
                + serverUrl
                + " clientUaInfo = "
                + ClientEnvironment.getClientUaInfo());
    }

    @Override
    public boolean setUserRoles(String doorId, List<String> bellIds, int requestId)
            throws BusinessException {
        DoorbellLinkageAdd request = new DoorbellLinkageAdd();
        // Sends the door id and bell id list unchanged under the current access token.
        request.data.token = getAccessToken();
        request.data.doorId = doorId;
        request.data.bellIds = bellIds;
        DoorbellLinkageAdd.Response response = (DoorbellLinkageAdd.Response) RequestHelper.request(request, requestId);
        if (null != response) {
            // Only an API return code of "0" is success; any other code, or a null reply, is
            // raised as error 9 and the server's code is dropped.
            if ("0".equals(response.getApiRetCode())) {
                return true;
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setVtoPassword(String deviceId, String channelId, String beginTime,
                                  String endTime, int requestId) throws BusinessException {
        // The begin time is parsed into a timestamp, and RequestHelper.useOpenSdk decides from it
        // which of the two delete paths to use.
        long serverTime = TimeUtils.getResponseTime(beginTime);
        if (RequestHelper.shouldUseOpenApi(serverTime)) {
            // Open SDK path: it adds the access token, sends through RequestHelper, and accepts
            // any non-null reply.
            DeleteDeviceAlarmMessageByTime request = new DeleteDeviceAlarmMessageByTime();
            request.data.token = getAccessToken();
            request.data.beginTime = beginTime;
            request.data.endTime = endTime;
            request.data.channelId = channelId;
            request.data.deviceId = deviceId;
            DeleteDeviceAlarmMessageByTime.Response response = (DeleteDeviceAlarmMessageByTime.Response) RequestHelper.request(request, requestId);
            if (null != response) {
                return true;
            }
        } else {
            // Other path: it sends through ApiClient2 without a token and needs both a reply and
            // reply data; anything less falls through to error 9.
            DeleteDCloudDeviceAlarmMessageByTime request = new DeleteDCloudDeviceAlarmMessageByTime();
            request.data.beginTime = beginTime;
            request.data.endTime = endTime;
            request.data.channelId = channelId;
            request.data.deviceId = deviceId;
            DeleteDCloudDeviceAlarmMessageByTime.Response response = (DeleteDCloudDeviceAlarmMessageByTime.Response) ApiClient2.getInstance().request(request, requestId);
            if (response != null) {
                if (null != response.data) {
                    return true;
                }
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public UpgradeStatusInfo getUpgradeStatus(String accessToken, String areaIndex) throws BusinessException {
        // Delegates to DeviceCommands; its result or exception passes through unchanged.
        return DeviceCommands.channelUpgradeProcess(
                accessToken,
                areaIndex);
    }

    @Override
    public boolean setPlanSchedule(String deviceId, String sn,
                                   int planType, List<Integer> controlAreaNum, int requestId)
            throws BusinessException {
        // No credentials are set here, only the device id and serial, plus one sensor element
        // built below.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo keyswitchInfo = new UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        // planType is written as the sensor element's channel, and the area numbers go into its
        // keyswitch info.
        externalSensorElement.channel = planType;
        keyswitchInfo.controlAreaNum = controlAreaNum;
        externalSensorElement.keyswitchInfo = keyswitchInfo;
        // Appends to the request's existing externalSensor list instead of replacing it, so that
        // list must already exist on a new UpdateSmartDev.
        request.data.externalSensor.add(externalSensorElement);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        if (null != response) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setSiaProtocol(String deviceId, String username, String pwd, String sn, String testFunctionType,
                                  boolean enable, int time, int requestId) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(username, deviceId);
            request.data.devPassword = RequestHelper.encrypt(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.testEnable = enable;
        request.data.testFunctionType = testFunctionType;
        // A time of 0 leaves the sensitivity test window unset, so zero means "not given" rather
        // than a zero-length window.
        if (time != 0) {
            request.data.sensitivityTestParam.window = time;
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        if (response != null) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDevicePush(String deviceId, String sn, int channel,
                                 boolean open, int requestId)
            throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        // Unlike setPlanSchedule, this builds a fresh one-element list and replaces the request's
        // externalSensor, so only this channel's record flag is sent.
        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensor = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channel;
        externalSensorElement.recordEnable = open;
        externalSensor.add(externalSensorElement);
        request.data.externalSensor = externalSensor;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, requestId);
        if (null != response) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }


    @Override
    public boolean setUpnpConfig(String accessToken, UPnPResult upnpResult) throws BusinessException {
        // Delegates to DeviceConfigApi.setUpnp; its result or exception passes through unchanged.
        return DeviceConfigApi.setUpnp(accessToken, upnpResult);
    }

    @Override
    public int getUnreadCount(String accessToken) throws BusinessException {
        GetAccessControllerConfigResp resp = DeviceConfigApi.getAccessControllerConfig(accessToken);
        // Returns the data's type field when the code is 10000; any other code returns 1 instead
        // of throwing.
        if (10000L == resp.getCode()) {
            return resp.getData().type;
        } else return 1;
    }

    @Override
    public boolean setCloudRecordMode(
            String deviceId,
            String userName,
            String password,
            String sceneId,
            int requestId) throws BusinessException {
        DeleteSceneMode request = new DeleteSceneMode();
        DeleteSceneMode.Response response;
        try {
            // Credentials are encoded before deviceId is put on the request; encode uses the
            // deviceId argument directly, so this order does not matter.
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.deviceId = deviceId;
        request.data.sceneId = sceneId;
        response = (DeleteSceneMode.Response) ApiClient2.getInstance().request(request, requestId);
        // A null reply throws error 9, a reply without data returns false, and otherwise the
        // server's result flag is returned.
        if (null != response) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }

    /**
     * Sends getCommonSwitch with encoded device credentials and returns the response's onOff
     * string. A present response with a null onOff returns "" rather than null. A missing response
     * or missing data throws BusinessException with code 9.
     */
    @Override
    public String getServerAddress(String devId, String devName, String devPsw, int wakeup)throws BusinessException {
        getCommonSwitch req = new getCommonSwitch();
        req.data.deviceId = devId;
        try {
            // Each credential is encoded with the device id as the second argument, as in every
            // credential-carrying request here. If encoding throws UnsupportedEncodingException,
            // the stack trace is printed and the request is still sent without those two fields.
            req.data.devUser = RequestHelper.encrypt(devName,devId);
            req.data.devPassword = RequestHelper.encrypt(devPsw,devId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getCommonSwitch.Response resp = (getCommonSwitch.Response) ApiClient2.getInstance().request(req, wakeup);
        if(resp!=null&&resp.data!=null){
            String data = resp.data.onOff == null ? "" : resp.data.onOff;
            return data;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends ControlDeviceWifi through RequestHelper.request with the token from getAccessToken().
     * Any non-null response counts as success and its content is not read, so this returns true or
     * throws code 9.
     */
    @Override
    public boolean setQualityChannel(String deviceId, String ssid, String bssid, String wifiLinkAction, String password, int wakeup) throws BusinessException {
        ControlDeviceWifi req = new ControlDeviceWifi();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.ssid = ssid;
        req.data.bssid = bssid;
        // linkEnable is true only for "connect" in any letter case. For example "CONNECT" gives
        // true, while "disconnect", "" or null give false; the null and empty check runs before
        // equalsIgnoreCase.
        req.data.linkEnable = StringUtils.notNullNorEmpty(wifiLinkAction) && wifiLinkAction.equalsIgnoreCase("connect");
        req.data.password = password;
        ControlDeviceWifi.Response resp = (ControlDeviceWifi.Response) RequestHelper.request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Fills UpdateClientPushConfig with the push settings plus the terminal id from APPInfoUtils,
     * and passes receiveTime as the same list. Returns true for any non-null response, otherwise
     * throws code 9.
     */
    @Override
    public boolean setCruiseList(String appKey, String clientPushId, String language, String timeFormat, String sound, int status,  int timezoneOffset, List<String> receiveTime, int wakeup) throws BusinessException {
        // 客户端推送上报
        UpdateClientPushConfig req = new UpdateClientPushConfig();
        req.data.appKey = appKey;
        req.data.clientPushId = clientPushId;
        req.data.language = language;
        req.data.timeFormat = timeFormat;
        req.data.sound = sound;
        req.data.status = status;
        req.data.terminalId = APPInfoUtils.getTerminalID();
        req.data.timezoneOffset = timezoneOffset;
        req.data.receiveTime = receiveTime;
        UpdateClientPushConfig.Response resp = (UpdateClientPushConfig.Response) ApiClient2.getInstance().request(req, wakeup);
        if(resp==null){
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<VideoMessageInfo> listVideoMessages(long timestamp, String userToken, String alarmUuid, int limit, int wakeup) throws BusinessException {
        return null;
    }

    /**
     * Delegates straight to DeviceConfigApi.getSoundCameraStatus with the address, password and
     * list; wakeup is not used on this path.
     */
    @Override
    public SoundCameraStatusInfo queryChannelSoundStatus(String ip, String devicePass, List<Integer> dataList, int wakeup) throws BusinessException {
        return DeviceConfigApi.getSoundCameraStatus(ip, devicePass, dataList);
    }

    /**
     * Sends UpdateSmartDev with credentials encoded against sn, path in the sn field, and a
     * one-item arm profile list. Like the other UpdateSmartDev senders below, it throws code 9 on
     * a null response, returns data.result when data is present, and returns false when data is
     * absent.
     */
    @Override
    public boolean setSoundEnable(String sn, String userId, String deviceToken, String path, boolean isOpen, int wakeup) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = sn;
        try {
            req.data.devUser = RequestHelper.encrypt(userId,sn);
            req.data.devPassword = RequestHelper.encrypt(deviceToken,sn);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = path;
        List<String> stringList = new ArrayList<String>();
        // isOpen true sends ["AtHome"] and false sends ["Outdoor"]. A new list is built on every
        // call, so requests never share a profile list.
        if(isOpen) {
            stringList.add("AtHome");
            req.data.alarmArmProfile = stringList;
        }
        else {
            stringList.add("Outdoor");
            req.data.alarmArmProfile = stringList;
        }
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        if (resp.data != null) {
            return resp.data.result;
        }
        return false;
    }

    /**
     * Sends SetCommonRegionDetectionPaas, where scense becomes channelId, the region list becomes
     * regionName and regionDetail becomes region. Returns true only when both response and data
     * are present, and throws code 9 otherwise.
     */
    @Override
    public boolean setPaasCommonRegionDetection(String deviceId, int scense, String type, List<String> region, String regionDetail, int wakeup) throws BusinessException {
        SetCommonRegionDetectionPaas req = new SetCommonRegionDetectionPaas();
        req.data.deviceId = deviceId;
        req.data.channelId = scense;
        req.data.type = type;
        req.data.regionName = region;
        req.data.region = regionDetail;
        SetCommonRegionDetectionPaas.Response resp = (SetCommonRegionDetectionPaas.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Reads a status string from DeviceCommands.getDeviceCameraStatus and returns true only when
     * it equals "on" in any case. null or any other value gives false, and channelId is not used.
     */
    @Override
    public boolean setDeviceSecret(String sn, String modeId, String modeType, int channelId) throws BusinessException {
        String deviceStatus = DeviceCommands.getDeviceCameraStatus(sn, modeId, modeType);
        if ("on".equalsIgnoreCase(deviceStatus)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Sends OpenVthDoor with encoded credentials and the channel and door index. A missing
     * response or data throws code 9. A present response returns true only when its API return
     * code is 10000, and any other code returns false instead of throwing.
     */
    @Override
    public boolean setFaceMode(String userName, int channel, String password, int doorIndex, String deviceId, int wakeup) throws BusinessException {
        // 可视对讲开门
        OpenVthDoor req = new OpenVthDoor();
        LogUtil.d("Telberen V1.99.300", "channel = " + channel);
        req.data.channel = channel;
        req.data.doorIndex = doorIndex;
        req.data.deviceId = deviceId;
        try {
            req.data.devName = RequestHelper.encrypt(userName,deviceId);
            req.data.devPassword = RequestHelper.encrypt(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        OpenVthDoor.Response resp = (OpenVthDoor.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return resp.getApiRetCode() == 10000;
    }

    /**
     * Sends UpdateSmartDev carrying one external sensor entry and no credentials. For a call with
     * scense 3, switchValue 10 and channelId 20, the entry gets channel 3, entryDelay 10 and
     * exitDelay 20.
     */
    @Override
    public boolean setStorageQuota(String deviceId, String path, int scense, int switchValue, int channelId, int wakeup) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        req.data.sn = path;
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel = scense;
        externalSensor.entryDelay = switchValue;
        externalSensor.exitDelay = channelId;
        // The single entry is appended to the request's externalSensor list, so the request
        // carries exactly one sensor element.
        req.data.externalSensor.add(externalSensor);
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        if (resp.data != null) {
            return resp.data.result;
        }
        return false;
    }

    /**
     * Sends SetSoundVolumeSize with the access token and the type/value pair as given. Any
     * non-null response returns true, without the body being read.
     */
    @Override
    public boolean setDeviceLanguage(String deviceId, String type, String value, int wakeup) throws BusinessException {
        SetSoundVolumeSize req = new SetSoundVolumeSize();
        req.data.deviceId = deviceId;
        req.data.token = getAccessToken();
        req.data.type = type;
        req.data.value = value;
        SetSoundVolumeSize.Response resp = (SetSoundVolumeSize.Response) RequestHelper.request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends SirenGet with the access token, passing expandFunction as clientLocalTime. It then
     * builds a SoundCameraStatusInfo from the response's countdown time, local time and the two
     * light states.
     */
    @Override
    public SoundCameraStatusInfo getSoundCameraStatus(String deviceId, String expandFunction, int wakeup) throws BusinessException {
        //联动报警器获取开关状态
        SirenGet req = new SirenGet();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.clientLocalTime = expandFunction;
        // RequestHelper.prepare runs on the request before send. No other method in this class
        // calls it.
        RequestHelper.prepare(req);
        SirenGet.Response resp = (SirenGet.Response) RequestHelper.request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        SoundCameraStatusInfo info = new SoundCameraStatusInfo();
        info.setDeviceId(deviceId);
        // time is parsed with Integer.parseInt. A null or non-numeric value throws
        // NumberFormatException, which escapes as is rather than as a BusinessException.
        info.setCountDownTime(Integer.parseInt(resp.data.time));
        info.setClientLocalTime(TimeUtils.changeTimeStrToStamp(resp.data.clientLocalTime));
        // These comparisons are case-sensitive: only the exact "on" sets a light on, so "ON" reads
        // as off. setDeviceSecret, by contrast, ignores case.
        info.setWhiteLightOn("on".equals(resp.data.whiteLight));
        info.setSearchLightOn("on".equals(resp.data.searchLight));
        return info;
    }

    /**
     * Delegates to DeviceConfigApi.querySensitivity and returns the response's sensitivity through
     * Integer.valueOf, unboxed to int. A missing response or data throws code 9, and wakeup is not
     * used.
     */
    @Override
    public int queryTimeOffset(String trackerId, String devKey, String sn, int wakeup) throws BusinessException {
        NvrSensitiveQueryResp resp = null;
        // 查询报警灵敏度
        resp = DeviceConfigApi.queryNvrSensitive(trackerId, devKey, sn);
        if (resp != null && resp.data != null) {
            return Integer.valueOf(resp.data.sensitivity);
        }
        throw new BusinessException(9);
    }

    /**
     * Calls DeviceCommands.controlChannel with the device SN, the index as a string (2 becomes
     * "2"), the action "stop" and an empty final argument. reason is not used.
     */
    @Override
    public boolean setDeviceLocked(DeviceEntity deivceInfo, int index, int reason) throws BusinessException {
        return DeviceCommands.controlChannel(deivceInfo.getSN(), String.valueOf(index), "stop", "");
    }

    /**
     * Sends DeviceSdcardStatus, with devKey as index and the device's IP as deviceId. Success
     * needs a response, an API return code equal to the string "0", and data, which is then mapped
     * by ResponseMapper.toSolarStorage.
     */
    @Override
    public SolarIPCStorage getSolarStorage(Device device, String devKey, int wakeup) throws BusinessException {
        DeviceSdcardStatus req = new DeviceSdcardStatus();
        req.data.index = devKey;
        req.data.token = getAccessToken();
        req.data.deviceId = device.getIp();
        DeviceSdcardStatus.Response resp = (DeviceSdcardStatus.Response) RequestHelper.request(req, wakeup);
        if (resp != null && "0".equals(resp.getApiRetCode()) && resp.data != null) {
            return  ResponseMapper.toSolarStorage(resp.data);

        }
        // Checked only after success fails. A non-empty body containing "DV1030" throws code 3067,
        // and every other failure, including a null response, throws code 9.
        if (resp != null && !TextUtils.isEmpty(resp.getBody()) && resp.getBody().contains("DV1030")) {
            throw new BusinessException(3067);
        }
        throw new BusinessException(9);
    }

    /**
     * Sends SearchLightTimeSectionGet with the token and the channel list. It passes the whole
     * response, not just data, to ResponseConverter.toLightTimeSectionInfo once data is known to
     * be present.
     */
    @Override
    public LightTimeSectionInfo getLightTimeSection(String deviceId, List<Integer> channels, int wakeup) throws BusinessException {
        //获取灯光时间段
        SearchLightTimeSectionGet req = new SearchLightTimeSectionGet();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.channels = channels;
        SearchLightTimeSectionGet.Response resp = (SearchLightTimeSectionGet.Response) RequestHelper.request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toLightTimeSectionInfo(resp);
    }

    /**
     * Pure delegation to DeviceCommands.setNvrChannels; wakeup is not used.
     */
    @Override
    public boolean setNvrChannels(String type, String videoSourse, String mode, List<DeviceNvrInfoBean> channelAttributeList, int wakeup) throws BusinessException {
        return DeviceCommands.setNvrChannels(type, videoSourse, mode, channelAttributeList);
    }

    /**
     * Sends GetConfigManager with encoded credentials and returns data.recordChannels as the
     * server supplied it. A missing response or data throws code 9.
     */
    @Override
    public List<Integer> listChannelIds(String trackerId, String devUser, String devPsw, int mChannelId, int wakeup) throws BusinessException {
        GetConfigManager req = new GetConfigManager();
        // -1 is mapped to channel 0, and other values pass through. For example -1 gives 0 and 4
        // gives 4.
        int channel = mChannelId == -1 ? 0 : mChannelId;
        req.data.deviceId = trackerId;
        req.data.channel = channel;
        try {
            req.data.devName = RequestHelper.encrypt(devUser,trackerId);
            req.data.devPassword = RequestHelper.encrypt(devPsw,trackerId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetConfigManager.Response resp = (GetConfigManager.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp != null && resp.data != null) {
            return resp.data.recordChannels;
        }
        throw new BusinessException(9);
    }

    /**
     * Uses only the first channel in the list, converted to a string, for
     * DeviceCommands.getLightTimeSection. For example [3, 5] sends "3", and a null or empty list
     * sends "0". wakeup is not used.
     */
    @Override
    public LightTimeSectionInfo getLightTimeSectionInfo(String devId, List<Integer> channel, int wakeup) throws BusinessException {
        int index = 0;
        if (channel != null && channel.size() > 0) {
            index = channel.get(0);
        }
        return DeviceCommands.queryCloseCameraPlan(devId, String.valueOf(index));
    }

    /**
     * Sends AbnormalScore, where packageId fills id, lanServerIp fills appraise, update_name fills
     * userName and typeId fills userAccount. Returns true only when response data is present, and
     * throws code 9 otherwise.
     */
    @Override
    public boolean setOnlineNotify(String packageId, String lanServerIp, String update_name, String typeId, int wakeup) throws BusinessException {
        //用户评价
        AbnormalScore req = new AbnormalScore();
        req.data.id = packageId;
        req.data.appraise = lanServerIp;
        req.data.userName = update_name;
        req.data.userAccount = typeId;
        AbnormalScore.Response resp = (AbnormalScore.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Forwards to listChannelMessages with the same params and wakeup and an empty string as the
     * second argument.
     */
    @Override
    public List<UniChannelLatestMessageInfo> listLatestChannelMessages(List<UniChannelLatestMessageParams> params, int wakeup) throws BusinessException {
        return listChannelMessages(params, "", wakeup);
    }

    /**
     * Sends CheckValidCode through UserApiClient rather than ApiClient2. The account type's type
     * field, account, code and area code go in as given, and usage is sent as the name() of its
     * enum constant. A null response or one without data throws code 9.
     */
    @Override
    public String getAccountToken(UniAccountUniversalInfo infoParams, int wakeup) throws BusinessException {
        CheckValidCode req = new CheckValidCode();
        req.data.type = infoParams.getAccountType().type;
        req.data.account = infoParams.getAccount();
        req.data.validCode = infoParams.getValideCode();
        req.data.usage = infoParams.getUsage().name();
        req.data.areaCode = infoParams.getAreaCode();
        CheckValidCode.Response resp = (CheckValidCode.Response) UserApiClient.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return resp.data.accessToken;
    }

    /**
     * Sends modeConfig with device, channel, mode and name. Returns true when response data is
     * present, and throws code 9 otherwise.
     */
    @Override
    public boolean setVideoStream(String deviceId, int channelId, String mode, String name, int wakeup) throws BusinessException {
        modeConfig req = new modeConfig();
        req.data.deviceId = deviceId;
        req.data.channelId = channelId;
        req.data.name = name;
        req.data.mode = mode;
        modeConfig.Response resp = (modeConfig.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends GetCommonRegionDetection, where productId fills deviceId, tabMode fills channelId and
     * domain fills type. The data is converted by ResponseConverter.toRegionDetection, and a
     * missing response or data throws code 9.
     */
    @Override
    public CommonRegionDetectionBean getCommonRegionDetection(String productId, int tabMode, String domain, int wakeup) throws BusinessException {
        GetCommonRegionDetection req = new GetCommonRegionDetection();
        req.data.deviceId = productId;
        req.data.channelId = tabMode;
        req.data.type = domain;
        GetCommonRegionDetection.Response resp = (GetCommonRegionDetection.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp != null && resp.data != null) {
            return ResponseMapper.toObject(resp.data, CommonRegionDetectionBean.class);
        }
        throw new BusinessException(9);
    }

    /**
     * Sends UpdateSmartDev with the sn and mTpworkMode arguments encoded as devUser and
     * devPassword against source, which is also the deviceId. alrmMsgAck goes in the sn field,
     * along with the arming-without-password flag.
     */
    @Override
    public boolean setAuthPassword(String source, String sn, String mTpworkMode, String alrmMsgAck, boolean isArmingWithoutPassword, int wakeup) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = source;
        try {
            req.data.devUser = RequestHelper.encrypt(sn,source);
            req.data.devPassword = RequestHelper.encrypt(mTpworkMode,source);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = alrmMsgAck;
        req.data.armingWithoutPassword = isArmingWithoutPassword;
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        if (resp.data != null) {
            return resp.data.result;
        }
        return false;
    }

    /**
     * Sends ThirdAccountLogin through UserApiClient.requestLogin. phone fills authCode, dateStr
     * fills thirdType, smsCode fills country, siteStr fills identityToken and crId fills code.
     * Terminal id and name come from APPInfoUtils, and multiTerminalValidationFlag is always set
     * true.
     */
    @Override
    public ThirdLoginUserInfo thirdLogin(String phone, String dateStr, String smsCode, String siteStr, int wakeup, String crId) throws BusinessException {
        // 第三方登录
        ThirdAccountLogin req = new ThirdAccountLogin();
        req.data.authCode = phone;
        req.data.thirdType = dateStr;
        req.data.country = smsCode;
        req.data.identityToken = siteStr;
        req.data.terminalId = APPInfoUtils.getTerminalID();
        req.data.terminalName = APPInfoUtils.getTerminalName();
        req.data.code = crId;
        req.data.multiTerminalValidationFlag = true;

        ThirdAccountLogin.Response resp = (ThirdAccountLogin.Response) UserApiClient.getInstance().requestLogin(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toObject(resp, ThirdLoginUserInfo.class);
    }

    /**
     * Chooses the request by part model, and both branches put wifiName into the request's sn
     * field. A missing response or data throws code 9 in either branch.
     */
    @Override
    public ArcWifiConnectResult connectWifi(DeviceEntity deviceEntity, String wifiName, ArcPartInfo deviceInfo, int wakeup) throws BusinessException {
        // 获取wifi信息
        if (TextUtils.equals(deviceInfo.getModel(), "ARD2251E-W2") || TextUtils.equals(deviceInfo.getModel(), "ARA14-W2")) {
            GetSmartDevInfo req2 = new GetSmartDevInfo();
                req2.data.deviceId = deviceEntity.getSN();
            try {
                req2.data.devUser = RequestHelper.encrypt(deviceEntity.getUserName(), deviceEntity.getSN());
                req2.data.devPassword = RequestHelper.encrypt(deviceEntity.getRealPwd(), deviceEntity.getSN());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            req2.data.sn = wifiName;
            GetSmartDevInfo.Response resp2 = (GetSmartDevInfo.Response) ApiClient2.getInstance().request(req2, wakeup);
            if(resp2 == null || resp2.data == null) {
                throw new BusinessException(9);
            }
            return ResponseMapper.toObject(resp2, ArcWifiConnectResult.class);
        }else {
            GetWifiConnectResult req = new GetWifiConnectResult();
            req.data.deviceId = deviceEntity.getSN();
            req.data.sn = wifiName;
            GetWifiConnectResult.Response resp = (GetWifiConnectResult.Response) ApiClient2.getInstance().request(req, wakeup);
            if(resp == null || resp.data == null) {
                throw new BusinessException(9);
            }
            return ResponseMapper.toObject(resp, ArcWifiConnectResult.class);
        }
    }

    @Override
    public boolean setSceneMode(boolean isReload, String channelId, String sn, String workMode, String eventType, String type, int status, int wakeup) throws BusinessException {
        return false;
    }

    /**
     * Sends the GetOneNetworkInfo query with credentials encoded against the request's device id
     * and converts the returned data with ResponseConverter.toArcDeviceInfo. No create request is
     * sent, and a missing response or data throws code 9.
     */
    @Override
    public ArcDeviceInfo createArcDevice(final ArcDeviceReq params, int wakeup) throws BusinessException {
        GetOneNetworkInfo getOneNetworkInfo = new GetOneNetworkInfo();
        getOneNetworkInfo.data.deviceId = params.getDeviceId();
        try {
            getOneNetworkInfo.data.devUser = RequestHelper.encrypt(params.getDevUser(), params.getDeviceId());
            getOneNetworkInfo.data.devPassword = RequestHelper.encrypt(params.getDevPassword(), params.getDeviceId());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetOneNetworkInfo.Response resp = (GetOneNetworkInfo.Response) ApiClient2.getInstance().request(getOneNetworkInfo, wakeup);
        if (resp != null && resp.data != null) {
            return ResponseMapper.toObject(resp.data, ArcDeviceInfo.class);
        }
        throw new BusinessException(9);
    }

    /**
     * Sends UpdateSmartDev with bypassMode, credentials encoded against sn, devSn in the sn field,
     * and sn as deviceId. The result follows the same true, false or code-9 rule as the other
     * UpdateSmartDev senders.
     */
    @Override
    public boolean setArcAccount(String sn, String devUser, String devPwd, String devSn, String bypassMode, int wakeup) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.bypassMode = bypassMode;
        try {
            req.data.devUser = RequestHelper.encrypt(devUser,sn);
            req.data.devPassword = RequestHelper.encrypt(devPwd,sn);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = devSn;
        req.data.deviceId = sn;
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        if (resp.data != null) {
            return resp.data.result;
        }
        return false;
    }

    /**
     * Sends UpdateSmartDev with credentials encoded against sn, chInfo in the sn field, and
     * mVagConnectState copied into smartDevListDuration. The result follows the same true, false
     * or code-9 rule.
     */
    @Override
    public boolean setAlarmOutput(String sn, String userName, String pwd, String chInfo, int mVagConnectState, int wakeup) throws BusinessException {
        UpdateSmartDev req1 = new UpdateSmartDev();
        req1.data.deviceId = sn;
        try {
            req1.data.devUser = RequestHelper.encrypt(userName,sn);
            req1.data.devPassword = RequestHelper.encrypt(pwd,sn);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req1.data.sn = chInfo;
        req1.data.smartDevListDuration = mVagConnectState;
        UpdateSmartDev.Response resp1 = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req1, wakeup);
        if (resp1 == null) {
            throw new BusinessException(9);
        }
        if (resp1.data != null) {
            return resp1.data.result;
        }
        return false;
    }

    @Override
    public List<RecordInfo> queryRecordsByType(RecReqParams reqParams, int wakeup) throws BusinessException {
        return null;
    }

    /**
     * Sends a ModifyUser request that copies the user's identity, passwords, card, type, group,
     * authorities and subsystems from arcUserBean. It returns the server's result flag, or throws
     * BusinessException(9) when either the response or its data is null.
     */
    @Override
    public boolean setArcUser(String deviceId, String strDevUser, String strDevPassword,
                              ArcUserBean arcUserBean, int timeoutInSeconds) throws BusinessException {
        final ModifyUser requestModifyUser = new ModifyUser();
        requestModifyUser.data.deviceId = deviceId;
        // If encoding throws UnsupportedEncodingException, the trace is printed and the request is
        // still sent without the remaining encoded value. A failure on the password leaves devUser
        // already set.
        try {
            requestModifyUser.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestModifyUser.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestModifyUser.data.id = arcUserBean.getId();
        requestModifyUser.data.name = arcUserBean.getName();
        requestModifyUser.data.password = arcUserBean.getPassword();
        requestModifyUser.data.duressPassword = arcUserBean.getDuressPassword();
        requestModifyUser.data.card = arcUserBean.getCard();
        requestModifyUser.data.userType = arcUserBean.getUserType();
        requestModifyUser.data.group = arcUserBean.getGroup();
        requestModifyUser.data.authorityList = arcUserBean.getAuthorityList();
        requestModifyUser.data.subSystems = arcUserBean.getSubSystems();
        // A userNumber of 0 is not copied, so the request keeps its own value. For example, 5 is
        // sent as 5, while 0 leaves the field as the new ModifyUser built it.
        if (arcUserBean.getUserNumber() != 0) {
            requestModifyUser.data.userNumber = arcUserBean.getUserNumber();
        }
        // Blocks for up to timeoutInSeconds; the client singleton is shared by every method here.
        ModifyUser.Response response = ApiClient2.getInstance().request(requestModifyUser, timeoutInSeconds);
        if (null != response && null != response.data) {
            return response.data.result;
        } else {
            throw new BusinessException(9);
        }

    }

    /**
     * Queries the alarm-centre SIA settings and converts response.data into a list with
     * ResponseConverter.toSiaProtocolList. The call fails with BusinessException(9) on a null
     * response or null data.
     */
    @Override
    public List<ArcSIAProtocolBean> listSiaProtocols(String deviceId, String strDevUser,
                                                     String strDevPassword, int timeoutInSeconds) throws BusinessException {
        final GetSIAAlarmCenter requestGetSIAAlarmCenter = new GetSIAAlarmCenter();
        requestGetSIAAlarmCenter.data.deviceId = deviceId;
        try {
            requestGetSIAAlarmCenter.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestGetSIAAlarmCenter.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetSIAAlarmCenter.Response response = ApiClient2.getInstance().request(requestGetSIAAlarmCenter, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseConverter.toSiaProtocolList(response.data);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Updates one smart device, chosen by sn, through UpdateSmartDev, setting only the alarm-delay
     * flag. A null response throws, while a response without data yields false rather than an
     * exception.
     */
    @Override
    public boolean setPrivacyMode(String deviceId, String strDevUser, String strDevPassword,
                                  String sn, boolean enable, int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        requestUpdateSmartDev.data.deviceId = deviceId;
        try {
            requestUpdateSmartDev.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestUpdateSmartDev.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestUpdateSmartDev.data.sn = sn;
        requestUpdateSmartDev.data.alarmDelayEnable = enable;
        // alarmArmProfile is set to null explicitly, whatever value the freshly built request
        // held.
        requestUpdateSmartDev.data.alarmArmProfile = null;
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        // The null response is checked first, so only response.data decides between the server's
        // flag and false.
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }


        return result;
    }

    /**
     * Lists devices and channels of the given channel type through GetVTOList. The result is
     * converted from response.data, and an empty reply throws BusinessException(9).
     */
    @Override
    public DeviceAndChannelEntityList listDevicesByChannel(String chnType,
                                                           int timeoutInSeconds) throws BusinessException {
        final GetVTOList requestGetVTOList = new GetVTOList();
        requestGetVTOList.data.type = chnType;

        GetVTOList.Response response = ApiClient2.getInstance().request(requestGetVTOList, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseMapper.toObject(response.data, DeviceAndChannelEntityList.class);
        } else {
            throw new BusinessException(9);
        }

    }

    /**
     * Delegates to DeviceConfigApi.setCapacity using the entity's serial number. listenCapacity is
     * passed as a decimal string and messageCapacity as an int, so 30 and 10 become "30" and 10.
     * timeoutInSeconds is not passed on.
     */
    @Override
    public boolean setDeviceCapacity(DeviceEntity deviceEntity, int listenCapacity,
                                     int messageCapacity, int timeoutInSeconds) throws BusinessException {
        return DeviceConfigApi.setCapacity(deviceEntity.getSN(), String.valueOf(listenCapacity),
                messageCapacity);
    }

    /**
     * Passes the batch method, scene and resource list straight to
     * DeviceConfigApi.sendBatchCommand and returns its ResultBean unchanged. The timeout argument
     * is not used.
     */
    @Override
    public ResultBean setBatchCommand(String deviceId, int batchinfo_method, int batchinfo_scene,
                                      List<String> batchinfo_res, int timeoutInSeconds) throws BusinessException {
        return DeviceConfigApi.sendBatchCommand(deviceId, batchinfo_method, batchinfo_scene, batchinfo_res);
    }

    /**
     * Fetches a page of abnormal messages: pageIndex is sent as pageNum and token as userAccount,
     * with both page values kept as strings. The reply data is converted with
     * ResponseConverter.toBreakMessageInfo, and a null reply or null data throws.
     */
    @Override
    public BreakMessageInfo getBreakMessage(String pageSize, String pageIndex, String token,
                                            int timeoutInSeconds) throws BusinessException {
        BreakMessageInfo breakMessageInfo;
        final AbnormalList requestAbnormalList = new AbnormalList();
        requestAbnormalList.data.pageSize = pageSize;
        requestAbnormalList.data.pageNum = pageIndex;
        requestAbnormalList.data.userAccount = token;
        AbnormalList.Response response = ApiClient2.getInstance().request(requestAbnormalList, timeoutInSeconds);
        if (null != response && null != response.data) {
            breakMessageInfo = ResponseMapper.toObject(response.data, BreakMessageInfo.class);
        } else {
            throw new BusinessException(9);
        }

        return breakMessageInfo;
    }

    /**
     * Returns DeviceCommands.getUpgradeStatus for the serial number. The timeout is ignored.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByType(String serialNumber,
                                                    int timeoutInSeconds) throws BusinessException {
        return DeviceCommands.upgradeProcessDevice(serialNumber);
    }

    /**
     * Sets the arm mode of the smart device sn by wrapping mode in a one-element list in
     * smartDevListSubSystems. For example, mode 2 is sent as [2]. The null-response and null-data
     * handling is the same as in setPrivacyMode.
     */
    @Override
    public boolean setDeviceArmMode(String deviceId, String strDevUser, String strDevPassword,
                                    String sn, int mode, int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        requestUpdateSmartDev.data.deviceId = deviceId;
        try {
            requestUpdateSmartDev.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestUpdateSmartDev.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestUpdateSmartDev.data.sn = sn;
        // A new list is built on every call, so no earlier mode is carried over.
        List<Integer> smartDevAlarmArmProfile = new ArrayList<>();
        smartDevAlarmArmProfile.add(mode);
        requestUpdateSmartDev.data.smartDevListSubSystems = smartDevAlarmArmProfile;

        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }


        return result;
    }

    /**
     * Delegates to DeviceCommands.getSecurityCode with the user name, password and type as given.
     * The timeout is not forwarded.
     */
    @Override
    public String getSecurityCode(String username, String pwd, String type,
                                  int timeoutInSeconds) throws BusinessException {
        return DeviceCommands.getSecurityCode(username, pwd, type);
    }

    /**
     * Always returns false without sending anything.
     */
    @Override
    public boolean uploadLocalDevice(LocalDeviceToCloudEntity localDeviceToCloudEntity, int timeoutInSeconds) throws BusinessException {
        return false;
    }

    /**
     * Uploads feedback images: the images string goes into pic and deviceId into the request's
     * userId field. The result is converted with ResponseConverter.toUploadImageInfo, and a null
     * response or null data throws BusinessException(9).
     */
    @Override
    public UploadImageInfo uploadImage(String images, String deviceId,
                                       int timeoutInSeconds) throws BusinessException {
        UploadImageInfo uploadImageInfo;
        final UploadImageForFeedback requestUploadImageForFeedback = new UploadImageForFeedback();
        requestUploadImageForFeedback.data.pic = images;
        requestUploadImageForFeedback.data.userId = deviceId;
        UploadImageForFeedback.Response response = ApiClient2.getInstance().request(requestUploadImageForFeedback, timeoutInSeconds);
        if (null != response && null != response.data) {
            uploadImageInfo = ResponseConverter.toUploadImageInfo(response.data);
        } else {
            throw new BusinessException(9);
        }

        return uploadImageInfo;
    }

    /**
     * Sets the bypass mode of one output channel on the smart device sn. Unlike the other
     * UpdateSmartDev callers, it sends no devUser or devPassword.
     */
    @Override
    public boolean setSensorMode(String deviceId, String sn, int channelNo, String mode,
                                 int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        requestUpdateSmartDev.data.deviceId = deviceId;
        requestUpdateSmartDev.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalOutputElement externalOutputElement
                = new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutputElement.channel = channelNo;
        externalOutputElement.bypassMode = mode;
        // Appends to the externalOutput list that the new request already holds, so exactly one
        // element, for channelNo, is sent per call.
        requestUpdateSmartDev.data.externalOutput.add(externalOutputElement);
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        // A null response throws BusinessException(9); a response without data makes the method
        // return false.
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }


        return result;
    }

    /**
     * Performs no deletion and reports false for every input.
     */
    @Override
    public boolean deleteRecords(List<RecordInfo> recordInfos, String sdFiles, String localFiles,
                                 String sdImages, int timeoutInSeconds) throws BusinessException {
        // Not supported by this implementation
        return false;
    }

    /**
     * Asks the server to open door doorIndex on the given device. The request's deviceId and the
     * encoding key both come from deviceEntity.getSN(), and the device name and real password are
     * the credentials.
     */
    public boolean remoteOpenDoor(DeviceEntity deviceEntity, int doorIndex,
                                  int timeoutInSeconds) throws BusinessException {
        final RemoteOpenDoor requestRemoteOpenDoor = new RemoteOpenDoor();
        requestRemoteOpenDoor.data.deviceId = deviceEntity.getSN();
        requestRemoteOpenDoor.data.doorIndex = doorIndex;
        try {
            requestRemoteOpenDoor.data.devName = RequestHelper.encrypt(deviceEntity.getDeviceName(), deviceEntity.getSN());
            requestRemoteOpenDoor.data.devPassword = RequestHelper.encrypt(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RemoteOpenDoor.Response response = ApiClient2.getInstance().request(requestRemoteOpenDoor, timeoutInSeconds);
        // Throws when the response or its data is missing. Otherwise the result is true only when
        // getApiRetCode() equals 10000; any other code gives false.
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return response.getApiRetCode() == 10000;
    }

    /**
     * Sends an UpdateAreaArmMode request carrying the device credentials and the arming-with-fault
     * check flag. A null response throws BusinessException(9).
     */
    public boolean setArmingWithFault(String deviceId, String strDevUser, String strDevPassword,
                                      boolean checkArmingWithFault, int timeoutInSeconds) throws BusinessException {
        final UpdateAreaArmMode requestUpdateAreaArmMode = new UpdateAreaArmMode();
        requestUpdateAreaArmMode.data.deviceId = deviceId;
        try {
            requestUpdateAreaArmMode.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestUpdateAreaArmMode.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The flag maps to systemStatusCheckArmingWithFault, and no other arm-mode field is set
        // here.
        requestUpdateAreaArmMode.data.systemStatusCheckArmingWithFault = checkArmingWithFault;
        UpdateAreaArmMode.Response response = ApiClient2.getInstance().request(requestUpdateAreaArmMode, timeoutInSeconds);
        if (null == response) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Queries ring numbers for smallBellId. The whole response, not just its data, goes to
     * ResponseConverter.toQueryRingNumInfo, after both the response and response.data are checked
     * for null.
     */
    public QueryRingNumInfo queryRingNum(String smallBellId, int timeoutInSeconds) throws BusinessException {
        final QueryRingNum requestQueryRingNum = new QueryRingNum();
        requestQueryRingNum.data.smallBellId = smallBellId;
        QueryRingNum.Response response = ApiClient2.getInstance().request(requestQueryRingNum, timeoutInSeconds);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toObject(response, QueryRingNumInfo.class);
    }

    /**
     * Updates an external sensor on smart device sn through UpdateSmartDev, building one
     * ExternalSensorElement from the first entry of partInfo's external sensor list.
     * partInfo.getArcCaps() and that first entry must be non-null, and the list must not be empty;
     * otherwise the call fails before anything is sent.
     */
    public boolean setExternalSensor(String deviceId, String strDevUser, String strDevPassword,
                                     String sn, ArcPartInfo partInfo, ArcExternalInputBean inputBean,
                                     boolean withAlarmType, int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        // Everything up to the add of the sensor element sits in the try, so an
        // UnsupportedEncodingException from encode skips the alarm fields and the sensor element.
        // The request is then sent with only sn and deviceId.
        try {
            requestUpdateSmartDev.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestUpdateSmartDev.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
            // withAlarmType decides whether alarmType and the full-day flag are sent; inputType
            // and sensorType are sent in both branches.
            if (withAlarmType) {
                requestUpdateSmartDev.data.alarmType = inputBean.getAlarmType();
                requestUpdateSmartDev.data.inputType = inputBean.getExternalSensorInputType();
                requestUpdateSmartDev.data.sensorType = inputBean.getExternalSensorType();
                // The full-day flag is true for every alarm type except "Intrusion", including a
                // null type. For example, "Fire" gives true and "Intrusion" gives false.
                requestUpdateSmartDev.data.wirelessDevConfigFullDayAlarm = !"Intrusion".equals(inputBean.getAlarmType());
            } else {
                requestUpdateSmartDev.data.inputType = inputBean.getExternalSensorInputType();
                requestUpdateSmartDev.data.sensorType = inputBean.getExternalSensorType();
            }
            SensorCaps arcCaps = partInfo.getArcCaps();
            UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement
                    = new UpdateSmartDev.RequestData.ExternalSensorElement();
            // Only index 0 is read; any further sensors in the list are ignored.
            ExternalSensorBean externalSensorBean = partInfo.getExternalSensorList().get(0);
            // Keyswitch settings are only sent when the device supports that input type
            if (null != arcCaps.getSupportExternalSensorFeatures()
                    && null != arcCaps.getSupportExternalSensorFeatures().supInputType
                    && arcCaps.getSupportExternalSensorFeatures().supInputType.contains("Keyswitch")) {
                // Reading getKeyswitchInfo() here requires the first sensor to carry keyswitch
                // info whenever the capability list contains "Keyswitch".
                externalSensorElement.keyswitchInfo.controlAreaNum = externalSensorBean.getKeyswitchInfo().getControlAreaNum();
                externalSensorElement.keyswitchInfo.controlMode = externalSensorBean.getKeyswitchInfo().getControlMode();
                externalSensorElement.keyswitchInfo.controlType = externalSensorBean.getKeyswitchInfo().getControlType();
                externalSensorElement.keyswitchInfo.profile = externalSensorBean.getKeyswitchInfo().getProfile();
            }
            // Period, trigger count and sensitivity are copied whether or not the keyswitch branch
            // ran.
            externalSensorElement.externalSensorPeriod = externalSensorBean.getExternalSensorPeriod();
            externalSensorElement.externalSensorTimes = externalSensorBean.getExternalSensorTimes();
            externalSensorElement.externalSensorSensitivity = externalSensorBean.getExternalSensorSensitivity();
            requestUpdateSmartDev.data.externalSensor.add(externalSensorElement);
        } catch (UnsupportedEncodingException e) {
            LogUtil.d("hsv", "e == " + e);
            e.printStackTrace();
        }
        // sn and deviceId are set after the try block so they are present even when encoding
        // failed.
        requestUpdateSmartDev.data.sn = sn;
        requestUpdateSmartDev.data.deviceId = deviceId;
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Queries message subscriptions for a user, device and channel, and converts response.data
     * with ResponseConverter.toSubscribeFullBean. A missing response or missing data throws
     * BusinessException(9).
     */
    public SubscribeFullBean querySubscription(String userId, String deviceId, String channelId,
                                               String queryType, int timeoutInSeconds) throws BusinessException {
        final SubscriptionQuery requestSubscriptionQuery = new SubscriptionQuery();
        requestSubscriptionQuery.data.userId = userId;
        requestSubscriptionQuery.data.deviceId = deviceId;
        // Channel "-1" is sent to the server as "-7"
        requestSubscriptionQuery.data.channelId = "-1".equals(channelId) ? "-7" : channelId;
        // Other channel ids, including null, are sent unchanged, because "-1".equals(null) is
        // false.
        requestSubscriptionQuery.data.queryType = queryType;
        SubscriptionQuery.Response response = ApiClient2.getInstance().request(requestSubscriptionQuery, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseMapper.toObject(response.data, SubscribeFullBean.class);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Queries the light plan for the listed channels. chans, intellentMode and type are passed
     * through as given, and the full response goes to ResponseConverter.toLightTimeSectionInfo
     * once both it and its data are non-null.
     */
    public LightTimeSectionInfo queryLightPlan(String deviceId, List<Integer> chans, String intellentMode,
                                               String type, int timeoutInSeconds) throws BusinessException {
        final planQuery requestPlanQuery = new planQuery();
        requestPlanQuery.data.deviceId = deviceId;
        requestPlanQuery.data.chans = chans;
        requestPlanQuery.data.intellentMode = intellentMode;
        requestPlanQuery.data.type = type;
        planQuery.Response response = ApiClient2.getInstance().request(requestPlanQuery, timeoutInSeconds);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toLightTimeSectionInfo(response);
    }

    /**
     * Returns DeviceConfigApi.queryIndexList for the serial number. This method takes no timeout.
     */
    public List<Integer> queryIndexList(String sn) throws BusinessException {
        return DeviceConfigApi.queryIndexList(sn);
    }

    /**
     * Uploads a device picture: pic is sent as given with the device id, and response.data is
     * converted with ResponseConverter.toUploadImageBean. A null response or null data throws
     * BusinessException(9).
     */
    public UploadImageBean uploadDeviceImage(String deviceId, String pic,
                                             int timeoutInSeconds) throws BusinessException {
        final UploadImage requestUploadImage = new UploadImage();
        requestUploadImage.data.deviceId = deviceId;
        requestUploadImage.data.pic = pic;
        UploadImage.Response response = ApiClient2.getInstance().request(requestUploadImage, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseMapper.toObject(response.data, UploadImageBean.class);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Registers a smart device under the gateway deviceId with its type, sense method, model, name
     * and identification. areaRoomBean must be non-null because its id becomes roomNo.
     */
    public boolean addSmartDevice(String deviceId, String strDevUser, String strDevPassword, String sn,
                                  String type, String senseMethod, String model, AreaRoomBean areaRoomBean,
                                  String deviceName, String deviceIdentification,
                                  int timeoutInSeconds) throws BusinessException {
        final AddSmartDev requestAddSmartDev = new AddSmartDev();
        requestAddSmartDev.data.deviceId = deviceId;
        try {
            requestAddSmartDev.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestAddSmartDev.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestAddSmartDev.data.sn = sn;
        requestAddSmartDev.data.type = type;
        requestAddSmartDev.data.senseMethod = senseMethod;
        requestAddSmartDev.data.model = model;
        requestAddSmartDev.data.deviceName = deviceName;
        // roomNo is the decimal string of the room id, so an id of 12 is sent as "12".
        requestAddSmartDev.data.roomNo = String.valueOf(areaRoomBean.getId());
        requestAddSmartDev.data.deviceIdentification = deviceIdentification;
        AddSmartDev.Response response = ApiClient2.getInstance().request(requestAddSmartDev, timeoutInSeconds);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return response.data.result;
    }

    /**
     * Reads the auto-calibration state through DeviceConfigApi.queryAutoCalibration, passing the
     * timeout along. The response, its data and the state string must all be non-null, or
     * BusinessException(9) is thrown, so a null state is never returned.
     */
    public String getAutoCalibrationState(String sn, int timeoutInSeconds) throws BusinessException {
        AutoCalibrationQueryResp resp = DeviceConfigApi.queryAutoCalibration(sn, timeoutInSeconds);
        if (null != resp && null != resp.data && null != resp.data.state) {
            return resp.data.state;
        }
        throw new BusinessException(9);
    }

    /**
     * Replaces the button settings of the smart device sn with the given list. buttons must be
     * non-null; an empty list sends an empty button list. Response handling matches the other
     * UpdateSmartDev callers.
     */
    public boolean setSmartDevButtons(String deviceId, String strDevUser, String strDevPassword,
                                      String sn, List<ButtonElement> buttons,
                                      int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        requestUpdateSmartDev.data.deviceId = deviceId;
        try {
            requestUpdateSmartDev.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestUpdateSmartDev.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestUpdateSmartDev.data.sn = sn;
        List<UpdateSmartDev.RequestData.ButtonElement> buttonElements = new ArrayList<>();
        // Each app ButtonElement is mapped in order to a request ButtonElement with the same
        // Enable, Type and SirenLinkage values, so the list positions line up one to one.
        for (ButtonElement button : buttons) {
            UpdateSmartDev.RequestData.ButtonElement buttonElement = new UpdateSmartDev.RequestData.ButtonElement();
            buttonElement.Enable = button.getEnable();
            buttonElement.Type = button.getType();
            buttonElement.SirenLinkage = button.getSirenLinkage();
            buttonElements.add(buttonElement);
        }
        requestUpdateSmartDev.data.button = buttonElements;
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Asks the device to scan for Wi-Fi networks. The request's deviceId is the entity's serial
     * number and sn is sent separately. Only response.data.scanWifiInfo is handed to
     * ResponseConverter.toScanWifiInfoList, and a null response or null data throws.
     */
    public List<ScanWifiInfoElement> scanWifi(DeviceEntity deviceEntity, String sn,
                                              int timeoutInSeconds) throws BusinessException {
        final ScanWifi requestScanWifi = new ScanWifi();
        requestScanWifi.data.deviceId = deviceEntity.getSN();
        requestScanWifi.data.sn = sn;
        ScanWifi.Response response = ApiClient2.getInstance().request(requestScanWifi, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseMapper.toList(response.data.scanWifiInfo, ScanWifiInfoElement.class);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Always returns null rather than a list, so callers must handle null.
     */
    @Override
    public List<LocalDeviceToCloudEntity> listLocalDevices(int timeoutInSeconds) throws BusinessException {
        return null;
    }

    /**
     * Wakes a device through the open-API path with the token from getToken(). The value of
     * device.getIp() is sent in the request's deviceId field.
     */
    @Override
    public boolean wakeUpDevice(Device device, int timeoutInSeconds) throws BusinessException {
        final wakeUpDevice requestWakeUpDevice = new wakeUpDevice();
        requestWakeUpDevice.data.token = getAccessToken();
        requestWakeUpDevice.data.deviceId = device.getIp();
        BaseResponse response = RequestHelper.request(requestWakeUpDevice, timeoutInSeconds);
        // The API return code is compared as the string "0". Any other code, or a null response,
        // throws BusinessException(9); reaching the end always yields true.
        if (null == response || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Always returns null for any index and device id.
     */
    @Override
    public List<VtoDoorRecord> listVtoDoorRecords(int index, String deviceId) throws BusinessException {
        return null;
    }

    /**
     * Delegates to DeviceCommands.updateSetting in the order serial, channel, name, mode, start,
     * end, index, with channel and index turned into strings. For example, channel 1 and index 3
     * become "1" and "3". user, password, extra and the timeout are not used.
     */
    public boolean updateDeviceSetting(String user, String password, String deviceSn, int channel,
                                       String startValue, String endValue, int mode, String name,
                                       String extra, int index, int timeoutInSeconds) throws BusinessException {
        return DeviceCommands.updateSetting(deviceSn, String.valueOf(channel), name, mode, startValue, endValue,
                String.valueOf(index));
    }

    /**
     * Lists scene modes of partInfo's smart device, filtered by typeList, under gateway deviceId.
     * Only a null response throws; the full response is converted with
     * ResponseConverter.toSceneList without a separate data check.
     */
    public List<SceneListBean> listSceneModes(String deviceId, String strDevUser, String strDevPassword,
                                              ArcPartInfo partInfo, List<Integer> typeList, IndexInfo indexInfo,
                                              int timeoutInSeconds) throws BusinessException {
        final GetSceneModeList requestGetSceneModeList = new GetSceneModeList();
        try {
            requestGetSceneModeList.data.devUser = RequestHelper.encrypt(strDevUser, deviceId);
            requestGetSceneModeList.data.devPassword = RequestHelper.encrypt(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // deviceId is assigned after the credentials are encoded, but the encoding already used
        // the same deviceId argument, so the order does not change the keys.
        requestGetSceneModeList.data.deviceId = deviceId;
        requestGetSceneModeList.data.sn = partInfo.getSn();
        requestGetSceneModeList.data.typeList = typeList;
        // Only these models take the index info
        if (!TextUtils.equals("ARM9A4-P-W2", partInfo.getModel()) && !TextUtils.equals("ARM9A4-W2", partInfo.getModel())) {
            requestGetSceneModeList.data.indexInfo = null;
        } else {
            // This branch writes into the request's own indexInfo object, so the indexInfo
            // argument must be non-null for those two models; for every other model it may be
            // null.
            requestGetSceneModeList.data.indexInfo.index = indexInfo.getIndex();
            requestGetSceneModeList.data.indexInfo.type = indexInfo.getType();
        }
        GetSceneModeList.Response response = ApiClient2.getInstance().request(requestGetSceneModeList, timeoutInSeconds);
        if (null == response) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toList(response, SceneListBean.class);
    }
	/**
	 * Returns the unbind auth code and the deviceInThisPlate flag from DeviceConfigApi. A null
	 * response or a response without data becomes BusinessException(9).
	 */
	@Override
	public DeviceUnbindAuthCode getUnbindAuthCode(String deviceId) throws BusinessException {
			AppealDeviceUnbindAuthCodeResp response = DeviceConfigApi.getDeviceUnbindAuthCode(deviceId);
			if (response != null && response.data != null) {
				return new DeviceUnbindAuthCode(response.data.auCode, response.data.deviceInThisPlate);
			}
			throw new BusinessException(9);
	}

	/**
	 * Sends nothing and always reports false.
	 */
	@Override
	public boolean uploadLocalToCloud(LocalDeviceToCloudEntity localDeviceToCloudEntity, int requestId) throws BusinessException {
		return false;
	}

	/**
	 * Sends the old and new secret keys for the device with the current access token.
	 */
	@Override
	public boolean setSecurityQuestion(String deviceSn, String oldSecurity, String newSecurity, int requestId) throws BusinessException {
		SetRecordSecretKey api = new SetRecordSecretKey();
		api.data.token = getAccessToken();
		api.data.deviceId = deviceSn;
		api.data.secretKey = newSecurity;
		api.data.oldSecretKey = oldSecurity;
		SetRecordSecretKey.Response response = (SetRecordSecretKey.Response) RequestHelper.request(api, requestId);
		// Only an API return code of exactly "0" counts as success. Anything else, including a
		// null response, goes down the error path.
		if (response == null || !"0".equals(response.getApiRetCode())) {
			if (response != null && response.getBody() != null) {
				// Tries to recover the server's own error code from the raw body so the caller
				// sees that code. If the body is absent or cannot be parsed into a result, the
				// generic code 9 is thrown instead.
				OpenApiResponse errorResponse = JsonUtil.parseJSON(response.getBody(), OpenApiResponse.class);
				if (errorResponse != null && errorResponse.getResult() != null) {
					throw new BusinessException(9, errorResponse.getResult().getCode());
				}
			}
			throw new BusinessException(9);
		}
		return true;

	}

	/**
	 * Asks whether the device is online and wraps the answer in a new DeviceAddInfo that carries
	 * only a status.
	 */
	@Override
	public DeviceAddInfo getDeviceAddInfo(String sn, int requestId) throws BusinessException {
		DeviceOnline api = new DeviceOnline();
		api.data.token = getAccessToken();
		api.data.deviceId = sn;
		DeviceOnline.Response response = (DeviceOnline.Response) RequestHelper.request(api, requestId);
		if (response == null || response.data == null) {
			throw new BusinessException(9);
		}
		DeviceAddInfo deviceAddInfo = new DeviceAddInfo();

		// "0" maps to "offline" and "1" to "online". Any other value leaves the status unset
		// rather than failing.
		if ("0".equals(response.data.onLine)) {
			deviceAddInfo.setStatus("offline");
		} else if ("1".equals(response.data.onLine)) {
			deviceAddInfo.setStatus("online");
		}
		return deviceAddInfo;
	}

	/**
	 * Forwards only backupDeviceId, i0 converted to text, and lowFlowId to
	 * DeviceCommands.setDeviceTimeout, and returns its result directly.
	 */
	@Override
	public boolean setDeviceTimeout(String deviceId, String channelId, String backupDeviceId, int channelNum, String lowFlowId, int timeout) throws BusinessException {
		return DeviceCommands.setDeviceTimeout(backupDeviceId, String.valueOf(channelNum), lowFlowId);
	}

	/**
	 * Sends a GetDoorbellMusicVolume request for the serial and returns the percent field of the
	 * reply as the int result. A null reply or missing data throws BusinessException(9).
	 */
	@Override
	public int getPtzPresetCount(String deviceSn, int requestId) throws BusinessException {
		GetDoorbellMusicVolume api = new GetDoorbellMusicVolume();
		api.data.token = getAccessToken();
		api.data.deviceId = deviceSn;
		GetDoorbellMusicVolume.Response response = (GetDoorbellMusicVolume.Response) RequestHelper.request(api, requestId);
		if (response == null || response.data == null) {
			throw new BusinessException(9);
		} else {
			return response.data.percent;
		}
	}

	/**
	 * Sends a PaaSFixedballPositionConfig request, with type as the remote channel and setting as
	 * the point. It goes either directly through the open API or through a proxy at httpUrl.
	 * Returns normally on success and throws BusinessException on failure.
	 */
	@Override
	public void notifyDeviceChange(DeviceEntity device, String deviceId, int type, String setting, String httpUrl, int timeoutMS) throws BusinessException {

		PaaSFixedballPositionConfig api = new PaaSFixedballPositionConfig();
		api.paasAccessToken = device.getPaasToken();
		// When the maintenance status is 3, the token from Utils.getPlayToken replaces the
		// device's PaaS token set just above.
		if (device.getMaintenanceStatus() == 3) {
			api.paasAccessToken = Utils.getPlayToken(device);
		}
		api.paasDeviceId = deviceId;
		api.accessSource = "paas";
		api.uriPrefix = "/";//请求路径前缀
		api.setKeepAlive(1);//设置1：长联接
		// The cast relies on api.data being a PaaSFixedballPositionConfig.RequestData instance.
		PaaSFixedballPositionConfig.RequestData requestData = api.data;
		requestData.remoteChannel = type;
		requestData.point = setting;

		// An empty or null httpUrl selects the direct open-API path. Any other value is treated as
		// a proxy address.
		if (TextUtils.isEmpty(httpUrl)) {
			// On this path timeoutMS is passed where other methods pass a request id. Success
			// requires return code "0".
			PaaSFixedballPositionConfig.Response response = (PaaSFixedballPositionConfig.Response) RequestHelper.request(api, timeoutMS);
			if (response != null && "0".equals(response.getApiRetCode())) {
				LogUtil.d("V2.01", "fixBallPosition success");
			} else {
				LogUtil.d("V2.01", "fixBallPosition error");
				throw new BusinessException(9);
			}

		} else {
			ProxyServerParameter parameter = new ProxyServerParameter();
			LogUtil.d("V2.01", "PaaS fixBallPosition streamAddr = " + httpUrl);
			try {
				final URL url = new URL(httpUrl);
				String host = url.getHost();
				int port = url.getPort();
				parameter.setHost(host);
				parameter.setPort(port);
				parameter.setProtocol(String.valueOf(api.protoType));
				parameter.setKeepAlive(api.getKeepAlive());
			} catch (MalformedURLException e0) {
				// Fall back to a plain "host:port" address
				final String[] items = httpUrl.split(":");
				if (items.length == 2) {
					final String host = items[0];
					parameter.setHost(host);

					final String port = items[1];
					if (TextUtils.isDigitsOnly(port)) {
						parameter.setPort(Integer.valueOf(port));
						parameter.setProtocol(String.valueOf(api.protoType));
						parameter.setKeepAlive(api.getKeepAlive());
					}
				}
			}
			// The access source is set on every proxy attempt, even when address parsing left the
			// host unset.
			parameter.setAccessSource("paas");
			// The proxy call uses a fixed 1000 instead of timeoutMS. Any non-null response counts
			// as success, without checking the return code.
			PaaSFixedballPositionConfig.Response response = (PaaSFixedballPositionConfig.Response) RequestHelper.sendProxyRequest(api, 1000, parameter);
			if (response != null) {
				LogUtil.d("V2.01", "fixBallPosition success");
			} else {
				LogUtil.d("V2.01", "fixBallPosition error");
				// Unlike the other failures in this class, this exception is created without the
				// code 9.
				throw new BusinessException();
			}
		}
	}

	/**
	 * Sends a GetDisableBeepLinkage request with encrypted device credentials and returns the
	 * reply's enable flag.
	 */
	@Override
	public boolean setDeviceAccess(String sn, String deviceUserName, String password, int requestId) throws BusinessException {
		GetDisableBeepLinkage api = new GetDisableBeepLinkage();
		api.data.deviceId = sn;
		try {
			// Both credentials are encrypted with the serial as the second argument, so the same
			// user name gives different values for different devices.
			api.data.devUser = RequestHelper.encrypt(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encrypt(password, sn);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetDisableBeepLinkage.Response response = ApiRequestManager.getInstance().request(api, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		// A reply that has no data returns false rather than throwing. Only a null reply throws.
		if (response.data != null) {
			return response.data.enable;
		}
		return false;
	}

	/**
	 * Sends a DeleteCommunicationList request with encrypted credentials and darkDelay as the
	 * index. Any non-null reply returns true, whatever the data says.
	 */
	@Override
	public boolean setCameraLight(String sn, String deviceUserName, String password, int darkDelay, int requestId) throws BusinessException {
		DeleteCommunicationList api = new DeleteCommunicationList();
		api.data.deviceId = sn;
		try {
			api.data.devUser = RequestHelper.encrypt(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encrypt(password, sn);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		api.data.index = darkDelay;
		DeleteCommunicationList.Response response = ApiRequestManager.getInstance().request(api, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		return true;

	}

	/**
	 * Sends a GetNetAccessPriority request with encrypted credentials and returns the reply's
	 * enable flag. It returns false when data is missing and throws BusinessException(9) when the
	 * reply is null.
	 */
	@Override
	public boolean setAlarmPlan(String sn, String deviceUserName, String password, int requestId) throws BusinessException {
		GetNetAccessPriority api = new GetNetAccessPriority();
		api.data.deviceId = sn;
		try {
			api.data.devUser = RequestHelper.encrypt(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encrypt(password, sn);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetNetAccessPriority.Response response = ApiRequestManager.getInstance().request(api, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		if (response.data != null) {
			return response.data.enable;
		}
		return false;
	}

	/**
	 * Builds a paged SearchSmdRecord query from params and converts the returned record list with
	 * ResponseConverter. The session and count fields carry the paging state across calls.
	 */
	@Override
	public List<RecordInfo> queryRecordsPaged(RecReqParams params, int channel, int requestId) throws BusinessException {
		SearchSmdRecord api = new SearchSmdRecord();
		api.data.deviceId = params.getDeviceSn();
		try {
			api.data.devUser = RequestHelper.encrypt(params.getDevUser(), params.getDeviceSn());
			api.data.devPassword = RequestHelper.encrypt(params.getDevPassword(), params.getDeviceSn());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The channel argument fills searchType, while the channel field comes from
		// params.getChannelNum().
		api.data.searchType = channel;
		api.data.channel = params.getChannelNum();
		List<String> smdTypeArray = new ArrayList<>();
		// Each playback type maps to a fixed set of event type names. For example, type 1 sends
		// both "AlarmLocal" and "AlarmIPC". A type outside 1 to 5 sends an empty list.
		if (params.getPlaybackType() == 5) {
			smdTypeArray.add("smdTypeHuman");
		} else if (params.getPlaybackType() == 4) {
			smdTypeArray.add("smdTypeVehicle");
		} else if (params.getPlaybackType() == 3) {
			smdTypeArray.add("VideoAnalyse");
		} else if (params.getPlaybackType() == 1) {
			smdTypeArray.add("AlarmLocal");
			smdTypeArray.add("AlarmIPC");
		} else if (params.getPlaybackType() == 2) {
			smdTypeArray.add("VideoMotion");
		}
		api.data.smdType = smdTypeArray;
		// Start and end times are formatted as "yyyy-MM-dd HH:mm:ss" text, for example "2020-01-02
		// 03:04:05".
		api.data.startTime = TimeUtils.long2String(params.getStartTime(), "yyyy-MM-dd HH:mm:ss");
		api.data.endTime = TimeUtils.long2String(params.getEndTime(), "yyyy-MM-dd HH:mm:ss");
		api.data.count = params.getLimit();
		api.data.object = params.getObject();
		api.data.session = params.getSession();
		api.data.videoStream = "Main";
		LogHelper.d("V1.99.430", "searchSmdRecord videoStream = " + api.data.videoStream, null);
		SearchSmdRecord.Response response = ApiRequestManager.getInstance().request(api, requestId);
		// A result of 0 is treated as failure in the same way as a missing reply.
		if (response == null || response.data == null || response.data.result == 0) {
			throw new BusinessException(9);
		}
		return RecordConverter.toRecordInfoList(response.data.recordList, params);
	}

	/**
	 * Always returns null without sending a request.
	 */
	@Override
	public String getDeviceTypeName(int requestId) throws BusinessException {
		return null;
	}

	/**
	 * Sends a FrameReverseStatus query for the channel and returns the direction string from the
	 * reply. A missing reply or missing data throws BusinessException(9).
	 */
	@Override
	public String getServiceCode(String sn, String channelId, int requestId) throws BusinessException {
		FrameReverseStatus api = new FrameReverseStatus();
		api.data.token = getAccessToken();
		api.data.deviceId = sn;
		api.data.channelId = channelId;
		FrameReverseStatus.Response response = (FrameReverseStatus.Response) RequestHelper.request(api, requestId);
		if (response == null || response.data == null) {
			throw new BusinessException(9);
		} else {
			return response.data.direction;
		}
	}

	/**
	 * Sends an UpdateFaultDetCfg request with type as the fault config catalog and setting as
	 * enable, then returns the reply's result flag.
	 */
	@Override
	public boolean setCloudPush(String sn, String type, boolean setting, int requestId) throws BusinessException {
		UpdateFaultDetCfg api = new UpdateFaultDetCfg();
		api.data.deviceId = sn;
		api.data.faultCfgCatalog = type;
		api.data.enable = setting;
		UpdateFaultDetCfg.Response response = ApiRequestManager.getInstance().request(api, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		if (response.data != null) {
			return response.data.result;
		}
		return false;
	}

	/**
	 * Fetches the push message by id through DeviceCommands and converts it with
	 * ResponseConverter. The requestId argument is not passed on.
	 */
	@Override
	public UniUserPushMessageInfo getUserPushMessage(long id, int requestId) throws BusinessException {
		return ResponseMapper.toObject(DeviceCommands.getUserPushMessageDetail(id), UniUserPushMessageInfo.class);
	}

	/**
	 * Delegates directly to DeviceConfigApi, so any exception it raises reaches the caller
	 * unchanged.
	 */
	@Override
	public List<Integer> listAlarmChannels(String sn, int localType, int requestId) throws BusinessException {
			return DeviceConfigApi.listAlarmChannels(sn, localType);
	}

	/**
	 * Looks up the abnormal event by id and converts its data into a BreakMsgBean. A missing reply
	 * or missing data throws BusinessException(9).
	 */
	@Override
	public BreakMsgBean getBreakMsg(String breakId, int requestId) throws BusinessException {
		AbnormalDetails api = new AbnormalDetails();
		api.data.id = breakId;
		AbnormalDetails.Response response = ApiRequestManager.getInstance().request(api, requestId);
		if (response != null && response.data != null) {
			return ResponseMapper.toObject(response.data, BreakMsgBean.class);
		}
		throw new BusinessException(9);
	}

	/**
	 * Sends an UpdateSmartDev request with exactly one external output element. Here channelId
	 * fills the sn field, onMode the output channel, i0 the mode and i1 the pulse duration.
	 */
	@Override
	public boolean setDeviceChannelsMode(String sn, String channelId, int onMode, int mode, int pulseDuration, int requestId) throws BusinessException {
		UpdateSmartDev api = new UpdateSmartDev();
		api.data.deviceId = sn;
		api.data.sn = channelId;
		UpdateSmartDev.RequestData.ExternalOutputElement externalOutput = new UpdateSmartDev.RequestData.ExternalOutputElement();
		externalOutput.channel = onMode;
		externalOutput.mode = mode;
		externalOutput.pulseDuration = pulseDuration;
		api.data.externalOutput.add(externalOutput);

		UpdateSmartDev.Response response = ApiRequestManager.getInstance().request(api, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		if (response.data != null) {
			return response.data.result;
		}
		return false;
	}

	/**
	 * Sends a TriggerAlarm request with encrypted credentials and the fixed trigger mode "DMSS",
	 * then returns the reply's result flag.
	 */
	@Override
	public boolean setBellSchedule(String sn, String deviceUserName, String password, String name, String alarmType, boolean close, List<Double> gps, boolean setSwitch, boolean enableGPS, int requestId) throws BusinessException
	{
		TriggerAlarm api = new TriggerAlarm();
		try {
			api.data.devUser = RequestHelper.encrypt(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encrypt(password, sn);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		api.data.deviceId = sn;
		api.data.name = name;
		api.data.triggerMode = "DMSS";
		api.data.alarmType = alarmType;
		// The alarm bell flag is written only when setSwitch is true, so with setSwitch false the
		// bean keeps its default value.
		if (setSwitch) {
			api.data.eventHandler.alarmBellEnable = close;
		}
		// GPS coordinates are attached only when enableGPS is true. Otherwise the gps list is
		// ignored.
		if (enableGPS) {
			api.data.gps = gps;
		}
		TriggerAlarm.Response response = ApiRequestManager.getInstance().request(api, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		if (response.data != null) {
			return response.data.result;
		}
		return false;
	}

	/**
	 * Sends a ModifyFrameReverseStatus request with setting as the direction. It returns true only
	 * for return code "0" and throws BusinessException(9) in every other case.
	 */
	@Override
	public boolean setSmsNotify(String sn, String channelId, String setting, int requestId) throws BusinessException {
		ModifyFrameReverseStatus api = new ModifyFrameReverseStatus();
		api.data.token = getAccessToken();
		api.data.deviceId = sn;
		api.data.channelId = channelId;
		api.data.direction = setting;
		ModifyFrameReverseStatus.Response response = (ModifyFrameReverseStatus.Response) RequestHelper.request(api, requestId);
		if (response != null && "0".equals(response.getApiRetCode())) {
			return true;
		} else {
			throw new BusinessException(9);
		}
	}

	/**
	 * Binds the account with its type, account and verification code. Any non-null reply returns
	 * true.
	 */
	@Override
	public boolean updateAccountInfo(UniAccountUniversalInfo accountInfo, int requestId) throws BusinessException {
		BindEmailOrPhone requestBody = new BindEmailOrPhone();
		requestBody.data.type = accountInfo.getAccountType().type;
		requestBody.data.account = accountInfo.getAccount();
		requestBody.data.validCode = accountInfo.getValideCode();
		BindEmailOrPhone.Response response = ApiRequestManager.getInstance().request(requestBody, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		return true;
	}

	/**
	 * Sends an UpdateSmartDev request carrying one external sensor element built from the first
	 * external sensor of info. The element is gated by the device's sensor capabilities, and the
	 * reply's result flag is returned.
	 */
	@Override
	public boolean setArcInputConfig(String sn, String deviceUserName, String password, String faultCfgCatalog, ArcPartInfo info, ArcExternalInputBean bean, int requestId) throws BusinessException {
		UpdateSmartDev api = new UpdateSmartDev();
		try {
			api.data.devUser = RequestHelper.encrypt(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encrypt(password, sn);
			SensorCaps capabilityOfCurrDevice = info.getArcCaps();
			UpdateSmartDev.RequestData.ExternalSensorElement sensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
			// Only index 0 is read, so info must hold at least one external sensor. An empty list
			// throws IndexOutOfBoundsException out of this method.
			ExternalSensorBean externalSensorBean = info.getExternalSensorList().get(0);
			// Key switch fields are copied only when the capabilities list "Keyswitch" among the
			// supported input types. Each of the three capability checks first guards against null
			// features.
			if (capabilityOfCurrDevice.getSupportExternalSensorFeatures()!=null&&capabilityOfCurrDevice.getSupportExternalSensorFeatures().supInputType!=null&&capabilityOfCurrDevice.getSupportExternalSensorFeatures().supInputType.contains("Keyswitch")){
				sensorElement.keyswitchInfo.controlAreaNum = externalSensorBean.getKeyswitchInfo().getControlAreaNum();
				sensorElement.keyswitchInfo.controlMode = externalSensorBean.getKeyswitchInfo().getControlMode();
				sensorElement.keyswitchInfo.controlType = externalSensorBean.getKeyswitchInfo().getControlType();
				sensorElement.keyswitchInfo.profile= externalSensorBean.getKeyswitchInfo().getProfile();
			}
			// The union enable flag and the area number below are each copied only when their
			// capability flag is set.
			if (capabilityOfCurrDevice.getSupportExternalSensorFeatures()!=null&&capabilityOfCurrDevice.getSupportExternalSensorFeatures().supUnionInfo)
			sensorElement.unionInfo.enable = externalSensorBean.getUnionInfo().getEnable();
			if (capabilityOfCurrDevice.getSupportExternalSensorFeatures()!=null&&capabilityOfCurrDevice.getSupportExternalSensorFeatures().supAreaNumber)
			sensorElement.areaNumber = externalSensorBean.getAreaNumber();
			sensorElement.externalSensorEnable = externalSensorBean.getExternalSensorEnable();
			sensorElement.externalSensorInputType = externalSensorBean.getExternalSensorInputType();
			sensorElement.externalSensorType = externalSensorBean.getExternalSensorType();
			sensorElement.externalSensorPeriod = externalSensorBean.getExternalSensorPeriod();
			sensorElement.externalSensorTimes = externalSensorBean.getExternalSensorTimes();
			sensorElement.externalSensorSensitivity = externalSensorBean.getExternalSensorSensitivity();
			// These union detail fields are copied whatever supUnionInfo says, so
			// getUnionInfo().getInfo() must not be null.
			sensorElement.unionInfo.info.fullDayAlarm = externalSensorBean.getUnionInfo().getInfo().getFullDayAlarm();
			sensorElement.unionInfo.info.recordEnable = externalSensorBean.getUnionInfo().getInfo().getRecordEnable();
			sensorElement.unionInfo.info.recordChannels = externalSensorBean.getUnionInfo().getInfo().getRecordChannels();

			sensorElement.unionInfo.info.entryDelay = externalSensorBean.getUnionInfo().getInfo().getEntryDelay();
			sensorElement.unionInfo.info.exitDelay = externalSensorBean.getUnionInfo().getInfo().getExitDelay();
			sensorElement.unionInfo.info.sirenLinkage = externalSensorBean.getUnionInfo().getInfo().getSirenLinkage();
			UpdateSmartDev.RequestData.ExternalSensorElement.UnionInfo.Info.ArmingInfoElement armingInfoElement = new UpdateSmartDev.RequestData.ExternalSensorElement.UnionInfo.Info.ArmingInfoElement();
			// Only the first arming info entry is copied, so that list must also be non-empty.
			armingInfoElement.type = externalSensorBean.getUnionInfo().getInfo().getArmingInfo().get(0).getType();
			armingInfoElement.enable = externalSensorBean.getUnionInfo().getInfo().getArmingInfo().get(0).getEnable();
			armingInfoElement.delayEnable = externalSensorBean.getUnionInfo().getInfo().getArmingInfo().get(0).getDelayEnable();
			sensorElement.unionInfo.info.armingInfo.add(armingInfoElement);
			sensorElement.unionInfo.info.deviceLinkage.deviceId = externalSensorBean.getUnionInfo().getInfo().getDeviceLinkage().getDeviceId();
			sensorElement.unionInfo.info.deviceLinkage.channelId = externalSensorBean.getUnionInfo().getInfo().getDeviceLinkage().getChannelId();
			sensorElement.unionInfo.info.defenceAreaType = externalSensorBean.getUnionInfo().getInfo().getDefenceAreaType();
			// The top-level defence area type is set only when the source has one, which keeps the
			// element's own default otherwise.
			if (externalSensorBean.getDefenceAreaType()!=null){
				sensorElement.defenceAreaType = externalSensorBean.getDefenceAreaType();
			}
			api.data.externalSensor.add(sensorElement);
		} catch (UnsupportedEncodingException e) {
			LogUtil.d("hsv", "e == " + e);
			e.printStackTrace();
		}

		// faultCfgCatalog fills the sn field. Both this and the device id are set outside the try,
		// so they are present even when the sensor build is skipped.
		api.data.sn = faultCfgCatalog;
		api.data.deviceId = sn;
		UpdateSmartDev.Response response = ApiRequestManager.getInstance().request(api, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		if (response.data != null) {
			return response.data.result;
		}
		return false;
	}

    @Override
    public void init(Context context) {
    }

    /**
     * Sends an UpdateSmartDev request whose only setting is a one-element
     * wirelessDevConfigBellEnable list chosen from status. Both credentials are encrypted with
     * deviceId as the second input, so the request carries values tied to that device and not the
     * plain user and password.
     */
    @Override
    public boolean setSecurityStatus(String deviceId, String user, String password, String sn, boolean status, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        ArrayList<Integer> wirelessDevConfigBellEnable = new ArrayList<>();
        // -1 turns the bell on, -2 turns it off
        if (status) {
            wirelessDevConfigBellEnable.add(-1);
        } else {
            wirelessDevConfigBellEnable.add(-2);
        }
        request.data.wirelessDevConfigBellEnable = wirelessDevConfigBellEnable;
        // The cast assumes the client returns the Response type that belongs to UpdateSmartDev.
        // reqTag goes to the client unchanged.
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, reqTag);
        // This check gives three outcomes, and every UpdateSmartDev setter below reuses them. A
        // null reply throws BusinessException(9). A reply with data returns the server's result
        // flag. A reply without data returns false, so callers must handle both a false return and
        // the exception.
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Uses the same UpdateSmartDev call and return rules as setSecurityStatus, but the request
     * carries sensorType as the changed setting. Every field is filled in before execute, so the
     * order of the assignments has no effect.
     */
    @Override
    public boolean setUserSignature(String deviceId, String user, String password, String sn, String sensorType, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.sensorType = sensorType;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Takes no setting from the caller. Every call sends relayEnable as the fixed value 2, along
     * with the encrypted credentials and sn.
     */
    @Override
    public boolean setAlarmPush(String deviceId, String user, String password, String sn, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.relayEnable = 2;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Sends no credentials, only deviceId and sn plus one external-output entry that is always
     * enabled (enable = 1). For example, chn 1, index 3 and name "Front" produce externalOutput
     * [{channel 1, enable 1, areaNumber [3], name "Front"}]. The null and no-data handling matches
     * the other UpdateSmartDev setters.
     */
    @Override
    public boolean setVtoCallRing(String deviceId, String sn, int chn, int index, String name, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        List<UpdateSmartDev.RequestData.ExternalOutputElement> externalOutput = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalOutputElement outputElement = new UpdateSmartDev.RequestData.ExternalOutputElement();
        outputElement.channel = chn;
        outputElement.enable = 1;
        List<Integer> integerList = new ArrayList<>();
        integerList.add(index);
        outputElement.areaNumber = integerList;
        outputElement.name = name;
        externalOutput.add(outputElement);
        request.data.externalOutput = externalOutput;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Builds a setTalkBackMode request with callType fixed to "OverSeasCloud" and the target
     * channel nested under overSeasCloud.to. The reply's content is never read. Any non-null reply
     * returns true, and a null reply throws BusinessException(9), so this method never returns
     * false.
     */
    @Override
    public boolean setVideoFrame(String deviceId, String talkBackMode, int channel, int reqTag) throws BusinessException {
        setTalkBackMode setTalkBackModeRequest = new setTalkBackMode();
        setTalkBackModeRequest.data.deviceId = deviceId;
        setTalkBackModeRequest.data.videoTalk.talkBackMode = talkBackMode;
        setTalkBackModeRequest.data.videoTalk.callType = "OverSeasCloud";
        setTalkBackModeRequest.data.videoTalk.overSeasCloud.to.channel = channel;
        setTalkBackMode.Response setTalkBackModeReply = (setTalkBackMode.Response) ApiClient2.getInstance().request(setTalkBackModeRequest, reqTag);
        if (null == setTalkBackModeReply) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    /**
     * Passes outputMode and outputPulseDuration into UpdateSmartDev unchanged, with no range check
     * here. Any limits are left to the server.
     */
    @Override
    public boolean setVideoSpeed(String deviceId, String user, String password, String sn, int outputMode, int outputPulseDuration, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.outputMode = outputMode;
        request.data.outputPulseDuration = outputPulseDuration;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Copies nine time and profile fields from mTimeConfig into an AddScenseMode request, which it
     * sends with the encrypted credentials. mTimeConfig must not be null, because its getters are
     * called directly. Any non-null reply returns true without being read, and a null reply throws
     * BusinessException(9).
     */
    @Override
    public boolean setArcTimeDefence(String deviceId, String user, String password, ArcTimeDefenceBean mTimeConfig, int reqTag) throws BusinessException {
        AddScenseMode request = new AddScenseMode();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.timeEnable = mTimeConfig.isTimeEnable();
        request.data.timeName = mTimeConfig.getTimeName();
        request.data.time = mTimeConfig.getTime();
        request.data.timeProfileId = mTimeConfig.getTimeProfileId();
        request.data.timeRepeatDay = mTimeConfig.getTimeRepeatDay();
        request.data.profileSceneId = mTimeConfig.getProfileSceneId();
        request.data.profileName = mTimeConfig.getProfileName();
        request.data.profileAddress = mTimeConfig.getProfileAddress();
        request.data.forceArming = mTimeConfig.getForceArming();
        AddScenseMode.Response response = (AddScenseMode.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null != response) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Combines the list volume and beep settings with the chime settings taken from mArcPartInfo.
     * mArcPartInfo and its getChimeInfo() result must both be non-null, or the calls here fail
     * before anything is sent.
     */
    @Override
    public boolean setArcPartConfig(String deviceId, String user, String password, String sn, int listVolume, boolean beepIndication, int beepVolume, ArcPartInfo mArcPartInfo, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.smartDevListVolume = listVolume;
        request.data.smartDevListBeepIndication = beepIndication;
        request.data.smartDevBeepVolume = beepVolume;
        request.data.chime = mArcPartInfo.getChime();
        // TextUtils.equals accepts null. A null tone therefore counts as non-default, and the
        // custom file name is copied as well. The match is case-sensitive, so a tone of "default"
        // in lowercase also copies the file name.
        request.data.chimeInfo.tone = mArcPartInfo.getChimeInfo().getTone();
        // a custom file name only applies to a non-default tone
        if (!TextUtils.equals(mArcPartInfo.getChimeInfo().getTone(), "Default")) {
            request.data.chimeInfo.currentCustomFileName = mArcPartInfo.getChimeInfo().getCurrentCustomFileName();
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Sends the alarm disable and enable delays as given in the UpdateSmartDev request, with the
     * same credential encryption and the same three possible outcomes.
     */
    @Override
    public boolean setArcLocalSwitch(String deviceId, String user, String password, String sn, int disableDelay, int enableDelay, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.alarmDisableDelay = disableDelay;
        request.data.alarmEnableDelay = enableDelay;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public boolean setCardGroup(String name, String pwd, String ip, String region, List<String> card, int reqTag) throws BusinessException {
        return false;
    }

    /**
     * Passes the arguments to DeviceCommands.setGearConfig in the order ip, pwd, name. psw is
     * turned into its decimal string first, so 5 becomes "5". The boolean result comes straight
     * from that helper.
     */
    @Override
    public boolean setAlarmLanguage(String ip, String pwd, String name, int psw, int reqTag) throws BusinessException {
        return DeviceCommands.setGearConfig(ip, pwd, name, String.valueOf(psw));
    }

    /**
     * The ResultBean comes directly from DeviceConfigApi.updatePresets, which receives ip, chn and
     * the caller's channel list as is.
     */
    @Override
    public ResultBean setCruiseChannels(String ip, int chn, List<Integer> channels, int time) throws BusinessException {
        return DeviceConfigApi.updatePresets(ip, chn, channels);
    }

    /**
     * Wraps chnIndex in a one-element list and reuses updatePresets. For example, chnIndex 4 on
     * chn 2 becomes updatePresets(ip, 2, [4]).
     */
    @Override
    public ResultBean setPtzZoom(String ip, int chn, int chnIndex, int ptzZoom) throws BusinessException {
        ArrayList<Integer> channels = new ArrayList<>();
        channels.add(chnIndex);
        return DeviceConfigApi.updatePresets(ip, chn, channels);
    }

    /**
     * Uses the device's IP string as the name passed to getSolarWorkModeByName. device must not be
     * null.
     */
    @Override
    public SolarWorkMode getSolarWorkMode(Device device, int reqTag) throws BusinessException {
        return getSolarWorkModeByName(device.getIp(), reqTag);
    }

    /**
     * Reads the work mode through DeviceConfigApi. A reply is converted only when its code is
     * exactly "0" and its data is present. Every other case throws an exception.
     */
    @Override
    public SolarWorkMode getSolarWorkModeByName(String deviceName, int reqTag) throws BusinessException {
        GetDeviceWorkModeResp response = DeviceConfigApi.getDeviceWorkMode(deviceName);
        if (null != response && "0".equals(response.code) && null != response.data) {
            return ResponseMapper.toObject(response.data, SolarWorkMode.class);
        } else if (null != response && null != response.data && response.code.contains("DV1030")) {
            throw new BusinessException(3067);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends blockState in an UpdateSmartDev request with the encrypted credentials. The null and
     * no-data handling matches the other setters.
     */
    @Override
    public boolean setSnapshotMode(String deviceId, String user, String password, String sn, int blockState, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.blockState = blockState;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Sends a GetShareCompanyInfo request that has no parameters. A missing reply or missing data
     * throws BusinessException(9). ResponseConverter decides how the returned data, including an
     * empty one, becomes the list.
     */
    @Override
    public List<MaintainServiceInfo> listMaintainServices(int reqTag) throws BusinessException {
        GetShareCompanyInfo request = new GetShareCompanyInfo();
        GetShareCompanyInfo.Response response = (GetShareCompanyInfo.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toList(response.data, MaintainServiceInfo.class);
        }
    }

    /**
     * Passes ip, psw and the gear names to DeviceCommands.getGearConfig, and its list is the
     * result.
     */
    @Override
    public List<GearInfo> listGearsByChannel(String ip, String psw, List<String> gearNames, int reqTag) throws BusinessException {
        return DeviceCommands.getGearConfig(ip, psw, gearNames);
    }

    /**
     * Goes through RequestHelper.request instead of ApiClient2, so the access token must be placed
     * in the request body. Only range and threshold are copied from the reply into a new
     * DeviceAlarmThreshold.
     */
    @Override
    public DeviceAlarmThreshold getAlarmThreshold(String type, String deviceId, int reqTag) throws BusinessException {
        QueryDeviceAlarmThresholdConfig request = new QueryDeviceAlarmThresholdConfig();
        request.data.type = type;
        request.data.token = this.getAccessToken();
        request.data.deviceId = deviceId;
        QueryDeviceAlarmThresholdConfig.Response response = (QueryDeviceAlarmThresholdConfig.Response) RequestHelper.request(request, reqTag);
        if (null != response && null != response.data) {
            DeviceAlarmThreshold deviceAlarmThreshold = new DeviceAlarmThreshold();
            deviceAlarmThreshold.range = response.data.range;
            deviceAlarmThreshold.threshold = response.data.threshold;
            return deviceAlarmThreshold;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends a CheckAccountPwd request carrying the password as transformed by
     * StringUtils.getAccountPasswd. Any reply with data returns true, and anything else throws
     * BusinessException(9), so this method never returns false.
     */
    @Override
    public boolean setRebootEnable(String pwd, int reqTag) throws BusinessException {
        CheckAccountPwd checkAccountPwdRequest = new CheckAccountPwd();
        checkAccountPwdRequest.data.authPassword = StringUtils.getAccountPasswd(pwd);
        CheckAccountPwd.Response checkAccountPwdReply = (CheckAccountPwd.Response) ApiClient2.getInstance().request(checkAccountPwdRequest, reqTag);
        if (null != checkAccountPwdReply && null != checkAccountPwdReply.data) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * The result is exactly what DeviceCommands.deviceVersionList returns for this sn.
     */
    @Override
    public UpgradeInfo getUpgradeInfo(String sn, int reqTag) throws BusinessException {
        return DeviceCommands.deviceVersionList(sn);
    }

    /**
     * Fetches messages from DeviceConfigApi by startId and type, then converts the raw result with
     * ResponseConverter.
     */
    @Override
    public List<UniSystemMessageInfo> listSystemMessages(long startId, int type, int count) throws BusinessException {
        return ResponseMapper.toList(DeviceConfigApi.getSystemMessages(startId, type), UniSystemMessageInfo.class);
    }

    /**
     * Sends an UpdateUserIcon request carrying pic. The user icon is then built from the whole
     * reply, not only its data, once the reply and its data are both confirmed non-null.
     */
    @Override
    public UniUserInfo.UserIcon getUserIcon(String pic, int reqTag) throws BusinessException {
        UpdateUserIcon userIconReq = new UpdateUserIcon();
        userIconReq.data.pic = pic;
        UpdateUserIcon.Response userIconRsp = (UpdateUserIcon.Response) ApiClient2.getInstance().request(userIconReq, reqTag);
        if (null == userIconRsp || null == userIconRsp.data) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toObject(userIconRsp, UniUserInfo.UserIcon.class);
        }
    }

    /**
     * Asks for upgrade progress by deviceId and sn. A missing reply or missing data throws
     * BusinessException(9), and otherwise the data is converted into an UpgradeStatusInfo.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByModel(String deviceId, String sn, int reqTag) throws BusinessException {
        GetApUpgradeProgress request = new GetApUpgradeProgress();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        GetApUpgradeProgress.Response response = (GetApUpgradeProgress.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toObject(response.data, UpgradeStatusInfo.class);
        }
    }

    /**
     * Always asks for interface "eth2" with ssid "*". Unlike the other list queries, only a null
     * reply throws here. A reply whose data is null still goes to
     * ResponseConverter.toWifiNetWorkBeans, which then decides the result.
     */
    @Override
    public List<ArcWifiNetWorkBean> listWifiNetworks(String deviceId, String user, String password, int reqTag) throws BusinessException {
        GetWifiList request = new GetWifiList();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.name = "eth2";
        request.data.ssid = "*";
        GetWifiList.Response response = (GetWifiList.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toList(response.data, ArcWifiNetWorkBean.class);
        }
    }

    /**
     * Like getAlarmThreshold, this goes through RequestHelper.request with the access token in the
     * request body. It converts the door list only when both the reply and its data are present.
     */
    @Override
    public List<DoorInfo> listDoors(String bellId, int reqTag) throws BusinessException {
        DoorsLinkageList request = new DoorsLinkageList();
        request.data.token = this.getAccessToken();
        request.data.bellId = bellId;
        DoorsLinkageList.Response response = (DoorsLinkageList.Response) RequestHelper.request(request, reqTag);
        if (null != response && null != response.data) {
            return ResponseMapper.toList(response.data, DoorInfo.class);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public List<VtoDeviceEntity> listVtoDevices(String deviceSN, int reqTag) throws BusinessException {
        return null;
    }

    /**
     * Encrypts the password with the public key from DeviceConfigApi and sends it with deviceId
     * and deviceSN. A null result throws BusinessException(9). Any code other than 10000 is thrown
     * as a BusinessException after the long code is narrowed to int. With code 10000 the method
     * simply returns.
     */
    @Override
    public void syncVtoState(String deviceId, String password, String deviceSN) throws BusinessException {
        AppealDeviceUnbindByPwdResp relt = DeviceConfigApi.appealDeviceUnbindByPwd(deviceId, StringUtils.encryptByPublicKey(password, DeviceConfigApi.getPublicKey()), deviceSN);
        if (null == relt) {
            throw new BusinessException(9);
        } else if (relt.code != 10000L) {
            throw new BusinessException((int) relt.code);
        }
    }

    /**
     * Asks for the fault configuration by deviceId. Once the reply and its data are confirmed
     * present, the whole reply, not just its data, goes to ResponseConverter.
     */
    @Override
    public AlarmBoxFaultBean getAlarmBoxFault(String deviceId, int reqTag) throws BusinessException {
        GetFaultDetCfg request = new GetFaultDetCfg();
        request.data.deviceId = deviceId;
        GetFaultDetCfg.Response response = (GetFaultDetCfg.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toObject(response, AlarmBoxFaultBean.class);
        }
    }

    /**
     * Sends roomId as given. Because it is an Integer, a null value reaches the request as it is.
     * The device user and password are encrypted against deviceId, and a missing reply or missing
     * data throws BusinessException(9).
     */
    @Override
    public ArcParWithCardInfo getPartWithCard(String deviceId, String user, String password, Integer roomId, int reqTag) throws BusinessException {
        GetSmartDevInfo request = new GetSmartDevInfo();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.roomId = roomId;
        GetSmartDevInfo.Response response = (GetSmartDevInfo.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toObject(response.data, ArcParWithCardInfo.class);
        }
    }

    @Override
    public List<ServerInfo> listServers(int reqTag) throws BusinessException {
        return null;
    }

    /**
     * Sends through UserApiClient instead of ApiClient2. The request carries the type field of
     * thirdAccountType and the authCode. The login info is built from the whole reply once its
     * data is present.
     */
    @Override
    public UniLoginInfo loginThirdAccount(UniAccountUniversalInfo.ThirdAccountType thirdAccountType, String authCode, int reqTag) throws BusinessException {
        ThirdAccountAuth thirdAuth = new ThirdAccountAuth();
        thirdAuth.data.type = thirdAccountType.name();
        thirdAuth.data.authCode = authCode;
        ThirdAccountAuth.Response thirdAuthResp = (ThirdAccountAuth.Response) UserApiClient.getInstance().request(thirdAuth, reqTag);
        if (null == thirdAuthResp || null == thirdAuthResp.data) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toLoginInfo(thirdAuthResp);
        }
    }

    /**
     * Builds the parameters for a validation-code request from the bind info. mLocalBindInfo must
     * supply a non-null account type and usage, because their fields and names are read directly.
     * The country and account are worked out from the current AccountSession together with the
     * bind info.
     */
    @Override
    public boolean setUniAccountStatus(UniAccountUniversalInfo mLocalBindInfo, int reqTag) throws BusinessException {
        GetValidCodeParam getValidCodeParam = new GetValidCodeParam();
        getValidCodeParam.type = mLocalBindInfo.getAccountType().type;
        getValidCodeParam.account = mLocalBindInfo.getAccount();
        getValidCodeParam.usage = mLocalBindInfo.getUsage().name();
        getValidCodeParam.areaCode = mLocalBindInfo.getAreaCode();
        AccountSession accountSession = AppManager2.getAccountSession();
        String country = this.resolveCountry(accountSession, mLocalBindInfo);
        String account = this.buildAccount(accountSession, mLocalBindInfo);
        getValidCodeParam.country = country;
        getValidCodeParam.captchaVerification = mLocalBindInfo.getCaptchaVerification();
        // The same country value is both stored in the parameter object and passed as a separate
        // argument. Any change to how it is worked out affects both places.
        GetValidCodeResp resp = DeviceConfigApi.getValidCode(country, account, getValidCodeParam);
        // The string code decides the outcome. A null reply or null code throws
        // BusinessException(9). Any code other than "10000" is thrown as a BusinessException built
        // from that code string. Only "10000" returns true.
        if (null == resp) {
            throw new BusinessException(9);
        } else if (10000 != resp.code) {
            throw new BusinessException(resp.code);
        } else {
            return true;
        }
    }

    /**
     * Sends an UnbindThirdAccount request built from thirdId and thirdType. A null reply or
     * missing data throws BusinessException(9) before the return code is ever checked.
     */
    @Override
    public boolean setDefenceAuth(String thirdId, String thirdType, int reqTag) throws BusinessException {
        UnbindThirdAccount request = new UnbindThirdAccount();
        request.data.thirdId = thirdId;
        request.data.thirdType = thirdType;
        UnbindThirdAccount.Response response = (UnbindThirdAccount.Response) ApiClient2.getInstance().request(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        // Any return code other than 10000 gives false instead of an exception. For example, a
        // reply with data but a return code of 20000 returns false.
        return response.getApiRetCode() == 10000;
    }
    /**
     * Returns the parts reported for the device, converted by ResponseMapper.toList from the
     * response data. Only a null response is rejected here; a response with null data is passed to
     * the converter as is.
     */
    @Override
    public List<ArcPartInfo> listPartsByArea(String deviceId, String user, String password, int areaId) throws BusinessException {

        //获取智能设备及房间信息
        GetSmartDevAndRoomInfo req = new GetSmartDevAndRoomInfo();

        // The device id is set before the credentials because it is also the second argument of
        // every RequestHelper.encrypt call below.
        req.data.deviceId = deviceId;

        //用户名和密码需先编码
        try {
            req.data.devUser = RequestHelper.encrypt(user,deviceId);
            req.data.devPassword = RequestHelper.encrypt(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            // If RequestHelper.encrypt throws, the exception is only printed and the request is
            // still sent, with the credential fields left unassigned.
            e.printStackTrace();
        }

        GetSmartDevAndRoomInfo.Response resp = (GetSmartDevAndRoomInfo.Response) ApiClient2.getInstance().request(req, areaId);

        if (resp == null)
            throw new BusinessException(9);

        return ResponseMapper.toList(resp.data, ArcPartInfo.class);
    }

    @Override
    public TimeSectionWithoutChannelIdInfo getTimeSectionByPart(String deviceId, String partId, List<String> channelIds, int areaId) throws BusinessException {
        // Only the first channel id is sent; a null or empty list sends an empty string instead.
        // For example, channel ids ["3","5"] query with "3" only.
        LightTimeSectionInfo lightTimeSectionInfo = DeviceCommands.queryWhiteLightPlan(deviceId, partId, channelIds != null&&channelIds.size() > 0 ? channelIds.get(0) : "");
        TimeSectionWithoutChannelIdInfo timeSectionWithoutChannelIdInfo = new TimeSectionWithoutChannelIdInfo();
        // With no channels in the plan, an empty result with no rules set is returned, so callers
        // must handle an unset rule list.
        if (lightTimeSectionInfo.getChannels() == null || lightTimeSectionInfo.getChannels().size() == 0) {
            return timeSectionWithoutChannelIdInfo;
        }
        // Only the first channel's rules are copied; rules of any further channels in the plan are
        // dropped.
        timeSectionWithoutChannelIdInfo.setRules(lightTimeSectionInfo.getChannels().get(0).getRules());
        return timeSectionWithoutChannelIdInfo;
    }

    @Override
    public List<UniChannelLatestMessageInfo> listChannelMessages(List<UniChannelLatestMessageParams> uniChannelLatestMessageParams, String token,int areaId) throws BusinessException {
        // The branch is chosen by RequestHelper.shouldUseOpenApi(-1L) alone. The two branches differ in what they
        // send: the first uses getAccessToken() and ignores the token argument, and it never sends
        // multiFlag.
        if (RequestHelper.shouldUseOpenApi(-1L)) {
            GetLatestAlarmMessage cmd = new GetLatestAlarmMessage();
            cmd.data.token = getAccessToken();
            ArrayList<GetLatestAlarmMessage.RequestData.DeviceListElement> list = new ArrayList<GetLatestAlarmMessage.RequestData.DeviceListElement>();
            // Each parameter becomes one device element carrying its device id, channel ids and ap
            // ids. An empty parameter list still sends a request with an empty device list.
            for (UniChannelLatestMessageParams messageParam : uniChannelLatestMessageParams) {
                GetLatestAlarmMessage.RequestData.DeviceListElement element = new GetLatestAlarmMessage.RequestData.DeviceListElement();
                element.deviceId = messageParam.getDeviceId();
                element.channelIds = messageParam.getChannelIds();
                element.apIds = messageParam.getApIds();
                list.add(element);
            }
            cmd.data.deviceList = list;
            GetLatestAlarmMessage.Response resp = (GetLatestAlarmMessage.Response) RequestHelper.request(cmd, areaId);
            // This branch rejects only a null response; null data reaches ResponseMapper.toList
            // unchecked.
            if (resp == null)
                throw new BusinessException(9);
            return ResponseMapper.toList(resp.data, UniChannelLatestMessageInfo.class);
        } else {
            // This branch sends multiFlag as well as the device, channel and ap ids, and passes the
            // caller's token with an empty second argument to
            // DeviceConfigApi.getLatestDCloudDeviceAlarmMessage.
            List<GetDCloudDeviceLatestAlarmMessageParam.DataBean.DeviceListBean> deviceList = new ArrayList<>();
            for (UniChannelLatestMessageParams messageParam : uniChannelLatestMessageParams) {
                GetDCloudDeviceLatestAlarmMessageParam.DataBean.DeviceListBean bean = new GetDCloudDeviceLatestAlarmMessageParam.DataBean.DeviceListBean();
                bean.deviceId = messageParam.getDeviceId();
                bean.multiFlag = messageParam.getMultiFlag();
                bean.channelIds = messageParam.getChannelIds();
                bean.apIds = messageParam.getApIds();
                deviceList.add(bean);
            }
            GetDCloudDeviceLatestAlarmMessageResp resp = DeviceConfigApi.getLatestDCloudDeviceAlarmMessage(token,"",deviceList);
            // Here both a null response and a response without data raise the same code 9 error.
            if (resp == null || resp.data == null) {
                throw new BusinessException(9);
            }
            return ResponseMapper.toList(resp, UniChannelLatestMessageInfo.class);
        }
    }

    /**
     * Switches the chime of one sub-device, named by sn, on or off, using the UpdateSmartDev
     * request.
     */
    @Override
    public boolean setAudioEnable(String deviceId, String user, String password, String sn, boolean enable,int areaId) throws BusinessException {
        //设置门铃铃音开关
        UpdateSmartDev req = new UpdateSmartDev();

        req.data.deviceId = deviceId;

        try {
            req.data.devUser = RequestHelper.encrypt(user,deviceId);
            req.data.devPassword = RequestHelper.encrypt(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.chime = enable;
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, areaId);

        // A null response throws, but a response whose data is null counts as a plain failure and
        // returns false. Only the server's result flag can make the method return true.
        if (resp == null)
            throw new BusinessException(9);
        if (resp.data == null)
            return false;
        else
            return resp.data.result;
    }

    /**
     * Sends the record channels and the linkage target for one sub-device in a single
     * UpdateSmartDev request. It uses the same credential handling and result rules as
     * setAudioEnable.
     */
    @Override
    public boolean setDeviceEvents(String deviceId, String user, String password, String sn, List smartDevListRecordChannels,int linkageChannel,String linkageDeviceId,int areaId) throws BusinessException {
        //保存联动信息
        UpdateSmartDev req = new UpdateSmartDev();

        req.data.deviceId = deviceId;

        try {
            req.data.devUser = RequestHelper.encrypt(user,deviceId);
            req.data.devPassword = RequestHelper.encrypt(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.smartDevListRecordChannels = smartDevListRecordChannels;
        // Linkage device and channel are written into the request's existing deviceLinkage object,
        // which this code does not create.
        req.data.deviceLinkage.deviceId = linkageDeviceId;
        req.data.deviceLinkage.channelId = linkageChannel;
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req ,areaId);

        if (resp == null)
            throw new BusinessException(9);
        if (resp.data == null)
            return false;
        else{
            return resp.data.result;
        }
    }


    /**
     * Builds the event filter, stream type and time range for a playback search on one channel,
     * then converts the matching records. Explicit events in the request win over the playback
     * type.
     */
    @Override
    public List<RecordInfo> queryRecordsByChannel(RecReqParams recReqParams, int channelId, String sn, int areaId, int streamType) throws BusinessException {
        // The event list is built from the request's own events when any are given; otherwise one
        // or two event names are derived from the playback type. extraEventList is always sent
        // empty.
        List eventList = new ArrayList<>();
        ArrayList<String> extraEventList = new ArrayList<>();
        List<String> events = recReqParams.getEvents();
        if (events != null && !events.isEmpty()) {
            eventList.addAll(events);
        } else {
            // Types 5 and 7 both map to human events and 4 and 8 both map to vehicle events. Type
            // 1 adds two names, local and IPC alarms. A type not listed here leaves the event list
            // empty.
            if (recReqParams.getPlaybackType() == 5) {//人形录像
                eventList.add("smdTypeHuman");
            } else if (recReqParams.getPlaybackType() == 4) {//车辆录像
                eventList.add("smdTypeVehicle");
            } else if (recReqParams.getPlaybackType() == 3) {//智能录像
                eventList.add("VideoAnalyse");
            } else if (recReqParams.getPlaybackType() == 1) {//报警录像
                eventList.add("AlarmLocal");
                eventList.add("AlarmIPC");
            } else if (recReqParams.getPlaybackType() == 2) {//动检录像
                eventList.add("videomotion");
            } else if (recReqParams.getPlaybackType() == -1) {//全部录像
                eventList.add("all");
            } else if (recReqParams.getPlaybackType() == 0) {//普通录像
                eventList.add("normal");
            } else if (recReqParams.getPlaybackType() == 7) {//人形录像
                eventList.add("smdTypeHuman");
            } else if (recReqParams.getPlaybackType() == 8) {//车辆录像
                eventList.add("smdTypeVehicle");
            } else if (recReqParams.getPlaybackType() == 9) {//动物录像
                eventList.add("smdTypeAnimal");
            } else if (recReqParams.getPlaybackType() == 10) {//异常声音录像
                eventList.add("abAlarmSound");
            } else if (recReqParams.getPlaybackType() == 11) {//呼叫
                eventList.add("callEvent");
            } else if (recReqParams.getPlaybackType() == 12) {//声音突变
                eventList.add("audioMutation");
            }
        }
        // The main stream is chosen for playback types 5 and 4 or a request stream type of 1;
        // every other case uses "extraX". For example, type 7 with stream type 0 gives "extraX",
        // even though type 7 selects the same human events as type 5.
        String streamTypeStr = (recReqParams.getPlaybackType() == 5 || recReqParams.getPlaybackType() == 4 || recReqParams.getStreamType() == 1) ? "main" : "extraX";
        LogUtil.d("V1.99.600", "req.data.streamType = " + streamTypeStr);
        LogUtil.d("V1.99.600", "回放开始查询 time" + System.currentTimeMillis());
        // The pattern yields a zero-padded four-digit year, month and day, a literal T, then
        // zero-padded hour, minute and second. Start and end use the same format.
        String start = TimeUtils.changeTimeFormat(recReqParams.getStartTime(), "%04d%02d%02dT%02d%02d%02d");
        String end = TimeUtils.changeTimeFormat(recReqParams.getEndTime(), "%04d%02d%02dT%02d%02d%02d");
        // DeviceConfigApi.searchVideo takes the end time first and the start time last, so these
        // two arguments must not be swapped when the call is edited.
        VideoSearchResp resp = DeviceConfigApi.searchVideo(end, channelId, recReqParams.getDeviceSn(), streamTypeStr, eventList, extraEventList, recReqParams.isFilterLFR(), sn, areaId, start);
        LogUtil.d("V1.99.600", "回放查询结束 time" + System.currentTimeMillis());
        // Records are converted together with the original request parameters. A null response or
        // null data raises code 9 instead of returning an empty list.
        if (resp != null && resp.data != null)
            return RecordConverter.toRecordInfoList(resp.data.results, recReqParams);
        else
            throw new BusinessException(9);
    }

    /**
     * Sends one external-sensor entry for the given channel, without any device credentials, and
     * reports the server's result flag.
     */
    @Override
    public boolean setVoiceMode(String deviceId, String sn, int channel, boolean voiceMode, int areaId) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();

        req.data.deviceId = deviceId;

        req.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> list = new ArrayList<UpdateSmartDev.RequestData.ExternalSensorElement>();

        UpdateSmartDev.RequestData.ExternalSensorElement requestElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        requestElement.channel = channel;

        // The boolean is sent as a number: true becomes sensitivityTest 1 and false becomes 0.
        requestElement.sensitivityTest = voiceMode ? 1 : 0;
        list.add(requestElement);

        req.data.externalSensor = list;

        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, areaId);

        if (resp == null)
            throw new BusinessException(9);
        // A response without data counts as failure rather than an error.
        return resp.data != null && resp.data.result;
    }

    /**
     * Sends a sensitiveQuery for the sn, chan and type strings and returns the gear value from the
     * result.
     */
    @Override
    public int getDeviceCountByRegion(String sn, String chan, String type, int areaId) throws BusinessException {
        sensitiveQuery req = new sensitiveQuery();

        req.data.sn = sn;
        req.data.chan = chan;
        req.data.type = type;

        sensitiveQuery.Response resp = (sensitiveQuery.Response) ApiClient2.getInstance().request(req, areaId);

        if (resp == null || resp.data == null)
            throw new BusinessException(9);
        // Only the response and its data are checked; the nested result object is read directly.
        return resp.data.result.gear;
    }

    /**
     * Fetches a face library for one device channel. The encoded user name goes into devName,
     * unlike the devUser field used by the other requests.
     */
    @Override
    public FaceDBCloudInfo getFaceDbCloud(String channelId, String deviceId, String user, String password, int areaId) throws BusinessException {
        GetFaceLibrary req = new GetFaceLibrary();
        req.data.deviceId = deviceId;
        try {
            req.data.devName = RequestHelper.encrypt(user,deviceId);
            req.data.devPassword = RequestHelper.encrypt(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // String.valueOf on a String argument returns the same text, and gives the text "null"
        // when channelId is null.
        req.data.channelId = String.valueOf(channelId);

        GetFaceLibrary.Response resp = (GetFaceLibrary.Response) ApiClient2.getInstance().request(req, areaId);

        if (resp == null || resp.data == null)
            throw new BusinessException(9);

        // A null response or null data raises code 9 before ResponseMapper.toObject runs.
        return ResponseMapper.toObject(resp.data, FaceDBCloudInfo.class);
    }

    /**
     * Picks one of two upgrade checks depending on whether the current account is empty. Both use
     * the country, language and current version; only the second also sends the area code.
     */
    @Override
    public AppUpgradeInfoV2 checkAppUpgrade(AppUpgradeParams appUpgradeParams) throws BusinessException {
        Object resp;
        if (TextUtils.isEmpty(AppManager2.getAppProvider().getCurrentAccount())) {
            resp = DeviceConfigApi.checkAppUpgradeByCountry(appUpgradeParams.getCountry(), appUpgradeParams.getLanguage(), appUpgradeParams.getCurrentVersion());
        } else {
            resp = DeviceConfigApi.checkAppUpgradeByAccount(appUpgradeParams.getCountry(), appUpgradeParams.getLanguage(), appUpgradeParams.getCurrentVersion(), appUpgradeParams.getAreaCode());
        }

        if (resp == null) {
            throw new BusinessException(9);
        }

        // The response is held as Object because the two calls return different types. Any
        // response that is not the by-country type is cast to the by-account type, and the data of
        // whichever one arrived is returned.
        if (resp instanceof CheckAppUpgradeByCountryResp){
            return ((CheckAppUpgradeByCountryResp) resp).data;
        }else{
            return ((CheckAppUpgradeByAccountResp) resp).data;
        }
    }

    /**
     * Queries a device by code and either converts the returned data or, for the two codes below,
     * reports who holds the binding. Only code, s1 and s2 reach the query, with an empty fourth
     * argument.
     */
    @Override
    public DeviceAddInfo addDeviceByCode(String code, String s1, String s2, String s3, String s4, int areaId) throws BusinessException {
        DeviceQueryResp resp = DeviceConfigApi.queryDevice(code, s1, s2,"");
        // A null response and a response without data both raise code 9, so the data checked after
        // this point is never null.
        if (resp == null)
            throw new BusinessException(9);
        if (resp.data == null)
            throw new BusinessException(9);
        // Any reply code other than DV1003 and DV1001 returns the converted device data. Only
        // those two codes build a bind-status result instead.
        if (resp.getData() == null || (!"DV1003".equals(resp.code) && !"DV1001".equals(resp.code))) {
            return ResponseMapper.toObject(resp.data, DeviceAddInfo.class);
        }
        DeviceAddInfo deviceAddInfo = new DeviceAddInfo();
        // DV1003 is reported as bound by the current user, with an empty account and model. DV1001
        // is reported as bound by another user and carries the owner from the response data.
        if ("DV1003".equals(resp.code)) {
            deviceAddInfo.setBindStatus("bindByMe");
            deviceAddInfo.setBindAcount("");
            deviceAddInfo.setDeviceModel("");
        } else if ("DV1001".equals(resp.code)) {
            deviceAddInfo.setBindStatus("bindByOther");
            deviceAddInfo.setBindAcount(resp.data.owner);
            deviceAddInfo.setDeviceModel("");
        }
        return deviceAddInfo;
    }

    /**
     * Sends a SetHeartbeatTime request with the given time string for the device.
     */
    @Override
    public boolean setChannelName(String deviceId, String time,int areaId) throws BusinessException {
        SetHeartbeatTime req = new SetHeartbeatTime();
        req.data.deviceId = deviceId;
        req.data.heartbeatTime = time;
        SetHeartbeatTime.Response resp = (SetHeartbeatTime.Response) ApiClient2.getInstance().request(req ,areaId);

        // Any non-null response returns true; the response content is never inspected.
        if (resp == null)
            throw new BusinessException(9);
        else{
            return  true;
        }
    }

    /**
     * Copies a scene, with its timing, operations, areas and the accessory alarms and destinations
     * enabled within it, into one ModifySceneMode request. All of this building happens inside the
     * try block.
     */
    @Override
    public boolean setSceneAction(String deviceId, String user, String password, SceneBeanInfo sceneBeanInfo, int areaId) throws BusinessException {
        ModifySceneMode req = new ModifySceneMode();

        // If RequestHelper.encrypt throws, every field after that point is left unfilled, yet the
        // request is still sent below.
        try {
            req.data.devUser = RequestHelper.encrypt(user,deviceId);
            req.data.devPassword = RequestHelper.encrypt(password,deviceId);
            req.data.deviceId = deviceId;
            req.data.sceneId = sceneBeanInfo.getSceneId();
            req.data.sceneName = sceneBeanInfo.getName();
            req.data.enable = sceneBeanInfo.getEnable();
            // The time and repeat day are read from the scene's time info, so the scene must carry
            // one.
            req.data.time = sceneBeanInfo.getTimeInfo().getTime();
            req.data.type = sceneBeanInfo.getType();
            req.data.repeatDay = sceneBeanInfo.getTimeInfo().getRepeatDay();


            // Each operation is copied with only its trigger and action, keeping the order of the
            // scene's list.
            for (int j=0;j<sceneBeanInfo.getOperationList().size();j++){
                ModifySceneMode.RequestData.OperationListElement operationList = new ModifySceneMode.RequestData.OperationListElement();
                operationList.trigger = sceneBeanInfo.getOperationList().get(j).getTrigger();
                operationList.action = sceneBeanInfo.getOperationList().get(j).getAction();
                req.data.operationList.add(operationList);
            }

            // Only the index of each area is sent.
            for (int i = 0;i<sceneBeanInfo.getAreaInfos().size();i++){
                ModifySceneMode.RequestData.AreaInfosElement areaInfos = new ModifySceneMode.RequestData.AreaInfosElement();
                areaInfos.index = sceneBeanInfo.getAreaInfos().get(i).getIndex();
                req.data.areaInfos.add(areaInfos);
            }

            for (int i = 0;i<sceneBeanInfo.getDetectorInfos().size();i++){
                for (int j=0;j<sceneBeanInfo.getDetectorInfos().get(i).getAccessoryAlarm().size();j++){

                    ModifySceneMode.RequestData.AccessoryAlarmElement accessoryAlarm = new ModifySceneMode.RequestData.AccessoryAlarmElement();
                    // -1 marks an accessory with no selected alarm. The first alarm info whose
                    // available value is 2 sets the real channel, and every such alarm type is
                    // appended.
                    accessoryAlarm.accessoryChannel = -1;
                    AccessoryAlarmItem accessoryAlarmItem = sceneBeanInfo.getDetectorInfos().get(i).getAccessoryAlarm().get(j);
                    for (int k=0;k<accessoryAlarmItem.getAlarmInfos().size();k++){
                        // For example, alarm infos with available values 2, 1 and 2 send the
                        // accessory's channel with two alarm types. If no value is 2, the channel
                        // stays -1 and the accessory is left out.
                        if (accessoryAlarmItem.getAlarmInfos().get(k).getAvailable().intValue()==2){
                            accessoryAlarm.accessoryChannel = accessoryAlarmItem.getAccessoryChannel();
                            accessoryAlarm.alarmList.add(accessoryAlarmItem.getAlarmInfos().get(k).getAlarmType());
                        }
                    }
                    if (accessoryAlarm.accessoryChannel!=-1){
                        req.data.accessoryAlarm.add(accessoryAlarm);
                    }

                }
            }

            for (int i = 0;i<sceneBeanInfo.getDestinationInfos().size();i++){
                for (int j=0;j<sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().size();j++){

                    // Each destination accessory is copied completely, including its name, index,
                    // type and area list, before availability decides whether it is sent.
                    ModifySceneMode.RequestData.AvailableAccessoryInfoElement availableAccessoryInfo = new ModifySceneMode.RequestData.AvailableAccessoryInfoElement();

                    AvailableAccessoryInfoItem accessoryInfoItem = sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().get(j);
                    availableAccessoryInfo.accessoryChannel = accessoryInfoItem.getAccessoryChannel();
                    availableAccessoryInfo.indexInfo.name = accessoryInfoItem.getIndexInfo().getName();
                    availableAccessoryInfo.indexInfo.index = accessoryInfoItem.getIndexInfo().getIndex();
                    availableAccessoryInfo.indexInfo.type = accessoryInfoItem.getIndexInfo().getType();
                    for (AreaInfo areaInfo : accessoryInfoItem.getIndexInfo().getAreaInfo()) {
                        ModifySceneMode.RequestData.AvailableAccessoryInfoElement.IndexInfo.AreaInfoElement areaInfo1 = new ModifySceneMode.RequestData.AvailableAccessoryInfoElement.IndexInfo.AreaInfoElement();
                        areaInfo1.index = areaInfo.getIndex();
                        areaInfo1.name = areaInfo.getName();
                        availableAccessoryInfo.indexInfo.areaInfo.add(areaInfo1);
                    }

                    // Only accessories whose available value is 2 reach the request; all others
                    // are built and then discarded.
                    if (accessoryInfoItem.getAvailable().intValue()==2){
                        req.data.availableAccessoryInfo.add(availableAccessoryInfo);
                    }

                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ModifySceneMode.Response resp = (ModifySceneMode.Response) ApiClient2.getInstance().request(req,areaId);

        if (resp == null)
            throw new BusinessException(9);
        // A null response throws, while a response without data returns false.
        if (resp.data == null)
            return false;
        else
            return resp.data.result;
    }

    /**
     * Sends the sensor type for one sub-device through UpdateSmartDev, with the same credential
     * handling and result rules as the other UpdateSmartDev calls.
     */
    @Override
    public boolean setDeviceCertificate(String deviceId, String user, String password, String sn, String sensorType,int areaId) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();

        req.data.deviceId = deviceId;
        try {
            req.data.devUser = RequestHelper.encrypt(user,deviceId);
            req.data.devPassword = RequestHelper.encrypt(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;

        // Only the device id, credentials, sn and sensor type are filled, so the request carries
        // no other sub-device settings.
        req.data.sensorType = sensorType;

        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, areaId);

        if (resp == null)
            throw new BusinessException(9);
        // A response without data returns false; otherwise the server's result flag is returned.
        if (resp.data == null)
            return false;
        else
            return resp.data.result;
    }
    /**
     * Only the first ShareInfo is read: later entries are ignored, and an empty list makes get(0)
     * throw IndexOutOfBoundsException. Returns the response's userId, or "" when data or userId is
     * null. A null response throws BusinessException(9).
     */
    @Override
    public String createShareLink(String userName, String password, String deviceCode, String extra, List<ShareInfo> shareInfoList, int timeout) throws BusinessException {
        UpdateShareDevicePermisson req = new UpdateShareDevicePermisson();
        req.data.deviceCode = deviceCode;
        req.data.account = shareInfoList.get(0).getAccount();
        req.data.areaCode = shareInfoList.get(0).getAreaCode();
        // 操作类型 1~4 时按权限配置分享，否则按 "0" 分享
        if(!TextUtils.isEmpty(shareInfoList.get(0).getOperateType()) &&
                ("1".equals(shareInfoList.get(0).getOperateType()) || "2".equals(shareInfoList.get(0).getOperateType())
                        || "3".equals(shareInfoList.get(0).getOperateType())
                        || "4".equals(shareInfoList.get(0).getOperateType()))){
            req.data.operateType = shareInfoList.get(0).getOperateType();
            req.data.endTime = shareInfoList.get(0).getEndTime();
            req.data.functions = shareInfoList.get(0).getFunctions();
            // addPermisson and cancelPermisson keep the request's default unless the share info
            // carries a non-empty value.
            if (!TextUtils.isEmpty(shareInfoList.get(0).getAddPermission())) {
                req.data.addPermisson = shareInfoList.get(0).getAddPermission();
            }
            // cancelConfigure is false only for the exact string "false". Null, empty, "FALSE" or
            // any other text all give true.
            if (!TextUtils.isEmpty(shareInfoList.get(0).getCancelConfigure())
                    && shareInfoList.get(0).getCancelConfigure().equals("false")) {
                req.data.cancelConfigure = false;
            } else {
                req.data.cancelConfigure = true;
            }

            if (!TextUtils.isEmpty(shareInfoList.get(0).getCancelPermission())) {
                req.data.cancelPermisson = shareInfoList.get(0).getCancelPermission();
            }
        }else{
            // In the fallback branch the DCloud share item, when present, is serialized with Gson
            // and sent as arcAuth. None of the permission, end-time or cancel fields from the
            // other branch are set.
            if (shareInfoList.get(0).getShareDCloudItem() != null) {
                req.data.arcAuth = new Gson().toJson(shareInfoList.get(0).getShareDCloudItem());
            }
            req.data.operateType = "0";
            req.data.functions = "";
        }
        try {
            // Both credentials are encoded with deviceCode as second argument. If encoding throws
            // UnsupportedEncodingException, the trace is printed and the request is still sent
            // without these two fields.
            req.data.devName = RequestHelper.encrypt(userName, deviceCode);
            req.data.devPassword = RequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The only failure test is a null response. The server's return code is not examined here,
        // and missing data yields "" rather than an exception.
        UpdateShareDevicePermisson.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if(response == null){
            throw new BusinessException(9);
        }
        return response.data != null && response.data.userId != null ? response.data.userId : "";
    }

    // 添加 Keypad 用户
    @Override
    public boolean setBindChannels(DeviceEntity entity, String name, String password, String duressPassword, List<String> authorityList, List<Integer> subSystems, int timeout) throws BusinessException{
        // Creates a gateway user with userType fixed to "Keypad" on the device identified by
        // entity.getSN(). The gateway login (entity user name and real password) is encoded with
        // the serial. The new user's name, password and duress password are sent as given.
        AddUser req = new AddUser();
        req.data.deviceId = entity.getSN();
        try {
            req.data.devUser = RequestHelper.encrypt(entity.getUserName(), entity.getSN());
            req.data.devPassword = RequestHelper.encrypt(entity.getRealPwd(), entity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.name = name;
        req.data.password = password;
        req.data.duressPassword = duressPassword;
        req.data.userType = "Keypad";
        req.data.authorityList = authorityList;
        req.data.subSystems = subSystems;
        AddUser.Response response = ApiRequestManager.getInstance().request(req, timeout);
        // The server's result flag is returned as is, so a false from the server reaches the
        // caller as false. Only a null response or null data becomes BusinessException(9).
        if (response != null && response.data != null) {
            return  response.data.result;
        }
        throw new BusinessException(9);
    }

    /**
     * Sends account type, account and validation code. The area code is added only when non-empty.
     * The two response flags are copied into a new AccountCancellationInfo: whether devices are
     * still bound, and whether the user is an open-platform user.
     */
    @Override
    public AccountCancellationInfo cancelAccount(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        Cancellation req = new Cancellation();
        req.data.type = accountInfo.getAccountType().type;
        req.data.account = accountInfo.getAccount();
        req.data.validCode = accountInfo.getValideCode();
        if (!TextUtils.isEmpty(accountInfo.getAreaCode())) {
            req.data.areaCode = accountInfo.getAreaCode();
        }
        Cancellation.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response != null && response.data != null) {
            AccountCancellationInfo cancel = new AccountCancellationInfo();
            cancel.setHasBindDev(response.data.bHaveBindDev);
            cancel.setOpenPlatformUser(response.data.bOpenUser);
            return cancel;
        }
        throw new BusinessException(9);
    }

    /**
     * Updates one message's status. The method can only return true, so every failure reaches the
     * caller as BusinessException(9), raised when the response or its data is null.
     */
    @Override
    public boolean setMessageRecord(int msgId, String messageStatus, int timeout) throws BusinessException {
        MsgStatusDeal req = new MsgStatusDeal();
        req.data.msgId = msgId;
        req.data.messageStatus = messageStatus;
        MsgStatusDeal.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if(response == null || response.data == null){
            throw new BusinessException(9);
        }
        return true;
    }

    // 上传铃声
    @Override
    public boolean uploadRing(String deviceId, String channelId, UploadRingRequest request, int timeout) throws BusinessException{
        // Takes the open-API route, so the request carries the access token and success is judged
        // by the return code "0", not by response data. relateType is the enum constant's name():
        // a constant named device is sent as "device". getRelateType() must therefore be non-null.
        // channelId is added only when non-empty.
        DeviceRingtoneSet req = new DeviceRingtoneSet();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.name = request.getName();
        req.data.type = request.getRingType().name();
        req.data.url = request.getUrl();
        req.data.relateType = request.getRelateType().name();
        if (!TextUtils.isEmpty(channelId)) {
            req.data.channelId = channelId;
        }
        DeviceRingtoneSet.Response response = (DeviceRingtoneSet.Response) RequestHelper.request(req, timeout);
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean updateAccountPassword(UniAccountUniversalInfo account, String password, int timeout) throws BusinessException {
        // Every field is taken from the account object and the RegisterV2 request goes through
        // AccountApiInvoker rather than ApiRequestManager. Any non-null response counts as
        // success, and its data is not inspected.
        RegisterV2 req = new RegisterV2();
        req.data.type = account.getAccountType().type;
        req.data.account = account.getAccount();
        req.data.validCode = account.getValideCode();
        req.data.password = account.getPassword();
        req.data.country = account.getCountry();
        req.data.areaCode = account.getAreaCode();
        RegisterV2.Response response = AccountApiInvoker.getInstance().request(req, timeout);
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public CollectionResultBean collectPresetResult(String deviceId, String presetName, String presetId, int channelId, Boolean collected, int timeout) throws BusinessException {
        // Passes the arguments on with a fixed -1 after channelId and returns DeviceConfigApi's
        // bean unchanged, with no null check of its own.
        CollectionResultBean bean = DeviceConfigApi.collectPresetResult(deviceId, channelId, -1, presetName, presetId, collected);
        return bean;
    }

    @Override
    public boolean setVideoEncoding(String deviceId, String userName, String devPassword, boolean attenuationMode, int timeout) throws BusinessException{
        // Sets the attenuation mode flag using device credentials encoded with deviceId. Any
        // non-null response returns true; a null response throws BusinessException(9).
        SetAttenuationMode req = new SetAttenuationMode();
        req.data.deviceId = deviceId;
        try {
            req.data.devUser = RequestHelper.encrypt(userName, deviceId);
            req.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.attenuationMode = attenuationMode;
        SetAttenuationMode.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }
    @Override
    public boolean setHeartbeat(String deviceId, int timeout) throws BusinessException {
        // Sends only the device id. Returns true when the response has data and throws
        // BusinessException(9) otherwise.
        SetArcShareInfo req = new SetArcShareInfo();
        req.data.deviceId = deviceId;
        SetArcShareInfo.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getOtaUrl(String pickup_device_id, String gateway_id, int timeout) throws BusinessException{
        // Direct delegation with no request object or null check here, so any error comes from
        // DeviceConfigApi itself.
        return DeviceConfigApi.getOtaUrl(pickup_device_id, gateway_id);
    }

    @Override
    public boolean setNvrRecording(String userName, String devPassword, String uuid, DeviceNvrInfoCommon content, int timeout) throws BusinessException{
        return DeviceCommands.setNvrRecording(userName, uuid, content);
    }

    public List<ArcUserBean> getArcUserList(DeviceEntity entity, int timeout) throws BusinessException {
        // Uses the same serial-based credential encoding as setBindChannels, then converts the
        // server's result list with RecordConverter.toArcUserList.
        GetUserInfoAll req = new GetUserInfoAll();
        req.data.deviceId = entity.getSN();
        try {
            req.data.devUser = RequestHelper.encrypt(entity.getUserName(), entity.getSN());
            req.data.devPassword = RequestHelper.encrypt(entity.getRealPwd(), entity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetUserInfoAll.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response != null && response.data != null) {
            return ResponseMapper.toList(response.data.result, ArcUserBean.class);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setLinkageState(String deviceId, int index, int timeout) throws BusinessException {
        // Open-API call that selects the doorbell music at index with relateType fixed to
        // "device". Any return code other than "0" throws BusinessException(9).
        SetDoorbellMusic req = new SetDoorbellMusic();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.index = index;
        req.data.relateType = "device";
        SetDoorbellMusic.Response response = (SetDoorbellMusic.Response) RequestHelper.request(req, timeout);
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setSparseChannelState(String deviceId, int sensitivity, SparseBooleanArray array, int timeout) throws BusinessException {
        PirSensitivitySet req = new PirSensitivitySet();
        req.data.token = getAccessToken();
        // Each SparseBooleanArray entry becomes one element, in ascending key order: the key
        // becomes index, true becomes "on" and false becomes "off". For example, keys 0→true and
        // 2→false yield [{0,"on"},{2,"off"}]. An empty array sends an empty list along with the
        // sensitivity.
        List<PirSensitivitySet.RequestData.ShapedEnableElement> shapeEnable = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            PirSensitivitySet.RequestData.ShapedEnableElement in = new PirSensitivitySet.RequestData.ShapedEnableElement();
            in.index = array.keyAt(i);
            in.enable = array.valueAt(i) ? "on" : "off";
            shapeEnable.add(in);
        }
        req.data.deviceId = deviceId;
        req.data.sensitivity = sensitivity;
        req.data.shapedEnable = shapeEnable;
        PirSensitivitySet.Response response = (PirSensitivitySet.Response) RequestHelper.request(req, timeout);
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setMessageFilter(String deviceId, String userName, String devPassword, String sn, String accessoryUserName, String accessoryPassword, int timeout) throws BusinessException {
        // Updates the accessory sn attached to gateway deviceId. The gateway credentials are
        // encoded with deviceId, while the accessory user name and password are sent as given.
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.accessoryUserName = accessoryUserName;
        req.data.accessoryPassword = accessoryPassword;
        try {
            req.data.devUser = RequestHelper.encrypt(userName, deviceId);
            req.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.deviceId = deviceId;
        UpdateSmartDev.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        // A null response throws, but a response without data returns false instead of throwing.
        return response.data != null && response.data.result;
    }

    @Override
    public ResultBean setChannelPresets(String uuid, List<Integer> value, int timeout) throws BusinessException{
        // Only the first preset value is sent, as a string. A null or empty list sends "0". For
        // example, [5, 7] sends "5".
        return DeviceCommands.setChannelPresets(uuid, String.valueOf(value != null && value.size() > 0 ? value.get(0) : 0));
    }

    @Override
    public boolean setFaceConfig(String deviceId, String sn, int channel, String profile, int timeout) throws BusinessException{
        // Sends a single external-sensor element that carries the keyswitch profile for the given
        // channel. No device credentials are set in this request. Adding to externalSensor
        // requires that list to be non-null after the request is constructed.
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        req.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalSensorElement sensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo keyswitch = new UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo();
        keyswitch.profile = profile;
        sensor.channel = channel;
        sensor.keyswitchInfo = keyswitch;
        req.data.externalSensor.add(sensor);
        UpdateSmartDev.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    @Override
    public boolean setRoomConfig(String deviceId, String deviceImageUrl, String buyImageUrl, String smallDeviceImageUrl, String smallBuyImageUrl, String applyEmail, int timeout) throws BusinessException{
        // Null buy and small image URLs become "", so those three fields are always present.
        // deviceImageUrl and applyEmail are passed as given, null included. Success needs both
        // response and data.
        SetUnbindOrder req = new SetUnbindOrder();
        req.data.deviceId = deviceId;
        req.data.deviceImageUrl = deviceImageUrl;
        req.data.buyImageUrl = buyImageUrl != null ? buyImageUrl : "";
        req.data.smallDeviceImageUrl = smallDeviceImageUrl != null ? smallDeviceImageUrl : "";
        req.data.smallBuyImageUrl = smallBuyImageUrl != null ? smallBuyImageUrl : "";
        req.data.applyEmail = applyEmail;
        SetUnbindOrder.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if(response == null || response.data == null){
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setAccountTags(String account, String tagId, List<String> tagName) throws BusinessException{
        // Returns true whenever DeviceConfigApi.setAccountTags completes without throwing. That
        // call's own result is not used.
        DeviceConfigApi.setAccountTags(account, tagId, tagName);
        return true;
    }


    @Override
    public boolean setPartAuthorize(String deviceId, String userName, String devPassword, String sn, ArcPartInfo partInfo, int timeout) throws BusinessException {
        // Copies the external Wi-Fi enable and priority, and the Wi-Fi sync enable, SSID and
        // password, from partInfo into a request for accessory sn. partInfo must be non-null.
        // Results follow the same rule as setMessageFilter.
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        try {
            req.data.devUser = RequestHelper.encrypt(userName, deviceId);
            req.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.externalWifiEnable = partInfo.getExternalWifiEnable();
        req.data.externalWifiPriority = partInfo.getExternalWifiPriority();
        req.data.wifiInfoSyncEnable = partInfo.getWifiInfoSyncEnable();
        req.data.wifiInfoSid = partInfo.getWifiInfoSid();
        req.data.wifiInfoPassword = partInfo.getWifiInfoPassword();
        UpdateSmartDev.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    @Override
    public String getDeviceIdByCode(String configContent, int timeout) throws BusinessException{
        // Unlike most methods here, this one checks the API return code. Any code other than 10000
        // is rethrown as a BusinessException carrying that code, so callers can tell it apart from
        // the 9 thrown for a missing response or data.
        UpdatePhoneConfig req = new UpdatePhoneConfig();
        req.data.configContent = configContent;
        UpdatePhoneConfig.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        if (10000 != response.getApiRetCode()) {
            throw new BusinessException(response.getApiRetCode());
        }
        return response.data.result;
    }

    // isCharging 为 true 时走报警网关接口，否则走设备接口
    @Override
    public DeviceNetworkInfo getDeviceNetwork(String deviceId, boolean isCharging, int timeout) throws BusinessException{
        // Both branches map the same seven network fields into a new DeviceNetworkInfo; only the
        // request class differs. A response with data is always mapped and returned. Otherwise
        // control falls through to the BusinessException(9) at the end.
        if (isCharging) {
            GetDeviceNetworkInfo request = new GetDeviceNetworkInfo();
            request.data.deviceId = deviceId;
            GetDeviceNetworkInfo.Response response = ApiRequestManager.getInstance().request(request, timeout);
            if (response != null && response.data != null) {
                DeviceNetworkInfo deviceNetworkInfo = null;
                GetDeviceNetworkInfo.ResponseData v1_1_0_data = response.data;
                if (v1_1_0_data != null) {
                    deviceNetworkInfo = new DeviceNetworkInfo();
                    deviceNetworkInfo.name = v1_1_0_data.name;
                    deviceNetworkInfo.defaultGateway = v1_1_0_data.defaultGateway;
                    deviceNetworkInfo.dhcpEnable = v1_1_0_data.dhcpEnable;
                    deviceNetworkInfo.dnsServers = v1_1_0_data.dnsServers;
                    deviceNetworkInfo.iPAddress = v1_1_0_data.iPAddress;
                    deviceNetworkInfo.physicalAddress = v1_1_0_data.physicalAddress;
                    deviceNetworkInfo.subnetMask = v1_1_0_data.subnetMask;
                }
                return deviceNetworkInfo;
            }
        } else {
            com.telberen.client.api.dclouduser.device.GetDeviceNetworkInfo request = new com.telberen.client.api.dclouduser.device.GetDeviceNetworkInfo();
            request.data.deviceId = deviceId;
            com.telberen.client.api.dclouduser.device.GetDeviceNetworkInfo.Response response = ApiRequestManager.getInstance().request(request, timeout);
            if (response != null && response.data != null) {
                DeviceNetworkInfo deviceNetworkInfo = null;
                com.telberen.client.api.dclouduser.device.GetDeviceNetworkInfo.ResponseData v2_0_0_data = response.data;
                if (v2_0_0_data != null) {
                    deviceNetworkInfo = new DeviceNetworkInfo();
                    deviceNetworkInfo.name = v2_0_0_data.name;
                    deviceNetworkInfo.defaultGateway = v2_0_0_data.defaultGateway;
                    deviceNetworkInfo.dhcpEnable = v2_0_0_data.dhcpEnable;
                    deviceNetworkInfo.dnsServers = v2_0_0_data.dnsServers;
                    deviceNetworkInfo.iPAddress = v2_0_0_data.iPAddress;
                    deviceNetworkInfo.physicalAddress = v2_0_0_data.physicalAddress;
                    deviceNetworkInfo.subnetMask = v2_0_0_data.subnetMask;
                }
                return deviceNetworkInfo;
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setNetworkMode(String userName, String devPassword, String uuid, boolean isSmartAp, int timeout) throws BusinessException{
        return DeviceCommands.setNetworkMode(userName, devPassword, uuid, isSmartAp);
    }

    public HashMap<String, UniPushCenterMessageInfo> listPushCenterMessages(List<String> msgTypes, int timeout) throws BusinessException {
        // Requests the latest message for each type in msgTypes. The map is built from the whole
        // response by ResponseMapper.toPushCenterMessageMap; a null response or null data throws
        // first.
        GetDCloudUserLatestMessage request = new GetDCloudUserLatestMessage();
        request.data.msgType = msgTypes;
        GetDCloudUserLatestMessage.Response response = ApiRequestManager.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toPushCenterMessageMap(response);
    }


    public boolean setLinkageVeldeRix(String deviceId, int channelId, List<LinkageVeldeRixParamBean> veldeRixParamList, int timeout) throws BusinessException {
        // Copies each LinkageVeldeRixParamBean into a request element field by field, keeping
        // list order. veldeRixParamList must be non-null, and an empty list sends an empty
        // parameter list.
        linkageConfig request = new linkageConfig();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        List<linkageConfig.RequestData.VeldeRixParamElement> list = new ArrayList<>();
        for (LinkageVeldeRixParamBean veldeRixParamBean : veldeRixParamList) {
            linkageConfig.RequestData.VeldeRixParamElement paramElement = new linkageConfig.RequestData.VeldeRixParamElement();
            paramElement.type = veldeRixParamBean.getType();
            paramElement.enable = veldeRixParamBean.getEnable();
            paramElement.brightness = veldeRixParamBean.getBrightness();
            paramElement.lightMode = veldeRixParamBean.getLightMode();
            paramElement.duration = veldeRixParamBean.getDuration();
            paramElement.color = veldeRixParamBean.getColor();
            list.add(paramElement);
        }
        request.data.veldeRixParam = list;
        linkageConfig.Response response = ApiRequestManager.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }


    public ArcManuTestBean runManuTest(String deviceId, String userName, String devPassword, int channelId, int centerId, int timeout) throws BusinessException {
        // centerIndex is set only when centerId is not 0, so 0 leaves the field at its default.
        // For example, centerId 2 sends centerIndex 2, while centerId 0 leaves it unset.
        ManualTest request = new ManualTest();
        request.data.deviceId = deviceId;
        request.data.channel = channelId;
        if (centerId != 0) {
            request.data.centerIndex = centerId;
        }
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ManualTest.Response response = ApiRequestManager.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The test id and result are copied into a new ArcManuTestBean. Both are read from data,
        // which the check above has already ensured is non-null.
        ArcManuTestBean arcManuTestBean = new ArcManuTestBean();
        arcManuTestBean.setTestId(response.data.testId);
        arcManuTestBean.setTestResult(response.data.testResult);
        return arcManuTestBean;
    }
    /**
     * 设备有智能事件功能时，返回事件类型解释：
     *
     * smdTypeHuman-语义人体, smdTypeVehicle-语义车辆，smdTypeAnimal-语义宠物，
     * VideoAnalyse-AI实时智能分析
     */
    public List<RecordInfo> queryRecordsByTime(RecReqParams params, String token, int eventId, String deviceId, int encrype, int timeOut) throws BusinessException {
        List<String> listStr = new ArrayList<>();

        List<String> eventList = params.getEvents();
        if (null != eventList && !eventList.isEmpty()) {
            listStr.addAll(eventList);
        } else {
            // Types 5 and 7 both yield smdTypeHuman, and 4 and 8 both yield smdTypeVehicle, so
            // either number of each pair builds the same filter.
            if (params.getPlaybackType() == 5) {
                listStr.add("smdTypeHuman");
            }
            else if (params.getPlaybackType() == 4) {
                listStr.add("smdTypeVehicle");
            }
            else if (params.getPlaybackType() == 3) {
                listStr.add("VideoAnalyse");
            }
            else if (params.getPlaybackType() == 1) {
                listStr.add("AlarmLocal");
                listStr.add("AlarmIPC");
            }
            else if (params.getPlaybackType() == 2) {
                listStr.add("videomotion");
            }
            else if (params.getPlaybackType() == -1) {
                listStr.add("all");
            }
            else if (params.getPlaybackType() == 0) {
                listStr.add("normal");
            } else if (params.getPlaybackType() == 7){
                listStr.add("smdTypeHuman");
            }else if (params.getPlaybackType() == 8){
                listStr.add("smdTypeVehicle");
            }else if (params.getPlaybackType() == 9){
                listStr.add("smdTypeAnimal");
            }else if (params.getPlaybackType() == 10){
                listStr.add("abAlarmSound");
            }else if (params.getPlaybackType() == 11){
                listStr.add("callEvent");

            }else if (params.getPlaybackType() == 12){
                listStr.add("audioMutation");
            }
        }

        List<RecordInfo> infos = DeviceConfigApi.queryRecordsByEventTypes(params, token, eventId, deviceId, listStr, encrype);

        if (null == infos) {
            throw new BusinessException(9);
        }

        return  infos;
    }
    /**
     * Sends an UpdateSmartDev request with the device credentials, sn and an electricEnergy of 0.
     * There are three outcomes. A null reply throws BusinessException(9), a reply with no data
     * returns false, and otherwise the reply's result flag is returned. The other UpdateSmartDev
     * setters below end the same way.
     */
    public boolean setSecurityPassword(String deviceId, String userName, String password, String sn, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            // Both credentials go through RequestHelper.encrypt with deviceId as the second
            // argument; every credential-carrying request in this class does the same.
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn=sn;
        request.data.electricEnergy = 0;

        // The reply is cast to the request's own Response type, so each method reads only the data
        // shape of its matching request class.
        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Queries UPnP status using the device's name and password. Unlike the UpdateSmartDev setters,
     * a reply without data counts as failure here. A complete reply is turned into the UPnPResult
     * by ResponseMapper.toObject.
     */
    public UPnPResult getUpnpResultByPort(String deviceId, String devName, String devPassword, int timeOut) throws BusinessException {
        GetUPnPStatus request = new GetUPnPStatus();
        request.data.deviceId = deviceId;
        try {
            request.data.devName = RequestHelper.encrypt(devName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetUPnPStatus.Response response = (GetUPnPStatus.Response)ApiClient2.getInstance().request(request, timeOut);
        // Both null checks come before conversion, so ResponseMapper.toObject always gets a reply
        // with data.
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toObject(response, UPnPResult.class);
        }
    }

    /**
     * Fetches door-card records for one queryDate, starting at offset. A missing reply or missing
     * data throws, and ResponseMapper.toList builds the returned list from a complete reply.
     */
    public ArrayList<DoorAccessCardRecordMessage> listDoorRecordsByTime(String devName, String devPassword, String deviceId, String queryDate, long offset, int timeOut) throws BusinessException {
        GetDoorCardRec request = new GetDoorCardRec();
        request.data.deviceId = deviceId;
        request.data.queryDate = queryDate;
        request.data.offset = offset;
        try {
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
            request.data.devName = RequestHelper.encrypt(devName, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetDoorCardRec.Response response = (GetDoorCardRec.Response)ApiClient2.getInstance().request(request, timeOut);

        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return new ArrayList<>(ResponseMapper.toList(response, DoorAccessCardRecordMessage.class));
        }
    }

    /**
     * Copies every argument into a DeleteShare request and adds the fixed source tag DMSS. It
     * returns true whenever both the reply and its data are present. The content of data is never
     * inspected, so any non-null data block counts as success.
     */
    public boolean setDoorAccessConfig(String deviceId, String deviceName, long companyId, String companyName, String companyEmail, String openUserId, String beSharedEmail,
                                       long uuid, boolean shareStatus, String areaCode, int timeOut) throws BusinessException {

        DeleteShare request = new DeleteShare();
        request.data.deviceId = deviceId;
        request.data.deviceName = deviceName;
        request.data.companyId = companyId;
        request.data.companyName = companyName;
        request.data.companyEmail = companyEmail;
        request.data.openUserId = openUserId;
        request.data.beSharedEmail = beSharedEmail;
        request.data.uuid = uuid;
        request.data.shareStatus = shareStatus;
        request.data.source = "DMSS";
        request.data.areaCode = areaCode;
        DeleteShare.Response response = (DeleteShare.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }

        return true;
    }

    /**
     * Names one external output: one ExternalOutputElement with the given channel and name is
     * appended to the request. Only deviceId and sn identify the device, and no credentials are
     * sent.
     */
    public boolean setPtzAuto(String deviceId, String sn, int channel, String name, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        UpdateSmartDev.RequestData.ExternalOutputElement externalOutputElement
                = new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutputElement.channel = channel;
        externalOutputElement.name = name;
        // add is called on request.data.externalOutput directly, so a new UpdateSmartDev must
        // already hold a non-null list there.
        request.data.externalOutput.add(externalOutputElement);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Token-based request: the token from getAccessToken() is put in the data and the request goes
     * to RequestHelper.request. A null reply or null data throws; otherwise
     * ResponseMapper.toPIRAreaInfo builds the PIRAreaInfo.
     */
    @Override
    public PIRAreaInfo getPirArea(String deviceId, int timeOut) throws BusinessException {
        PirSensitivityList request = new PirSensitivityList();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        PirSensitivityList.Response response = (PirSensitivityList.Response)RequestHelper.request(request, timeOut);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toPIRAreaInfo(response);
        }
    }

    /**
     * The result is DeviceConfigApi.showEngineerRanking mapped by ResponseMapper.toList. This
     * method adds no null check and throws nothing of its own.
     */
    @Override
    public List<ShowEngineerRankBean> listEngineerRanks(String areaCode, int timeOut) throws BusinessException {
       return ResponseMapper.toList(DeviceConfigApi.showEngineerRanking(), ShowEngineerRankBean.class);
    }

    /**
     * Sends getAlarmType for the device and returns response.data.result directly. A null at any
     * of the three levels throws, so callers never get null, although the list may be empty.
     */
    public List<Integer> listDeviceChannels(String deviceId, int timeOut) throws BusinessException {
        getAlarmType request = new getAlarmType();
        request.data.deviceId = deviceId;

        getAlarmType.Response response = (getAlarmType.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response || null == response.data || null == response.data.result) {
            throw new BusinessException(9);
        } else {
            return response.data.result;
        }
    }

    /**
     * Replaces request.data.externalSensor with a one-element list for the channel. That element's
     * externalSensorSirenLinkage holds a single marker: -1 when enable is true, -2 when it is
     * false. For example, enable=false sends [-2].
     */
    public boolean setDeviceRtsp(String deviceId, String sn, int channel, boolean enable, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> elements = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement element = new UpdateSmartDev.RequestData.ExternalSensorElement();
        element.channel = channel;
        List<Integer> items = new ArrayList<>();
        items.add(enable ? -1 : -2);
        element.externalSensorSirenLinkage = items;
        elements.add(element);
        request.data.externalSensor = elements;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Looks up registration info by the account's area code and account. A null reply throws.
     * Missing data or an empty product both yield an empty string, so callers always get a
     * non-null String.
     */
    public String getAccountSign(UniAccountUniversalInfo accountInfo) throws BusinessException {
        GetRegisterInfoResp response = DeviceConfigApi.getRegisterInfo(accountInfo.getAreaCode(), accountInfo.getAccount());

        if (null == response) {
            throw new BusinessException(9);
        }
        if (response.getData() == null || TextUtils.isEmpty(response.getData().getProduct())) {
            return "";
        }
        return response.getData().getProduct();

    }

    /**
     * Copies the schedule fields of arcTimeDefenceBean into an UpdateScenseMode request along with
     * the device credentials, so the bean must be non-null. Only a null reply fails; any other
     * reply returns true without reading its data.
     */
    public boolean setTimeDefenceEnable(String deviceId, String userName, String password, ArcTimeDefenceBean arcTimeDefenceBean, int timeOut) throws BusinessException {
        UpdateScenseMode request = new UpdateScenseMode();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        request.data.timeEnable = arcTimeDefenceBean.isTimeEnable();
        request.data.profileId = arcTimeDefenceBean.getTimeProfileId();
        request.data.timeName = arcTimeDefenceBean.getTimeName();
        request.data.time = arcTimeDefenceBean.getTime();
        request.data.timeRepeatDay = arcTimeDefenceBean.getTimeRepeatDay();
        request.data.profileName = arcTimeDefenceBean.getProfileName();
        request.data.profileAddress = arcTimeDefenceBean.getProfileAddress();
        request.data.forceArming = arcTimeDefenceBean.getForceArming();
        UpdateScenseMode.Response response = (UpdateScenseMode.Response) ApiClient2.getInstance().request(request,timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<UniLinkageMessageInfo> listLinkageMessages(String account, String passwd, long endTime, int timeOut) throws BusinessException {
        return null;
    }

    /**
     * The argument order changes when the call is handed on: DeviceCommands.setPhoneVerified
     * receives account, then areaCode, then account1.
     */
    public boolean setPhoneVerified(String account, String account1, String areaCode) throws BusinessException {
        return DeviceCommands.setPhoneVerified(account, areaCode, account1);
    }


    /**
     * Same externalSensor shape as setDeviceRtsp, except the single element carries the chime flag
     * instead of a siren-linkage list.
     */
    public boolean setMotionRecord(String deviceId, String sn, int channel, boolean chime, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> elements = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement element = new UpdateSmartDev.RequestData.ExternalSensorElement();
        element.channel = channel;
        element.chime = chime;
        elements.add(element);
        request.data.externalSensor = elements;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * level is written to smartDevListVolume unchanged, with no range check here; the result
     * follows the UpdateSmartDev pattern.
     */
    public boolean setPushSound(String deviceId, String userName, String password, String sn, int level, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn =sn;
        request.data.smartDevListVolume = level;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Sends level as the text index of a LightTimeSet request, so 3 becomes "3". Only a null reply
     * fails; any other reply returns true.
     */
    public boolean setMotionLevel(String deviceId, int level, int timeOut) throws BusinessException {
        LightTimeSet request = new LightTimeSet();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.index = String.valueOf(level);
        LightTimeSet.Response response = (LightTimeSet.Response)RequestHelper.request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        return true;
    }

    public UserCompanyInfo getUserCompany(String account) throws BusinessException {
        return null;
    }

    /**
     * level becomes ledBrightnessLevel through string concatenation, so 2 is sent as "2"; the
     * result follows the UpdateSmartDev pattern.
     */
    public boolean setDeviceExpire(String deviceId, String userName, String password, String sn, int level, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn =sn;
        request.data.ledBrightnessLevel = ""+level;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Succeeds only when DeviceConfigApi.resetRecordSecretKey returns a reply whose code string
     * equals 10000. A null reply or any other code throws BusinessException(9), so this method
     * never returns false.
     */
    public boolean checkUserPassword(String account, String userName, String passwd) throws BusinessException {
        ResetRecordSecretKeyResp response = DeviceConfigApi.resetRecordSecretKey(account, userName, passwd);
        if (null == response || !"10000".equals(response.code)) {
            throw new BusinessException(9);
        }

        return true;
    }

    /**
     * Sends code in an ApplyForDeviceSafeCode request and returns the reply's Safecode. A null
     * reply, null data, or a null or empty Safecode all throw, so any returned value is non-empty.
     */
    public String getUserAlias(String code, int timeOut) throws BusinessException {
        ApplyForDeviceSafeCode request = new ApplyForDeviceSafeCode();
        request.data.code = code;

        ApplyForDeviceSafeCode.Response response = (ApplyForDeviceSafeCode.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response || null == response.data || StringUtils.isNullOrEmpty(response.data.Safecode)) {
            throw new BusinessException(9);
        } else {
            return response.data.Safecode;
        }
    }

    /**
     * The visible string is copied into request.data.status as is; the result follows the
     * UpdateSmartDev pattern.
     */
    public boolean setDeviceVisibility(String deviceId, String userName, String password, String sn, String visible, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn =sn;
        request.data.status = visible;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Calls DeviceConfigApi.bindUserAccount and returns the account field of the reply data. A null
     * reply throws code 9. A non-null reply whose numeric code is not 10000 throws with that code
     * instead, so a code of 3001 would surface as BusinessException(3001).
     */
    public String generateSignature(String account, String areaCode, String password) throws BusinessException {
        LogUtil.d("bindUserAccount account= "+account+"   areaCode= "+areaCode);
        BindUserAccountResp response = DeviceConfigApi.bindUserAccount(account, areaCode, password);
        if (null == response) {
            throw new BusinessException(9);
        }
        LogUtil.d("bindUserAccount code= "+response.code );
        if(response.code !=10000){
            throw new BusinessException(response.code);
        }
        return response.getData().account;
    }

    /**
     * Deletes the alarm messages listed by id for one device channel, using one of two request
     * types. The boolean from RequestHelper.shouldUseOpenApi(msgtime) alone chooses the branch. The token-based
     * DeleteDeviceAlarmMessage branch fails only on a null reply. The
     * DeleteDCloudDeviceAlarmMessage branch also fails on null data. Both return true otherwise.
     */
    public boolean setDeviceRights(String deviceId, String channelId, List<Long> list, int timeOut, String devCreatedTime) throws BusinessException {
        // msgtime stays -1 when devCreatedTime is null or empty; otherwise
        // TimeUtils.getResponseTime parses it, and that value is what
        // RequestHelper.shouldUseOpenApi receives.
        long msgtime = -1;
        if (!(TextUtils.isEmpty(devCreatedTime))){
            msgtime = TimeUtils.getResponseTime(devCreatedTime);
        }
        boolean appSecne = RequestHelper.shouldUseOpenApi(msgtime);
        if (appSecne){
            DeleteDeviceAlarmMessage request = new DeleteDeviceAlarmMessage();
            request.data.token = getAccessToken();
            request.data.alarmId = list;
            request.data.channelId = channelId;
            request.data.deviceId = deviceId;

            DeleteDeviceAlarmMessage.Response response = (DeleteDeviceAlarmMessage.Response)RequestHelper.request(request, timeOut);
            if (null == response) {
                throw new BusinessException(9);
            }
        }else {
            DeleteDCloudDeviceAlarmMessage request = new DeleteDCloudDeviceAlarmMessage();
            request.data.alarmIds = list;
            request.data.channelId = channelId;
            request.data.deviceId = deviceId;
            DeleteDCloudDeviceAlarmMessage.Response response = (DeleteDCloudDeviceAlarmMessage.Response) ApiClient2.getInstance().request(request, timeOut);
            if (null == response || null == response.data) {
                throw new BusinessException(9);
            }
        }

        return true;
    }

    /**
     * Sends status as the text "true" or "false", together with uuid, in a DealWithUnbindMessage
     * request. A null reply or null data throws; otherwise the method returns true.
     */
    public boolean setWifiEnable(boolean status, String uuid, int timeOut) throws BusinessException {
        DealWithUnbindMessage request = new DealWithUnbindMessage();
        request.data.status = String.valueOf(status);
        request.data.uuid = uuid;

        DealWithUnbindMessage.Response response = (DealWithUnbindMessage.Response)ApiClient2.getInstance().request(request, timeOut);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Token-based GetSoundVolumeSize query for deviceId and type. It returns response.data.value,
     * which can still be null because only the reply and its data are checked.
     */
    public String getTokenByAccount(String deviceId, String type, int timeOut) throws BusinessException {
        GetSoundVolumeSize request = new GetSoundVolumeSize();
        request.data.deviceId = deviceId;
        request.data.type = type;
        request.data.token = getAccessToken();

        GetSoundVolumeSize.Response response = (GetSoundVolumeSize.Response)RequestHelper.request(request, timeOut);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return response.data.value;
        }
    }

    /**
     * Same flow as setMotionLevel but with a LightWorkModeSet request; index 0 is sent as "0".
     */
    public boolean setMotionDelay(String deviceId, int index, int timeOut) throws BusinessException {
        LightWorkModeSet request = new LightWorkModeSet();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.index = String.valueOf(index);
        LightWorkModeSet.Response response = (LightWorkModeSet.Response)RequestHelper.request(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        return true;
    }


    @Override
    public void uninit() {

    }

    public boolean setVideoMode(String account, int timeOut) throws BusinessException {
        return false;
    }


    /**
     * Only areaCode, username, deviceName, safeCode and alias reach DeviceConfigApi.bindDevice, together
     * with the fixed type common. A null reply throws BusinessException(9).
     */
    @Override
    public DeviceBindResult bindDevice(String areaCode,
                                       String deviceName,
                                       String deviceIdentify,
                                       String deviceIp,
                                       String deviceAlarmPort,
                                       String deviceStartPort,
                                       String username,
                                       String userPassword,
                                       String deviceCode,
                                       String safeCode,
                                       String alias,
                                       int serialId) throws BusinessException {
        DeviceBindResp bindResult = DeviceConfigApi.bindDevice(areaCode, "common", username, deviceName, safeCode, alias);
        if (null == bindResult) {
            throw new BusinessException(9);
        }

        DeviceBindResult result = new DeviceBindResult();
        // Turns the reply code into a bind status: DV1003 gives bindByMe and DV1001 gives
        // bindByOther. Any other code leaves the status unset and still returns a result rather
        // than throwing.
        if ("DV1003".equals(bindResult.code)) {
            result.setBindStatus("bindByMe");
        }
        else if ("DV1001".equals(bindResult.code)) {
            result.setBindStatus("bindByOther");
        }

        // The descriptive fields are set to empty strings, so callers read non-null values from
        // them whatever the reply held.
        result.setDeviceName("");
        result.setUserAccount("");
        result.setRecordSaveDays("");
        result.setStreamType("");
        result.setServiceTime("");

        return result;
    }

    /**
     * Encrypts configParam with LCOpenSDK_Crypter using accessToken and
     * AppManager2.getAppProvider().getDecryptKey(). It then passes the token, the password from
     * StringUtils.getAccountPasswd, the encrypted text and a public-key encryption of configParam
     * to DeviceCommands.setFaceDetectRule, and returns that call's result. Any exception during the
     * first encryption or the UTF-8 decoding returns false before DeviceCommands.setFaceDetectRule
     * is reached.
     */
    public boolean setFaceDetectRule(String accessToken, String recordPassword, String configParam, int timeOut) throws BusinessException {
        String passwd = StringUtils.getAccountPasswd(recordPassword);
        String crypedInfo;
        try {
            // output buffer sized for the padded, base64-encoded result
            byte[] outBuffExt = new byte[(((configParam.length()/16)*16+16)*4/3+5)];
            // One-element array used as an out parameter: after encryptDeviceInfo returns, index 0
            // holds the length that bounds the String built from outBuffExt.
            int[] outBuffExtLen = new int[1];
            outBuffExtLen[0] = 0;
            LCOpenSDK_Crypter.encryptDeviceInfo(configParam.getBytes(), configParam.getBytes().length, accessToken, AppManager2.getAppProvider().getDecryptKey()  , outBuffExt, outBuffExtLen);
            crypedInfo = new String(outBuffExt, 0, outBuffExtLen[0],"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // The public key comes from DeviceConfigApi.getPublicKey(), and the plain configParam is encrypted
        // with it, separately from the LCOpenSDK_Crypter output.
        return DeviceCommands.setFaceDetectRule(accessToken, passwd,
                crypedInfo,StringUtils.encryptByPublicKey(configParam,DeviceConfigApi.getPublicKey()));

    }
    /**
     * Sends the device id, name and password from the bean as a GetDoorPassword cloud request, and
     * returns the reply converted by CloudResponseConverter into a new DoorAccessTempPasswordBean.
     */
    @Override
    public DoorAccessTempPasswordBean updateTempPassword(DoorAccessTempPasswordBean bean, int timeout) throws BusinessException {
        GetDoorPassword request = new GetDoorPassword();
        request.data.deviceId = bean.getDeviceId();
        request.data.devName = bean.getDevName();
        request.data.devPassword = bean.getDevPassword();
        GetDoorPassword.Response response = (GetDoorPassword.Response) CloudApiClient.getInstance().request(request, timeout);
        // A missing response and a response without a data body are both reported as the same
        // BusinessException(9), so callers cannot tell these two cases apart.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toDoorAccessTempPassword(response);
        }
    }

    // Not supported; always reports failure.
    public boolean setUnbindNotify(String deviceCode, String sn, String smartDevListUrl, int smartDevReportInterval) throws BusinessException {
        return false;
    }

    /**
     * Runs a synchronous DeviceConfigApi.queryRecordType for one device and channel, then copies
     * the category, name and events of each returned entry into a QueryRecordTypeResp, keeping the
     * server's order.
     */
    @Override
    public List<QueryRecordTypeResp> queryRecordTypes(QueryRecordTypeParam param) throws BusinessException {
        RecordTypeQueryResp result = DeviceConfigApi.queryRecordType(new RecordTypeQueryParam(param.getDeviceId(), param.getChannelId()));
        if (result == null || result.data == null) {
            throw new BusinessException(9);
        }
        // When the server returns an empty data list, this produces an empty list rather than an
        // error. Only a null result or null data throws.
        List<QueryRecordTypeResp> records = new ArrayList<>();
        for (RecordTypeQueryResp.DataBean data : result.data) {
            records.add(new QueryRecordTypeResp(data.category, data.name, data.events));
        }
        return records;
    }

    /**
     * Sends a GetHeartbeatTime request for the device and returns the heartbeatTime string from
     * the reply body as the method result.
     */
    public String getDeviceSecret(String deviceCode, int timeout) throws BusinessException {
        GetHeartbeatTime request = new GetHeartbeatTime();
        request.data.deviceId = deviceCode;
        GetHeartbeatTime.Response response = (GetHeartbeatTime.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response != null && response.data != null) {
            return response.data.heartbeatTime;
        }
        throw new BusinessException(9);
    }

    /**
     * Forwards the serial list and username to DeviceConfigApi.deleteTerminalByAccount. The result
     * is either true or an exception, and never false.
     */
    public Boolean checkUsersExist(List<String> deviceSNList, String username) throws BusinessException {
        DeleteTerminalByAccountResp deleteTerminalByAccountResp = DeviceConfigApi.deleteTerminalByAccount(deviceSNList, username);
        // Three outcomes follow. A null reply throws code 9, a reply code other than 10000 is
        // rethrown as the exception code (cast to int), and 10000 returns TRUE.
        if (deleteTerminalByAccountResp == null) {
            throw new BusinessException(9);
        } else if (deleteTerminalByAccountResp.code != 10000) {
            throw new BusinessException(deleteTerminalByAccountResp.code);
        } else {
            return Boolean.valueOf(true);
        }
    }

    /**
     * Builds an UpdateSmartDev request that holds exactly one external-sensor entry, carrying the
     * given channel with recordStream as its termination value.
     */
    public boolean setRecordStream(String deviceId, String sn, int channel, String recordStream, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channel;
        externalSensorElement.termination = recordStream;
        // Appends to the request's externalSensor list, so the request object must provide that
        // list already created. Only this one entry is sent.
        request.data.externalSensor.add(externalSensorElement);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(request, timeout);
        // A null response throws. A response without data returns false instead, which lets the
        // caller tell a transport failure from a rejected update.
        if (response == null) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = response.data;
        return data != null ? data.result : false;
    }

    /**
     * Sends an AbnormalConfirmRepair request in which id, userName, userAccount and confirmInfo
     * (as the solved field) are copied in. The reply body is only checked for presence, and its
     * contents are never read.
     */
    public boolean setDeviceCharge(String id, String status, String userName, String userAccount, String confirmInfo, int timeout) throws BusinessException {
        AbnormalConfirmRepair request = new AbnormalConfirmRepair();
        request.data.id = id;
        request.data.userName = userName;
        request.data.userAccount = userAccount;
        request.data.solved = confirmInfo;
        AbnormalConfirmRepair.Response response = (AbnormalConfirmRepair.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Delegates fully to DeviceCommands.configLightMode. The boolean result is whatever that
     * helper returns, and no BusinessException is raised here.
     */
    public boolean setLinkagePlan(String deviceId, String channelId, String linkageValue, String alarmPlanValue, int timeout) throws BusinessException {
        return DeviceCommands.configLightMode(deviceId, channelId, linkageValue, alarmPlanValue);
    }

    /**
     * Sends a GetAddApInfo request for the device id and serial number, then converts the reply
     * data into an ArcPartUpgrade through CloudResponseConverter.
     */
    @Override
    public ArcPartUpgrade getPartUpgrade(String deviceId, String sn, int timeout) throws BusinessException {
        GetAddApInfo request = new GetAddApInfo();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        GetAddApInfo.Response response = (GetAddApInfo.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toArcPartUpgrade(response.data);
        }
    }

    /**
     * Sends a SetDisableBeepLinkage request with encrypted device credentials and enable set to
     * ptzMode. Any non-null response counts as success, because the reply body is never inspected.
     */
    public boolean setPtzMode(String deviceCode, String userName, String password, boolean ptzMode, int timeout) throws BusinessException {
        SetDisableBeepLinkage request = new SetDisableBeepLinkage();
        request.data.deviceId = deviceCode;
        // If encrypting throws UnsupportedEncodingException, the stack trace is printed and the
        // request is still sent. Each credential field that was not yet assigned keeps its default
        // value. The same pattern repeats in every method below that encrypts credentials.
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = RequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.enable = ptzMode;
        SetDisableBeepLinkage.Response response = (SetDisableBeepLinkage.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    /**
     * Uses the DeviceRequestHelper transport with the access token from getAccessToken. The token
     * parameter is sent as the channelId and is not used as the auth token.
     */
    @Override
    public DoorAccessTempPwdList listTempPasswords(String deviceCode, String token, int timeout) throws BusinessException {
        getTemporaryPasswordList request = new getTemporaryPasswordList();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceCode;
        request.data.channelId = token;
        getTemporaryPasswordList.Response response = (getTemporaryPasswordList.Response) RequestHelper.request(request, timeout);
        // The data body is required as well. A response whose data is null falls through to the
        // same BusinessException(9) as a missing response.
        if (response != null) {
            getTemporaryPasswordList.ResponseData data = response.data;
            if (data != null) {
                return ResponseConverter.toDoorAccessTempPwdList(data);
            }
        }
        throw new BusinessException(9);
    }

    /**
     * Delegates to DeviceCommands.modifyFrameReverseStatus, passing the three strings unchanged,
     * and returns its result.
     */
    public boolean setCloudSubscribe(String deviceCode, String channelId, String LevelValue) throws BusinessException {
        return DeviceCommands.modifyFrameReverseStatus(deviceCode, channelId, LevelValue);
    }

    /**
     * Sends an UpdateCMSInfo request with encrypted credentials. Any non-null response is treated
     * as success.
     */
    public boolean setCmsConfig(String deviceCode, String userName, String password, CMSInfo cmsInfo, int timeout) throws BusinessException {
        UpdateCMSInfo request = new UpdateCMSInfo();
        request.data.deviceId = deviceCode;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = RequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Address, port and device ID are copied only when CMS is enabled. When it is disabled,
        // only enable=false goes out, and those fields keep their defaults. cmsInfo must be
        // non-null, or getEnable throws NullPointerException.
        if (cmsInfo.getEnable()) {
            request.data.address = cmsInfo.getAddress();
            request.data.port = cmsInfo.getPort();
            request.data.deviceID = cmsInfo.getDeviceID();
        }
        request.data.enable = cmsInfo.getEnable();
        UpdateCMSInfo.Response response = (UpdateCMSInfo.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    /**
     * Sends the entity's serial number to DeviceCommands.rainBrushControl, together with the
     * duration and timeout both converted to decimal strings and the fixed mode
     * "movecontinuously". For example, duration 5 and timeout 30 are sent as "5" and "30". entity
     * must be non-null.
     */
    public boolean setDeviceTalk(DeviceEntity entity, int duration, int timeout, int action) throws BusinessException {
        return DeviceCommands.rainBrushControl(entity.getSN(), String.valueOf(duration), "movecontinuously", String.valueOf(timeout));
    }

    /**
     * Sends a GetClientPushConfig request for the app key and push id, then copies status,
     * language, time format, sound, timezone offset and receive time one by one into a new
     * UniPushConfigInfo.
     */
    @Override
    public UniPushConfigInfo getPushConfig(String appKey, String clientPushId, int timeout) throws BusinessException {
        GetClientPushConfig request = new GetClientPushConfig();
        request.data.appKey = appKey;
        request.data.clientPushId = clientPushId;
        GetClientPushConfig.Response response = (GetClientPushConfig.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        UniPushConfigInfo config = new UniPushConfigInfo();
        config.setStatus(response.data.status);
        config.setLanguage(response.data.language);
        config.setTimeFormat(response.data.timeFormat);
        config.setSound(response.data.sound);
        config.setTimezoneOffset(response.data.timezoneOffset);
        config.setReceiveTime(response.data.receiveTime);
        return config;
    }

    /**
     * Picks one of five outcomes from the entity's PaaS flag and the old and new PTZ states. For
     * both kinds of device, when the old state is on and the new one is off, a step-based call is
     * made: queryDeviceStatus for non-PaaS devices, movePaasPtzStep for PaaS devices. When both
     * states are on, true is returned at once with no request. When the old state is off, a
     * continuous move is made with controlMovePtz or movePaasPtz.
     */
    public boolean setDeviceSchedulePlan(DeviceEntity entity, String deviceId, String channel, double x, double y, double zoom, long lastTime, String lastTileDirection, String startDirection, int lastSpeed, String tileDirection, boolean lastPTZState, int gearStep, boolean newPTZState, int timeout) throws BusinessException {
        // The step list is computed from tileDirection and gearStep before the branching, even on
        // paths that never use it. Only the two step-based calls consume it.
        List<Integer> stepsByDirection = PTZHelper.Companion.getStepsByDirection(tileDirection, gearStep);
        // Worked example: a non-PaaS entity with lastPTZState=true and newPTZState=false reaches
        // queryDeviceStatus. The same flags on a PaaS entity reach movePaasPtzStep instead.
        if (!entity.isPaasDevice()) {
            if (lastPTZState) {
                if (!newPTZState) {
                    return DeviceConfigApi.queryDeviceStatus(deviceId, channel, tileDirection, stepsByDirection, startDirection, lastSpeed, timeout);
                }
                return true;
            }
            return controlMovePtz(entity, deviceId, channel, x, y, zoom, lastTime, lastTileDirection, startDirection, lastSpeed, timeout);
        } else if (lastPTZState) {
            if (newPTZState) {
                return true;
            }
            return movePaasPtzStep(entity, deviceId, channel, tileDirection, startDirection, lastSpeed, stepsByDirection, timeout);
        } else {
            return movePaasPtz(entity, deviceId, channel, x, y, zoom, lastTime, lastTileDirection, startDirection, lastSpeed, timeout);
        }
    }

    /**
     * Turns the requested device-level ability names, and the per-channel ability lists, into a
     * device ability query, and returns CloudResponseConverter's AbilityStatusInfo built from the
     * reply. A null or empty input yields an empty bean list, and the query is still sent.
     */
    @Override
    public AbilityStatusInfo getAbilityStatus(String deviceCode, List<String> deviceAblityList, Map<String, List<String>> channelAblityList, int timeout) throws BusinessException {
        List<QueryDeviceAbilityParam.DeviceBean> deviceBeanList = new ArrayList<>();
        if (deviceAblityList != null && !deviceAblityList.isEmpty()) {
            for (String ability : deviceAblityList) {
                QueryDeviceAbilityParam.DeviceBean bean = new QueryDeviceAbilityParam.DeviceBean();
                bean.setType(ability);
                deviceBeanList.add(bean);
            }
        }
        List<QueryDeviceAbilityParam.ChannelsBean> channelBeanList = new ArrayList<>();
        if (channelAblityList != null && !channelAblityList.keySet().isEmpty()) {
            // One ChannelsBean is created per map key, in the map's own iteration order. For
            // example, {"2": ["A","B"]} gives a bean with channelId 2 and types [A, B].
            for (String channelId : channelAblityList.keySet()) {
                QueryDeviceAbilityParam.ChannelsBean channelsBean = new QueryDeviceAbilityParam.ChannelsBean();
                // The channel keys must be decimal integer strings. A key such as "ch1" makes
                // Integer.parseInt throw NumberFormatException before anything is sent.
                channelsBean.setChannelId(Integer.parseInt(channelId));
                channelsBean.setType(channelAblityList.get(channelId));
                channelBeanList.add(channelsBean);
            }
        }
        return ResponseMapper.toObject(DeviceConfigApi.queryDeviceAbility(deviceCode, deviceBeanList, channelBeanList), AbilityStatusInfo.class);
    }

    /**
     * Sends an UpdateSmartDev request with encrypted credentials, the serial number, the volume
     * and the beep-indication flag. Two fields are optional: a null door leaves alarmTone unset,
     * and a tempvoic of -1 leaves the beep volume unset.
     */
    public boolean setDeviceNotify(String deviceCode, String userName, String password, String sn, int volume, boolean enable, String door, int tempvoic, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceCode;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = RequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.smartDevListVolume = volume;
        request.data.smartDevListBeepIndication = enable;
        if (door != null) {
            request.data.alarmTone = door;
        }
        // -1 leaves the beep volume unchanged
        if (tempvoic != -1) {
            request.data.smartDevBeepVolume = tempvoic;
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        // Like the other UpdateSmartDev callers, this returns the server's result flag, or false
        // when the reply carries no data.
        UpdateSmartDev.ResponseData data = response.data;
        return data != null ? data.result : false;
    }

    /**
     * Copies only the microwave-detection enable flag and distance from arcPartInfo into the
     * UpdateSmartDev request. Both arcPartInfo and its getMicrowaveDetected() must be non-null, or
     * a NullPointerException is thrown before sending.
     */
    public boolean setArcPartLock(String deviceCode, String userName, String password, String sn, ArcPartInfo arcPartInfo, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceCode;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = RequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.microwaveDetected.enable = arcPartInfo.getMicrowaveDetected().getEnable();
        request.data.microwaveDetected.distance = arcPartInfo.getMicrowaveDetected().getDistance();
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = response.data;
        return data != null ? data.result : false;
    }

    /**
     * The token parameter is sent as the request's operationMode, and the device id is filled in
     * after the credentials. The order of these assignments has no effect, because nothing is sent
     * until the request call.
     */
    public boolean setDoorBellTone(String deviceCode, String userName, String password, String sn, String token, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.operationMode = token;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = RequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.deviceId = deviceCode;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = response.data;
        return data != null ? data.result : false;
    }

    /**
     * Uses the DeviceRequestHelper transport with getAccessToken. The token parameter is sent as
     * the deviceId, and the ring list is converted by CloudResponseConverter.
     */
    @Override
    public List<RingsInfo> listRings(String token, int timeout) throws BusinessException {
        ListDoorbellMusic request = new ListDoorbellMusic();
        request.data.token = getAccessToken();
        request.data.deviceId = token;
        ListDoorbellMusic.Response response = (ListDoorbellMusic.Response) RequestHelper.request(request, timeout);
        if (response != null && response.data != null) {
            return ResponseMapper.toRingsInfoList(response.data);
        }
        throw new BusinessException(9);
    }

    /**
     * Queries a month's local-record bitmap for one channel, signed with the device owner's token
     * from getDeviceOwnerToken, and returns OpenApiResponseConverter.parseBitmap's boolean array.
     */
    public boolean[] queryRecordEventsByType(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType eventType, int timeout) throws BusinessException {
        QueryLocalRecordBitmap localRecordBitmap = new QueryLocalRecordBitmap();
        localRecordBitmap.data.token = getDeviceOwnerToken(deviceId);
        localRecordBitmap.data.deviceId = deviceId;
        localRecordBitmap.data.channelId = channelId;
        localRecordBitmap.data.year = year;
        localRecordBitmap.data.month = month;
        // A null event type is sent as an empty string. Any other type is sent as its
        // getDescription() value.
        localRecordBitmap.data.type = eventType == null ? "" : eventType.getDescription();
        // RequestHelper.prepare is applied to the fully filled request before sending.
        RequestHelper.prepare(localRecordBitmap);
        QueryLocalRecordBitmap.Response queryLocalRecordBitmap = (QueryLocalRecordBitmap.Response) RequestHelper.request(localRecordBitmap, timeout);
        if (queryLocalRecordBitmap != null) {
            QueryLocalRecordBitmap.ResponseData data = queryLocalRecordBitmap.data;
            if (data != null) {
                return ResponseMapper.parseBitmap(data.bitmap);
            }
        }
        throw new BusinessException(9);
    }

    /**
     * Sends a SubscribeDeviceErrorCheck request. devName and devUserName pass through encrypt, and
     * the last two strings are sent as deviceCatalog and ability inside the same try block. If
     * encryption throws, those two fields stay unset as well.
     */
    public boolean setSceneConfig(String deviceId, String devName, String devUserName, String password, String alarmDuration, int timeout) throws BusinessException {
        SubscribeDeviceErrorCheck request = new SubscribeDeviceErrorCheck();
        request.data.deviceCode = deviceId;
        try {
            request.data.devName = RequestHelper.encrypt(devName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devUserName, deviceId);
            request.data.deviceCatalog = password;
            request.data.ability = alarmDuration;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SubscribeDeviceErrorCheck.Response response = (SubscribeDeviceErrorCheck.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Reads the success flag from DeviceConfigApi.setElectronMultiplierStatus. A null reply gives
     * false here, and no exception is thrown.
     */
    public boolean setPirEnable(String deviceId, String channelId, boolean enable) throws BusinessException {
        SetElectronMultiplierStatusResp bean = DeviceConfigApi.setElectronMultiplierStatus(deviceId, channelId, enable);
        return bean != null ? bean.success : false;
    }

    /**
     * Fetches one system message by id and copies id, title, content, image URL and link into a
     * UniSystemMessageInfo. The time field first goes through TimeUtils.getResponseStamp.
     */
    @Override
    public UniSystemMessageInfo getSystemMessage(long msgId, int timeout) throws BusinessException {
        GetDCloudSystemMessageDetail request = new GetDCloudSystemMessageDetail();
        request.data.msgId = msgId;
        GetDCloudSystemMessageDetail.Response response = (GetDCloudSystemMessageDetail.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        UniSystemMessageInfo message = new UniSystemMessageInfo();
        message.setId(Long.parseLong(response.data.msgId));
        message.setTitle(response.data.title);
        message.setContent(response.data.content);
        message.setImgURL(response.data.imgUrl);
        message.setURL(response.data.url);
        message.setTime(TimeUtils.getResponseStamp(response.data.time));
        return message;
    }

    /**
     * Builds a time string with TimeUtils.changeTimeFormat from a pattern of a four-digit year,
     * then two-digit month and day, a literal T, and two-digit hour, minute and second. It sends
     * that string through DeviceConfigApi.setDeviceTime with a null third argument.
     */
    public boolean setCloudStorageType(String deviceId, int timeout) throws BusinessException {
        return DeviceConfigApi.setDeviceTime(deviceId, TimeUtils.changeTimeFormat("%04d%02d%02dT%02d%02d%02d"), null);
    }

    /**
     * Uses the DeviceRequestHelper transport with getAccessToken, and converts the whole response
     * with CloudResponseConverter.toWifiConfig once both the response and its data are present.
     */
    @Override
    public WifiConfig getWifiConfig(String deviceId, int timeout) throws BusinessException {
        WifiAround request = new WifiAround();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        WifiAround.Response response = (WifiAround.Response) RequestHelper.request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toWifiConfig(response);
        }
    }

    /**
     * Of the smart-device settings, only the SOS-enable flag from the request object is sent,
     * together with encrypted credentials and the serial number. The return value follows the same
     * result-or-false rule as the other UpdateSmartDev calls.
     */
    @Override
    public boolean updateSmartDevice(UpdateSmartDevReq req, int timeout) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = req.getDeviceId();
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(req.getDevUser(), req.getDeviceId());
            updateSmartDev.data.devPassword = RequestHelper.encrypt(req.getDevPassword(), req.getDeviceId());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = req.getSn();
        updateSmartDev.data.smartDevListSosEnable = req.isSmartDevListSosEnable();
        UpdateSmartDev.Response updateSmartDevRsp = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(updateSmartDev, timeout);
        if (updateSmartDevRsp == null) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = updateSmartDevRsp.data;
        return data != null ? data.result : false;
    }

    /**
     * Copies the arguments into an EPayConfirmForCompanyDevice request: userName becomes
     * companyId, devName becomes msgId, desc becomes hours, enable becomes isagree, and channelId
     * becomes deviceId. It returns true whenever the reply carries data.
     */
    @Override
    public boolean setPrivacy(String userName, String devName, String desc, String channelId, boolean enable, int timeout) throws BusinessException {
        EPayConfirmForCompanyDevice request = new EPayConfirmForCompanyDevice();
        request.data.companyId = userName;
        request.data.msgId = devName;
        request.data.hours = desc;
        request.data.isagree = enable;
        request.data.deviceId = channelId;
        EPayConfirmForCompanyDevice.Response response = (EPayConfirmForCompanyDevice.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Queries the doorbell reference relations for the two given ids, and returns the list that
     * CloudResponseConverter builds from the full response.
     */
    @Override
    public List<DoorBellRefInfo> listDoorBellRefs(String doorConfigedByNoDevBell, String doorRefedByNoDevBell, int timeout) throws BusinessException {
        QueryDoorBellRef request = new QueryDoorBellRef();
        request.data.doorBellId = doorConfigedByNoDevBell;
        request.data.smallBellId = doorRefedByNoDevBell;
        QueryDoorBellRef.Response response = (QueryDoorBellRef.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toDoorBellRefInfoList(response);
    }

    /**
     * Uses the DeviceRequestHelper transport with getAccessToken. The three value strings are
     * sent, in order, as type, gear and sensitivity. The reply contents are not read, so success
     * only means that a data body came back.
     */
    @Override
    public boolean setSensorSensitivity(String devSn, String channel, String smokeValue, String doorValue, String temperatureValue, int timeout) throws BusinessException {
        SetDeviceSensitivity request = new SetDeviceSensitivity();
        request.data.token = getAccessToken();
        request.data.deviceId = devSn;
        request.data.channelId = channel;
        request.data.type = smokeValue;
        request.data.gear = doorValue;
        request.data.sensitivity = temperatureValue;
        SetDeviceSensitivity.Response response = (SetDeviceSensitivity.Response) RequestHelper.request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }
}
