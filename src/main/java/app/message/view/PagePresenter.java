/*
 * Presenter contract that is told the new position when the page changes.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PagePresenter extends IBasePresenter {
    void onPageChanged(int position);
}
