/*
 * Declares a step-based setup presenter: it loads initial data, reads and sets the current step,
 * moves forward or back, then finishes or cancels.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SetupPresenter extends IBasePresenter {
    void initData();

    int getStep();

    void setStep(int intExtra);

    String getInputText();

    void nextStep();

    void prevStep();

    void finishSetup();

    void cancelSetup();

    boolean isValid();
}
