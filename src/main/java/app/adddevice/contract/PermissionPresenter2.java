/*
 * Soft-AP confirm step: prepares the add helper, starts and stops polling the device's connection, and finishes the add by saving the new password.
 */
package app.adddevice.contract;

import android.content.Context;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PermissionPresenter2 extends IBasePresenter {
    void initConfig(Context context);

    void startConnect();

    void stopConnect();

    void finishAdd();
}
