/*
 * Abstract name and version value, whose instances are built through the package-private create
 * factory.
 */
package app.libversion;

/**
 * Value type representing the version of a registered library.
 *
 */
abstract class LibraryVersion {
    /**
     * Both arguments must be non-null; AutoLibraryVersion throws NullPointerException otherwise.
     */
    static LibraryVersion create(String libraryName, String version) {
        return new AutoLibraryVersion(libraryName, version);
    }

    /** @return The name of the library being tracked, e.g. "kotlin". */
    public abstract String libraryName();

    /** @return The actual version of the library being tracked, e.g. "1.1.1". */
    public abstract String version();
}
