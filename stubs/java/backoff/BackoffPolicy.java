// Stand-in for a retry back-off policy (attempts, delay in ms).
package backoff;

public class BackoffPolicy {
    public BackoffPolicy(int attempts, long delayMillis) {
    }
}
