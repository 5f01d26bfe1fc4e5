/*
 * Singleton holding a flag that markInitialized sets; nothing here clears it.
 */
package library

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object LibraryInit {
    private var initialized = false
    private val TAG = LibraryInit::class.java.canonicalName

    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}
