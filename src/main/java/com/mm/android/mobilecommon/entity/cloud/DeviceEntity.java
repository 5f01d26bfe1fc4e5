/*
 * A device of the user's cloud account, as the cloud lists it and the local cache stores it:
 * serial number, login, model and catalog, abilities (a comma-separated string), platform and
 * encryption, sharing and trusteeship state, alarm-hub state and the channels. toDevice() turns it
 * into the Device the rest of the app works with.
 */
package com.mm.android.mobilecommon.entity.cloud;

import android.text.TextUtils;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Raw values as supplied. Each is/has/support method recomputes from these fields on every call,
 * so setter changes take effect at once and nothing is cached.
 */
public class DeviceEntity implements Serializable {
    private int channelAllCount;
    private String sn;
    private String userName;
    /**
     * Numeric type code. isVTOType and isVTHDevice test it, and toDevice copies it as well as
     * deriving type 1 or 0 from it.
     */
    private int deviceType;
    private String deviceName;
    private String hwid;
    /**
     * JSON text that getDeviceCaps parses into DeviceCaps on each call. Null or empty means no
     * capabilities object.
     */
    private String caps;
    private int channelCount;
    private String areaIndexString;
    private int areaIndex;
    private String sourceType;
    /**
     * isUseEncryptType3 is true only for the value 3.
     */
    private int encryptMode;
    private String cloudFreePwd;
    private int isTlsEnable;
    private String salt;
    private int detectionStatus;
    private String port;
    private int id;
    private int devPlatform;
    private String ability;
    private String cellWindowMode;
    /**
     * Online state kept as text. supportDeposit accepts "true" in any case, while isCloudOnline
     * needs exactly "true".
     */
    private String isOnline;
    private String playInfo;
    private String streamInfoJson;
    private String trackFollowStatus;
    /**
     * The value 1 marks a device shared to this account. supportDeposit and judgeIsChannelShare
     * compare against 1 only, so any other value counts as not shared.
     */
    private int isShared;
    private int canBeUpgrade;
    private String deviceUpgradeVersion;
    private ArcAuthInfo arcAuthInfo;
    /**
     * Used by getRealPwd and toDevice when realPwd is null or empty.
     */
    private String passWord;
    private String paasToken;
    private int maintenanceStatus;
    private String ownerToken;
    /**
     * Category text that isNVRDevice, isDBDevice and isDSDevice compare case-insensitively. A null
     * catalog makes all three false.
     */
    private String catalog;
    private String alarmSunscription;
    private String deviceStatus;
    /**
     * Null until set. No empty-list default is created.
     */
    private List<ChannelEntity> channelEntityList;
    private int tamper;
    private String devUpdateTime;
    /**
     * Boxed, so null stays distinct from 0. Unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer roomMode;
    private int newAddESF;
    private int shareEnable;
    private String deviceModel;
    private String deviceModelImageJson;
    private String deposit;
    private String b2cShare;
    private int previewType;
    private int playbackType;
    private int videoPlayStreamSize;
    private String roomList;
    private String realSN;
    private String bluetoothCardId;
    private int vthAllDefence;
    private String defenceStatus;
    private int smbSubType;
    private Integer batteryPercent;
    private String ethState;
    private String wifiState;
    private String currIntoNet;
    private String cellularState;
    private int wifiIntensity;
    private int cellulIntensity;
    private Integer powerType;
    private String capacity;
    /**
     * judgeIsChannelShare matches "channel" here in any letter case.
     */
    private String shareType;
    private String shareState;
    private int simIntensity;
    private String roomId;
    private int vtoService;
    private SolarWorkMode workMode;
    private String stepLevel;
    private String netType;
    private String deviceSafeCode;
    private String realPwd;
    private boolean paasDevice;
    private boolean sdNeedInit;
    private boolean paasSupport;
    private boolean wifiNVR;
    private boolean lcDevice;
    private boolean forcedUpgrade;
    /**
     * Free text searched by support5GWiFi. Null means no 5 GHz support.
     */
    private String wifiTransferMode;

    /**
     * A new entity has isShared 0 and isOnline null, so supportDeposit stays false until isOnline
     * is set to "true".
     */
    public DeviceEntity() {
    }

