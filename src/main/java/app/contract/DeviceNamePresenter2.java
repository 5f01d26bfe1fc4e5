/*
 * Presenter contract to check or clear a name and return its current text.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceNamePresenter2 extends IBasePresenter {
    void checkName();

    void clearName();

    String getNameText();
}
