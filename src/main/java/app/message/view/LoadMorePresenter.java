/*
 * Presenter contract for paging: load the next page or reset the list.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LoadMorePresenter extends IBasePresenter {
    void loadMore();

    void resetList();
}
