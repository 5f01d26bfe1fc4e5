package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View contract for deleting pushes: leaves select mode, reports success, and shows toggle, check
 * and toast states.
 */
public interface PushDeleteView extends IBaseView {
    void hideSelectMode();

    void onDeleteSuccess();

    void showToggleState(boolean isSelectAll, boolean isEnabled);

    void showCheckState(boolean isEdit, boolean isEnabled);

    void showToast(String message);
}
