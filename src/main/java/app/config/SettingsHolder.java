/*
 * Groups the settings objects, and its getters never return null. Three of them build a fresh
 * default object on every call, while getRecordSettings (whose enabled flag can change) and
 * getAnimPair create their default once and keep it.
 */
package app.config;

public class SettingsHolder {
    private AddDeviceMenuItem appSettings;
    private DisplaySettings displaySettings;
    private PlaybackSettings playbackSettings;
    private RecordSettings recordSettings;
    private AnimPair animPair;

    public AddDeviceMenuItem getAppSettings() {
        // The new object is not stored, so changes made to it are lost and the next call returns
        // another instance.
        return appSettings == null ? new AddDeviceMenuItem() : appSettings;
    }

    public DisplaySettings getDisplaySettings() {
        return displaySettings == null ? new DisplaySettings() : displaySettings;
    }

    public PlaybackSettings getPlaybackSettings() {
        return playbackSettings == null ? new PlaybackSettings() : playbackSettings;
    }

    public RecordSettings getRecordSettings() {
        if (recordSettings == null) {
            recordSettings = new RecordSettings();
        }
        return recordSettings;
    }

    public AnimPair getAnimPair() {
        if (animPair == null) {
            animPair = AnimPair.defaultAnim();
        }
        return animPair;
    }
}
