/*
 * Feature switches read by the add-device screens: debug and test builds are told by the
 * application's debuggable flag, and the router entry stays off (no router module in this app).
 */
package feature

import android.content.pm.ApplicationInfo
import com.BaseApp

object FeatureSwitch {

    @JvmStatic
    fun isDebug(): Boolean =
        (BaseApp.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun isTest(): Boolean = isDebug()

    @JvmStatic
    fun isRouterEnabled(): Boolean = false

    /**
     * The play module is part of this app.
     */
    @JvmStatic
    fun isPlayModuleEnabled(): Boolean = true

    /**
     * The player's offline card tells when the device went offline.
     */
    @JvmStatic
    fun isOfflineTimeEnabled(): Boolean = true

    /**
     * The product-variant switch the preview, record and share screens read; off in this app.
     */
    @JvmStatic
    fun isEnabled(): Boolean = false
}
