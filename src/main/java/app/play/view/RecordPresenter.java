/*
 * Presenter contract for record search. It opens a time search and takes a search type, range and
 * date. It builds the search Intent, reports result, validity, ready, busy and enabled state, and
 * loads a list of PBRecordType values.
 */
package app.play.view;

import android.content.Intent;

import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.Date;
import java.util.List;

public interface RecordPresenter extends IBasePresenter {
    void openTimeSearch();

    void setSearchType(PBRecordType cloudType);

    void setSearchRange(int startTime, int deviceId);

    void setSearchDate(Date time);

    Intent getSearchIntent();

    boolean hasSearchResult();

    boolean isSearchValid(String name);

    boolean isSearchReady();

    boolean isSearching();

    boolean isSearchEnabled();

    List<PBRecordType> loadSearchList(boolean recordDateStart);
}
