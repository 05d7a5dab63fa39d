// Stand-in for a Firebase/measurement internal broadcast target (only passed along).
package app.broadcast;

public class BroadcastTarget {
}
