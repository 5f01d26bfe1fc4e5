/*
 * View contract over IBaseView that hides progress or shows an error message string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ErrorView extends IBaseView {

    void hideProgress();

    void showError(String message);
}
