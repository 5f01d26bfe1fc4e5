/*
 * Declares a view that accepts an integer progress rate and a finish signal.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ProgressView extends IBaseView {
    void finishProgress();

    void setProgress(int rate);
}
