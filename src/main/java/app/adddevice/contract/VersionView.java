/*
 * View contract with one callback that displays a version string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface VersionView extends IBaseView {
    void showVersion(String version);
}
