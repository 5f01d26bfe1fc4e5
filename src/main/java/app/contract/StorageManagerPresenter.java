/*
 * Presenter contract of the storage management page: format one disk, start the card check,
 * verify the user's storage rights, and start a cloud card format (getDiskInfo).
 */
package app.contract;

import com.company.NetSDK.NET_DEV_DISKSTATE;
import com.mm.android.mobilecommon.entity.db.Device;

public interface StorageManagerPresenter {

    void formatDisk(int channel, Device device, NET_DEV_DISKSTATE disk);

    void setDiskPassword(String oldPSW, String newPSW);

    void verifyDiskPassword(Device device, String oldPsw, String newPsw);

    void getDiskInfo(String sn, Integer channel);
}
