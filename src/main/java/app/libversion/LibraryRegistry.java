/*
 * Process-wide holder of LibraryVersion entries, created lazily and read by LibraryVersionInfo on
 * every getUserAgent call.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton holding library versions registered at runtime.
 *
 */
public class LibraryRegistry {
    private static volatile LibraryRegistry instance;
    private final Set<LibraryVersion> libraries = new HashSet<>();

    LibraryRegistry() { }

    public static LibraryRegistry getInstance() {
        // Reads the volatile field once on the fast path; the second check under the class lock
        // stops racing threads from creating two instances.
        LibraryRegistry localRef = instance;

        if (localRef == null) {
            synchronized (LibraryRegistry.class) {
                localRef = instance;

                if (localRef == null) {
                    instance = localRef = new LibraryRegistry();
                }
            }
        }

        return localRef;
    }

    Set<LibraryVersion> getLibraries() {
        synchronized (libraries) {
            // Returns a read-only view over the backing set rather than a snapshot.
            return Collections.unmodifiableSet(libraries);
        }
    }
}
