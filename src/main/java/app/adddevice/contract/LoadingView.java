/*
 * Declares a view with a single call that shows a loading state.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface LoadingView extends IBaseView {
    void showLoading();
}
