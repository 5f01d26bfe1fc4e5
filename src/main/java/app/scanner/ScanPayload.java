/*
 * Immutable holder that pairs raw scanned bytes and their format code with the IStepOneView that
 * produced them and a typed payload.
 */
package app.scanner;

import androidx.annotation.NonNull;

public class ScanPayload<T> {
    private final byte[] data;
    private final int format;
    private final IStepOneView source;
    private final T payload;

    public ScanPayload(@NonNull byte[] data, int format, @NonNull IStepOneView source, @NonNull T payload) {
        this.data = data;
        this.format = format;
        this.source = source;
        this.payload = payload;
    }
}
