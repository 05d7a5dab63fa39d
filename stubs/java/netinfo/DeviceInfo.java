// Stand-in for Media3's Util.SDK_INT.
package netinfo;

public final class DeviceInfo {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
