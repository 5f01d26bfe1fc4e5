/*
 * Sends camera pan/tilt/zoom commands and alarm-gateway, permission and ability-configuration
 * requests, and resolves account strings, countries and tokens. The PTZ methods build a request
 * and then take one of two routes. With no stream address they go through
 * CredentialEncoder.sendRequest using the caller's timeout. With a stream address they go through
 * CredentialEncoder.sendProxyRequest using a proxy host and port parsed from that address. The
 * interface methods fill one request object each, encode device credentials with the device id,
 * and send it through ApiRequestManager, CredentialEncoder or DeviceConfigApi. A null response
 * becomes BusinessException(9). The class keeps no mutable state; every call reads what it needs
 * from AppManager2 or its arguments.
 */
package app.device;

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
import java.util.List;

// Device and cloud API calls: PTZ movement, account and country resolution, token lookup
// and alarm gateway requests.
public class BindThirdAccountPresenter implements DeviceCloudApi {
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
            ControlMovePTZ.Response response = (ControlMovePTZ.Response) CredentialEncoder.sendRequest(request, timeout);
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
            ControlMovePTZ.Response response = (ControlMovePTZ.Response) CredentialEncoder.sendProxyRequest(request, "10".equalsIgnoreCase(operation) ? 2000 : 800, proxyServerParameter);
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
            PaaSPTZMove.Response response = (PaaSPTZMove.Response) CredentialEncoder.sendRequest(request, timeout);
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
            PaaSPTZMove.Response response = (PaaSPTZMove.Response) CredentialEncoder.sendProxyRequest(request, "10".equalsIgnoreCase(operation) ? 2000 : 800, proxyServerParameter);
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
            PaaSPTZStepMove.Response response = (PaaSPTZStepMove.Response) CredentialEncoder.sendRequest(request, timeout);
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
            PaaSPTZStepMove.Response response = (PaaSPTZStepMove.Response) CredentialEncoder.sendProxyRequest(request, 800, proxyServerParameter);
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
    private String getAccessToken() {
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
    public boolean updateAbilityStatus(String deviceId, String channelId, AbilityStatusInfo info, int timeout) throws BusinessException{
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
            state.data.devUser = CredentialEncoder.encode(user, deviceId);
            state.data.devPassword = CredentialEncoder.encode(password, deviceId);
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
        GetSceneModeAvailableState.Response response = (GetSceneModeAvailableState.Response) ApiRequestManager.getInstance().sendRequest(state, timeout);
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
        OtherRingTypeList.Response response = (OtherRingTypeList.Response) CredentialEncoder.sendRequest(request, timeout);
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
            request.data.devUser = CredentialEncoder.encode(user, deviceId);
            request.data.devPassword = CredentialEncoder.encode(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.smartDevListBeepIndication = beepIndication;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().sendRequest(request, timeout);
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
        ComfirmApplyPermission.Response response = (ComfirmApplyPermission.Response) ApiRequestManager.getInstance().sendRequest(request, timeout);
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
            request.data.devUser = CredentialEncoder.encode(name, deviceId);
            request.data.devPassword = CredentialEncoder.encode(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.roomName = roomName;
        request.data.name = name;
        request.data.pwd = pwd;
        AddRoom.Response response = (AddRoom.Response) ApiRequestManager.getInstance().sendRequest(request, timeout);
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
            request.data.devUser = CredentialEncoder.encode(user, deviceId);
            request.data.devPassword = CredentialEncoder.encode(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetWiredNetwork.Response response = (GetWiredNetwork.Response) ApiRequestManager.getInstance().sendRequest(request, timeout);
        // Only a null response throws; null response data is handed to the converter as is.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return RecordConverter.toWiredNetworkBean(response.data);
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
            request.data.devUser = CredentialEncoder.encode(user, deviceId);
            request.data.devPassword = CredentialEncoder.encode(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.name = name;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().sendRequest(request, timeout);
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
}
