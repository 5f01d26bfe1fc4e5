/*
 * View contract for notices: errors, labels, hints, dialogs, progress text and an empty state,
 * with calls to clear them.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NoticeView extends IBaseView {
    void showError(String errorMessage);

    void showLabel(String label);

    void clearState();

    void hideHint();

    void showDialog(String title, String message);

    void showEmptyState();

    void showHint(String s);

    void showProgressText(String s);
}
