/*
 * Reports the Kotlin runtime version string, or null when the Kotlin classes cannot be loaded.
 */
package app.libversion;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

/**
 * Helper class for obtaining Kotlin version.
 *
 */
public final class KotlinVersionHelper {
    /**
     * Obtains and returns the Kotlin version, or null if Kotlin is not available.
     */
    @Nullable
    public static String getKotlinVersion() {
        try {
            // Only NoClassDefFoundError is caught; any other failure propagates.
            return KotlinVersion.CURRENT.toString();
        } catch(NoClassDefFoundError e) {
            return null;
        }
    }
}
