/*
 * Stream helpers for file copies: closing a stream that may be null without letting the close
 * fail the caller.
 */
package pu;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Closes the stream if there is one; an IOException on close is ignored, so callers can use
     * this in finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
