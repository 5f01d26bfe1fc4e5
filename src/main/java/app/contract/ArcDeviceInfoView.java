/*
 * View contract for a device info panel: the presenter shows an ArcDeviceInfo or an empty state,
 * or hides the panel.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ArcDeviceInfoView extends IBaseView {
    void hideArcDeviceInfo();

    void showArcDeviceEmpty();

    void showArcDeviceInfo(ArcDeviceInfo arcDeviceInfo);
}
