/*
 * The device requests the device list model makes (AppManager.getDeviceServer()): a device's
 * login check, privacy, alarm-box security and defence, stream configs, sites, app upgrade, ARC
 * and solar devices. Each call blocks until the answer or the timeout (ms) and throws a
 * BusinessException when the request fails.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.List;

public interface DeviceServer extends IBaseProvider {

    /**
     * Checks the user name and password of the cloud device sn; 10000 when the device accepts them.
     */
    int checkDeviceLogin(String userName, String password, String deviceSn, int timeout) throws BusinessException;

    boolean setPrivacyMode(String deviceSn, String channelId, String password, boolean isPrivacy, int timeout) throws BusinessException;

    List<UserSiteInfo> getUserSites(String userIdentity, String companyId) throws BusinessException;

    /**
     * The stream configs of the devices whose ids are joined in deviceIds.
     */
    List<DeviceStreamConfig> getStreamConfigs(String deviceIds, int timeout) throws BusinessException;

    /**
     * Whether the alarm box at ip has its security (the global alarm config) enabled: "1" or "0".
     */
    String getSecurityEnable(String ip, String userName, String password, int timeout) throws BusinessException;

    List<VTHDefenceStatusInfo> getVTHDefenceStatus(List<DeviceEntity> deviceEntityList, int timeout) throws BusinessException;

    /**
     * Sets the config command of the device at ip to config (null sends the command alone).
     */
    boolean setDeviceConfig(String ip, String userName, String password, int command, Object config, int timeout) throws BusinessException;

    boolean changeVTHDefenceState(String deviceIp, String userName, String deviceSn, boolean voiceMode, boolean isVthDefence,
                                  String defenceMode, int timeout) throws BusinessException;

    AppUpgradeInfo getAppUpgradeInfo(String devType, String devVersion, int timeout) throws BusinessException;

    List<ArcDeviceInfo> getArcDeviceInfos(List<ArcDeviceReq> arcDeviceReqList, int timeout) throws BusinessException;

    SolarIpcElectricity getSolarIpcElectricity(Device device, int timeout) throws BusinessException;

    int getSimSignalStrength(Device device, int timeout) throws BusinessException;
}
