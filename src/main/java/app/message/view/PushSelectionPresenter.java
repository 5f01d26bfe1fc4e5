/*
 * Presenter contract for selecting push messages: edit mode, select all and delete selection.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PushSelectionPresenter extends IBasePresenter {
    void setEditMode(boolean isEdit);
    void setSelectAll(boolean isSelectAll);
    void deleteSelected();
}
