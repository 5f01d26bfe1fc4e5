/*
 * Declares a view that receives a list of RingsInfo entries for the device's rings.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * 设备铃铛
 */
public interface RingsView extends IBaseView {
    void setRings(List<RingsInfo> ringsInfoList);
}
