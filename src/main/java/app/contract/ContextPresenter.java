/*
 * Most device actions here take an Android Context: showing detail, opening, starting and
 * cancelling selection, removing, clearing cache and setting a view mode. Saving a device group,
 * checking devices and building an id list do not.
 */
package app.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface ContextPresenter extends IBasePresenter {
    void showDetail(Context context, String deviceType);

    void openDevice(Context context, String deviceType);

    void startSelect(Context context);

    void cancelSelect(Context context);

    void removeDevices(Context context, ArrayList<Device> devices);

    void clearCache(Context context);

    void setDeviceMode(Context context, int viewMode);

    void saveDeviceGroup(ArrayList<Device> devices, String groupId);

    void checkDevices(ArrayList<Device> list);

    /**
     * Returns an ArrayList of Integer ids sized by the given count.
     */
    ArrayList<Integer> getDeviceIds(int size);
}
