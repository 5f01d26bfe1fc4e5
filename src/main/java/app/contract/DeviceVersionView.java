/*
 * View contract for device versions: the presenter shows loading, hides the panel or shows version
 * info, and can get the hosting BaseActivity.
 */
package app.contract;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceVersionView extends IBaseView {
    BaseActivity getActivity();

    void hideVersion();

    /**
     * Carries an availability flag, the current and latest version strings, and the DeviceVersion
     * object together.
     */
    void showVersionInfo(boolean available, String currentVersion, String latestVersion, DeviceVersion version);

    void showVersionLoading();
}
