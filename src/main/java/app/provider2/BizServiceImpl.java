/*
 * Implements BizService with the tree's pages: the mine tab's settings page, the cloud storage
 * page, the playback of a device reached on the local network (ContainActivity opens it for
 * devices that are not cloud devices) and the device list. Each call makes a new page.
 */
package app.provider2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mm.android.devicemodule.devicemanager_phone.p_devlist.DeviceShowListFragment;
import com.mm.android.phone.mine.SettingsMineFragment;
import com.mm.android.phone.storage.view.CloudStorageFragment;
import com.mm.android.playphone.playback.camera.PlaybackFragment;

import app.provider.BizService;

public class BizServiceImpl implements BizService {

    @Override
    public Fragment createSettingsFragment(Bundle bundle) {
        Fragment fragment = new SettingsMineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment createCloudFragment(Bundle bundle) {
        Fragment fragment = new CloudStorageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment createLocalFragment(Bundle bundle) {
        return PlaybackFragment.newInstance(bundle);
    }

    @Override
    public Fragment createDeviceFragment(Bundle bundle) {
        return DeviceShowListFragment.newInstance(bundle);
    }
}
