/*
 * One subsystem (arming area) of an alarm device in the home list. Its arm mode is "D" when
 * disarmed, "T" when armed away and "p1" when armed at home; the card's popup changes it through
 * changeArmStatus.
 */
package com.ralrevel.bean;

import android.os.Parcel;

import com.ralrevel.common.ArmStatus;
import com.ralrevel.common.DeviceType;

public class SubSystem implements IDeviceEntity {

    /**
     * Defaults to an empty string, so getId and getChannelId return "" rather than null until an
     * id is set.
     */
    private String subsystemId = "";
    private String subsystemName;
    /**
     * Starts as "D", so a new subsystem reads as disarmed (WITHDRAW_ARM) until a mode is set.
     */
    private String subsystemArmMode = "D";
    private String parentDeviceId;
    private int onlineStatus = STATUS_ONLINE;
    private String offlineTime;
    private String privacyStatus;
    private long privacyTriggerTime;
    /**
     * These three are transient, so serializers that honour the modifier skip them, and after
     * restoring they come back false or null.
     */
    private transient boolean loadingStatus;
    private transient boolean privacyRequestLoading;
    private transient String lottiePath;

    public String getSubsystemId() {
        return subsystemId;
    }

    public void setSubsystemId(String subsystemId) {
        this.subsystemId = subsystemId;
    }

    public String getSubsystemName() {
        return subsystemName;
    }

    public void setSubsystemName(String subsystemName) {
        this.subsystemName = subsystemName;
    }

    public String getSubsystemArmMode() {
        return subsystemArmMode;
    }

    public void setSubsystemArmMode(String subsystemArmMode) {
        this.subsystemArmMode = subsystemArmMode;
    }

    /**
     * Works like the setter and accepts any string; getArmStatusEnum reads anything other than "D"
     * or "T" as armed at home.
     */
    public void changeArmStatus(String armMode) {
        subsystemArmMode = armMode;
    }

    /**
     * Maps the arm-mode code to the popup's enum: "D" gives WITHDRAW_ARM and "T" gives LEAVE_HOME.
     * Every other value, including "p1" and null, falls through to IN_HOME, so a null mode shows
     * as armed at home.
     */
    public ArmStatus getArmStatusEnum() {
        if ("D".equals(subsystemArmMode)) {
            return ArmStatus.WITHDRAW_ARM;
        }
        if ("T".equals(subsystemArmMode)) {
            return ArmStatus.LEAVE_HOME;
        }
        return ArmStatus.IN_HOME;
    }

    @Override
    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    /**
     * The subsystem has no serial or device id of its own. Both getters return the parent's id, so
     * any device-level lookup lands on the parent alarm device.
     */
    @Override
    public String getSn() {
        return parentDeviceId;
    }

    @Override
    public String getDeviceId() {
        return parentDeviceId;
    }

    /**
     * Channel id and id are both the subsystem id. The parent id plus this value tell two
     * subsystems of one device apart.
     */
    @Override
    public String getChannelId() {
        return subsystemId;
    }

    @Override
    public String getId() {
        return subsystemId;
    }

    @Override
    public String getDeviceName() {
        return subsystemName;
    }

    @Override
    public String getChannelName() {
        return subsystemName;
    }

    /**
     * Both the own and parent type are fixed to ARC_DEVICE. Adapters that use the ordinal as view
     * type therefore always give it the ARC card layout.
     */
    @Override
    public DeviceType getDeviceType() {
        return DeviceType.ARC_DEVICE;
    }

    @Override
    public DeviceType getParentDeviceType() {
        return DeviceType.ARC_DEVICE;
    }

    /**
     * From here the device fields have placeholder answers: an empty model and zero type, subtype
     * and port. Catalog, abilities, icon and channel serial return null, so callers must handle
     * null.
     */
    @Override
    public String getDeviceModel() {
        return "";
    }

    @Override
    public int getDevType() {
        return 0;
    }

    @Override
    public int getDevSubType() {
        return 0;
    }

    @Override
    public String getDeviceCatalog() {
        return null;
    }

    @Override
    public String getAbility() {
        return null;
    }

    @Override
    public String getChannelAbility() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public int getDevicePort() {
        return 0;
    }

    /**
     * Reports -1 as its database id and says it comes from the cloud.
     */
    @Override
    public int getSqlId() {
        return -1;
    }

    @Override
    public boolean isFromCloud() {
        return true;
    }

    @Override
    public String getChannelSn() {
        return null;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing is left to EntityParcels. The CREATOR reads back through EntityParcels.read, so
        // both sides must agree on the layout.
        EntityParcels.write(this, dest);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild a SubSystem from a parcel. newArray only
     * allocates an empty array of the asked size.
     */
    public static final Creator<SubSystem> CREATOR = new Creator<SubSystem>() {
        @Override
        public SubSystem createFromParcel(Parcel source) {
            return EntityParcels.read(source, SubSystem.class);
        }

        @Override
        public SubSystem[] newArray(int size) {
            return new SubSystem[size];
        }
    };
}
