/*
 * Presenter contract that starts a flow and advances it one step at a time.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface FlowPresenter extends IBasePresenter {
    void startFlow();

    void next();
}
