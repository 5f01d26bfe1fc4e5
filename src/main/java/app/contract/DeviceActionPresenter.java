/*
 * Presenter contract to load, refresh, run, select or cancel actions; run and select each take a
 * resource id string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceActionPresenter extends IBasePresenter {
    void loadActions();

    void refreshActions();

    void cancelAction();

    void runAction(String nResourceId);

    void selectAction(String resourceId);
}
