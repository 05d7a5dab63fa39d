// Stand-in for androidx.work.Constraints (obfuscated O1.d_2): kept on the work spec; the stand-in runs work at once.
package O1;

import java.util.Set;

/**
 * Keeps the constraint values as plain public fields set once in the constructor; nothing here
 * reads or enforces them.
 */
public final class d_2 {
    public final int networkType;
    public final boolean requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow;
    public final long triggerContentUpdateDelay, triggerMaxContentDelay;
    public final Set contentUriTriggers;

    public d_2(int networkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow, long triggerContentUpdateDelay, long triggerMaxContentDelay, Set contentUriTriggers) {
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.triggerContentUpdateDelay = triggerContentUpdateDelay;
        this.triggerMaxContentDelay = triggerMaxContentDelay;
        this.contentUriTriggers = contentUriTriggers;
    }
}
