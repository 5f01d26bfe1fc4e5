/*
 * Presenter contract that loads solar system data, returns a SolarSystemItem and sets an int
 * index.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.SolarSystemItem;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SolarSystemPresenter extends IBasePresenter {
    SolarSystemItem getSolarSystemItem();

    void loadSolarSystem();

    void setSolarSystemIndex(int index);
}
