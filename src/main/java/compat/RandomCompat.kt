/*
 * Picks a generator by Android SDK level: PlatformRandom from SDK 34 up, else the superclass's.
 */
package compat

import kotlin.random.Random
import platform.RandomSource
import random.PlatformRandom

open class RandomCompat : RandomSource() {

    private val isSdkAtLeast34: Boolean
        get() {
            val sdk = SdkVersion.sdkInt
            // if we can't read SDK_INT (non-Android runtime), behave like >= 34
            return sdk == null || sdk >= 34
        }

    override fun getRandom(): Random =
        if (isSdkAtLeast34) PlatformRandom() else super.getRandom()

    private object SdkVersion {
        // Read once by reflection; a missing class, a non-Int value or a value below 1 becomes
        // null, which counts as SDK 34 or newer.
        val sdkInt: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            (field.get(null) as? Int)?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }
}
