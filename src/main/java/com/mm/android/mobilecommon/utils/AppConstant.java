/*
 * Keys and kinds shared between screens: the bundle keys under which a device, its serial number
 * or the whole argument bundle travel, the app-wide local-mode flags the application sets at
 * start (a fixed light or dark appearance), the switch between the old and new message playback page (flipped in the test tools),
 * and the enums whose ordinals screens pass to each other.
 */
package com.mm.android.mobilecommon.utils;

public class AppConstant {

    public static final String DEVICE = "device";
    public static final String DEVICE_SN = "device_sn";
    public static final String BUNDLE_KEY = "bundle_key";
    public static final String CLOUD_UPGRADE = "cloud_upgrade";

    /**
     * True when the user fixed the app's appearance instead of following the system night mode.
     */
    public static boolean isLocalMode = false;
    /**
     * With a fixed appearance, whether it is the dark one.
     */
    public static boolean localModeIsDark = false;

    public static boolean USE_NEW_MESSAGE_PLAY_BACK_PAGE = true;

    /**
     * Arming state of a device or alarm hub.
     */
    public enum Defence {
        defence,
        unDefence,
        unKnown
    }

    /**
     * Which schedule the shared time-range setting screen edits.
     */
    public enum TimeRangeSettingType {
        defenceSetting,
        normalRecording,
        privacyMode,
        searchLight,
        whiteLight,
        whiteLightSchedule,
        workMode,
        veldeRixEventLinkage
    }

    /**
     * Whether the message player shows live preview or playback.
     */
    public enum ViewType {
        preview,
        playback
    }
}
