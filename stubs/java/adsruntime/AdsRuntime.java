// Stand-in for the Mobile Ads runtime: its error reporter drops reports.
package adsruntime;

public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final globals.Globals.Reporter exceptions = new globals.Globals.Reporter();
}
