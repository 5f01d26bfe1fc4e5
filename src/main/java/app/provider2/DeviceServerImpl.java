/*
 * Implements DeviceServer. Requests to a device reached at its address (the alarm box's security
 * and config) go through the device SDK: a login for the request, the config read or written, and
 * the logout. The login check goes through the device login provider; the cloud's requests go
 * through the device cloud API, the SIM signal through the open platform; a missing or failed
 * answer is a BusinessException.
 */
package app.provider2;

import com.company.NetSDK.CFG_COMMGLOBAL_INFO;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;
import com.lechange.opensdk.api.bean.getSimSignalStrength;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.commonconfig.CommonConfigServer;
import com.mm.android.mobilecommon.mm.params.IN_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.OUT_GetNewDevConfig;

import java.util.List;

import app.api.DeviceCloudApi;
import app.device.RequestHelper;
import app.provider.DeviceServer;
import session.AppManager2;

/**
 * Each request to a device at an address opens its own SDK login and logs out in a finally block,
 * so no login handle outlives the call. Each cloud request fetches the API through cloudApi anew.
 */
public class DeviceServerImpl implements DeviceServer {

    /** What checkDeviceLogin answers when the device accepts the user name and password. */
    private static final int LOGIN_SUCCESS = 10000;
    /**
     * Returned when the login provider reports a refused login. A BusinessException the provider
     * throws passes through unchanged instead.
     */
    private static final int LOGIN_FAILED = -1;
    /** The error of a cloud request that got no answer. */
    private static final int NO_ANSWER = 9;

    @Override
    public int checkDeviceLogin(String userName, String password, String deviceSn, int timeout) throws BusinessException {
        // deviceSn is handed over as the address the provider logs in to.
        boolean accepted = AppManager2.getDeviceLoginProvider().checkLoginByPublicKey(deviceSn, userName, password, timeout);
        return accepted ? LOGIN_SUCCESS : LOGIN_FAILED;
    }

    @Override
    public boolean setPrivacyMode(String deviceSn, String channelId, String password, boolean isPrivacy, int timeout) throws BusinessException {
        // The state goes both as text and as the flag. For example, isPrivacy true sends "on"
        // together with true.
        return cloudApi().setPrivacyMode(deviceSn, channelId, password, isPrivacy ? "on" : "off", isPrivacy, timeout);
    }

    /**
     * The sites of the account's current company, as the account's user info holds them.
     */
    @Override
    public List<UserSiteInfo> getUserSites(String userIdentity, String companyId) throws BusinessException {
        UniUserInfo userInfo = AppManager2.getUserProvider().getUniUserInfo();
        // Answers only for the signed-in user and the company currently selected. A null user
        // info, a different identity, no current company, a null companyId or a different one all
        // end in NO_ANSWER. The sites come from the cached user info, not from a request.
        if (userInfo == null || userInfo.getUserIdentity() == null || !userInfo.getUserIdentity().equals(userIdentity)
                || userInfo.getUserCompany() == null || userInfo.getUserCompany().getCurrentCompanyInfo() == null
                || companyId == null || !companyId.equals(userInfo.getUserCompany().getCurrentCompanyInfo().getCompanyId())) {
            throw new BusinessException(NO_ANSWER);
        }
        return userInfo.getCurrentUserSites();
    }

    @Override
    public List<DeviceStreamConfig> getStreamConfigs(String deviceIds, int timeout) throws BusinessException {
        return cloudApi().listStreamConfigs(deviceIds, timeout);
    }

    @Override
    public String getSecurityEnable(String ip, String userName, String password, int timeout) throws BusinessException {
        // A failed login throws here, before the try, so there is no handle to log out.
        long loginHandle = login(ip, userName, password, timeout);
        try {
            CFG_COMMGLOBAL_INFO info = new CFG_COMMGLOBAL_INFO(50);
            IN_GetNewDevConfig in = new IN_GetNewDevConfig();
            in.nChannelID = -1;
            in.nStrCommand = "CommGlobal";
            OUT_GetNewDevConfig out = new OUT_GetNewDevConfig();
            // The SDK fills info through out.outData, so bEnable is read from that same object
            // after the call.
            out.outData = info;
            if (!CommonConfigServer.instance().getNewDevConfig(loginHandle, in, out)) {
                // The SDK's last error is read here, before the logout in finally runs.
                throw new BusinessException(INetSDK.GetLastError());
            }
            // The flag is returned as text: "1" when enabled, "0" otherwise.
            return info.bEnable ? "1" : "0";
        } finally {
            // Runs on success and on every throw, so each handle from login is released.
            INetSDK.Logout(loginHandle);
        }
    }

