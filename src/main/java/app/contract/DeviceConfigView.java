/*
 * View contract for a config screen: the presenter shows a count, index, name, title, message or
 * error, and a value tagged with an int type.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceConfigView extends IBaseView {
    void showConfigCount(int count );

    void showConfigIndex(int index);

    void showConfigError(String message);

    void showConfigMessage(String message);

    void showConfigName(String name);

    void showConfigTitle(String title);

    void showConfigValue(String value,int type);
}
