/*
 * View contract that signals only the start and the end of progress.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ProgressView2 extends IBaseView {
    void showProgressStart();

    void showProgressDone();
}
