/*
 * One channel of a home-list device, as the device list returns it. The channel knows its device
 * through parenDevice (ChannelEntityExt.kt) and answers the IDeviceEntity questions for itself, using
 * the device's values where a channel has none of its own.
 */
package com.ralrevel.bean;

import android.os.Parcel;

import com.ralrevel.common.DeviceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Device-level getters read the linked device through parent() on each call and fall back to fixed
 * defaults when no device is linked, so an unlinked channel still answers every IDeviceEntity
 * query.
 */
public class ChannelEntity implements IDeviceEntity {

    /** Channel number. */
    private String id = "";
    /**
     * Starts as an empty string rather than null, and getDeviceName returns it, so an unnamed
     * channel gives "" as its name.
     */
    private String channelName = "";
    private String channelMessageSwitch;
    private String channelMsgPushSwitch;
    private String channelAbility;
    private String channelModel;
    private String channelSn;
    /**
     * getDeviceId returns this, and getSn falls back to it when no device is linked.
     */
    private String parentDeviceId;
    /**
     * A channel whose status is never set counts as online.
     */
    private int onlineStatus = STATUS_ONLINE;
    private String offlineTime;
    private String lastStatusTimestamp;
    /**
     * Stays -1 until setSqlId gives it a value.
     */
    private int sqlId = -1;
    /** Kind of unit behind the channel; "7" is a door unit. */
    private String unitType;
    /** 0 none, 1 in use, 2 about to expire, 3 expired, 4 invalid. */
    private int cloudStorageFlag;
    /**
     * Boxed, so unlike the int fields it can be null when no step level was given.
     */
    private Integer ptzStepLevel;
    private String displayOffTimeV2;
    private int electronMultiplierStatus;
    /** True for an NVR's zero channel, the one that shows all channels in one picture. */
    private boolean zeroChannel;
    /** The preview number of a zero channel; -1 for other channels. */
    private int previewNo = -1;
    /**
     * The list fields start empty, so belongGroup and the list getters work before any data is
     * set.
     */
    private List<ResolutionEntity> resolutions = new ArrayList<>();
    private List<DeviceOrg> orgs = new ArrayList<>();
    private DeviceShareEntity deviceChannelShareFrom;
    private List<DeviceShareEntity> deviceChannelShareList = new ArrayList<>();
    private String privacyStatus;
    private long privacyTriggerTime;
    /**
     * The transient fields hold screen state next to the channel data and are left out of Java
     * serialization.
     */
    private transient boolean loadingStatus;
    private transient boolean privacyRequestLoading;
    private transient String lottiePath;
    /**
     * A counter that setDataChangeFlag bumps; compare values for inequality only, since it wraps
     * past Integer.MAX_VALUE.
     */
    private transient int dataChangeFlag;
    /** The device, linked by DeviceEntity.linkChildren; read it through parenDevice. */
    transient DeviceEntity linkedDevice;

    DeviceEntity getLinkedDevice() {
        return linkedDevice;
    }

    /**
     * Goes through the Kotlin extension property parenDevice; each getter that needs the device
     * calls this once and treats null as no linked device.
     */
    private DeviceEntity parent() {
        return ChannelEntityExtKt.getParenDevice(this);
    }

    @Override
    public boolean isChannelEntity() {
        return true;
    }

    /**
     * The channel number, not the device id; getChannelId returns the same field.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getChannelId() {
        return id;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelMessageSwitch() {
        return channelMessageSwitch;
    }

    public void setChannelMessageSwitch(String channelMessageSwitch) {
        this.channelMessageSwitch = channelMessageSwitch;
    }

    public String getChannelMsgPushSwitch() {
        return channelMsgPushSwitch;
    }

    public void setChannelMsgPushSwitch(String channelMsgPushSwitch) {
        this.channelMsgPushSwitch = channelMsgPushSwitch;
    }

    @Override
    public String getChannelAbility() {
        return channelAbility;
    }

    public void setChannelAbility(String channelAbility) {
        this.channelAbility = channelAbility;
    }

    public String getChannelModel() {
        return channelModel;
    }

    public void setChannelModel(String channelModel) {
        this.channelModel = channelModel;
    }

    @Override
    public String getChannelSn() {
        return channelSn;
    }

    public void setChannelSn(String channelSn) {
        this.channelSn = channelSn;
    }

    @Override
    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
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

    public String getLastStatusTimestamp() {
        return lastStatusTimestamp;
    }

    public void setLastStatusTimestamp(String lastStatusTimestamp) {
        this.lastStatusTimestamp = lastStatusTimestamp;
    }

    /**
     * The channel's audio noise reduction setting as the player last read it, null until then.
     */
    private transient AudioNoiseReductionEntity audioNoiseReduction;

