/*
 * Holds a shared RandomCompat as the SuppressionHelper and passes version numbers unchanged to
 * d.f.b.
 */
package app.util2

import compat.RandomCompat
import kotlin.d

object VersionCheck {
    @JvmField
    val helper: SuppressionHelper = RandomCompat()


    @JvmStatic
    fun isVersionSupported(major: Int, minor: Int, patch: Int): Boolean {
        return d.f.b(major, minor, patch)
    }
}
