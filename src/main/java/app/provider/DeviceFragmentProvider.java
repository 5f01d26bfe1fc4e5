/*
 * Declares device screens and queries another module supplies. These include fragments, activity
 * classes, a device menu, online and permission checks, and a map from String keys to integer
 * lists. loadDevice answers through a VisibilityListener rather than a return value.
 */
package app.provider;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface DeviceFragmentProvider extends IBaseProvider {
    Fragment getSnapshotFragment();

    void showDeviceMenu(FragmentActivity activity, Device device, View anchor);

    Class getDeviceDetailClass();

    void loadDevice(FragmentActivity activity, Device device, VisibilityListener listener);

    Class getDeviceListClass();

    boolean canAddDevice(FragmentActivity activity, DeviceEntity deviceEntity);

    void showUpgradeDialog(FragmentActivity activity, DeviceEntity deviceEntity);

    boolean isFragmentShown(Fragment fragment);

    Class getAddDeviceClass();

    Fragment getEditDeviceFragment();

    Class getEditDeviceClass();

    /**
     * Returned as a concrete HashMap of ArrayLists rather than read-only types.
     */
    HashMap<String, ArrayList<Integer>> getChannelMap();

    Class getLoginClass();

    boolean isDeviceOnline(DeviceEntity deviceEntity);

    Fragment getQrFragment();

    int getDeviceCount();

    Fragment getEmptyFragment();

    Class getEmptyClass();

    boolean hasAllPermissions(DeviceEntity deviceEntity, List<String> permissions);

    /**
     * The stored channel channelId (its number) of the account's device deviceId, or null when it
     * is not stored.
     */
    com.mm.android.mobilecommon.entity.UniChannelInfo getChannelInfo(String deviceId, String channelId);

    /**
     * Callback for loadDevice; onResult carries one boolean.
     */
    interface VisibilityListener {
        void onResult(boolean visible);
    }
}
