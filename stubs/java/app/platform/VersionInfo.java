// Stand-in for kotlin's internal platform version check: the Android SDK level.
package app.platform;

public final class VersionInfo {
    public static final Integer sdkInt = android.os.Build.VERSION.SDK_INT;
}
