/*
 * View contract with a single call to show an empty state.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EmptyStateView extends IBaseView {
    void showEmpty();
}
