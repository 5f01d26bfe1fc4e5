/*
 * View contract for a device list: loading shown and hidden, an empty state, and a refresh.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceListView extends IBaseView {
    void showListLoading();

    void hideListLoading();

    void showListEmpty();

    void refreshList();
}
