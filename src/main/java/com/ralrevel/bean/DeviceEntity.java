/*
 * One device of the home list, as the device list request returns it: identity, type codes,
 * abilities, network and play parameters, its channels and alarm subsystems, the groups it is in,
 * its sharing state and the card's transient state (loading, privacy request, animation). Its
 * channels and subsystems are linked back to it by linkChildren, which runs when a device is read
 * from a Parcel and when the list is set.
 */
package com.ralrevel.bean;

import android.os.Parcel;

import com.ralrevel.common.BatteryLevel;
import com.ralrevel.common.DeviceType;
import com.ralrevel.common.DeviceTypeResolver;
import com.ralrevel.common.LightType;
import com.ralrevel.common.SignalType;
import com.ralrevel.common.VTHArmStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves a whole device as a home-list entry. The entry ids getSn and getId both return deviceId,
 * and getChannelId is empty. The channel-side getters return null, except getChannelAbility, which
 * borrows the first channel's. Card flags and red points are derived from the raw fields below.
 * Parcel transport goes through EntityParcels as JSON, and Gson leaves out transient fields, so
 * loadingStatus, privacyRequestLoading, lottiePath and dataChangeFlag come back as false, null and
 * 0 after a Parcel round trip.
 */
public class DeviceEntity implements IDeviceEntity {

    /**
     * Starts as "" rather than null, so a device built with the no-arg constructor passes an empty
     * id to getSn, getId and linkChildren.
     */
    private String deviceId = "";
    private String deviceName = "";
    private String deviceModel = "";
    /** Raw device type code; with devSubType it gives the DeviceType. */
    private int devType;
    /**
     * Read together with devType and the channel list by getDeviceType; neither code alone decides
     * the type.
     */
    private int devSubType;
    private String deviceCatalog;
    /** Comma-separated ability names. */
    private String ability;
    private String iconUrl;
    private String devIp;
    private int devPort;
    /** Login of a locally added device. */
    private String userName;
    private String dmssPasssword;
    /** False for a device added on the local network. */
    private boolean fromCloud = true;
    /**
     * -1 means the device has no local row, as for cloud entries.
     */
    private int sqlId = -1;
    /**
     * Defaults to online, so a freshly built device passes isOnline and getDeviceStatusEnum gives
     * no OFFLINE until a real status is set.
     */
    private int onlineStatus = STATUS_ONLINE;
    private String offlineTime;
    /** "owner" or empty for own devices; "deviceShare" or "channelShare" when shared with this account. */
    private String shareType;
    private int platForm;
    private int streamPort;
    private int accessSource;
    private boolean support4G;
    /**
     * Only the value 3 is checked here, by isUseEncryptType3.
     */
    private int encryptMode;
    private boolean weChatAppletStatus;
    /** Encrypted play parameters, decrypted by PlayInfoAssembler. */
    private String playInfo;
    private boolean canBeUpgrade;
    private int maxChannelNum;
    private String maintenanceStatus;
    private String lastStatusTimestamp;
    /** "needInit" when the SD card must be initialised. */
    private String sdCardStatus;
    private boolean esfGuideStatus;
    /** Cellular data plan: 2 about to run out, 4 run out. */
    private int flowChargeStatus;
    /** 0 unknown, 1 battery, 2 mains. */
    private int batteryPowerType;
    private int electricQuantity;
    /** "wifi", "cellular" or "wired". */
    private String netType;
    /** Signal strength of the current network, 0 to 5. */
    private int signalIntensity = -1;
    /** "strong" or "weak" for devices with a light sensor. */
    private String lightLevelType;
    /** 1 disarmed, 2 partly armed, 3 armed. */
    private int alarmDefenceStatus = 1;
    /**
     * Written by changeVTHDefenceStatus and matched case-insensitively against the VTHArmStatus
     * names in getVthArmEnum.
     */
    private String vthDefenceStatus;
    private String privacyStatus;
    /**
     * Set through the interface's default setPrivacyStatus, either to the supplied trigger time or
     * to the current time.
     */
    private long privacyTriggerTime;
    /** Devices a ring bell is paired with. */
    private List<String> parentRelateDeviceList = new ArrayList<>();
    private List<ChannelEntity> channels = new ArrayList<>();
    private List<SubSystem> subsystems = new ArrayList<>();
    private List<DeviceOrg> orgs = new ArrayList<>();
    private DeviceShareStatus deviceStatus;
    private BluetoothCard bluetoothCard;
    private MessageSwitchInfo messageSwitchInfo;
    /**
     * This field and the next two are transient, so they are card state only and reset when the
     * device crosses a Parcel.
     */
    private transient boolean loadingStatus;
    private transient boolean privacyRequestLoading;
    private transient String lottiePath;
    /** Raised to make the list see the entry as changed. */
    private transient int dataChangeFlag;
    private boolean offLineStatusAffectChannel;
    /**
     * Changed through changeHubTamper, which also bumps dataChangeFlag.
     */
    private String hubTamper;

