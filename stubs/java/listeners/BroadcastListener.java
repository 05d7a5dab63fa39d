// Stand-in for a library receiver callback (handleBroadcast on each broadcast).
package listeners;

public interface BroadcastListener {
    void handleBroadcast();
}
