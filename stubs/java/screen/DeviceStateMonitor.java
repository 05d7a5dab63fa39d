// Stand-in for a Mobile Ads internal screen-state monitor (user present flag).
package screen;

public class DeviceStateMonitor {
    public boolean userPresent;
}
