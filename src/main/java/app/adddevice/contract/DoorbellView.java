/*
 * Declares a doorbell view that takes AboutDSInfo entries as an ArrayList, returns them as a List,
 * and has a clear call.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.doorbell.AboutDSInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface DoorbellView extends IBaseView {
    void showDsInfos(ArrayList<AboutDSInfo> result);

    List<AboutDSInfo> getDsInfos();

    void clearDoorbell();
}
