/*
 * Modes of the shared device-list screen that callers pass as ordinals: which devices it lists
 * (DeviceListDataType), whether one or several can be chosen (DeviceListChooseMode), and whether
 * the chosen device is played full screen or in a dialog (DeviceListWindowType).
 */
package com.mm.android.mobilecommon.utils;

public class ConstantHelper {

    public enum DeviceListDataType {
        preview,
        playback,
        playback_only_camera,
        door,
        access,
        alarm,
        arc
    }

    public enum DeviceListChooseMode {
        single,
        multiple
    }

    public enum DeviceListWindowType {
        fullscreen,
        playdialog
    }
}
