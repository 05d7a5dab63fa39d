// Stand-in for a library completion callback (onFinished).
package events;

public interface EventCallback {
    void onFinished();
}