    public DeviceEntity() {
    }

    public DeviceEntity(String deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @Override
    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    @Override
    public int getDevSubType() {
        return devSubType;
    }

    public void setDevSubType(int devSubType) {
        this.devSubType = devSubType;
    }

    @Override
    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    @Override
    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public int getDevPort() {
        return devPort;
    }

    public void setDevPort(int devPort) {
        this.devPort = devPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDmssPasssword() {
        return dmssPasssword;
    }

    public void setDmssPasssword(String dmssPasssword) {
        this.dmssPasssword = dmssPasssword;
    }

    @Override
    public boolean isFromCloud() {
        return fromCloud;
    }

    public void setFromCloud(boolean fromCloud) {
        this.fromCloud = fromCloud;
    }

    @Override
    public int getSqlId() {
        return sqlId;
    }

    public void setSqlId(int sqlId) {
        this.sqlId = sqlId;
    }

    @Override
    public int getOnlineStatus() {
        return onlineStatus;
    }

    @Override
    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    @Override
    public String getOfflineTime() {
        return offlineTime;
    }

    @Override
    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public int getStreamPort() {
        return streamPort;
    }

    public void setStreamPort(int streamPort) {
        this.streamPort = streamPort;
    }

    public int getAccessSource() {
        return accessSource;
    }

    public void setAccessSource(int accessSource) {
        this.accessSource = accessSource;
    }

    public boolean getSupport4G() {
        return support4G;
    }

    public void setSupport4G(boolean support4G) {
        this.support4G = support4G;
    }

    public int getEncryptMode() {
        return encryptMode;
    }

    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
    }

    /**
     * Whether the device encrypts its streams with type 3 (TCM).
     */
    public boolean isUseEncryptType3() {
        return encryptMode == 3;
    }

    public boolean getWeChatAppletStatus() {
        return weChatAppletStatus;
    }

    public void setWeChatAppletStatus(boolean weChatAppletStatus) {
        this.weChatAppletStatus = weChatAppletStatus;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    public boolean getCanBeUpgrade() {
        return canBeUpgrade;
    }

    public void setCanBeUpgrade(boolean canBeUpgrade) {
        this.canBeUpgrade = canBeUpgrade;
    }

    public int getMaxChannelNum() {
        return maxChannelNum;
    }

    public void setMaxChannelNum(int maxChannelNum) {
        this.maxChannelNum = maxChannelNum;
    }

    public String getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setMaintenanceStatus(String maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }

    public String getLastStatusTimestamp() {
        return lastStatusTimestamp;
    }

    public void setLastStatusTimestamp(String lastStatusTimestamp) {
        this.lastStatusTimestamp = lastStatusTimestamp;
    }

    public String getSdCardStatus() {
        return sdCardStatus;
    }

    public void setSdCardStatus(String sdCardStatus) {
        this.sdCardStatus = sdCardStatus;
    }

    public boolean getEsfGuideStatus() {
        return esfGuideStatus;
    }

    public void setEsfGuideStatus(boolean esfGuideStatus) {
        this.esfGuideStatus = esfGuideStatus;
    }

    public int getFlowChargeStatus() {
        return flowChargeStatus;
    }

    public void setFlowChargeStatus(int flowChargeStatus) {
        this.flowChargeStatus = flowChargeStatus;
    }

    public int getBatteryPowerType() {
        return batteryPowerType;
    }

    public void setBatteryPowerType(int batteryPowerType) {
        this.batteryPowerType = batteryPowerType;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public int getAlarmDefenceStatus() {
        return alarmDefenceStatus;
    }

    public void setAlarmDefenceStatus(int alarmDefenceStatus) {
        this.alarmDefenceStatus = alarmDefenceStatus;
    }

    public String getVthDefenceStatus() {
        return vthDefenceStatus;
    }

    public void setVthDefenceStatus(String vthDefenceStatus) {
        this.vthDefenceStatus = vthDefenceStatus;
    }

    @Override
    public String getPrivacyStatus() {
        return privacyStatus;
    }

    @Override
    public void setPrivacyStatus(String privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    @Override
    public long getPrivacyTriggerTime() {
        return privacyTriggerTime;
    }

    @Override
    public void setPrivacyTriggerTime(long privacyTriggerTime) {
        this.privacyTriggerTime = privacyTriggerTime;
    }

    public List<String> getParentRelateDeviceList() {
        // Returns the live list held by the field.
        return parentRelateDeviceList;
    }

    public void setParentRelateDeviceList(List<String> parentRelateDeviceList) {
        this.parentRelateDeviceList = parentRelateDeviceList;
    }

    /** The device's channels, each linked back to this device. */
    public List<ChannelEntity> getChannels() {
        // Relinks any channel whose linkedDevice is not this object, compared by identity. This
        // catches channels added through setChannels or by callers after linkChildren ran, and it
        // rewrites only the channels that are out of date. The returned list is the field itself,
        // not a copy.
        for (ChannelEntity channel : channels) {
            if (channel.linkedDevice != this) {
                channel.linkedDevice = this;
                channel.setParentDeviceId(deviceId);
            }
        }
        return channels;
    }

    /** How many of the device's channels can play video. */
    public int getSupportVideoChannelCount() {
        int count = 0;
        // Goes through getChannels so every channel is linked before it is asked. Each channel
        // resolves its own type, so a recorder with four channels of which three are video types
        // counts 3.
        for (ChannelEntity channel : getChannels()) {
            if (channel.supportVideoPlay()) {
                count++;
            }
        }
        return count;
    }

    public void setChannels(List<ChannelEntity> channels) {
        // The new channels are not linked here; they are linked on the next getChannels or
        // linkChildren call.
        this.channels = channels;
    }

    public List<SubSystem> getSubsystems() {
        return subsystems;
    }

    public void setSubsystems(List<SubSystem> subsystems) {
        // Subsystems receive their parent id only when linkChildren runs.
        this.subsystems = subsystems;
    }

    /**
     * Whether this user may switch the device's privacy mode: the owner, or a sharee whose share
     * permissions include "videoControl".
     */
    public boolean hasPrivacyOperatePermission() {
        // Owners return early without the share status being read at all.
        if (isOwnerDevice()) {
            return true;
        }
        DeviceShareStatus status = getDeviceStatus();
        // Missing share data, or a device that was not received as a share, gives no permission.
        if (status == null || status.getReceiveShare() == null) {
            return false;
        }
        String permissions = status.getReceiveShare().getSharePermission();
        if (permissions == null) {
            return false;
        }
        // The permission text is split on commas and each piece must equal "videoControl" exactly.
        // For example, "playback,videoControl" splits into "playback" and "videoControl", and the
        // second piece grants the permission.
        for (String permission : permissions.trim().split(",")) {
            if ("videoControl".equals(permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean belongGroup(String groupId) {
        // Only nodes of the group type whose orgId equals groupId count, so a null groupId never
        // matches.
        for (DeviceOrg org : orgs) {
            if (org.isBelongGroupId(groupId)) {
                return true;
            }
        }
        return false;
    }

    public List<DeviceOrg> getOrgs() {
        // Returns the live list. changeGroup and addGroupId change it in place, so it must be
        // mutable; removeGroupId replaces it instead.
        return orgs;
    }

    public void setOrgs(List<DeviceOrg> orgs) {
        this.orgs = orgs;
    }

    public DeviceShareStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(DeviceShareStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public BluetoothCard getBluetoothCard() {
        return bluetoothCard;
    }

    public void setBluetoothCard(BluetoothCard bluetoothCard) {
        this.bluetoothCard = bluetoothCard;
    }

    public MessageSwitchInfo getMessageSwitchInfo() {
        return messageSwitchInfo;
    }

    public void setMessageSwitchInfo(MessageSwitchInfo messageSwitchInfo) {
        this.messageSwitchInfo = messageSwitchInfo;
    }

    @Override
    public boolean getLoadingStatus() {
        return loadingStatus;
    }

    @Override
    public void setLoadingStatus(boolean loadingStatus) {
        this.loadingStatus = loadingStatus;
    }

    @Override
    public boolean getPrivacyRequestLoading() {
        return privacyRequestLoading;
    }

    @Override
    public void setPrivacyRequestLoading(boolean privacyRequestLoading) {
        this.privacyRequestLoading = privacyRequestLoading;
    }

    @Override
    public String getLottiePath() {
        return lottiePath;
    }

    @Override
    public void setLottiePath(String lottiePath) {
        this.lottiePath = lottiePath;
    }

    @Override
    public String getSn() {
        // A device's serial number is its id.
        return deviceId;
    }

    @Override
    public String getId() {
        return deviceId;
    }

    @Override
    public String getChannelId() {
        // The empty channel id marks the whole device, and getPtzChannelId then falls back to "0".
        return "";
    }

    @Override
    public String getChannelName() {
        // A device card is titled with the device name.
        return deviceName;
    }

    /** The first channel's abilities, which stand for the device's single camera. */
    @Override
    public String getChannelAbility() {
        // Returns null when the device has no channels, so hasAbility then has only the device
        // abilities to go on.
        return channels.isEmpty() ? null : channels.get(0).getChannelAbility();
    }

    @Override
    public String getChannelSn() {
        return null;
    }

    @Override
    public String getParentDeviceId() {
        return null;
    }

    @Override
    public DeviceType getParentDeviceType() {
        return null;
    }

    @Override
    public int getDevicePort() {
        return devPort;
    }

    @Override
    public DeviceType getDeviceType() {
        // The channel list is also part of the resolution, so adding or removing channels can
        // change the resolved type.
        return DeviceTypeResolver.INSTANCE.resolveDeviceType(devType, devSubType, channels);
    }

    @Override
    public boolean isOwnerDevice() {
        // A null or empty shareType counts as owned, so devices without share data are treated as
        // the user's own. "deviceShare" and "channelShare" give false.
        return shareType == null || shareType.isEmpty() || "owner".equals(shareType);
    }

    @Override
    public boolean isMessageSwitchOn() {
        // Missing switch info counts as on; only the exact value "off" turns it off.
        return messageSwitchInfo == null || !"off".equals(messageSwitchInfo.getDeviceMsgPushSwitch());
    }

    @Override
    public int getElectricity() {
        return electricQuantity;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    @Override
    public int getSignalIntensity() {
        return signalIntensity;
    }

    public void setSignalIntensity(int signalIntensity) {
        this.signalIntensity = signalIntensity;
    }

    @Override
    public SignalType getSignalType() {
        // Matches case-insensitively and also accepts "4g" as cellular. Null or any other text
        // gives null, because equalsIgnoreCase is false for null.
        if ("wifi".equalsIgnoreCase(netType)) {
            return SignalType.WIFI;
        }
        if ("cellular".equalsIgnoreCase(netType) || "4g".equalsIgnoreCase(netType)) {
            return SignalType.CELLULAR;
        }
        if ("wired".equalsIgnoreCase(netType)) {
            return SignalType.WIRED;
        }
        return null;
    }

    @Override
    public LightType getLightLevel() {
        // Null or an unknown level gives null.
        if ("strong".equalsIgnoreCase(lightLevelType)) {
            return LightType.STRONG;
        }
        if ("weak".equalsIgnoreCase(lightLevelType)) {
            return LightType.WEAK;
        }
        return null;
    }

    public void setLightLevelType(String lightLevelType) {
        this.lightLevelType = lightLevelType;
    }

    /** Level of a battery-powered device by its charge; mains-only devices have none. */
    @Override
    public BatteryLevel getBatteryLevel() {
        // Power type 0 gives NO_BATTERY whatever the charge. Otherwise the charge maps as 90 or
        // more FULL, 60 to 89 HIGH, 30 to 59 MEDIUM, 6 to 29 LOW, and 5 or less EMPTY. For
        // example, a charge of 6 is LOW and a charge of 5 is EMPTY. Power type 2 also goes through
        // these levels.
        if (batteryPowerType == 0) {
            return BatteryLevel.NO_BATTERY;
        }
        if (electricQuantity >= 90) {
            return BatteryLevel.FULL;
        }
        if (electricQuantity >= 60) {
            return BatteryLevel.HIGH;
        }
        if (electricQuantity >= 30) {
            return BatteryLevel.MEDIUM;
        }
        if (electricQuantity > 5) {
            return BatteryLevel.LOW;
        }
        return BatteryLevel.EMPTY;
    }

    @Override
    public boolean isCharging() {
        // Only power type 2 counts as charging.
        return batteryPowerType == 2;
    }

    @Override
    public VTHArmStatus getVthArmEnum() {
        // Returns the first VTHArmStatus whose name equals the stored text ignoring case; null or
        // unmatched text gives null.
        for (VTHArmStatus status : VTHArmStatus.values()) {
            if (status.name().equalsIgnoreCase(vthDefenceStatus)) {
                return status;
            }
        }
        return null;
    }

    @Override
    public boolean showSDCardRedPoint() {
        // Only the exact text "needInit" lights the point.
        return "needInit".equals(sdCardStatus);
    }

    @Override
    public boolean showVersionRedPoint() {
        return canBeUpgrade;
    }

    @Override
    public boolean showEsfGuideRedPoint() {
        return esfGuideStatus;
    }

    @Override
    public boolean showCloudStorageRedPoint() {
        // Lights the device's point if any channel has one. It reads the field directly, so
        // channels are not relinked here.
        for (ChannelEntity channel : channels) {
            if (channel.showCloudStorageRedPoint()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean showFlowChargeRedPoint() {
        // Only the plan states 2 and 4 show the point.
        return flowChargeStatus == 2 || flowChargeStatus == 4;
    }

    /** Applies a privacy change to the device and, when channelId names one, to that channel. */
    @Override
    public void setPrivacyStatus(String status, String channelId, Long triggerTime) {
        // Runs the interface default first, which stores the status and trigger time on the
        // device. Each channel whose id equals channelId then gets the same call. With a null
        // trigger time, the device and each channel take System.currentTimeMillis separately, so
        // their times can differ slightly. A null or empty channelId updates only the device.
        IDeviceEntity.super.setPrivacyStatus(status, channelId, triggerTime);
        if (channelId != null && !channelId.isEmpty()) {
            for (ChannelEntity channel : channels) {
                if (channelId.equals(channel.getChannelId())) {
                    channel.setPrivacyStatus(status, channelId, triggerTime);
                }
            }
        }
    }

    @Override
    public void changeVTHDefenceStatus(String armMode) {
        // Overrides the interface's no-op so the arm mode is stored for getVthArmEnum.
        vthDefenceStatus = armMode;
    }

    public void changeAlarmDefenceStatus(int status) {
        alarmDefenceStatus = status;
    }

    /** Links the channels and subsystems back to this device. */
    public void linkChildren() {
        // Links every channel unconditionally, unlike the identity check in getChannels.
        // Subsystems receive only the parent id. The CREATOR relies on this to restore the
        // transient channel-to-device link.
        for (ChannelEntity channel : channels) {
            channel.linkedDevice = this;
            channel.setParentDeviceId(deviceId);
        }
        for (SubSystem subsystem : subsystems) {
            subsystem.setParentDeviceId(deviceId);
        }
    }

    public int getDataChangeFlag() {
        return dataChangeFlag;
    }

    public void setDataChangeFlag() {
        // Each call yields a value the list has not seen just before. At Integer.MAX_VALUE it
        // wraps to a negative value, which still differs from the previous one.
        dataChangeFlag++;
    }

    /** Whether an online/offline change of the device also marks each of its channels as changed. */
    public boolean isOffLineStatusAffectChannel() {
        return offLineStatusAffectChannel;
    }

    public void setOffLineStatusAffectChannel(boolean offLineStatusAffectChannel) {
        this.offLineStatusAffectChannel = offLineStatusAffectChannel;
    }

    /** Sets the hub's tamper switch ("1" on, "0" off) and marks the item as changed. */
    public void changeHubTamper(String tamper) {
        hubTamper = tamper;
        // Bumps the same counter as setDataChangeFlag so the list redraws the hub's card.
        dataChangeFlag++;
    }

    public String getHubTamper() {
        return hubTamper;
    }

    /** Puts the device into exactly one group. */
    public void changeGroup(String groupId) {
        // Group nodes are orgExtType 21, and all of them are dropped; other node types are kept.
        // For example, [g1, g2, other] becomes [other, groupId].
        DeviceOrg.changeGroup(orgs, groupId);
    }

    public void addGroupId(String groupId) {
        // Does nothing when the device is already in the group, so the group is never listed
        // twice.
        for (DeviceOrg org : orgs) {
            if (org.isBelongGroupId(groupId)) {
                return;
            }
        }
        // Adds a node of the group type, so belongGroup finds it.
        orgs.add(new DeviceOrg(groupId, DeviceOrg.GROUP_TYPE));
    }

    public void removeGroupId(String groupId) {
        // Builds a new list rather than removing in place. Only group nodes with this id are
        // dropped, so a node of another type with the same orgId stays. Lists obtained earlier
        // from getOrgs are not updated.
        List<DeviceOrg> kept = new ArrayList<>();
        for (DeviceOrg org : orgs) {
            if (!org.isBelongGroupId(groupId)) {
                kept.add(org);
            }
        }
        orgs = kept;
    }

    @Override
    public String toString() {
        // Lists only identifying and status fields, and gives the channels as a count.
        return "DeviceEntity{deviceId=" + deviceId + ", deviceName=" + deviceName + ", devType=" + devType
                + ", devSubType=" + devSubType + ", onlineStatus=" + onlineStatus + ", fromCloud=" + fromCloud
                + ", channels=" + channels.size() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole entity as one JSON string, with transient fields omitted.
        EntityParcels.write(this, dest);
    }

    public static final Creator<DeviceEntity> CREATOR = new Creator<DeviceEntity>() {
        @Override
        public DeviceEntity createFromParcel(Parcel source) {
            // The channel-to-device link is transient and lost in JSON, so linkChildren restores
            // it and the parent ids before the device is handed out.
            DeviceEntity entity = EntityParcels.read(source, DeviceEntity.class);
            entity.linkChildren();
            return entity;
        }

        @Override
        public DeviceEntity[] newArray(int size) {
            return new DeviceEntity[size];
        }
    };
}
