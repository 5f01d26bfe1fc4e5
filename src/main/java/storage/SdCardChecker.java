/*
 * Checks whether the SD card of the device shown in a play window needs initialising, and tells
 * the listener whether the "SD card needs init" reminder (the red point on the preview's setting
 * button) is to be shown.
 */
package storage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.helper.WindowInfo;

public final class SdCardChecker {

    public interface OnCheckListener {
        void onCheck(boolean visible);
    }

    private SdCardChecker() {
    }

    /**
     * A window without info or without a device reports false.
     */
    public static void check(WindowInfo windowInfo, OnCheckListener listener) {
        Device device = windowInfo == null ? null : windowInfo.getDevice();
        listener.onCheck(device != null && device.isSdNeedInit());
    }
}
