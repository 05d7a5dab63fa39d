// Stand-in for androidx.work.impl.WorkDatabase_Impl, Room's generated form of WorkDatabase; never opened here.
package androidx.work.impl;

public abstract class WorkDatabase_Impl extends WorkDatabase {
}
