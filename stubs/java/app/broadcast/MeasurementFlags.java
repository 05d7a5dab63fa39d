// Stand-in for the measurement flags.
package app.broadcast;

public final class MeasurementFlags {
    public static final Object TRIGGERS_AVAILABLE_FLAG = "triggers_available";
}
