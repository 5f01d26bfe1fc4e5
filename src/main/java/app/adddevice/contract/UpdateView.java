/*
 * Declares a view that shows update progress and update completion.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface UpdateView extends IBaseView {
    void showUpdateProgress();

    void showUpdateDone();
}
