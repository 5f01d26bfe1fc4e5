/*
 * Declares a view with a single call that shows an empty state.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EmptyView extends IBaseView {
    void showEmpty();
}
