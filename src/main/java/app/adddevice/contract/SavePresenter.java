/*
 * Declares a save call and a separate call that saves a name.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SavePresenter extends IBasePresenter {
    void save();

    void saveName(String name);
}
