/*
 * Create-area step of the gateway detector flow: saves the name typed for a new area.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface NamePresenter extends IBasePresenter {
    void saveName(String name);
}
