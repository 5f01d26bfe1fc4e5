/*
 * One entry of the home device list: a whole device (DeviceEntity), one of its channels
 * (ChannelEntity) or an alarm subsystem (SubSystem). The cards, the "more" sheet and the play
 * screens read an entry only through this interface. The state flags (online, privacy, loading)
 * and the red points of the card's "more" icon are worked out here from the entry's raw values.
 */
package com.ralrevel.bean;

import android.os.Parcelable;

import com.ralrevel.common.BatteryLevel;
import com.ralrevel.common.DeviceStatus;
import com.ralrevel.common.DeviceType;
import com.ralrevel.common.DoorStatus;
import com.ralrevel.common.LightType;
import com.ralrevel.common.SignalType;
import com.ralrevel.common.VTHArmStatus;

public interface IDeviceEntity extends Parcelable {

    /** Online status values. */
    int STATUS_OFFLINE = 0;
    int STATUS_ONLINE = 1;
    int STATUS_UPGRADING = 3;
    int STATUS_SLEEPING = 4;

    /** Serial number of the device (a channel gives its device's). */
    String getSn();

    String getDeviceId();

    /** Channel number; empty for a whole device. */
    String getChannelId();

    /** Channel number for a channel, device id for a device. */
    String getId();

    String getDeviceName();

    String getChannelName();

    DeviceType getDeviceType();

    String getDeviceModel();

    int getDevType();

    int getDevSubType();

    String getDeviceCatalog();

    String getAbility();

    String getChannelAbility();

    String getIconUrl();

    String getParentDeviceId();

    DeviceType getParentDeviceType();

    int getDevicePort();

    /** Row id of a locally added device or channel; -1 for cloud entries. */
    int getSqlId();

    boolean isFromCloud();

    /** The serial a channel camera reports. */
    String getChannelSn();

    /** 0 offline, 1 online, 3 upgrading, 4 sleeping. */
    int getOnlineStatus();

    void setOnlineStatus(int onlineStatus);

    /** When the entry went offline (epoch millis as text). */
    String getOfflineTime();

    void setOfflineTime(String offlineTime);

    /** Set while a play request for the entry runs; the card shows its loading state. */
    boolean getLoadingStatus();

    void setLoadingStatus(boolean loading);

    boolean getPrivacyRequestLoading();

    void setPrivacyRequestLoading(boolean loading);

    String getLottiePath();

    void setLottiePath(String lottiePath);

    /** "on" while privacy mode (camera closed) is on. */
    String getPrivacyStatus();

    void setPrivacyStatus(String status);

    /** Time of the last privacy change applied, so older push messages are skipped. */
    long getPrivacyTriggerTime();

    void setPrivacyTriggerTime(long time);

    /** Applies a privacy change; channelId names the channel on devices with several. */
    default void setPrivacyStatus(String status, String channelId) {
        setPrivacyStatus(status, channelId, null);
    }

    default void setPrivacyStatus(String status, String channelId, Long triggerTime) {
        setPrivacyStatus(status);
        setPrivacyTriggerTime(triggerTime != null ? triggerTime : System.currentTimeMillis());
    }

    default boolean isChannelEntity() {
        return false;
    }

    default boolean fromCloud() {
        return isFromCloud();
    }

    default boolean isOnline() {
        return getOnlineStatus() == STATUS_ONLINE || getOnlineStatus() == STATUS_UPGRADING;
    }

    default boolean isOffline() {
        return getOnlineStatus() == STATUS_OFFLINE;
    }

    default boolean isSleeping() {
        return getOnlineStatus() == STATUS_SLEEPING;
    }

    default boolean isShowLoading() {
        return getLoadingStatus();
    }

    default boolean isLocalDevice() {
        return !isFromCloud();
    }

    default boolean isSupportPrivacy() {
        return hasAbility("CloseCamera");
    }

    default boolean isPrivacyOpen() {
        return "on".equals(getPrivacyStatus());
    }

