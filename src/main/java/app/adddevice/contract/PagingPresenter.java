/*
 * Presenter contract that starts paging and moves to the next or the previous page.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PagingPresenter extends IBasePresenter {
    void startPaging();

    void next();

    void loadPreviousPage();
}
