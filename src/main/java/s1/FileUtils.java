package s1;

import android.util.Log;

/**
 * Logs a failed migration statement under the given tag, after the message prefix and the statement text.
 */
public final class FileUtils {
    public static void logException(Exception e, StringBuilder message, String statement, String tag) {
        Log.d(tag, message.append(statement).append(' ').append(e).toString());
    }
}
