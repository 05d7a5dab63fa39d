/*
 * Joins a fixed set of library versions into one text at construction. Each describe call appends
 * the versions currently held in the wrapper's set.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds a "name/version" string from a fixed set of library versions plus
 * the versions currently registered in the given wrapper.
 */
public final class VersionInfo {
    /**
     * Computed once in the constructor and never changed afterwards.
     */
    public final String versionText;
    public final TypedWrapper source;

    public VersionInfo(Set<LibraryVersion> set, TypedWrapper wrapper) {
        this.versionText = formatVersions(set);
        this.source = wrapper;
    }

    public static String formatVersions(Set<LibraryVersion> set) {
        // Writes "name/version" for each entry with single spaces between them and no trailing
        // space. For example, a/1 and b/2 give "a/1 b/2", and an empty set gives "". The order
        // follows the set's iterator.
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String describe() {
        TypedWrapper wrapper = this.source;
        Set<LibraryVersion> versions;
        // The wrapper's value must be a HashSet, as set up by the type constructor's default
        // branch.
        synchronized ((HashSet) wrapper.value) {
            versions = Collections.unmodifiableSet((HashSet) wrapper.value);
        }
        // With no registered versions, the fixed text is returned alone, without a trailing space.
        if (versions.isEmpty()) {
            return this.versionText;
        }
        return this.versionText + " " + formatVersions(wrapper.snapshotSet());
    }
}
