/*
 * The search view shows three separate lists: the history as plain strings, the result types, and
 * the results themselves.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceSearchResultTypeBean;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface SearchResultView extends IBaseView {
    void showHistory(List<String> list);

    void showResultTypes(List<HomeDeviceSearchResultTypeBean> list);

    void showSearchResults(List<HomeSearchBean> list);
}
