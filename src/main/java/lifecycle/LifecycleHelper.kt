/*
 * Decides in the galtedex base screens' onCreate whether creation stops right after super: it
 * stops when the hosting activity is already finishing, so no binding is made and no setup hook
 * runs on a screen that is going away.
 */
package lifecycle

import android.app.Activity
import android.content.Context
import android.os.Bundle

class LifecycleHelper private constructor() {

    fun intercept(context: Context?, savedInstanceState: Bundle?): Boolean {
        val activity = context as? Activity ?: return false
        return activity.isFinishing
    }

    companion object {
        @JvmStatic
        val instance = LifecycleHelper()
    }
}
