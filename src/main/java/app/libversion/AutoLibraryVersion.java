/*
 * Immutable name and version pair returned by LibraryVersion.create. The constructor rejects null
 * for either field. Equality, hashing and the text form are all built from those two strings.
 */
package app.libversion;

/**
 * Value type implementing {@link LibraryVersion}.
 */
final class AutoLibraryVersion extends LibraryVersion {
    private final String libraryName;
    private final String version;

    AutoLibraryVersion(String libraryName, String version) {
        // The checks run in field order, so when both arguments are null the exception names
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String libraryName() {
        return libraryName;
    }

    @Override
    public String version() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LibraryVersion can compare equal, not just this class, because the comparison goes
        // through the two accessors.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return libraryName.equals(that.libraryName()) && version.equals(that.version());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
