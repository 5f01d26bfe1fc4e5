/*
 * Presenter contract for a stepped guide: start it, set the current and total steps, show a step,
 * and finish or cancel.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface GuidePresenter extends IBasePresenter {

    void startGuide();
    void setGuideProgress(int currentStep, int totalSteps);
    void showGuideStep();
    void finishGuide();
    void cancelGuide();

}
