/*
 * A helper that starts pages for a result from a fragment (ActivityResultHelper): set up with a
 * context, it registers the fragment's launcher, whose outcome (page confirmed or not) goes to
 * the callback.
 */
package space

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

interface SpaceProvider {
    fun init(context: Context?)

    fun registerLauncher(fragment: Fragment, callback: (Boolean) -> Unit): ActivityResultLauncher<Intent>
}
