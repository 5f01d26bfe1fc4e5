/*
 * The HongDun secure-space service the router may serve at "/moduleHongDun/hongDunSpace": whether
 * the space is available, which devices it covers, and opening it or its safe box.
 */
package hongdun

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

interface HongDunSpaceProvider {

    fun isAvailable(): Boolean

    fun isDeviceSupported(deviceId: String): Boolean

    fun launch(context: Context, launcher: ActivityResultLauncher<Intent>?)

    fun openSafeBox(context: Context)

    /**
     * The callback gets the verification result: true when the user passed.
     */
    fun registerVerifyLauncher(fragment: Fragment, callback: (Boolean?) -> Unit): ActivityResultLauncher<Intent>
}
