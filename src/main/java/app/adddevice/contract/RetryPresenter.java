/*
 * Declares a presenter that retries an operation or cancels retrying.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RetryPresenter extends IBasePresenter {
    void cancelRetry();

    void retry();
}
