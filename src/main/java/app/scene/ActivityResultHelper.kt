/*
 * Registers a start-activity-for-result launcher on a fragment for the SpaceProvider contract.
 */
package app.scene

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import space.SpaceProvider

class ActivityResultHelper : SpaceProvider {
    override fun init(context: Context?) {
    }

    override fun registerLauncher(
        fragment: Fragment,
        callback: (Boolean) -> Unit
    ): ActivityResultLauncher<Intent> {
        // AndroidX requires this registration before the fragment reaches STARTED, so this must be
        // called during the fragment's creation.
        val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }
        return launcher
    }
}
