// Stand-in for the Mobile Ads service holder.
package ads;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final adutil.AdUtil adUtil = new adutil.AdUtil();
    public final globals.Globals.Reporter errorReporter = new globals.Globals.Reporter();
    public final app.chat.adapter.AdLauncher adLauncher = new app.chat.adapter.AdLauncher();
}
