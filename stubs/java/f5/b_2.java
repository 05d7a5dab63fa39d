// Stand-in for Firebase Remote Config (obfuscated f5.b_2): no remote values; b(key) answers the default "".
package f5;

public class b_2 {
    private static final b_2 instance = new b_2();

    // getInstance
    public static b_2 a() {
        return instance;
    }

    // getString
    public String b(String key) {
        return remoteconfig.RemoteConfig.getInstance().getString(key);
    }
}
