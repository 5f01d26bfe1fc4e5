/*
 * The multi-window play module's snapshot side (route /device_multi_window_play/module/provider):
 * a channel's last snapshot is one file per device and channel in the thumb folder (or in the
 * folder the caller names), and the passwords entered for devices while playing are kept for the
 * run.
 */
package app.devicecontrol

import com.mm.android.mobilecommon.utils.SDCardUtil
import java.io.File

class MultiWindowPlayProvider : SnapshotController {

    private val devicePasswords = HashMap<String, String>()

    override fun clearSnapshot() {
        File(SDCardUtil.getThumbPath()).listFiles()?.forEach { it.delete() }
    }

    override fun getDeviceSnapshotFilePath(deviceId: String?, channelId: String?, screenshotSavePath: String?): String? {
        if (deviceId.isNullOrEmpty()) {
            return null
        }
        return (screenshotSavePath ?: SDCardUtil.getThumbPath()) + deviceId + "_" + (channelId ?: "0") + ".jpg"
    }

    override fun cacheDevicePwd(deviceId: String?, pwd: String) {
        if (deviceId != null) {
            devicePasswords[deviceId] = pwd
        }
    }

    override fun buildFullSnapshotUrl(deviceId: String): String {
        return getDeviceSnapshotFilePath(deviceId, null) ?: ""
    }
}
