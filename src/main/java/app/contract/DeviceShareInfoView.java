/*
 * View contract for share info: the presenter shows a SolarSystemResult, a SolarSystemListResult
 * detail or a message string.
 */
package app.contract;

import app.entity.SolarSystemListResult;
import app.entity.SolarSystemResult;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceShareInfoView extends IBaseView {
    void showShareDetail(SolarSystemListResult listResult);

    void showShareInfo(SolarSystemResult result);

    void showShareMessage(String msg);
}
