/*
 * Presenter for device ringtone settings. It toggles silence and vibration and sets volume, mode,
 * URL, file, tone and index for rings. It selects, plays, stops, resets, loads and saves rings
 * through a RingstoneConfig, and reads the ring id, type, config, device and channels by id.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface RingtonePresenter extends IBasePresenter {
    void setSilent(boolean isSilent);

    Channel getChannel(int channelId);

    void setRingVolume(int volume);

    void setRingEnabled(int type, boolean enabled);

    void setVibrate(boolean isVibrate);

    boolean isRingEnabled();

    /**
     * Takes enable as an int, whereas setRingEnabled, setRingTone and isRingEnabled use booleans.
     */
    void setRingMode(int ringId, String ringUrl, int enable);

    void setRingUrl(String ringUrl, int type);

    String getRingName(RingstoneConfig ringstoneConfig);

    void setRingIds(List<Integer> ringIds);

    void setRingTone(int ringId, String ringPath, String resourcePath, boolean isRingEnabled);

    void setRingFile(int ringId, String ringPath, String ringUrl);

    void setRingIndex(int ringIndex);

    void selectRing(int ringIndex);

    void playRing();

    void stopRing();

    void resetRing();

    void loadRings();

    void saveRingConfig(RingstoneConfig config);

    int getRingId();

    int getRingType();

    RingstoneConfig getConfig();

    Device getDevice();
}
