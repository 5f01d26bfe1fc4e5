/*
 * View contract for a paged list of untyped objects: loading and empty states, the current page,
 * and separate full, history, refresh and load-more list calls.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface MessageListView extends IBaseView {
    void  hideLoadingView();

    void showLoadingView();

    int getCurrentPage();

    void showMessageList(List<Object> infos);

    void  showHistoryList(List<Object>  infos);

    void showRefreshList(List<Object>   infos);

    void showLoadMoreList(List<Object>    infos);

    void onLoadEmpty();

    void setRefreshEnabled(boolean isEdit);

    void hideEmptyView();
}
