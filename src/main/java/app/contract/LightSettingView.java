/*
 * The light settings screen shows time names, colour temperature, time sections, brightness, mode,
 * switch and light states, reset and an empty state. It also has a time picker that is shown and
 * hidden by paired calls.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.TreeMap;

public interface LightSettingView extends IBaseView {
    void showTimeName(String name);

    void showColorTemp(ColorTempInfo colorTemp);

    void showTimePicker();

    void hideTimePicker();

    void showTimeSection(LightTimeSectionInfo sectionInfo, String temp);

    void showBrightness(int brightness);

    /**
     * Takes a config integer and a TreeMap of states keyed by integer, so iterating the map runs
     * in ascending key order.
     */
    void showLightMap(int config, TreeMap<Integer, String> states);

    void showReset();

    void showMode(int whiteListOn);

    void showSwitchState(boolean isOpen, String key);

    void showLightState(boolean isOpen, int progress);

    void showEmptyState();
}
