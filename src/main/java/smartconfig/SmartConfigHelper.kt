/*
 * Sends a device the Wi-Fi it is to join by sound wave (and the smart-config multicast) through
 * the smart Wi-Fi config library: start sends the device's serial with the Wi-Fi name and password
 * and plays the sound, which the library writes to a file in the app's cache; close and stop end
 * the sending, clear removes the sound file.
 */
package smartconfig

import android.content.Context
import com.lechange.common.configwifi.LCSmartConfig
import java.io.File

object SmartConfigHelper {
    /** How long the library keeps sending, in milliseconds, and how often it repeats. */
    private const val TIMEOUT_MILLIS = 100_000
    private const val SEND_COUNT = 3

    private var soundFile: File? = null

    fun start(context: Context, deviceSn: String, ssid: String, password: String) {
        val file = File(context.cacheDir, "smart_config_sound.wav")
        soundFile = file
        LCSmartConfig.startConfig(
            deviceSn, ssid, password, "", LCSmartConfig.ConfigType.LCConfigWifi_Type_ALL,
            file.absolutePath, true, TIMEOUT_MILLIS, SEND_COUNT
        )
    }

    fun close() {
        LCSmartConfig.stopConfig()
    }

    fun stop() {
        LCSmartConfig.stopConfig()
    }

    fun clear() {
        soundFile?.delete()
        soundFile = null
    }
}
