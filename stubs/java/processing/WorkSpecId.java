// Stand-in for WorkManager's StartStopToken / WorkGenerationalId.
package processing;

public class WorkSpecId {
}
