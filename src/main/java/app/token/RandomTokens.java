/*
 * Generates short random URL-safe tokens and supplies a fixed placeholder object for redacted
 * values.
 */
package app.token;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.SecureRandom;

public final class RandomTokens {

    private static final SecureRandom random = new SecureRandom();

    @NonNull
    public static String generateToken() {
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        // Eight random bytes encode to 11 characters, with no padding and no line break.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static Object getRedactedPlaceholder() {
        return "#####";
    }
}
