/*
 * View contract over IBaseView that receives ExternalSensorBean, ExternalOutputElement, SensorCaps
 * and DeviceCaps objects, a list of int ids, and many single strings, ints and booleans.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface SensorView extends IBaseView {

    void showSensorSerial(String serialNumber);

    void showExternalSensor(ExternalSensorBean bean);

    void showSensorType(String sensorType);

    void showStatus(int status);

    void setEnabledState(boolean enabled);

    void showSerial(String serial);

    void showUserName(String sensorName);

    void showSensorTimeout(int timeout);

    void showLevel(int level);

    void finishRefresh();

    void showAddress(String address);

    void showOutput(ExternalOutputElement output);

    void setPushOn(boolean on);

    void setSwitchOn(boolean on);

    void showSensorCaps(SensorCaps caps);

    void showSensorLabel(String label);

    void showCount(int count);

    void showSensorIndex(int index);

    /**
     * Both arguments are ints, in the order maxLength then minLength, so swapping them still
     * compiles.
     */
    void showRange(int maxLength, int minLength);

    void showSensorPair(String label, String password);

    void updateExternalSensor(ExternalSensorBean bean);

    void showSensorIds(List<Integer> ids);

    /**
     * Takes a boxed Boolean, unlike the other flag setters, so a caller can pass null.
     */
    void setSensorOn(Boolean isOn);

    void showPassword(String massage);

    void setSensorLoading(boolean show);

    void setLocked(boolean locked);

    void showHint(String text);

    void showSensorPriority(int position);

    void showCaps(DeviceCaps caps);
}
