/*
 * Presenter calls that take an int item with String content, select an int key, run a check, and
 * return boolean or int check results.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：设备检测Presenter
 */
public interface DeviceCheckPresenter extends IBasePresenter {
    void checkDeviceField(int checkedItem, String content);

    void setCheckItem(int checkKey);

    void runDeviceCheck();

    boolean isCheckPassed();

    boolean isDeviceChecked();

    int getCheckState();
}
