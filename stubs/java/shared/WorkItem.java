// Stand-in for a UMP/ads internal holder (WorkItem).
package shared;

public class WorkItem {
}
