/*
 * Implements the DeviceCloudApi calls by building request beans, sending them and turning the
 * replies into return values or a BusinessException. There are three request paths. Token-based
 * open-API calls read getAccessToken() and go through RequestHelper.sendOpenApiRequest.
 * Device-credential calls encrypt the user name and password against the serial and go through
 * ApiRequestManager.getInstance().sendRequest. A few calls delegate straight to DeviceCommands or
 * DeviceConfigApi. The class keeps no state of its own, so its methods can be called in any order.
 */
package app.device;

import android.text.TextUtils;

import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindAuthCodeResp;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteCommunicationList;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetDisableBeepLinkage;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetNetAccessPriority;
import com.telberen.client.api.dclouddms.alarmgatewayview.TriggerAlarm;
import com.telberen.client.api.dclouddms.alarmgatewayview.UpdateFaultDetCfg;
import com.telberen.client.api.dclouduser.abnormal.AbnormalDetails;
import com.telberen.client.api.dclouduser.device.SearchSmdRecord;
import com.telberen.client.api.user.account.BindEmailOrPhone;
import com.lechange.opensdk.api.bean.DeviceOnline;
import com.lechange.opensdk.api.bean.FrameReverseStatus;
import com.lechange.opensdk.api.bean.GetDoorbellMusicVolume;
import com.lechange.opensdk.api.bean.ModifyFrameReverseStatus;
import com.lechange.opensdk.api.bean.PaaSFixedballPositionConfig;
import com.lechange.opensdk.api.bean.SetRecordSecretKey;
import com.lechange.opensdk.api.client.ProxyServerParameter;
import com.mm.android.mobilecommon.entity.DeviceUnbindAuthCode;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArmingInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.OpenApiResponse;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.Utils;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BindThirdAccountPresenter implements DeviceCloudApi {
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
		SetRecordSecretKey.Response response = RequestHelper.sendOpenApiRequest(api, requestId);
		// Only an API return code of exactly "0" counts as success. Anything else, including a
		// null response, goes down the error path.
		if (response == null || !"0".equals(response.getApiRetCode())) {
			if (response != null && response.getBody() != null) {
				// Tries to recover the server's own error code from the raw body so the caller
				// sees that code. If the body is absent or cannot be parsed into a result, the
				// generic code 9 is thrown instead.
				OpenApiResponse errorResponse = JsonUtil.parseJSON(response.getBody(), OpenApiResponse.class);
				if (errorResponse != null && errorResponse.getResult() != null) {
					throw new BusinessException(errorResponse.getResult().getCode());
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
		DeviceOnline.Response response = RequestHelper.sendOpenApiRequest(api, requestId);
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
	public boolean setDeviceTimeout(String deviceId, String channelId, String backupDeviceId, int i0, String lowFlowId, int i1) throws BusinessException {
		return DeviceCommands.setDeviceTimeout(backupDeviceId, String.valueOf(i0), lowFlowId);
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
		GetDoorbellMusicVolume.Response response = RequestHelper.sendOpenApiRequest(api, requestId);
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
		PaaSFixedballPositionConfig.RequestData requestData = (PaaSFixedballPositionConfig.RequestData) api.data;
		requestData.remoteChannel = type;
		requestData.point = setting;

		// An empty or null httpUrl selects the direct open-API path. Any other value is treated as
		// a proxy address.
		if (TextUtils.isEmpty(httpUrl)) {
			// On this path timeoutMS is passed where other methods pass a request id. Success
			// requires return code "0".
			PaaSFixedballPositionConfig.Response response = RequestHelper.sendOpenApiRequest(api, timeoutMS);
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
			PaaSFixedballPositionConfig.Response response = RequestHelper.sendProxyRequest(api, 1000, parameter);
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
			api.data.devUser = RequestHelper.encryptCredential(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encryptCredential(password, sn);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetDisableBeepLinkage.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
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
			api.data.devUser = RequestHelper.encryptCredential(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encryptCredential(password, sn);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		api.data.index = darkDelay;
		DeleteCommunicationList.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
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
			api.data.devUser = RequestHelper.encryptCredential(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encryptCredential(password, sn);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetNetAccessPriority.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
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
			api.data.devUser = RequestHelper.encryptCredential(params.getDevUser(), params.getDeviceSn());
			api.data.devPassword = RequestHelper.encryptCredential(params.getDevPassword(), params.getDeviceSn());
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
		SearchSmdRecord.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
		// A result of 0 is treated as failure in the same way as a missing reply.
		if (response == null || response.data == null || response.data.result == 0) {
			throw new BusinessException(9);
		}
		return ResponseConverter.toRecordInfoList(response.data.recordList, params);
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
		FrameReverseStatus.Response response = RequestHelper.sendOpenApiRequest(api, requestId);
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
		UpdateFaultDetCfg.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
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
		return ResponseConverter.toUniUserPushMessageInfo(DeviceCommands.getUserPushMessage(id));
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
		AbnormalDetails.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
		if (response != null && response.data != null) {
			return ResponseConverter.toBreakMsgBean(response.data);
		}
		throw new BusinessException(9);
	}

	/**
	 * Sends an UpdateSmartDev request with exactly one external output element. Here channelId
	 * fills the sn field, onMode the output channel, i0 the mode and i1 the pulse duration.
	 */
	@Override
	public boolean setDeviceChannelsMode(String sn, String channelId, int onMode, int i0, int i1, int requestId) throws BusinessException {
		UpdateSmartDev api = new UpdateSmartDev();
		api.data.deviceId = sn;
		api.data.sn = channelId;
		UpdateSmartDev.RequestData.ExternalOutputElement externalOutput = new UpdateSmartDev.RequestData.ExternalOutputElement();
		externalOutput.channel = onMode;
		externalOutput.mode = i0;
		externalOutput.pulseDuration = i1;
		api.data.externalOutput.add(externalOutput);

		UpdateSmartDev.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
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
			api.data.devUser = RequestHelper.encryptCredential(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encryptCredential(password, sn);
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
		TriggerAlarm.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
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
		ModifyFrameReverseStatus.Response response = RequestHelper.sendOpenApiRequest(api, requestId);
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
		BindEmailOrPhone.Response response = ApiRequestManager.getInstance().sendRequest(requestBody, requestId);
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
			api.data.devUser = RequestHelper.encryptCredential(deviceUserName, sn);
			api.data.devPassword = RequestHelper.encryptCredential(password, sn);
			SensorCaps capabilityOfCurrDevice = info.getArcCaps();
			UpdateSmartDev.RequestData.ExternalSensorElement sensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
			// Only index 0 is read, so info must hold at least one external sensor. An empty list
			// throws IndexOutOfBoundsException out of this method.
			ExternalSensorBean externalSensorBean = (ExternalSensorBean) info.getExternalSensorList().get(0);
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
			armingInfoElement.type = ((ArmingInfo) externalSensorBean.getUnionInfo().getInfo().getArmingInfo().get(0)).getType();
			armingInfoElement.enable = ((ArmingInfo) externalSensorBean.getUnionInfo().getInfo().getArmingInfo().get(0)).getEnable();
			armingInfoElement.delayEnable = ((ArmingInfo) externalSensorBean.getUnionInfo().getInfo().getArmingInfo().get(0)).getDelayEnable();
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
		UpdateSmartDev.Response response = ApiRequestManager.getInstance().sendRequest(api, requestId);
		if (response == null) {
			throw new BusinessException(9);
		}
		if (response.data != null) {
			return response.data.result;
		}
		return false;
	}
}
