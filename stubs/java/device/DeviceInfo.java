// Stand-in for the UMP device info of a request.
package device;

public class DeviceInfo {
    public int osType;
    public Object model;
    public Object apiLevel;
}
