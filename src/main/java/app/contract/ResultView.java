/*
 * View contract over IBaseView with success, failure-with-message, retry, hide-progress and
 * string-result callbacks.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ResultView extends IBaseView {

    void showSuccess();

    void showFailure(String message);

    void showRetry();

    void hideProgress();

    void showResult(String result);
}
