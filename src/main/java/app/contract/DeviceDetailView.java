/*
 * View contract over IBaseView with a progress call taking current and total ints, plus empty and
 * loading toggles.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceDetailView extends IBaseView {

    void showProgress(int current, int total);

    void showEmpty();

    void hideLoading();

    void showLoading();
}