    /**
     * Exact, case-sensitive match of one token of the comma-separated ability string.
     */
    public boolean hasAbility(String ability) {
        // A null or empty query returns false. The tokens come from splitAbilities, so with
        // ability "SIM,PBSV1" both "SIM" and "PBSV1" match but "SIMCard" and "PBS" do not.
        return !TextUtils.isEmpty(ability) && splitAbilities(this.ability).contains(ability);
    }

    public boolean hasSIMAbility() {
        // Either token counts, so a device listing only SIMCard still returns true.
        return hasAbility("SIM") || hasAbility("SIMCard");
    }

    public boolean hasTCMAbility() {
        // Accepts TCM or SCCode. hasOnlyTCMAbility below accepts TCM alone, so a device listing
        // only SCCode is true here and false there.
        return hasAbility("TCM") || hasAbility("SCCode");
    }

    public boolean hasOnlyTCMAbility() {
        return hasAbility("TCM");
    }

    public boolean hasVqsAbility() {
        return hasAbility("VQS");
    }

    public boolean hasPlaybackByTimeAbility() {
        // Either token counts, and a device listing neither returns false.
        return hasAbility("PBSV1") || hasAbility("PBSV2");
    }

    public boolean supportAlarmSeparation() {
        return hasAbility("AlarmSeparation");
    }

    public boolean supportDeviceDetailPageV2() {
        return hasAbility("DeviceDetailPageV2");
    }

    /**
     * Devices of the account owner that are online can be put into trusteeship.
     */
    public boolean supportDeposit() {
        // Worked cases: isShared 0 with isOnline "True" gives true. isShared 1 gives false
        // whatever the online text. isShared 2 with "true" also gives true, because only the value
        // 1 is excluded.
        return isShared != 1 && "true".equalsIgnoreCase(isOnline);
    }

    /**
     * A device shared to this account channel by channel rather than as a whole.
     */
    public boolean judgeIsChannelShare() {
        // Both tests must hold, so isShared 1 with a null or different shareType, or a "channel"
        // shareType on a device not shared, returns false.
        return isShared == 1 && "channel".equalsIgnoreCase(shareType);
    }

    /**
     * Plain substring test on the band description, so any "5G" or "5g" counts.
     */
    public boolean support5GWiFi() {
        // Example: "2.4G/5G" returns true, "2.4G" returns false, and null returns false before any
        // contains call.
        return wifiTransferMode != null && (wifiTransferMode.contains("5G") || wifiTransferMode.contains("5g"));
    }

    public boolean isNVRDevice() {
        // Any of the four names counts in any letter case. A null catalog gives false, because
        // equalsIgnoreCase(null) returns false.
        return "NVR".equalsIgnoreCase(catalog) || "XVR".equalsIgnoreCase(catalog)
                || "DVR".equalsIgnoreCase(catalog) || "HCVR".equalsIgnoreCase(catalog);
    }

    /**
     * Read from the wifiNVR field alone, independent of the catalog test in isNVRDevice.
     */
    public boolean isWifiNVRDevice() {
        return wifiNVR;
    }

    /** Cloud device type 12 or 17 marks a VTO. */
    public boolean isVTOType() {
        return deviceType == 12 || deviceType == 17;
    }

    /** Cloud device type 19 marks a VTH. */
    public boolean isVTHDevice() {
        return deviceType == 19;
    }

    public boolean isDBDevice() {
        return "DB".equalsIgnoreCase(catalog);
    }

    public boolean isDSDevice() {
        return "DS".equalsIgnoreCase(catalog);
    }

    public boolean isPaasDevice() {
        return paasDevice;
    }

    public boolean isPaasSupport() {
        return paasSupport;
    }

