/*
 * Loads the devices and favorite groups the play screens' channel picker lists.
 */
package app.provider;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface DeviceListLoader extends IBaseProvider {

    /**
     * Loads in the background for the play mode (0 preview, 1 playback) and sends message 1 with
     * a ShowDeviceAndFavoriteData to the handler.
     */
    void load(int playMode, Handler handler);
}
