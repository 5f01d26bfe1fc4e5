/*
 * Carries the arguments of a Flutter request to open the alarm-hub partition setting page, as
 * Flutter sent them, to the device service that opens the page.
 */
package com.mm.android.mobilecommon.flutter;

import java.util.Map;

public class ArcPartSettingEvent {

    private final Map<String, Object> param;

    public ArcPartSettingEvent(Map<String, Object> param) {
        this.param = param;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
