/*
 * Presenter for a device detail screen, covering playback, quality, volume, status refresh,
 * reconnect, snapshot and renaming, plus getters for the device, stream type and map info.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.TreeMap;

public interface DeviceDetailPresenter2 extends IBasePresenter {
    void playVideo();

    void setQuality(int quality);

    void refreshStatus();

    void setVolume(int volume);

    void reconnect();

    /**
     * Returned as a TreeMap, so callers iterating it see channel names in ascending integer key
     * order.
     */
    TreeMap<Integer, String> getChannelNames();

    void showSnapshot();

    void setName(String name);

    void stopPlayback();

    Device getDevice();

    int getStreamType();

    ResponseMapInfo getMapInfo();
}
