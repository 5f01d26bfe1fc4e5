/*
 * Presenter contract that sends a code and returns the code string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceCodePresenter extends IBasePresenter {
    String getCode();

    void sendCode();
}
