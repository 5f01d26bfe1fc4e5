/*
 * Builds a text listing of library versions from two sources. The first is the set of
 * LibraryVersion entries the component container collects, which is formatted once in the
 * constructor. The second is the LibraryRegistry singleton, which is read again on every
 * getUserAgent call. getComponent declares the set dependency, and the container's factory passes
 * that set and the registry into the constructor.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Combines the version info of the registered libraries into one {@link UserAgentPublisher}.
 *
 */
public class LibraryVersionInfo implements UserAgentPublisher {
    private final String libraries;
    private final LibraryRegistry registry;

    LibraryVersionInfo(Set<LibraryVersion> libraries, LibraryRegistry registry) {
        this.libraries = formatLibraries(libraries);
        this.registry = registry;
    }

    public static Component<UserAgentPublisher> getComponent() {
        return
                Component.builder(UserAgentPublisher.class).add(
                        Dependency.setOf(LibraryVersion.class))
                        .factory(
                                container -> create(
                                        container))
                        .build();
    }

    private static UserAgentPublisher create(ComponentContainer container) {
        return new LibraryVersionInfo(container.setOf(LibraryVersion.class), LibraryRegistry.getInstance());
    }

    /**
     * Joins entries as name/version, separated by single spaces and with no trailing space. For
     * example, kotlin 1.1.1 and x 2.0 give "kotlin/1.1.1 x/2.0", and an empty set gives an empty
     * string. Order follows the set's iterator.
     */
    private static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraries.iterator();

        while (iterator.hasNext()) {
            LibraryVersion library = iterator.next();
            builder.append(library.libraryName());
            builder.append('/');
            builder.append(library.version());

            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // Registry entries are formatted on each call, so entries present at call time appear; the
        // container part never changes after construction.
        if (registry.getLibraries().isEmpty()) {
            return libraries;
        } else {
            return libraries + " " + formatLibraries(registry.getLibraries());
        }
    }
}