    public AudioNoiseReductionEntity getAudioNoiseReduction() {
        return audioNoiseReduction;
    }

    public void setAudioNoiseReduction(AudioNoiseReductionEntity audioNoiseReduction) {
        this.audioNoiseReduction = audioNoiseReduction;
    }

    public int getDataChangeFlag() {
        return dataChangeFlag;
    }

    /**
     * Takes no value: each call adds one to the counter that getDataChangeFlag reads.
     */
    public void setDataChangeFlag() {
        dataChangeFlag++;
    }

    @Override
    public int getSqlId() {
        return sqlId;
    }

    public void setSqlId(int sqlId) {
        this.sqlId = sqlId;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getCloudStorageFlag() {
        return cloudStorageFlag;
    }

    public void setCloudStorageFlag(int cloudStorageFlag) {
        this.cloudStorageFlag = cloudStorageFlag;
    }

    public Integer getPtzStepLevel() {
        return ptzStepLevel;
    }

    public void setPtzStepLevel(Integer ptzStepLevel) {
        this.ptzStepLevel = ptzStepLevel;
    }

    public String getDisplayOffTimeV2() {
        return displayOffTimeV2;
    }

    public void setDisplayOffTimeV2(String displayOffTimeV2) {
        this.displayOffTimeV2 = displayOffTimeV2;
    }

    public int getElectronMultiplierStatus() {
        return electronMultiplierStatus;
    }

    public void setElectronMultiplierStatus(int electronMultiplierStatus) {
        this.electronMultiplierStatus = electronMultiplierStatus;
    }

    public List<ResolutionEntity> getResolutions() {
        return resolutions;
    }

    public void setResolutions(List<ResolutionEntity> resolutions) {
        this.resolutions = resolutions;
    }

    /**
     * True when any org node matches the group; an empty orgs list gives false.
     */
    @Override
    public boolean belongGroup(String groupId) {
        for (DeviceOrg org : orgs) {
            if (org.isBelongGroupId(groupId)) {
                return true;
            }
        }
        return false;
    }

    public List<DeviceOrg> getOrgs() {
        return orgs;
    }

    public void setOrgs(List<DeviceOrg> orgs) {
        this.orgs = orgs;
    }

    public DeviceShareEntity getDeviceChannelShareFrom() {
        return deviceChannelShareFrom;
    }

    public void setDeviceChannelShareFrom(DeviceShareEntity deviceChannelShareFrom) {
        this.deviceChannelShareFrom = deviceChannelShareFrom;
    }

    public List<DeviceShareEntity> getDeviceChannelShareList() {
        return deviceChannelShareList;
    }

    public void setDeviceChannelShareList(List<DeviceShareEntity> deviceChannelShareList) {
        this.deviceChannelShareList = deviceChannelShareList;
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
        // The device's serial when linked, otherwise parentDeviceId; an unlinked channel of device
        // "X1" returns "X1".
        DeviceEntity device = parent();
        return device != null ? device.getSn() : parentDeviceId;
    }

    @Override
    public String getDeviceId() {
        // The owning device's id, not this channel's number.
        return parentDeviceId;
    }

    /** A channel is named by its own name. */
    @Override
    public String getDeviceName() {
        return channelName;
    }

    @Override
    public String getDeviceModel() {
        // Only null falls through to the device, so an empty channel model is returned as it is;
        // with no model and no device the result is "".
        if (channelModel != null) {
            return channelModel;
        }
        DeviceEntity device = parent();
        return device != null ? device.getDeviceModel() : "";
    }

    @Override
    public DeviceType getDeviceType() {
        DeviceEntity device = parent();
        // Falls back to OTHER, while getParentDeviceType falls back to null, so only the latter
        // tells callers that no device is linked.
        return device != null ? device.getDeviceType() : DeviceType.OTHER;
    }

    @Override
    public DeviceType getParentDeviceType() {
        DeviceEntity device = parent();
        return device != null ? device.getDeviceType() : null;
    }

    @Override
    public int getDevType() {
        DeviceEntity device = parent();
        // 0 when no device is linked; getDevSubType does the same.
        return device != null ? device.getDevType() : 0;
    }

    @Override
    public int getDevSubType() {
        DeviceEntity device = parent();
        return device != null ? device.getDevSubType() : 0;
    }

    @Override
    public String getDeviceCatalog() {
        DeviceEntity device = parent();
        return device != null ? device.getDeviceCatalog() : null;
    }

    @Override
    public String getAbility() {
        DeviceEntity device = parent();
        // The device's ability string, not channelAbility; hasAbility checks channelAbility
        // instead, so the two can disagree.
        return device != null ? device.getAbility() : null;
    }

    @Override
    public String getIconUrl() {
        DeviceEntity device = parent();
        return device != null ? device.getIconUrl() : null;
    }

    @Override
    public int getDevicePort() {
        DeviceEntity device = parent();
        // Reads the device's getDevPort, and getDevPort below forwards back here, so both names
        // give the same port.
        return device != null ? device.getDevPort() : 0;
    }

    public int getDevPort() {
        return getDevicePort();
    }

    @Override
    public boolean isFromCloud() {
        DeviceEntity device = parent();
        // With no linked device the channel counts as coming from the cloud; isOwnerDevice
        // likewise counts it as owned.
        return device == null || device.isFromCloud();
    }

    @Override
    public boolean isOwnerDevice() {
        DeviceEntity device = parent();
        return device == null || device.isOwnerDevice();
    }

    public boolean isZeroChannel() {
        return zeroChannel;
    }

    public void setZeroChannel(boolean zeroChannel) {
        this.zeroChannel = zeroChannel;
    }

    @Override
    public int getPreviewNo() {
        return previewNo;
    }

    public void setPreviewNo(int previewNo) {
        this.previewNo = previewNo;
    }

    /** The zero channel of an NVR added through the cloud. */
    @Override
    public boolean isCloudZeroChannel() {
        // Since isFromCloud is true without a linked device, an unlinked zero channel also counts
        // here.
        return zeroChannel && isFromCloud();
    }

    @Override
    public boolean hasAbility(String ability) {
        // Compares whole trimmed names, so for "PTZ,AudioTalk" hasAbility("PTZ") is true but
        // hasAbility("PT") is false.
        return AbilityList.contains(channelAbility, ability);
    }

    /**
     * Whether the channel turns its lens: pan-tilt ("PT") or pan-tilt-zoom ("PTZ").
     */
    public boolean supportPTAndPTZ() {
        // Both names are checked because neither matches the other; "PT" alone or "PTZ" alone
        // makes this true.
        return hasAbility("PT") || hasAbility("PTZ");
    }

    @Override
    public boolean showCloudStorageRedPoint() {
        // Flags 2 (about to expire) and 4 (invalid) show the red point; 0, 1 and 3 do not.
        return cloudStorageFlag == 2 || cloudStorageFlag == 4;
    }

    /** Moves the channel into one group, leaving nodes of other kinds alone. */
    public void changeGroup(String groupId) {
        // Changes the channel's own orgs list in place through DeviceOrg.changeGroup.
        DeviceOrg.changeGroup(orgs, groupId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads back through EntityParcels.read, so the write and read sides must
        // stay in step.
        EntityParcels.write(this, dest);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild channels from a parcel.
     */
    public static final Creator<ChannelEntity> CREATOR = new Creator<ChannelEntity>() {
        @Override
        public ChannelEntity createFromParcel(Parcel source) {
            return EntityParcels.read(source, ChannelEntity.class);
        }

        @Override
        public ChannelEntity[] newArray(int size) {
            // Returns an array of nulls; Parcel fills it one entry at a time.
            return new ChannelEntity[size];
        }
    };
}