    public boolean isLcDevice() {
        return lcDevice;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public boolean isUseEncryptType3() {
        // Any other mode, including the default 0, gives false.
        return encryptMode == 3;
    }

    /**
     * The login password in clear text; it falls back to the stored password when the cloud
     * gave no separate clear-text one.
     */
    public String getRealPwd() {
        // Example: realPwd null and passWord "abc" returns "abc". When both are null the result is
        // null.
        return TextUtils.isEmpty(realPwd) ? passWord : realPwd;
    }

    /**
     * The hub capabilities parsed from the caps JSON; null without caps.
     */
    public DeviceCaps getDeviceCaps() {
        // Returns null rather than an empty DeviceCaps, so callers must check the result before
        // use.
        if (TextUtils.isEmpty(caps)) {
            return null;
        }
        // A new Gson parses the text on every call, so each call returns a fresh DeviceCaps and
        // edits to one result are not kept. Malformed caps JSON makes fromJson throw
        // JsonSyntaxException.
        return new com.google.gson.Gson().fromJson(caps, DeviceCaps.class);
    }

    /**
     * The cloud device as a Device: id offset by 1000 * 1000, the serial number as ip, type 1 for a
     * door station (0 otherwise), and this entity as its cloud record.
     */
    public Device toDevice() {
        Device device = new Device();
        // Example: cloud id 7 becomes 1000007. Ids above 2146483647 wrap to a negative value in
        // int arithmetic.
        device.setId(id + 1000 * 1000);
        device.setIp(sn);
        device.setPort(port);
        device.setDeviceName(deviceName);
        device.setUserName(userName);
        // Uses the resolved password from getRealPwd, so a non-empty realPwd wins over passWord.
        device.setPassWord(getRealPwd());
        device.setChannelCount(channelCount);
        device.setDeviceType(deviceType);
        device.setType(isVTOType() ? 1 : 0);
        device.setPreviewType(previewType);
        device.setPlaybackType(playbackType);
        device.setVideoPlayStreamSize(videoPlayStreamSize);
        device.setMaintenanceStatus(maintenanceStatus);
        // Flags the Device as coming from the cloud and hands it this entity. Fields not copied
        // above, such as ability, caps and catalog, are reached through that entity.
        device.setFromCloud(true);
        device.setCloudDevice(this);
        return device;
    }

    /**
     * Splits a comma-separated ability string into its tokens; the tokens are not trimmed.
     */
    private static List<String> splitAbilities(String abilities) {
        // Returns an empty list, never null, for null or empty input, so hasAbility can call
        // contains directly.
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(abilities)) {
            return list;
        }
        // Trailing empty strings are dropped by split and inner ones by the check below, so
        // "TCM,,VQS," yields [TCM, VQS]. Spaces are kept, so "TCM, VQS" yields "TCM" and " VQS".
        for (String token : abilities.split(",")) {
            if (!token.isEmpty()) {
                list.add(token);
            }
        }
        return list;
    }

    public int getChannelAllCount() {
        return channelAllCount;
    }

    public String getSN() {
        return sn;
    }

