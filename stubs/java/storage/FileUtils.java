// Stand-in for WorkManager's WorkInfo.State name lookup as the decompiled IdAndState calls it.
package storage;

public final class FileUtils {
    private static final String[] NAMES = {"ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED"};

    public static String stateName(int state) {
        return state >= 0 && state < NAMES.length ? NAMES[state] : "null";
    }
}
