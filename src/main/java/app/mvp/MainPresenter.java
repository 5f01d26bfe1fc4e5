/*
 * Presenter contract for the main screen. It covers settings setup, notice loading, permission
 * checks, opening a device page, saving device info and refreshing the menu.
 */
package app.mvp;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface MainPresenter extends IBasePresenter {

    void initSettings(Context context);

    void loadNotices();

    void checkPermissions(Context context);

    void openDevicePage(String uuid, String uniqueId);

    void saveDeviceInfo(String apLinkName, String key, String uniqueId);

    void refreshMenu();

}
