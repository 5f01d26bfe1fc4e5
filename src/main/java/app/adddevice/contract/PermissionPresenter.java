/*
 * The add-device wizard host's presenter: leaves the wizard, checks Wi-Fi against a Context, and
 * receives the starting Intent.
 */
package app.adddevice.contract;

import android.content.Context;
import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PermissionPresenter extends IBasePresenter {
    void exitDeviceAdd();

    void dispatchIntentData(Intent intent);

    boolean isWifiConnected(Context context);
}
