/*
 * Presenter exposing an ArrayList of Device, an int mode and a no-argument applyMode.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

/**
 * Contract：模式Presenter
 */
public interface ModePresenter extends IBasePresenter {
    ArrayList<Device> getModeList();

    int getMode();

    void applyMode();
}
