// Stand-in for the UMP debug parameters.
package consent.ump;

public enum DebugParam {
    UNKNOWN, ALWAYS_SHOW, GEO_EEA, GEO_US_STATE, GEO_OTHER, GEO_NON_EEA, PREVIEW
}
