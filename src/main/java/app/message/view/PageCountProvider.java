/*
 * Presenter contract that reports how many pages there are.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PageCountProvider extends IBasePresenter {
    int getPageCount();
}
