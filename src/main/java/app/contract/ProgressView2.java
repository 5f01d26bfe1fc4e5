/*
 * The only call this view adds to IBaseView shows an error state.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ProgressView2 extends IBaseView {
    void showError();
}
