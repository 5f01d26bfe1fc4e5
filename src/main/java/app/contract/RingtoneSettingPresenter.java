/*
 * Presenter contract for a device's ringtone settings: it exposes the Device, its RingstoneConfig
 * and volume, plays and stops the ringtone, shows the list, sets vibration and saves a config.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RingtoneSettingPresenter extends IBasePresenter {
    RingstoneConfig getConfig();

    Device getDevice();

    /**
     * Takes the config as an argument, so it can name a config other than the one getConfig
     * returns.
     */
    String getRingtoneName(RingstoneConfig ringstoneConfig);

    int getVolume();

    void playRingtone();

    void saveRingtone(RingstoneConfig ringstoneConfig);

    void setVibrate(boolean vibrate);

    void showRingtoneList();

    void stopRingtone();
}