    public void setSN(String sn) {
        this.sn = sn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getHwid() {
        return hwid;
    }

    public String getCaps() {
        return caps;
    }

    public void setCaps(String caps) {
        this.caps = caps;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public String getAreaIndexString() {
        return areaIndexString;
    }

    public void setAreaIndexString(String areaIndexString) {
        this.areaIndexString = areaIndexString;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getEncryptMode() {
        return encryptMode;
    }

    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
    }

    public String getCloudFreePwd() {
        return cloudFreePwd;
    }

    public int isTlsEnable() {
        return isTlsEnable;
    }

    public String getSalt() {
        return salt;
    }

    public int getDetectionStatus() {
        return detectionStatus;
    }

    public void setDetectionStatus(int detectionStatus) {
        this.detectionStatus = detectionStatus;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDevPlatform() {
        return devPlatform;
    }

    public void setDevPlatform(int devPlatform) {
        this.devPlatform = devPlatform;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getCellWindowMode() {
        return cellWindowMode;
    }

    public void setCellWindowMode(String cellWindowMode) {
        this.cellWindowMode = cellWindowMode;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Exact, case-sensitive comparison, so "True" gives false here even though supportDeposit
     * accepts it.
     */
    public boolean isCloudOnline() {
        return "true".equals(isOnline);
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public String getStreamInfoJson() {
        return streamInfoJson;
    }

    public String getTrackFollowStatus() {
        return trackFollowStatus;
    }

    public int getIsShared() {
        return isShared;
    }

    public int getCanBeUpgrade() {
        return canBeUpgrade;
    }

    public void setCanBeUpgrade(int canBeUpgrade) {
        this.canBeUpgrade = canBeUpgrade;
    }

    public String getDeviceUpgradeVersion() {
        return deviceUpgradeVersion;
    }

    public ArcAuthInfo getArcAuthInfo() {
        return arcAuthInfo;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getPaasToken() {
        return paasToken;
    }

    public int getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getAlarmSunscription() {
        return alarmSunscription;
    }

    public void setAlarmSunscription(String alarmSunscription) {
        this.alarmSunscription = alarmSunscription;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public List<ChannelEntity> getChannelEntityList() {
        return channelEntityList;
    }

    public void setChannelEntityList(List<ChannelEntity> channelEntityList) {
        this.channelEntityList = channelEntityList;
    }

    public int getTamper() {
        return tamper;
    }

    public void setTamper(int tamper) {
        this.tamper = tamper;
    }

    public void setDevUpdateTime(String devUpdateTime) {
        this.devUpdateTime = devUpdateTime;
    }

    public Integer getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(Integer roomMode) {
        this.roomMode = roomMode;
    }

    public int getNewAddESF() {
        return newAddESF;
    }

    public int getShareEnable() {
        return shareEnable;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceModelImageJson() {
        return deviceModelImageJson;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getB2cShare() {
        return b2cShare;
    }

    public int getPreviewType() {
        return previewType;
    }

    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }

    public int getPlaybackType() {
        return playbackType;
    }

    public void setPlaybackType(int playbackType) {
        this.playbackType = playbackType;
    }

    public int getVideoPlayStreamSize() {
        return videoPlayStreamSize;
    }

    public void setVideoPlayStreamSize(int videoPlayStreamSize) {
        this.videoPlayStreamSize = videoPlayStreamSize;
    }

    public String getRoomList() {
        return roomList;
    }

    public String getRealSN() {
        return realSN;
    }

    public String getBluetoothCardId() {
        return bluetoothCardId;
    }

    public void setBluetoothCardId(String bluetoothCardId) {
        this.bluetoothCardId = bluetoothCardId;
    }

    public int getVthAllDefence() {
        return vthAllDefence;
    }

    public void setVthAllDefence(int vthAllDefence) {
        this.vthAllDefence = vthAllDefence;
    }

    public String getDefenceStatus() {
        return defenceStatus;
    }

    public void setDefenceStatus(String defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    public int getSmbSubType() {
        return smbSubType;
    }

    public void setBatteryPercent(Integer batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public void setEthState(String ethState) {
        this.ethState = ethState;
    }

    public void setWifiState(String wifiState) {
        this.wifiState = wifiState;
    }

    public void setCurrIntoNet(String currIntoNet) {
        this.currIntoNet = currIntoNet;
    }

    public void setCellularState(String cellularState) {
        this.cellularState = cellularState;
    }

    public void setWifiIntensity(int wifiIntensity) {
        this.wifiIntensity = wifiIntensity;
    }

    public void setCellulIntensity(int cellulIntensity) {
        this.cellulIntensity = cellulIntensity;
    }

    public void setPowerType(Integer powerType) {
        this.powerType = powerType;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareState(String shareState) {
        this.shareState = shareState;
    }

    public int getSimIntensity() {
        return simIntensity;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getVtoService() {
        return vtoService;
    }

    public SolarWorkMode getWorkMode() {
        return workMode;
    }

    public void setWorkMode(SolarWorkMode workMode) {
        this.workMode = workMode;
    }

    public String getStepLevel() {
        return stepLevel;
    }

    public void setStepLevel(String stepLevel) {
        this.stepLevel = stepLevel;
    }

    /** Whether the device's SD card waits to be initialised (the sdNeedInit column). */
    public boolean isSdNeedInit() {
        return sdNeedInit;
    }

    public String getNetType() {
        return netType;
    }

    public String getDeviceSafeCode() {
        return deviceSafeCode;
    }

    /**
     * Names of the ability switches of a device or channel, as the switch requests carry them.
     */
    public enum AbilitysSwitch {
        /**
         * Each constant name is used exactly as written, in mixed case. Renaming one changes the
         * name() text that goes into a switch request.
         */
        motionDetect, mobileDetect, headerDetect, humanDetect, smdHuman, smdVehicle, smdAnimal, aiHuman, aiCar,
        animal, alarmPIR, audioMutation, abAlarmSound, decible, batteryOsd, ccss, closeCameraV2, comAlarm, ers,
        fixedBallTrack, smartTrack, localRecord, localStorageEnable, removeProtection, whnl, checkBox;
    }

    public enum Ability {
        AudioTalk, AudioTalkV1, smartTrack;
    }

    /**
     * Two flags that are false unless filled from the supplied data. The class has getters only
     * and no setters.
     */
    public static class ArcAuthInfo implements Serializable {
        private boolean configure;
        private boolean network;

        public boolean getConfigure() {
            return configure;
        }

        public boolean getNetwork() {
            return network;
        }
    }
}
