/*
 * View contract to read and show an address string, or show an empty state.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceAddressView extends IBaseView {
    String getAddress();

    void showAddress(String address);

    void showAddressEmpty();
}
