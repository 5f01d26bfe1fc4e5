/*
 * Holds a shared RandomCompat as the SuppressionHelper and passes version numbers unchanged to
 * KotlinVersion.CURRENT.isAtLeast.
 */
package app.util2

import compat.RandomCompat

object VersionCheck {
    @JvmField
    val helper: SuppressionHelper = RandomCompat()


    @JvmStatic
    fun isVersionSupported(major: Int, minor: Int, patch: Int): Boolean {
        return KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
    }
}
