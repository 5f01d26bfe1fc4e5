/*
 * View contract over IBaseView with two no-argument callbacks: one hides a refresh state and one
 * reports a failed load.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RefreshableView extends IBaseView {

    void hideRefresh();

    void onLoadFailed();
}
