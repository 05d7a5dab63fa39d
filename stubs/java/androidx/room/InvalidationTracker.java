// Stand-in for androidx.room.InvalidationTracker: keeps the watched table names; nothing in the app observes them.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    public final String[] tableNames;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = tableNames;
    }
}
