// Stand-in for the Play services GoogleSignInOptions: S is DEFAULT_SIGN_IN; T..W the profile, email, openid
// and games scopes; J scopes, K account, L id token requested, M server auth code, N force refresh,
// O server client id, P hosted domain, Q extensions, R log session id.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public static final Scope T = new Scope("profile");
    public static final Scope U = new Scope("email");
    public static final Scope V = new Scope("openid");
    public static final Scope W = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions S = new GoogleSignInOptions(3, new ArrayList<>(), null, false, false,
            false, null, null, new HashMap(), null);

    public final int I;
    public final ArrayList<Scope> J;
    public final Account K;
    public final boolean L;
    public final boolean M;
    public final boolean N;
    public final String O;
    public final String P;
    public final ArrayList Q;
    public final String R;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken,
            boolean serverAuthCode, boolean forceRefresh, String serverClientId, String hostedDomain,
            HashMap extensions, String logSessionId) {
        I = version;
        J = scopes;
        K = account;
        L = idToken;
        M = serverAuthCode;
        N = forceRefresh;
        O = serverClientId;
        P = hostedDomain;
        Q = new ArrayList(extensions.values());
        R = logSessionId;
    }

    // The extensions as a map by type.
    public static HashMap j(Collection extensions) {
        HashMap map = new HashMap();
        if (extensions != null) {
            for (Object e : extensions) {
                map.put(e.getClass().getName(), e);
            }
        }
        return map;
    }

    // fromJsonString
    public static GoogleSignInOptions h(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        ArrayList<Scope> scopes = new ArrayList<>();
        JSONArray a = o.optJSONArray("scopes");
        for (int i = 0; a != null && i < a.length(); i++) {
            scopes.add(new Scope(a.getString(i)));
        }
        return new GoogleSignInOptions(3, scopes, null, o.optBoolean("idTokenRequested"),
                o.optBoolean("serverAuthRequested"), o.optBoolean("forceCodeForRefreshToken"),
                o.optString("serverClientId", null), o.optString("hostedDomain", null), new HashMap(), null);
    }
}
