/*
 * What this account may do on one channel of a device. A channel shared to the account carries
 * the comma-separated share functions it was granted (kept in the channel table); a channel that is
 * not shared, or that the table does not know, allows everything. Live video, its controls,
 * snapshot, stream and sound need "videoControl"; playback and history need "localRecord"; the
 * message list needs "message"; talk needs "talk"; PTZ and lens functions need "ptz"; lights and
 * siren need "light"; privacy, mute and dormancy settings need "configure".
 */
package permission;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

/**
 * Answers each check by calling has() with one share function name, so every public check costs a
 * channel table lookup and nothing is cached between calls. The static creators (of, from, create,
 * getInstance, getPermission, getPermissions, getChannelPermission) and the nested factory all
 * build a new instance from the same two values, with no checks. has() falls back to granting
 * whenever it cannot find a channel row to judge by. Only a channel row that the table holds can
 * turn a function down.
 */
public class DevicePermissions {

    /**
     * These strings go unchanged to ChannelEntity.hasFunction, so their spelling must match the
     * share function names stored in the channel table.
     */
    private static final String VIDEO_CONTROL = "videoControl";
    private static final String LOCAL_RECORD = "localRecord";
    private static final String MESSAGE = "message";
    private static final String TALK = "talk";
    private static final String PTZ = "ptz";
    private static final String LIGHT = "light";
    private static final String CONFIGURE = "configure";

    /**
     * channelNum stays as text and is only parsed when a check runs, so a bad value shows up as a
     * grant rather than as an error at construction.
     */
    private final String deviceSn;
    private final String channelNum;

    public DevicePermissions(String deviceSn, String channelNum) {
        this.deviceSn = deviceSn;
        this.channelNum = channelNum;
    }

    public static DevicePermissions of(String deviceSn, String channelNum) {
        return new DevicePermissions(deviceSn, channelNum);
    }

    public static DevicePermissions from(String deviceSn, String channelNum) {
        return new DevicePermissions(deviceSn, channelNum);
    }

    public static DevicePermissions create(String deviceSn, String channelNum) {
        return new DevicePermissions(deviceSn, channelNum);
    }

    public static DevicePermissions getInstance(String deviceSn, String channelNum) {
        return new DevicePermissions(deviceSn, channelNum);
    }

    public static DevicePermissions getPermission(String deviceSn, String channelNum) {
        return new DevicePermissions(deviceSn, channelNum);
    }

    public static DevicePermissions getPermissions(String deviceSn, String channelNum) {
        return new DevicePermissions(deviceSn, channelNum);
    }

    public static DevicePermissions getChannelPermission(String deviceSn, String channelNum) {
        return new DevicePermissions(deviceSn, channelNum);
    }

    /**
     * One more way to build the same object, kept beside the static creators above; it holds no
     * state of its own.
     */
    public static class DevicePermissionsFactory {
        public static DevicePermissions create(String deviceSn, String channelNum) {
            return new DevicePermissions(deviceSn, channelNum);
        }
    }

    /**
     * Checks run in order: missing DAO or values, then an unparsable number, then an unknown
     * channel, and each of these grants. For example, channelNum " 2 " trims and parses to 2,
     * while "A2" throws and grants the function.
     */
    private boolean has(String function) {
        // The DAO of the current account is fetched on every call, so a check always reads the
        // table as it stands now.
        ChannelDao channelDao = ChannelDao.getCurrentChannelDao();
        if (channelDao == null || deviceSn == null || channelNum == null) {
            return true;
        }
        int num;
        try {
            // trim lets padded numbers such as " 3" parse; an empty or non-numeric string lands in
            // the catch below.
            num = Integer.parseInt(channelNum.trim());
        } catch (NumberFormatException e) {
            return true;
        }
        // Only a row that exists can refuse; the answer then depends wholly on whether its share
        // functions contain this name.
        ChannelEntity channel = channelDao.getChannelBySNAndNum(deviceSn, num);
        return channel == null || channel.hasFunction(function);
    }

    // Live video and its controls
    public boolean canPlay() {
        return has(VIDEO_CONTROL);
    }

    public boolean canControl() {
        return has(VIDEO_CONTROL);
    }

    public boolean hasSnapshotRight() {
        return has(VIDEO_CONTROL);
    }

    public boolean hasCapturePermission() {
        return has(VIDEO_CONTROL);
    }

    public boolean hasStreamRight() {
        return has(VIDEO_CONTROL);
    }

    public boolean hasStreamPermission() {
        return has(VIDEO_CONTROL);
    }

    public boolean canUseFisheye() {
        return has(VIDEO_CONTROL);
    }

    public boolean hasFishEyePermission() {
        return has(VIDEO_CONTROL);
    }

    public boolean canUseAudio() {
        return has(VIDEO_CONTROL);
    }

    public boolean hasSoundPermission() {
        return has(VIDEO_CONTROL);
    }

    /**
     * This checks videoControl, while hasRecordPermission below checks localRecord, so the two
     * names can answer differently for the same channel.
     */
    public boolean hasRecordRight() {
        return has(VIDEO_CONTROL);
    }

    // Playback and history
    public boolean hasPermission() {
        // Despite their general names, hasPermission, isGranted and isAllowed test the playback
        // share function only.
        return has(LOCAL_RECORD);
    }

    public boolean isGranted() {
        return has(LOCAL_RECORD);
    }

    public boolean isAllowed() {
        return has(LOCAL_RECORD);
    }

    public boolean canPlayback() {
        return has(LOCAL_RECORD);
    }

    public boolean hasPlaybackPermission() {
        return has(LOCAL_RECORD);
    }

    public boolean hasRecordPermission() {
        return has(LOCAL_RECORD);
    }

    public boolean hasMessagePermission() {
        return has(MESSAGE);
    }

    public boolean hasTalkRight() {
        return has(TALK);
    }

    public boolean hasTalkPermission() {
        return has(TALK);
    }

    // PTZ and lens
    public boolean hasPtz() {
        return has(PTZ);
    }

    public boolean hasPtzPermission() {
        return has(PTZ);
    }

    public boolean canRudder() {
        return has(PTZ);
    }

    public boolean canZoom() {
        return has(PTZ);
    }

    public boolean hasZoomFocus() {
        return has(PTZ);
    }

    public boolean hasZoomFocusPermission() {
        return has(PTZ);
    }

    public boolean hasAperture() {
        return has(PTZ);
    }

    public boolean hasTour() {
        return has(PTZ);
    }

    public boolean hasFrequentLocation() {
        return has(PTZ);
    }

    public boolean canCollectionPoint() {
        return has(PTZ);
    }

    public boolean hasBallPosition() {
        return has(PTZ);
    }

    public boolean hasCalibration() {
        return has(PTZ);
    }

    public boolean hasWiper() {
        return has(PTZ);
    }

    // Lights and siren
    public boolean hasWhiteLight() {
        return has(LIGHT);
    }

    public boolean hasSuperWhiteLight() {
        return has(LIGHT);
    }

    /**
     * The siren answers from the same light share function as the two light checks above.
     */
    public boolean hasSiren() {
        return has(LIGHT);
    }

    // Settings
    public boolean hasPrivacy() {
        return has(CONFIGURE);
    }

    public boolean hasMute() {
        return has(CONFIGURE);
    }

    /**
     * Dormancy is gated by configure, together with privacy and mute.
     */
    public boolean canDormant() {
        return has(CONFIGURE);
    }
}
