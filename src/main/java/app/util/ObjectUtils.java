/*
 * Provides null checks that throw NullPointerException instead of returning null.
 */
package app.util;

import androidx.annotation.Nullable;

public class ObjectUtils {
    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T firstNonNull(@Nullable T first, @Nullable T second) {
        // Returns first when it is non-null; otherwise returns second, and throws if both are
        // null.
        return first != null ? first : ObjectUtils.requireNonNull(second);
    }
}
