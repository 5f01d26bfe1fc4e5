/*
 * Presenter contract over IBasePresenter. Its setters take names, an index, a mode and a flag, and
 * its getters return a DeviceEntity, an ArrayList of RingsInfo, the names, the index and three
 * booleans.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DevicePresenter extends IBasePresenter {

    void loadStatus();

    void setNames(ArrayList<String> names);

    void setIndex(int index);

    void setMode(int mode);

    void setFlag(boolean flag);

    DeviceEntity getDeviceEntity();

    boolean isEnabled();

    ArrayList<RingsInfo> getRings();

    boolean isChecked();

    ArrayList<String> getNames();

    boolean isActive();

    int getIndex();

    void onRefresh();
}
