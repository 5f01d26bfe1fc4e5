/*
 * Create-area page of the gateway detector flow: leaves the page once the area is saved.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EmptyView extends IBaseView {
    void exit();
}
