// Stand-in for the Mobile Ads JavaScript session service: keeps the open sessions by id (none are ever started
// by the stand-in web views).
package api;

import java.util.HashMap;

public class SessionManager {
    public final HashMap sessions = new HashMap();

    public static void startSession(SessionManager manager, String id) {
        manager.sessions.put(id, new com.google.android.gms.internal.ads.cs());
    }
}
