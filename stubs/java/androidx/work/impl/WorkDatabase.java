// Stand-in for androidx.work.impl.WorkDatabase: WorkManager's own Room database, named by app classes that
// hold its DAOs. The stand-in WorkManager (P1.p_2) keeps its state in memory and never opens one.
package androidx.work.impl;

import androidx.room.RoomDatabase;

public abstract class WorkDatabase extends RoomDatabase {
}
