/*
 * View contract that shows one ArcSearchSpecificDeviceResp search result, or an empty state when
 * the search yields nothing.
 */
package app.adddevice.contract;

import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SearchResultView extends IBaseView {
    void showSearchedDevice(ArcSearchSpecificDeviceResp device);

    void showSearchEmpty();
}
