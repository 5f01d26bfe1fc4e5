/*
 * Presenter contract for a stepwise connect flow that can advance to the next step or cancel.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ConnectStepPresenter extends IBasePresenter {
    void nextStep();

    void cancelStep();
}