    @Override
    public List<VTHDefenceStatusInfo> getVTHDefenceStatus(List<DeviceEntity> deviceEntityList, int timeout) throws BusinessException {
        return cloudApi().listVthDefenceStatus(deviceEntityList, timeout);
    }

    @Override
    public boolean setDeviceConfig(String ip, String userName, String password, int command, Object config, int timeout) throws BusinessException {
        long loginHandle = login(ip, userName, password, timeout);
        try {
            // Channel -1 is passed as in getSecurityEnable. The SDK's own boolean is returned, so
            // a refused write answers false rather than throwing.
            return INetSDK.SetDevConfig(loginHandle, command, -1, config, timeout);
        } finally {
            INetSDK.Logout(loginHandle);
        }
    }

    @Override
    public boolean changeVTHDefenceState(String deviceIp, String userName, String deviceSn, boolean voiceMode, boolean isVthDefence,
                                         String defenceMode, int timeout) throws BusinessException {
        // The cloud gets the device's serial, the user name, the mode, the address and the defence
        // flag, and its boolean is the answer.
        return cloudApi().setSecurityStatus(deviceSn, userName, defenceMode, deviceIp, isVthDefence, timeout);
    }

    @Override
    public AppUpgradeInfo getAppUpgradeInfo(String devType, String devVersion, int timeout) throws BusinessException {
        return cloudApi().getAppUpgradeInfo(devType, devVersion, timeout);
    }

    @Override
    public List<ArcDeviceInfo> getArcDeviceInfos(List<ArcDeviceReq> arcDeviceReqList, int timeout) throws BusinessException {
        return cloudApi().listArcDevices(arcDeviceReqList, timeout);
    }

    @Override
    public SolarIpcElectricity getSolarIpcElectricity(Device device, int timeout) throws BusinessException {
        return cloudApi().getSolarElectricity(device, timeout);
    }

    @Override
    public int getSimSignalStrength(Device device, int timeout) throws BusinessException {
        // The token is the signed-in account's, and the device is named to the open platform by
        // device.getIp().
        getSimSignalStrength request = new getSimSignalStrength();
        request.data.token = AppManager2.getAccountProvider().getToken();
        request.data.deviceId = device.getIp();
        // The cast takes the answer as this bean's Response type. A null answer, or one without
        // data, becomes NO_ANSWER.
        getSimSignalStrength.Response response = (getSimSignalStrength.Response) RequestHelper.request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(NO_ANSWER);
        }
        return response.data.intensity;
    }

    /** The device cloud API; a BusinessException when this build holds none. */
    private DeviceCloudApi cloudApi() throws BusinessException {
        DeviceCloudApi cloudApi = AppManager2.getDeviceCloudApi();
        // Checked on every call, so a missing API shows up as NO_ANSWER at the request instead of
        // a NullPointerException.
        if (cloudApi == null) {
            throw new BusinessException(NO_ANSWER);
        }
        return cloudApi;
    }

    /** Logs in to the device at ip; a BusinessException with the SDK's error when the login fails. */
    private long login(String ip, String userName, String password, int timeout) throws BusinessException {
        // The login uses the default device port and a fresh device-info holder. A zero handle
        // means the login failed.
        long loginHandle = INetSDK.LoginEx2(ip, LoginModule.DEFAULT_DEV_PORT, userName, password, 0, null,
                new NET_DEVICEINFO_Ex(), timeout);
        if (loginHandle == 0) {
            throw new BusinessException(INetSDK.GetLastError());
        }
        return loginHandle;
    }
}
