/*
 * Presenter contract to cancel or confirm the selection made in its view.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SelectionPresenter extends IBasePresenter {
    void cancelSelection();

    void confirmSelection();
}
