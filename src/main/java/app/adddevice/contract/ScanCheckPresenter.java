/*
 * Presenter contract that starts a check and then reports whether it passed.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ScanCheckPresenter extends IBasePresenter {
    void startCheck();

    boolean isCheckPassed();
}
