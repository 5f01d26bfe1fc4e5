/*
 * Cloud play view contract for ringtones: the presenter applies and saves a RingstoneConfig, sets
 * volume, ring and vibrate flags, starts and stops playback, and asks whether the ringtone is on.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;

public interface RingtoneView extends CloudPlayView {
    void clearRingtone();

    void showRingSettings();

    boolean isRingtoneOn();

    void setVibrateEnabled(boolean enable);

    void applyRingConfig(RingstoneConfig mRingConfig);

    void saveRingConfig();

    void setRingVolume(int volume);

    void setRingEnabled(boolean enable);

    void stopRingtone();

    void playRingtone();

    void onRingLoaded();
}
