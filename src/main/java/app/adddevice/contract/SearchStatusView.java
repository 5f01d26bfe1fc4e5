/*
 * View contract for search status: searching, stopped and error states, an enable flag for the
 * search button, and each found device's IP, name and channel.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SearchStatusView extends IBaseView {
    void setSearchButtonEnabled(boolean enabled);

    void showSearching();

    void showSearchStopped();

    void showFoundDevice(String ip, String name, int channel);

    void showSearchError();
}