    default boolean isDoubleCamera() {
        return hasAbility("MultiFlag");
    }

    default boolean isSmartPass() {
        return false;
    }

    default boolean isOwnerDevice() {
        return true;
    }

    default boolean isChassisIntruded() {
        return false;
    }

    default boolean isMessageSwitchOn() {
        return true;
    }

    default boolean isCloudZeroChannel() {
        return false;
    }

    /** Channel the PTZ and privacy commands go to. */
    default String getPtzChannelId() {
        String channelId = getChannelId();
        return channelId == null || channelId.isEmpty() ? "0" : channelId;
    }

    /** Preview channel number of a zero channel; -1 for none. */
    default int getPreviewNo() {
        return -1;
    }

    default String getDeviceAbility() {
        return getAbility();
    }

    default DeviceStatus getDeviceStatusEnum() {
        if (isOffline()) {
            return DeviceStatus.OFFLINE;
        }
        if (isSleeping()) {
            return DeviceStatus.SLEEPING;
        }
        if (isSupportPrivacy() && isPrivacyOpen()) {
            return DeviceStatus.PRIVACY;
        }
        return DeviceStatus.NORMAL;
    }

    default DoorStatus getDoorStatusEnum() {
        return DoorStatus.NORMAL;
    }

    default VTHArmStatus getVthArmEnum() {
        return null;
    }

    default LightType getLightLevel() {
        return null;
    }

    default SignalType getSignalType() {
        return null;
    }

    default BatteryLevel getBatteryLevel() {
        return BatteryLevel.NO_BATTERY;
    }

    /** Battery charge in percent. */
    default int getElectricity() {
        return 0;
    }

    /** Strength of the network signal from 0 (none) to 5 (full); -1 when not reported. */
    default int getSignalIntensity() {
        return -1;
    }

    /** True while the device runs on mains power (and charges its battery). */
    default boolean isCharging() {
        return false;
    }

    default boolean hasAbility(String ability) {
        return AbilityList.contains(getAbility(), ability) || AbilityList.contains(getChannelAbility(), ability);
    }

    default boolean supportVideoPlay() {
        switch (getDeviceType()) {
            case NORMAL_IPC:
            case NVR:
            case DOOR_BELL:
            case ONE_DOOR:
            case MULTI_DOOR:
            case DOORWAY:
                return true;
            default:
                return false;
        }
    }

    default boolean showSDCardRedPoint() {
        return false;
    }

    default boolean showVersionRedPoint() {
        return false;
    }

    default boolean showEsfGuideRedPoint() {
        return false;
    }

    default boolean showCloudStorageRedPoint() {
        return false;
    }

    default boolean showFlowChargeRedPoint() {
        return false;
    }

    default boolean showMoreIconRedPoint() {
        return showSDCardRedPoint() || showVersionRedPoint() || showEsfGuideRedPoint()
                || showCloudStorageRedPoint() || showFlowChargeRedPoint();
    }

    default boolean showHomeMoreIcon() {
        return true;
    }

    default boolean showMessageSwitch() {
        return isFromCloud() && isOwnerDevice();
    }

    default boolean showWeChatGuide() {
        return false;
    }

    default void changeVTHDefenceStatus(String armMode) {
    }

    /** Whether the entry gets a card of its own in a home group list. */
    default boolean showAsSingleDeviceInHome() {
        return true;
    }

    /** Whether the entry is filed under the group groupId. */
    default boolean belongGroup(String groupId) {
        return false;
    }

    /** Whether a card bound to this entity would show the same as one bound to other. */
    default boolean isSameContent(IDeviceEntity other) {
        return equals(other);
    }

    /**
     * True when the card takes a whole row of the two-column small-card grid: recorders and
     * multi-door stations, whose cards list their channels.
     */
    default boolean isFullSpan() {
        return getDeviceType() == DeviceType.NVR || getDeviceType() == DeviceType.MULTI_DOOR;
    }
}
