/*
 * Presenter contract for a device settings screen: a view binds a Context, loads or refreshes
 * settings, reads names, counts, index, mode and type, changes them through setters, and commits
 * or undoes work with save, apply, reset, revert and restore.
 */
package app.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceSettingPresenter extends IBasePresenter {
    void applySetting();

    /**
     * Hands the presenter one Context to keep, whereas startSetting and openSetting take a Context
     * on each call.
     */
    void bindContext(Context context);

    void checkUpdate();

    void clearCache();

    ArrayList<String> getOptionNames();

    int getSettingCount();

    String getDeviceModel(String deviceId);

    ArrayList<String> getUpdateNames();

    void setAutoLogin(boolean enabled);

    void startSetting(Context context, int type);

    void openSetting(Context context, int type);

    void loadSetting();

    Device getDevice();

    void refreshSetting();

    ArrayList<String> getSettingNames();

    int getSettingType();

    /**
     * The delay has a matching setter below, so a view can read back what it set.
     */
    int getTimeZone();

    int getDelay();

    boolean isDefault();

    boolean isSettingEnabled();

    boolean isSettingValid();

    void resetDevice();

    void revertSetting();

    void restoreSetting();

    void saveSetting();

    void setVolume(int index);

    void setBrightness(int index);

    void setDelay(int mode);

    void setContrast(int type);

    void setNotify(boolean notify);

    void setSilent(boolean silent);
}
