// Stand-in for the Play services Scope: an OAuth scope, equal by its name.
package com.google.android.gms.common.api;

public class Scope {
    public final int version;
    public final String uri;

    public Scope(String uri, int version) {
        this.uri = uri;
        this.version = version;
    }

    public Scope(String uri) {
        this(uri, 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && ((Scope) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
