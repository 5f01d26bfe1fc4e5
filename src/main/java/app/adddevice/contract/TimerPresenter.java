/*
 * Presenter contract with a single no-argument call that starts a timer.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface TimerPresenter extends IBasePresenter {
    void startTimer();
}
