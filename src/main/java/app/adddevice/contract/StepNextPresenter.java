/*
 * Presenter contract that starts a sequence of steps and advances through it.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface StepNextPresenter extends IBasePresenter {
    void startSteps();

    void next();
}
