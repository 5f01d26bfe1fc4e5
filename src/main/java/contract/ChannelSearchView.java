/*
 * The view of the help search page.
 */
package contract;

import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ChannelSearchView extends IBaseView {

    void showSearchResults(List<HelperSearchResultWrap> list);

    void showEmptyState();
}
