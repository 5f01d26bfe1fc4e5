/*
 * loadAreas starts area loading and saveSelection receives the chosen names. getSelectedNames
 * returns names as an ArrayList, and getDevice returns the device involved.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface AreaSelectPresenter extends IBasePresenter {
    void loadAreas();

    void saveSelection(List<String> names);

    ArrayList<String> getSelectedNames();

    DeviceEntity getDevice();
}
