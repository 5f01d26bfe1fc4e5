/*
 * Presenter contract for a task that can be started and then cancelled.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CancelablePresenter extends IBasePresenter {
    void startTask();

    void cancelTask();
}
