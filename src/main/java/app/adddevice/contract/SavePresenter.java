/*
 * Unbind step: requests the unbind (online check of the serial) and goes on to the next step (fetches the unbind auth code).
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SavePresenter extends IBasePresenter {
    void requestUnbind(String sn);

    void dispatchNextStep();
}
