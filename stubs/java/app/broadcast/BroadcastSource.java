// Stand-in for a Firebase/measurement internal broadcast source (only passed along).
package app.broadcast;

public class BroadcastSource {
}
