// Stand-in for WorkManager's work spec, with the two fields MiscUtils reads.
package work;

public class WorkSpecEntry {
    public String id;
    public int generation;
}
