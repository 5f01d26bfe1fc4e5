/*
 * Holds the feature switches a project supplies to device control, extending FeatureFlags. Most
 * checks are abstract, so each implementation must answer them. A few have defaults: heatmap, fisheye, encode,
 * policy, backup and multi-window are off, isEnabled and isSupportUpgrade are on, and the device type is ARC_DEVICE.
 * Besides flags, it supplies the group list and a layout offset.
 */
package app.devicecontrol

import com.ralrevel.bean.GroupEntity
import com.ralrevel.common.DeviceType
import base.FeatureFlags

interface ProjectConfig : FeatureFlags {
    fun isSupportAudio(): Boolean
    fun isSupportTalk(): Boolean
    fun isSupportRecord(): Boolean
    fun isSupportSnapshot(): Boolean
    fun isSupportAlarm(): Boolean
    fun isSupportPlayback(): Boolean
    fun isSupportFisheye(): Boolean = false
    /**
     * This default applies to every implementation that does not override it.
     */
    fun getDeviceType(): DeviceType = DeviceType.ARC_DEVICE
    fun isSupportZoom(): Boolean
    fun isSupportLock(): Boolean
    fun isSupportWifi(): Boolean
    fun isSupportStorage(): Boolean
    fun isSupportPreview(): Boolean
    fun isSupportLinkage(): Boolean
    fun isSupportDoor(): Boolean
    fun isSupportTwoWay(): Boolean
    fun isSupportHeatmap(): Boolean = false
    fun isSupportSync(): Boolean
    fun isSupportNoise(): Boolean
    fun isSupportMultiWindow(): Boolean = false
    /**
     * True when a home with many video channels starts in the list mode rather than small cards.
     */
    fun isListCardDefault(): Boolean = false

    /** True when the multi-window bottom toolbar shows its icons without the labels under them. */
    fun isBottomTextHidden(): Boolean = false

    /** True when loading shows the Lottie animation rather than the still icon. */
    fun isLottieLoading(): Boolean = false

    /**
     * True when saved channel pictures are stored encrypted and must go through the player's
     * decrypt before they are shown; this project stores them plain.
     */
    fun isThumbnailEncrypted(): Boolean = false
    fun isSupportSmartSearch(): Boolean
    fun isSupportMotion(): Boolean
    fun isSupportIntercom(): Boolean
    fun isSupportFace(): Boolean
    fun isSupportPlate(): Boolean
    fun isSupportCloud(): Boolean
    fun isSupportEncode(): Boolean = false
    fun isSupportPreset(): Boolean
    fun isSupportEvent(): Boolean
    fun isSupportAccess(): Boolean
    fun isSupportSubStream(): Boolean
    fun isEnabled(): Boolean = true
    fun isSupportVoice(): Boolean
    fun isSupportTiming(): Boolean
    fun isSupportReboot(): Boolean
    fun isSupportSecurity(): Boolean
    fun getGroups(): List<GroupEntity>
    fun isSupportPassword(): Boolean
    fun isSupportRemote(): Boolean
    fun isSupportRecall(): Boolean
    fun isSupportPolicy(): Boolean = false
    fun isSupportSchedule(): Boolean
    /**
     * Returns an Int offset that each implementation must supply, since there is no default.
     */
    fun topBottomOffset(): Int
    /**
     * Whether the player saves its screenshots through the project's path provider.
     */
    fun isScreenshotProviderEnabled(): Boolean = true
    /**
     * Whether windows scrolled out of sight keep playing, and for how many seconds.
     */
    fun isPlayWhenInvisibleEnabled(): Boolean = false
    fun getPlayWhenInvisibleTimeout(): Int = 0
    /**
     * Windows of the play grid when nothing else was chosen (the four-window split), and the most
     * channels played at once (the sixteen-window split).
     */
    fun getLayoutWindowCount(): Int = 4
    fun getChannelLimit(): Int = 16
    fun isSupportUpgrade(): Boolean = true
    fun isSupportBackup(): Boolean = false
    /**
     * True when the project turns the care-switch device type off; such switches then count as
     * plain switches.
     */
    fun isCareSwitchDisabled(): Boolean = false
    /**
     * By default this returns true for any tag, including unknown ones, until an implementation
     * overrides it.
     */
    fun hasFeatureTag(tag: String): Boolean = true

    /*
     * Home-tab switches: each is off unless the project turns it on.
     */
    fun isCloudDoorStatusShown(): Boolean = false
    fun isCloudStorageEnabled(): Boolean = false
    fun isDevicePermissionEnabled(): Boolean = false
    fun isDeviceStatusFilterEnabled(): Boolean = false

    /*
     * Play switches of the multi-window preview: each is off unless the project turns it on.
     */
    fun hideDisDesign(): Boolean = false
    fun isSeamlessSwitchEnabled(): Boolean = false
    fun isLongTimeoutEnabled(): Boolean = false
    fun isSingleChannelPlay(): Boolean = false
    fun isAlarmFilterEnabled(): Boolean = false
    fun isAudioSettingEnabled(): Boolean = false
    fun isFlowChargeEnabled(): Boolean = false
    fun isHomeNotifySwitchEnabled(): Boolean = false
    fun isMoreEnabled(): Boolean = false
    fun isNewShareTipEnabled(): Boolean = false
    fun isNewFeatureTipEnabled(): Boolean = false
    fun isNvrStatusEnabled(): Boolean = false
    fun isOfflineHelpEnabled(): Boolean = false
    fun isOpenDoorEnabled(): Boolean = false
    fun isPlayAllEnabled(): Boolean = false
    fun isShareEnabled(): Boolean = false
    fun supportIndoorDevicePop(): Boolean = false
    fun useDialogLoading(): Boolean = false

    /** True when the home page shows the project's own background. */
    val isHomepageBackgroundEnabled: Boolean
        get() = false

    /** True when card images load straight from their address rather than through the cache. */
    fun useDirectImageLoad(): Boolean = false

    /** True when the project uses the new home UI (its own default card images). */
    fun isNewUi(): Boolean = true

    /** True when big cards use the compact layout. */
    val isCompactStyle: Boolean
        get() = false
}
