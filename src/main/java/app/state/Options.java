/*
 * Mutable bag of view and paging settings with a field-by-field copy constructor; the no-argument
 * constructor leaves every field at false, zero or null.
 */
package app.state;

import config.SourceOptions;

public final class Options {
    public boolean visible;
    public int mode;
    public boolean enabled;
    public int count;
    public SourceOptions source;
    public boolean pinned;
    public boolean locked;
    public int limit;
    public int position;

    public Options(Options other) {
        visible = other.visible;
        mode = other.mode;
        enabled = other.enabled;
        count = other.count;
        // source is copied by reference, so the copy and the original share one SourceOptions
        // object.
        source = other.source;
        pinned = other.pinned;
        locked = other.locked;
        limit = other.limit;
        position = other.position;
    }

    public Options() {}
}
