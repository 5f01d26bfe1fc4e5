/*
 * Produces container components that add LibraryVersion entries to the set that
 * LibraryVersionInfo.getComponent depends on. A static component carries a version fixed when it
 * is created. The other kind requests a Context from the container and runs a VersionExtractor on
 * it when the container builds the entry.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/**
 * Utility class which provides methods for constructing Components for registering library versions with
 * {@link LibraryVersion}.
 *
 */
public class LibraryVersionComponents {
    public static Component<?> createStaticComponent(String libraryName, String version) {
        return Component.intoSet(
                  LibraryVersion.create(libraryName, version),
                  LibraryVersion.class
                );
    }

    /**
     * The extractor runs lazily inside the factory, when the container resolves the set; a null
     * result makes LibraryVersion.create throw NullPointerException.
     */
    public static Component<?> createComponent(
            final String libraryName, final VersionExtractor<Context> extractor) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> resolveVersion(
                        libraryName, extractor, container))
                .build();
    }

    private static LibraryVersion resolveVersion(
            String libraryName, VersionExtractor<Context> extractor, ComponentContainer container) {
        return LibraryVersion.create(libraryName, extractor.extract(container.get(Context.class)));
    }

    public interface VersionExtractor<T> {
        /**
         * Extracts the version of a given library from the resource type {@link T}.
         * @param versionSource The type that provides access to the version information.
         * @return A string representation of the version.
         */
        String extract(T versionSource);
    }

}
