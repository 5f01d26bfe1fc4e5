/*
 * View contract with one callback that displays a status text string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface StatusView2 extends IBaseView {
    void showStatus(String statusText);
}
