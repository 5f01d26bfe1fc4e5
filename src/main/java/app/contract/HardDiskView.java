/*
 * The view shows disks as a list of Long values, updates one disk's state using the SDK hard-disk
 * state type, and shows an integer format result.
 */
package app.contract;

import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface HardDiskView extends IBaseView {
    void showDiskList(List<Long> disks);

    void updateDiskState(int type, SDK_HARDDISK_STATE state);

    void showFormatResult(int state);
}
