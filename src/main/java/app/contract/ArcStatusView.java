/*
 * View contract with two calls: show a loading state or hide the status.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ArcStatusView extends IBaseView {
    void hideArcStatus();

    void showArcStatusLoading();
}
