/*
 * Receives the pages of a paged cloud record query and drives the paging. A provider posts each
 * page as message what 1 (the records in obj) and a failure as what 2 (the error code in arg1).
 * A non-empty page goes to onPageLoaded; a full page (getPageSize records) then asks the caller
 * for the next one through requestPage with that page, and a shorter or empty page ends the query
 * with onSearchEnd(0). A failure ends it with onSearchEnd(error code). Being an LCBusinessHandler,
 * the query is stopped by cancle: later pages are dropped.
 */
package callback;

import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;

import java.util.List;

public abstract class RecordQueryCallback<T> extends LCBusinessHandler {

    public abstract int getPageSize();

    public abstract void onSearchEnd(int result);

    public abstract void requestPage(List<T> previousPageInfo);

    public abstract void onPageLoaded(List<T> searchResult);

    @Override
    @SuppressWarnings("unchecked")
    public void handleBusiness(Message msg) {
        if (msg.what != 1) {
            onSearchEnd(msg.arg1);
            return;
        }
        List<T> page = (List<T>) msg.obj;
        if (page == null || page.isEmpty()) {
            onSearchEnd(0);
            return;
        }
        onPageLoaded(page);
        if (page.size() >= getPageSize()) {
            requestPage(page);
        } else {
            onSearchEnd(0);
        }
    }
}
