/*
 * View contract through which a settings presenter pushes a setting's name, value, index and
 * count, its flags, and saved, empty, error and visibility states.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceSettingView extends IBaseView {
    void hideSettingPanel();

    void showSettingCount(int count);

    void showSettingEmpty();

    void showSettingError();

    void showSettingFlags(boolean checked, boolean enabled);

    void showSettingName(String name);

    void showSettingSaved();

    void showSettingToggle(boolean checked, boolean enabled);

    void showSettingValue(String value);

    void showSettingVisible(boolean visible);

    /**
     * The argument order is enabled then checked, the reverse of showSettingFlags and
     * showSettingToggle, so callers must not swap them.
     */
    void showSettingEnabled(boolean enabled,boolean checked);
    void showSettingIndex(int index);
}
