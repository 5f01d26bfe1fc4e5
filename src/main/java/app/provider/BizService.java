/*
 * The pages of the main screen's tabs that the fragment provider asks for by kind: settings,
 * cloud storage, a device's local playback and the device list. Reached through
 * AppManager2.getBizService().
 */
package app.provider;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface BizService extends IBaseProvider {

    Fragment createSettingsFragment(Bundle bundle);

    Fragment createCloudFragment(Bundle bundle);

    Fragment createLocalFragment(Bundle bundle);

    Fragment createDeviceFragment(Bundle bundle);
}
