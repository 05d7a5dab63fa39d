// Stand-in for the analytics consent types.
package analytics;

public enum ConsentKey {
    AD_STORAGE, ANALYTICS_STORAGE
}
