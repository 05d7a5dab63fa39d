// Stand-in for Remote Config's FirebaseRemoteConfigSettings (and its builder).
package settings;

public class FetchSettings {
    public long minimumFetchInterval = 43200L;
}
