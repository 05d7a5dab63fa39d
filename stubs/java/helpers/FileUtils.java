// Stand-in for an ads SDK helper that names an event code (mode 14 of app.callbacks.MultiCallback).
package helpers;

public final class FileUtils {
    public static String nameOf(int code) {
        return String.valueOf(code);
    }
}
