/*
 * View contract over IBaseView that receives a DeviceCaps object, a list of ArcPartInfo, and title
 * and message strings. It also has five separate setters that each take one boolean flag.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceCapsView extends IBaseView {

    void showCaps(DeviceCaps caps);

    void setWifiFlag(boolean wifi);

    void setPushFlag(boolean push);

    void setRecordFlag(boolean record);

    void setPtzFlag(boolean ptz);

    void setSoundFlag(boolean sound);

    void showPartList(List<ArcPartInfo> parts);

    void showIntegrityCheckFailed(String message);

    void showMessage(String message);
}
