// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): settings, fetch and activate complete at once
// without any server; every value is the app's default, and the app sets none, so strings read "".
package remoteconfig;

import configfetch.FetchHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import settings.FetchSettings;

public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final FetchHandler fetchHandler = new FetchHandler();
    public final Map<String, String> defaults = new HashMap<>();
    public FetchSettings settings;
    public boolean activated;

    public static RemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
