/*
 * Presenter calls keyed on a Device. They load storage for it, bind a SolarIPCStorage to it, set a
 * titled list of Integer channels, and save or apply settings with an enabled flag.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

/**
 * Contract：太阳能IPC存储配置Presenter
 */
public interface SolarStoragePresenter extends IBasePresenter {
    void loadStorage(Device device);

    void bindStorage(Device devEntity, SolarIPCStorage storage);

    void setStorageChannels(String title, List<Integer> channelList);

    /**
     * Here channelList is a single int, not the List of Integer taken by setStorageChannels.
     */
    void saveStorageConfig(int channelList, Device device, boolean enabled, boolean saveToDevice);

    void applyStorage(int item, Device device,boolean enabled);
}
