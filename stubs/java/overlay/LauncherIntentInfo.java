// Stand-in for the Mobile Ads overlay launcher intent info.
package overlay;

public class LauncherIntentInfo {
    public boolean useActivityContext;
    public LaunchListener launchListener;
}
