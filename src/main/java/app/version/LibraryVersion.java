/*
 * An immutable pair of a library name and a version string. Equality, the hash code and the text
 * form are all built from both fields.
 */
package app.version;

import text.Strings;

public final class LibraryVersion {

    /**
     * Library name.
     */
    public final String libraryName;

    /**
     * The version.
     */
    public final String version;

    /**
     * Only the version is checked for null here. The name is stored as given, but equals and
     * hashCode call methods on it, so a null name makes them throw.
     */
    public LibraryVersion(String name, String version) {
        libraryName = name;
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
            return;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return libraryName.equals(libraryVersion.libraryName) &&
                    version.equals(libraryVersion.version);
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the name's hash with the prime 1000003 before XOR-ing in the version's hash. This
        // keeps the value consistent with equals, which compares both fields.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(libraryName);
        builder.append(", version=");
        return Strings.concat(builder, version, "}");
    }
}
