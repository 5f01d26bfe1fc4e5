/*
 * Contract extending IBasePresenter that returns a SolarSystemItem and shows a solar system name
 * string.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.SolarSystemItem;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SolarSystemView extends IBasePresenter {
    SolarSystemItem getSolarSystemItem();

    void showSolarSystemName(String name);
}
